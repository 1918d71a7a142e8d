/*
 * Shows a web page, whose address and title arrive as intent extras, in a WebView under a toolbar
 * that keeps only the back button. onCreate reads the extras, then initTitleBar sets the title and
 * calls initWebView. initWebView configures the view, registers a script bridge and calls the
 * bridge's drawContent, which runs loadContent on the UI thread. loadContent installs a client
 * that sorts clicked links: some are consumed, custom detail links go to CommonAPIUtils, and the
 * rest load in place.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Field;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.utils.CommonAPIUtils;
import torritec.com.easestock.utils.StringUtil;

public class DirectDetailWebViewActivity extends BaseActivity {
    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.info_content)
    WebView infoContent;
    /**
     * Holds this activity so the anonymous WebViewClient can pass it to openDetailByType.
     */
    Activity activity;

    /**
     * Stays empty when there are no extras, and then loadContent loads nothing.
     */
    private String url = "";
    private String title = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_detail_web_view);

        ButterKnife.bind(this);
        this.activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }

        // Must come after the extras are read, because this call shows title and, through
        // initWebView, ends up loading url.
        initTitleBar();
        initBackButton();
    }

    /**
     * Stores url and title under the same keys that onCreate reads back.
     */
    public static void launch(Activity activity, String url, String title) {
        Intent it = new Intent(activity, DirectDetailWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        it.putExtras(bundle);
        activity.startActivity(it);
    }

    private void initTitleBar() {
        // 标题设置
        textTitle.setText(title);

        // 右按钮
        textRight.setVisibility(View.GONE);

        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);

        initWebView();
    }

    // 返回按钮
    private void initBackButton() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initWebView() {
        WebView v = infoContent;
        // Images load automatically only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            v.getSettings().setLoadsImagesAutomatically(true);
        } else {
            v.getSettings().setLoadsImagesAutomatically(false);    //不自动加载图片
        }
        v.getSettings().setJavaScriptEnabled(true);
        v.getSettings().setDefaultTextEncodingName("utf-8");
        v.getSettings().setDomStorageEnabled(true);
        v.getSettings().setUserAgentString(EStockApp.instance.getUserAgent());
        v.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        v.setFocusable(false);
        // The bridge's drawContent is also called directly from Java after registration, and that
        // call makes the first load.
        InfoDetailJSInterface idjsi = new InfoDetailJSInterface();
        // Page script can reach the bridge as drawContentJava.drawContent(), which reloads through
        // loadContent.
        v.addJavascriptInterface(idjsi, "drawContentJava");
        // 加载页面
        idjsi.drawContent();
    }

    private void loadContent() {
        // With a blank url no client is set and nothing is loaded, so the view stays empty.
        if (!StringUtil.isBlank(url)) {
            infoContent.setWebChromeClient(new WebChromeClient() {
            });
            infoContent.setWebViewClient(new WebViewClient() {
                // Inside this method, url is the clicked link, which shadows the activity's url
                // field.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any link containing "tel:" returns true without further action, so the
                    // WebView does not navigate to it.
                    if (url.indexOf("tel:") < 0) {
                        int expandIndex = url.toLowerCase().indexOf("pageevent://expand");
                        int collapseIndex = url.toLowerCase().indexOf("pageevent://collapse");
                        int pwIndex;
                        if ((expandIndex < 0) && (collapseIndex < 0)) {
                            pwIndex = url.indexOf("pw://s?v=");
                            if (pwIndex >= 0) {
                                int tIndex = url.indexOf("&t=");
                                String detailTitle = url.substring(pwIndex + 9, tIndex);
                                int type = Integer.valueOf(url.substring(tIndex + 3, tIndex + 4));
                                CommonAPIUtils.openDetailByType(activity, url, pwIndex, type, detailTitle);
                            } else {
                                // Every other link is loaded into this same view.
                                infoContent.loadUrl(url);
                                return false;
                            }
                            return true;
                        } else {
                            return true;
                        }
                    }
                    return true;
                }

            });
            infoContent.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check means a missing view is skipped instead of causing a failure.
        if (infoContent != null) {
            infoContent.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (infoContent != null) {
            infoContent.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Below Jelly Bean, sConfigCallback is reached through the chain mWebViewCore,
        // mBrowserFrame. On later versions it is looked up on android.webkit.BrowserFrame by name.
        // The caught reflection exceptions are swallowed, so when a field or class is absent,
        // destroy finishes without clearing it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                // The null target works because the field is static, and the field is set to null.
                field.set(null, null);

            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }
        } else {
            try {
                Class<?> browserFrameClazz = Class.forName("android.webkit.BrowserFrame");
                Field sConfigCallback = browserFrameClazz.getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (NoSuchFieldException e) {
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }

    /**
     * Bridge object exposed to page script under the name drawContentJava.
     */
    private final class InfoDetailJSInterface {
        @JavascriptInterface
        public void drawContent() {
            // Page script calls this on a background thread, and loadContent touches the WebView,
            // so it is run on the UI thread (at once when already there).
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadContent();
                }
            });
        }
    }
}
