/*
 * Screen showing one news item: onCreate reads the item id and optional stock, company,
 * advertisement and push extras, binds views, configures the content WebView and at once requests
 * the item, whose response InfoDetailActivity$2 uses to fill the fields declared here. The
 * package-private fields are the state shared with those callback classes, which also call back
 * into setupShareButton, readOriginal and downloadOriginal. Nothing is set up or loaded when the
 * intent carries no extras.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoDetailVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class InfoDetailActivity extends BaseActivity {

    /**
     * Set by the "fromAdv" extra; back() then opens MainActivity and finishes instead of going to
     * the previous screen.
     */
    private boolean fromAdvertisement;

    ProgressHUD progressHud;
    MyAppContext appContext16;

    LinearLayout relatedStockLayout;

    @InjectView(R.id.button_title_bar_right_image)
    ImageView mButtonTitleBarRightImage;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.go_to_source)
    TextView mGoToSource;
    @InjectView(R.id.text_margin)
    TextView mTextMargin;
    @InjectView(R.id.text_title)
    TextView mTextTitle;

    View separatorView;
    TextView infoTitle;
    TextView infoSource;
    TextView infoTime;

    WebView contentWebView;

    TableRow firstRow;
    TableRow secondRow;
    TableRow thirdRow;

    InfoDetailVO infoDetail;

    /**
     * Sent as the infoId query parameter and also used as the share payload in onActivityResult.
     */
    private String infoId = "";

    /**
     * Stock to highlight: sent as highlightName, shown coloured and unclickable among related
     * stocks, and it may take the ninth related-stock cell; stays empty when not passed.
     */
    String stockName = "";
    /**
     * When non-blank, it replaces the site name as the displayed source.
     */
    String companyShortName = "";

    /**
     * Default share link until setupShareButton replaces it with the item's share URL, which
     * InfoDetailActivity$1 reads on each click.
     */
    String shareUrl = "http://www.newsfeed.example";

    /**
     * Set by the response handler when the item has a source url but its text is blank or at most
     * ten characters.
     */
    boolean showSourceLinkOnly = false;
    /**
     * Set once sharing is wired so later responses don't rebuild it.
     */
    boolean shareReady = false;
    /**
     * 通过推送打开
     */
    private boolean fromPush = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_detail);
        // Injection must follow setContentView so the views exist, and precede the title-bar setup
        // below that uses the injected fields.
        ButterKnife.inject(this);
        appContext16 = (MyAppContext) getApplicationContext();

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            fromAdvertisement = bundle.getBoolean("fromAdv", false);

            infoId = bundle.getString("infoId");

            // Blank values are ignored, so the fields keep their empty defaults rather than taking
            // null.
            if (!StringUtil.isBlank(bundle.getString("companyShortName"))) {
                companyShortName = bundle.getString("companyShortName");
            }

            if (!StringUtil.isBlank(bundle.getString("stockName"))) {
                stockName = bundle.getString("stockName");
            }

            String taskId     = bundle.getString("taskid", "");
            String messageId  = bundle.getString("messageid", "");

            // Both push ids present mark the screen as opened from a push; the feedback call
            // reports that to the push service, and the request later adds src=push.
            if (!StringUtil.isBlank(taskId) && !StringUtil.isBlank(messageId)) {
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext16, taskId, messageId, 90002);
            }

            mTextTitle.setText(getString(R.string.bottom_tab_info));
            mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);

            // initViews also sends the detail request through setupWebView, so every view the
            // response handler touches is found before that.
            initViews();

            initData();

        }

    }

    @OnClick(R.id.button_back)
    public void back(){
        if(fromAdvertisement){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else {
            onBackPressed();
        }
    }

    /***
     * 设置右上分享按钮
     */
    final void setupShareButton() {

        // Nothing happens until infoDetail has been parsed; the response handler calls this after
        // filling it.
        if (infoDetail != null) {
            final String title = infoDetail.getTitle();
            final String summary = StringUtil.isBlank(infoDetail.getContentBrief()) ? title : infoDetail.getContentBrief();  // 判断是否存在摘要，否则使用标题替代
            // 获取分享URL
            shareUrl = infoDetail.getShareUrl();

            // The button hides when the title is blank, since the summary falls back to the title;
            // the listener is attached either way.
            if (StringUtil.isBlank(title) || StringUtil.isBlank(summary)) {
                mButtonTitleBarRightImage.setVisibility(View.GONE);
            } else {
                mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
            }

            mButtonTitleBarRightImage.setOnClickListener(new InfoDetailActivity$1(this, title, summary));

            shareReady = true;
        }
    }

    private void initViews(){
        ShareUtil.registerWeChatHandlers(this, appContext16);

        progressHud = ProgressHUD.create(InfoDetailActivity.this, null, true, null);

        infoTitle = (TextView) findViewById(R.id.info_title);
        infoSource = (TextView) findViewById(R.id.info_source);
        infoTime = (TextView) findViewById(R.id.info_time);
        relatedStockLayout = (LinearLayout) findViewById(R.id.related_stock);

        separatorView = findViewById(R.id.boarder3);

        firstRow = (TableRow) findViewById(R.id.row1);
        secondRow = (TableRow) findViewById(R.id.row2);
        thirdRow = (TableRow) findViewById(R.id.row3);

        setupWebView();
    }

    private void initData(){
    }


    private void setupWebView() {
        contentWebView = (WebView) findViewById(R.id.info_content);

        // below API 19 images are loaded once the page has finished
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            contentWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        contentWebView.getSettings().setJavaScriptEnabled(true);
        // use custom user agent
        contentWebView.getSettings().setUserAgentString(MyAppContext.instance.getUserAgent());
        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWebView.setFocusable(false);
        InfoDetailJSInterface infoDetailJSInterface = new InfoDetailJSInterface();
        // Script in a loaded page can call drawContentJava.loadDetail() to request the item again;
        // the direct call next sends the first request.
        contentWebView.addJavascriptInterface(infoDetailJSInterface, "drawContentJava");
        infoDetailJSInterface.loadDetail();
    }

    /**
     * 原生webview与javascript交互的封装
     */
    private final class InfoDetailJSInterface {

        @JavascriptInterface
        public void loadDetail() {
            requestInfoDetail();
        }

    }


    private void requestInfoDetail(){
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("infoId", infoId);
        params.addQueryStringParameter("highlightName", stockName);
        if (fromPush) {
            params.addQueryStringParameter("src", "push");
        }

        // The request is asynchronous; InfoDetailActivity$2 receives the result.
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.GET,
                "https://data.newsfeed.example/info/getInfoDetailByInfoId", params,
                new InfoDetailActivity$2(this));

    }

    /**
     * 咨询页面阅读原文点击
     */
    public void readOriginal() {
        // Uses the item's source url; infoDetail is already set before the link listener that
        // calls this is attached.
        downloadOriginal(infoDetail.getUrl());
    }

    /**
     * Downloads the PDF at url, the item's source or a link tapped in its text.
     */
    void downloadOriginal(String url) {

        // Requires a non-null url. The file is saved under Constants.downloadDir
        // using the url's last non-empty path segment, e.g. ".../docs/report.pdf" gives
        // downloadDir + "report.pdf".
        String[] strList = url.split("/");
        final String fileName   = Constants.downloadDir+strList[strList.length-1];

        final String title = infoDetail.getTitle();

        // Titles longer than six characters are cut for the notification, e.g. "Quarterly report"
        // becomes "Quarte..".
        final String newTitle = title.length()>6? title.substring(0,6) +".." : title;

        InfoDetailActivity$3 requestCallBack = new InfoDetailActivity$3(this, newTitle, url);
        // Each download uses its own HttpUtils instance rather than the one from ApiHelper.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(url, fileName, requestCallBack);
    }

    @Override public void onResume() {
        super.onResume();
        initData();

        // contentWebView is only set when onCreate found extras, hence the null checks here and in
        // onPause.
        if (contentWebView != null) {
            contentWebView.onResume();
        }
    }

    @Override public void onPause() {
        super.onPause();

        if (contentWebView != null) {
            contentWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.clearConfigCallback();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 14 carries a chosen chat room, and the item is shared there as the JSON
        // {"infoId": ...}; the "combinationId" extra is passed as the room id and "chatRoomId" as
        // imid, and any failure is dropped.
        if (resultCode == 14) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                int sort = extras.getInt("chooseGroupOwner");
                String name = extras.getString("chatroomName");
                String chatRoomId = extras.getString("combinationId");
                String imid = extras.getString("chatRoomId");
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("infoId", infoId);
                    String param = JSON.toJSONString(map);
                    ShareUtil.sendChatroomShare(chatRoomId, name, param, imid, sort, 6, appContext16, InfoDetailActivity.this);
                } catch (Exception e) {
                }
            }
        }
    }

    private static final Logger logger = LoggerFactory.f();

}
