/*
 * Shows a web page whose address and title arrive as intent extras, under a title bar that can
 * share that page. onCreate reads the extras and reports push feedback when both push ids are
 * present, then builds the views. setupWebView registers a script bridge and calls it once, which
 * loads the address on the UI thread. A progress overlay is shown from page start to page finish.
 * The title and url fields are shared by the share button, the bridge reload and the chat-room
 * share in onActivityResult, so all of them use the shortened title.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class URLDetailActivity extends BaseActivity  {

    private WebView webView;

    ProgressHUD progressHud;
    MyAppContext appContext;

    String title = "";
    String url = "";

    private boolean feedbackSent = false;

    /**
     * A value of 1 hides the share button; any other value, including the default 0, leaves the
     * choice to the title check.
     */
    int urlType = 0;

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    @InjectView(R.id.button_title_bar_right_image)
    ImageView mButtonTitleBarRightImage;

    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_detail);
        ButterKnife.inject(this);

        appContext = (MyAppContext) getApplicationContext();

        Bundle savedBundle = getIntent().getExtras();
        // Without extras none of the setup below runs, so the web view, progress overlay and share
        // button stay unset.
        if (savedBundle != null) {
            url = savedBundle.getString("url");
            title = savedBundle.getString("title", "");
            urlType = savedBundle.getInt("url_type", 0);

            String taskId = savedBundle.getString("taskid", "");
            String messageId = savedBundle.getString("messageid", "");
            // Feedback goes to the push SDK only when both ids are non-empty; a missing key falls
            // back to the empty default and skips it.
            if (!StringUtil.isEmpty(taskId) && !StringUtil.isEmpty(messageId)) {
                feedbackSent = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskId, messageId, 90002);
            }

            initViews();
            initExtras();

            mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);
        }

    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    private void initViews() {
        ShareUtil.init(this, appContext);
        initShareButton();
        progressHud = ProgressHUD.create(URLDetailActivity.this, null, true, null);
        if (!StringUtil.isEmpty(title)) {
            // Titles over 12 characters are cut to their first 12 plus "..", so a 15-character
            // title shows as 14 characters. The field itself is overwritten, so later shares use
            // the cut text.
            if(title.length()>12){
                title = title.substring(0,12)+"..";
            }
            mTextTitle.setText(title);
        }
        setupWebView();
    }

    private void initShareButton() {

        // Visibility is decided before the title is shortened, which only matters for emptiness: a
        // non-empty title with urlType other than 1 shows the button.
        if (!StringUtil.isEmpty(title) && urlType != 1)
            mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
        else
            mButtonTitleBarRightImage.setVisibility(View.GONE);

        mButtonTitleBarRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read at click time, so it is the shortened one, passed as both
                // share title and share text.
                ShareUtil.share(URLDetailActivity.this, title, title, url, appContext.getShareImage(), null);
            }
        });
    }

    private void initExtras() {
    }

    private void setupWebView() {
        webView = (WebView) findViewById(R.id.info_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setFocusable(false);
        InfoDetailJSInterface idjsi = new InfoDetailJSInterface();
        // Page script reaches the bridge under the name drawContentJava, so a call to drawContent
        // from the page loads the current url again.
        webView.addJavascriptInterface(idjsi, "drawContentJava");
        // This direct call performs the first load; nothing else in the activity calls loadPage.
        idjsi.drawContent();
    }

    private void loadPage() {
        // An empty url loads nothing and installs no clients, so no progress overlay appears.
        if (!StringUtil.isEmpty(url)) {
            webView.setWebChromeClient(new WebChromeClient() {

            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The overlay is shown here and dismissed on finish only while the activity is
                    // not finishing.
                    if (URLDetailActivity.this != null && !URLDetailActivity.this.isFinishing())
                        progressHud.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (URLDetailActivity.this != null && !URLDetailActivity.this.isFinishing())
                        progressHud.dismiss();
                }
            });
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For result code 14 the chosen chat room comes back in the extras, and the page url and
        // shortened title are packed as JSON and sent there.
        if (resultCode == 14) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int chooseGroupOwner = bundle.getInt("chooseGroupOwner");
                String chatroomName = bundle.getString("chatroomName");
                String combinationId = bundle.getString("combinationId");
                String chatRoomId = bundle.getString("chatRoomId");

                Map<String, String> map = new HashMap<>();
                map.put("url", url);
                map.put("title", title);
                ShareUtil.shareToChatRoom(combinationId, chatroomName, JSON.toJSONString(map), chatRoomId, chooseGroupOwner, 4, appContext, URLDetailActivity.this);
            }
        } else if (resultCode == 8) {
            // For result code 8, an activityFrom of 16 repeats a tap on the share button; a
            // missing extra defaults to -1 and does nothing.
            int activityFrom = data.getIntExtra("activityFrom", -1);
            if (activityFrom == 16) {
                mButtonTitleBarRightImage.performClick();
            }
        }
    }

    /**
     * 作为javascript与webview(WebView)内html的桥接器
     */
    private final class InfoDetailJSInterface {

        @JavascriptInterface
        public void drawContent() {
            // Page script calls this on a background thread, and loadPage touches the WebView, so
            // it is run on the UI thread (at once when already there, as from setupWebView).
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadPage();
                }
            });
        }
    }
}
