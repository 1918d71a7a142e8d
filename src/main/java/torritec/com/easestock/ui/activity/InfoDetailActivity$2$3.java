/*
 * WebChromeClient for the article WebView that overrides nothing, so default chrome handling
 * applies.
 */
package torritec.com.easestock.ui.activity;

import android.webkit.WebChromeClient;

class InfoDetailActivity$2$3 extends WebChromeClient {

    final InfoDetailActivity$2 outer;

    InfoDetailActivity$2$3(InfoDetailActivity$2 callback) {
        outer = callback;
    }
}
