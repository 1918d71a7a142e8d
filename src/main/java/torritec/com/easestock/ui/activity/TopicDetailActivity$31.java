/*
 * Web view client for the topic body. Starting a page shows the progress HUD. Finishing a page
 * dismisses the HUD, turns on automatic image loading, injects the image click listener, opens the
 * keyboard if a comment was requested, and schedules bindTopicDetail one second later through
 * TopicDetailActivity$31$1. The web view never loads a tapped link itself; links with the custom
 * scheme are sent to detail pages instead.
 */
package torritec.com.easestock.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;

class TopicDetailActivity$31 extends WebViewClient {
   final TopicDetailActivity activity;

   TopicDetailActivity$31(TopicDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Any SSL error cancels the load instead of letting it proceed.
      handler.cancel();
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // The HUD is touched only while the activity is alive, both here and in onPageFinished.
      if(ActivityUtil.isActivityAlive(this.activity.activity)) {
         this.activity.progressHud.show();
      }

   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      if(!this.activity.webView.getSettings().getLoadsImagesAutomatically()) {
         this.activity.webView.getSettings().setLoadsImagesAutomatically(true);
      }

      if(ActivityUtil.isActivityAlive(this.activity.activity)) {
         this.activity.progressHud.dismiss();
      }

      this.activity.injectImageClickListener();
      // toAddComment is reset to 0, so the keyboard opens only after the first load that finishes
      // with it set to 1.
      if(this.activity.toAddComment == 1) {
         this.activity.showSoftinputSlow(this.activity.inputText);
         this.activity.toAddComment = 0;
      }

      (new Handler()).postDelayed(new TopicDetailActivity$31$1(this), 1000L);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      try {
         // tel: links and the pageevent expand and collapse events open nothing.
         if(url.indexOf("tel:") < 0) {
            int expandIndex = url.toLowerCase().indexOf("pageevent://expand");
            int collapseIndex = url.toLowerCase().indexOf("pageevent://collapse");
            if(expandIndex < 0 && collapseIndex < 0) {
               int schemeIndex = url.indexOf("pw://s?v=");
               if(schemeIndex >= 0) {
                  int typeIndex = url.indexOf("&t=");
                  String detailId = url.substring(schemeIndex + 9, typeIndex);
                  int type = Integer.valueOf(url.substring(typeIndex + 3, typeIndex + 4)).intValue();
                  CommonAPIUtils.openDetailPage(this.activity.activity, url, schemeIndex, type, detailId);
               } else {
                  // Other links are passed with a negative schemeIndex, type 0 and an empty id.
                  CommonAPIUtils.openDetailPage(this.activity.activity, url, schemeIndex, 0, "");
               }
            }
         }
      } catch (Exception e) {
      }

      // Always true, even after a parse error has been caught, so the web view itself never
      // follows a link.
      return true;
   }
}
