/*
 * Drives the article WebView once InfoDetailActivity$2 loads the local template page: it shows the
 * progress HUD while a page loads, then hands the item text to the page's setInfoText function as
 * an escaped JavaScript string and reveals the source link a second later. Every link tapped in
 * the page is intercepted and routed to the PDF download, StockDetailActivity or
 * URLDetailActivity.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import torritec.com.easestock.R;
import torritec.com.easestock.util.NetworkUtils;

class InfoDetailActivity$2$4 extends WebViewClient {

    final InfoDetailActivity$2 outer;

    final String content;

    InfoDetailActivity$2$4(InfoDetailActivity$2 callback, String infoContent) {
        outer = callback;
        content = infoContent;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (outer.activity != null && !outer.activity.isFinishing()) {
            outer.activity.progressHud.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Before KitKat setupWebView turns automatic image loading off; switching it on here,
        // after the page has finished, makes images load only then.
        if (!outer.activity.contentWebView.getSettings().getLoadsImagesAutomatically()) {
            outer.activity.contentWebView.getSettings().setLoadsImagesAutomatically(true);
        }

        if (outer.activity != null && !outer.activity.isFinishing()) {
            outer.activity.progressHud.dismiss();
        }

        // The content sits inside a single-quoted JavaScript literal, so toJsStringContent escapes
        // quotes, backslashes and line breaks first.
        String infoTextParam = "javascript:setInfoText('" + toJsStringContent(content) + "')";
        outer.activity.contentWebView.loadUrl(infoTextParam);
        new Handler().postDelayed(new InfoDetailActivity$2$4$1(this), 1000L);
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length() * 2);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' '
                    || (c >= 0x80 && c != 0x2028 && c != 0x2029)) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            int lengthId = -1;
            // Any url containing "tel:" is ignored, yet true is still returned below.
            if (url.indexOf("tel:") < 0) {
                lengthId = url.indexOf("pushtoview://gotoview?value=");
                if (url.toLowerCase().indexOf(".pdf") >= 0) {
                    outer.activity.downloadOriginal(url);
                } else if (lengthId >= 0) {
                    String stockId = url.substring(lengthId + 28, lengthId + 36);
                    Intent intent = new Intent();
                    intent.setClass(outer.activity, StockDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("stockId", stockId);
                    intent.putExtras(bundle);
                    outer.activity.startActivityForResult(intent, 1);
                } else {
                    boolean hasUrl = NetworkUtils.isValidUrl(url);
                    if (hasUrl) {
                        Intent intent = new Intent();
                        intent.setClass(outer.activity, URLDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", outer.activity.getString(R.string.name_info));
                        bundle.putInt("url_type", 1);
                        intent.putExtras(bundle);
                        outer.activity.startActivityForResult(intent, 1);
                    }
                }
            }
        } catch (Exception e) {
        }
        // Returning true for every url, including ignored or failed ones, keeps the WebView on the
        // template page instead of navigating.
        return true;
    }
}
