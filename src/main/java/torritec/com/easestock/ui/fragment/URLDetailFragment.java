/*
 * Shows the page named by the "url" argument in a WebView, or the empty view when that argument is
 * blank. Setup enables JavaScript and sets the encoding, user agent and layout. It then registers
 * a bridge named drawContentJava and calls drawContent directly, which posts loadUrl to the UI
 * thread. loadUrl installs a client that shows the progress dialog while each page loads and
 * routes special links in shouldOverrideUrlLoading, then loads the page. onResume loads the URL
 * again, and onPause and onResume are forwarded to the WebView.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * Shows the page given by the "url" argument in a WebView.
 */
public class URLDetailFragment extends Fragment {

    View rootView;
    Activity activity;
    private MyAppContext appContext;
    ProgressHUD progressHUD;
    private TextView emptyView;
    WebView webView;
    String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_url_detail, null);
        // activity is set in onAttach, which the fragment lifecycle runs before onCreateView.
        appContext = (MyAppContext) activity.getApplicationContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        progressHUD = ProgressHUD.create(activity, null, true, null);
        emptyView = (TextView) rootView.findViewById(R.id.no_content);

        webView = (WebView) rootView.findViewById(R.id.info_content);
        if (!StringUtil.isBlank(url)) {
            emptyView.setVisibility(View.GONE);
            configureWebView();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void configureWebView() {
        // From KitKat on, images load at once; on older versions they are held back until
        // onPageFinished turns automatic loading on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setUserAgentString(MyAppContext.instance.getUserAgent());
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setFocusable(false);

        final URLDetailFragment.InfoDetailJSInterface jsInterface = new URLDetailFragment.InfoDetailJSInterface();
        webView.addJavascriptInterface(jsInterface, "drawContentJava");
        jsInterface.drawContent();
    }

    private void loadUrl() {
        if (!StringUtil.isBlank(url)) {
            webView.setWebChromeClient(new WebChromeClient() {
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (activity == null || activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    progressHUD.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Turned on before the lifecycle guard, so images are enabled even if the
                    // fragment is already gone.
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }

                    if (activity == null || activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    progressHUD.dismiss();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // tel: links (matched anywhere in the URL, case-sensitive) and pageevent
                    // expand or collapse links (case-insensitive) are consumed by returning true
                    // without loading anything.
                    if (url.indexOf("tel:") < 0) {
                        int indexP = url.toLowerCase().indexOf(
                                "pageevent://expand");
                        int indexP2 = url.toLowerCase().indexOf(
                                "pageevent://collapse");
                        if (indexP >= 0 || indexP2 >= 0) {

                        } else {
                            int valueIndex = url.indexOf("pw://s?v=");
                            if (valueIndex >= 0) {
                                int typeIndex = url.indexOf("&t=", valueIndex + 9);

                                // value between "v=" and "&t=", then a single-digit type
                                if (typeIndex < 0 || typeIndex + 4 > url.length()
                                        || !Character.isDigit(url.charAt(typeIndex + 3))) {
                                    // A missing "&t=", no character after it, or a non-digit type
                                    // is consumed without opening anything, so Integer.valueOf
                                    // below only ever sees one digit.
                                    return true;
                                }
                                String url_t = url.substring(valueIndex + 9, typeIndex);
                                String push_t = url.substring(typeIndex + 3, typeIndex + 4);
                                int pt = Integer.valueOf(push_t);
                                CommonAPIUtils.openDetailPage(
                                        activity, url, valueIndex, pt,
                                        url_t);
                            } else {
                                // Any other URL is loaded in this same WebView.
                                webView.loadUrl(url);
                                return false;
                            }
                        }
                    }
                    return true;

                }
            });
            webView.loadUrl(url);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // webView is null until onCreateView has run; after that the URL is loaded again on every
        // resume, including the first one after creation, alongside the load started in setup.
        if (webView != null) {
            webView.onResume();
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtil.clearConfigCallback();
    }

    private final class InfoDetailJSInterface {

        /**
         * Reachable from page script as drawContentJava.drawContent and also called once directly
         * from configureWebView, so loadUrl can run several times, each time installing fresh
         * clients before loading.
         */
        @JavascriptInterface
        public void drawContent() {
            // Page script calls this on the bridge's background thread; the WebView is touched
            // only on the UI thread, where the direct call in configureWebView runs at once.
            activity.runOnUiThread(URLDetailFragment.this::loadUrl);
        }
    }

}
