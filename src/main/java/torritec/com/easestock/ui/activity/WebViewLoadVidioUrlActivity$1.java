/*
 * Keeps link navigation inside the activity's WebView. Each overridden URL is loaded into the same
 * view, and the superclass result is returned unchanged.
 */
package torritec.com.easestock.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewLoadVidioUrlActivity$1 extends WebViewClient {
  final WebViewLoadVidioUrlActivity activity;

  WebViewLoadVidioUrlActivity$1(WebViewLoadVidioUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return super.shouldOverrideUrlLoading(view, url);
  }
}
