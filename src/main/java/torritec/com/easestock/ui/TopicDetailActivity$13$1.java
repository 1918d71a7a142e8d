/*
 * Web view client for the topic body in the list header. It shows the progress overlay while a
 * page loads and hides it when loading ends. If the activity has flagged a refresh, it redraws the
 * list after a short delay. No link tap is ever followed inside the web view. Expand and collapse
 * page events are swallowed, in-app links open the matching detail screen, and other links open in
 * the URL detail screen.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import torritec.com.easestock.util.ActivityUtil;

class TopicDetailActivity$13$1 extends WebViewClient {
  TopicDetailActivity$13$1(TopicDetailActivity$13 callback) {
    this.callback = callback;
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Pages with certificate errors are not loaded.
    handler.cancel();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    if (ActivityUtil.isAlive(callback.activity.activity))
      callback.activity.progressHud.show();
  }
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (ActivityUtil.isAlive(callback.activity.activity)) {
      callback.activity.progressHud.dismiss();
    }
    // The flag is set in onActivityResult and is not cleared here, so each later page finish posts
    // the 200 ms redraw again.
    if (callback.activity.needsRefresh) {
      new Handler().postDelayed(new TopicDetailActivity$13$1$1(this), 200L);
    }
  }
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    try {
      // Links that contain "tel:" skip all handling but still return true, so the web view does
      // not follow them.
      if (url.indexOf("tel:")<0) {								
        int pageeventExpand =  url.toLowerCase().indexOf("pageevent://expand");
        int pageeventCollapse =  url.toLowerCase().indexOf("pageevent://collapse");
        if (pageeventExpand>=0 || pageeventCollapse>=0) {
          return true;
        }
        // in-app link of the form pw://s?v=<id>&t=<type>
        int pwlinkIndex = url.indexOf("pw://s?v=");
        if (pwlinkIndex>=0) {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          int typeIndex = url.indexOf("&t=");
          String id = url.substring(pwlinkIndex + 9, typeIndex);
          int type = Integer.valueOf(url.substring(typeIndex + 3, typeIndex + 4));
          if (type == 0) {
            intent.setClass(callback.activity.activity, StockDetailActivity.class);
            bundle.putString("stockId", id);
            intent.putExtras(bundle);
            callback.activity.startActivityForResult(intent, 1);
          }
          else if (type == 1) {
            intent.setClass(callback.activity.activity, ThemeDetailActivity.class);
            bundle.putString("themeId", id);
            intent.putExtras(bundle);
            callback.activity.startActivityForResult(intent, 1);
          }
          else if (type == 2) {
            intent.setClass(callback.activity.activity, CombinationDetailActivity.class);
            bundle.putString("combinationId", id);
            intent.putExtras(bundle);
            callback.activity.startActivityForResult(intent, 1);
          }
          return true;
        }
        // Any other link opens in the URL detail screen, with the full URL under "url".
        Intent intent = new Intent();
        intent.setClass(callback.activity.activity, URLDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        callback.activity.startActivityForResult(intent, 1);
        return true;
      }
      return true;
    }
    catch(Exception he) {
      return true;
    }
  }
  final TopicDetailActivity$13 callback;
}
