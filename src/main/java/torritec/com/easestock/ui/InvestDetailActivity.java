/*
 * Shows a discussion topic: an author header, an HTML body in a video-capable web view and an
 * optional reference card, above a paged comment list drawn by InvestDetailAdapter. onCreate reads
 * the topic id and push markers from the extras and builds the views; loading starts in onResume,
 * so the detail is fetched on each resume. loadTopicDetail fills the header and replaces
 * commentList, memberMap and expertMap; loadMoreComments appends to them and advances pageNumber,
 * which later full loads use to size their request. voteTopic sends likes; on an expired-session
 * reply, loginMobile logs in with the stored token and retries.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.TopicCommentListAPI;
import torritec.com.easestock.API.TopicDetailAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.TopicCommentVO;
import torritec.com.easestock.VO.TopicCommentVOList;
import torritec.com.easestock.VO.TopicDetailVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.InvestDetailAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.VideoEnabledWebChromeClient;
import torritec.com.easestock.widget.VideoEnabledWebView;

/**
 *投资讨论详情页
 */
public class InvestDetailActivity  extends BaseActivity {
    /**
     * Shared by all instances. Its only use in this class is logging a failure to parse the like
     * count in voteTopic.
     */
    static final Logger logger = LoggerFactory.f();
    /** Views injected by ButterKnife. */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.button_title_bar_right_image)
    ImageView mButtonTitleBarRightImage;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.like)
    TextView mLike;
    @InjectView(R.id.like_sum)
    TextView mLikeSum;
    @InjectView(R.id.like_ll)
    LinearLayout bottomLikeLl;
    @InjectView(R.id.comment_ll)
    LinearLayout bottomCommentLl;

    /** Header views, found in initViews() */
    public TextView titleText, tagText, nameText, timeText;
    /**
     * avatarView and the public header text fields live inside headerView, not the activity
     * layout. They exist only after initViews has inflated that header; loadTopicDetail writes
     * them, and the header is handed to the adapter with setHeader.
     */
    public CircleImageView avatarView;
    TextView commentSumText, noCommentText, provideText;
    public LinearLayout avatarLayout;

    /**
     * Reference card views. loadTopicDetail shows referenceLayout only when the topic has a
     * positive referenceType and a reference. Each handled type makes one of the theme,
     * combination, stock, info-link or image sub-views visible and hides the rest.
     */
    LinearLayout referenceLayout, referenceNonImageLayout, referenceImageLayout;
    RelativeLayout combinationReference, themeReference, stockReference;
    ImageView expertTag, referenceImage1, referenceImage2, referenceImage3;
    TextView referenceName, referenceInfoUrl, combinationName, combinationRange, themeName, themeRange, stockName, stockSymbol, stockCurrent, stockRange;
    /**
     * Renders the topic body. Its lifecycle follows the activity through onResume and onPause, and
     * onBackPressed uses its history before finishing.
     */
    VideoEnabledWebView contentView;
    /**
     * Kept as a field because onBackPressed first lets it leave fullscreen video. The fullscreen
     * toggle callback set in initViews adjusts the window flags.
     */
    private VideoEnabledWebChromeClient webChromeClient;

    /**
     * Shown during the first detail request and whenever the web view starts a page, and dismissed
     * on a response or when the page finishes. Every show or dismiss from a callback first checks
     * that the activity is still alive.
     */
    ProgressHUD progressHud;
    /**
     * Inflated in initViews without a parent, and handed to the adapter with setHeader on each
     * successful detail load.
     */
    RelativeLayout headerView;
    InvestDetailAdapter adapter;

    /**
     * Replaced by the list in each topic detail reply and extended in place by loadMoreComments.
     * It stays null until a detail reply supplies one, and more comments that arrive before then
     * are dropped.
     */
    List<TopicCommentVO> commentList;
    /**
     * memberMap and expertMap come from the detail reply and are passed to the adapter with the
     * comment list. Each more-comments page is merged into them, but only when they are not null.
     */
    Map<String, MemberBasicInfoVO> memberMap;
    Map<String, ExpertVO> expertMap;
    /**
     * Latest parsed detail, replaced on each successful reply. setupShareButton and its click
     * listener both read it.
     */
    TopicDetailVO topicDetail;
    BitmapUtils bitmapUtils;

    MyAppContext appContext = MyAppContext.instance;
    /**
     * Used inside anonymous listeners and callbacks, where this would name the listener. It is
     * also what ActivityUtil.isActivityAlive checks before any UI update.
     */
    Activity activity = this;

    /**
     * Controls only whether onStart of a detail request shows the HUD. The first successful reply
     * clears it, so a failed first load leaves it true and the next attempt shows the HUD again.
     */
    boolean firstLoad = true;
    /**
     * Count of comment pages loaded. loadMoreComments raises it before requesting and lowers it
     * again on a failure or a non-zero error code. loadTopicDetail asks for pageNumber*20 comments
     * at once, so a refresh keeps every page already shown. Example: after two successful
     * load-mores it is 3, and a pull-to-refresh requests a page size of 60.
     */
    private int pageNumber = 1;
    /**
     * Set from each detail reply. Above zero, the header shows that member with the provide label,
     * and tapping the avatar does nothing.
     */
    long supportMemberId;
    /**
     * topicId comes from the extras and keys every request. expertId stays empty until the first
     * successful detail load; until then openExpertDetail is a no-op and a like sends an empty
     * ownerId.
     */
    String topicId = "", expertId = "";
    /**
     * Set in onActivityResult when a child returns result code 19. While true, every page finish
     * in the web view scrolls the list to position 1 after a 200 ms delay and refreshes the
     * adapter.
     */
    boolean needsRefresh = false;
    /**
     * Fallback value, replaced by the topic's own share URL once setupShareButton finds the
     * expert.
     */
    String shareUrl = "http://www.invest-site.example";
    /**
     * True when the intent carried both a push task id and a message id. Each detail request then
     * adds src=push.
     */
    private boolean fromPush = false;
    /**
     * Becomes true only when setupShareButton finds the topic's expert, so every later successful
     * load retries the setup until it succeeds.
     */
    boolean shareInitialized = false;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_detail);
        // Injection must run before the extras block below, which writes to the injected title-bar
        // views.
        ButterKnife.inject(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A bundle without topicId sets this to null; only a missing bundle keeps the empty
            // default.
            topicId = bundle.getString("topicId");
            String taskId = bundle.getString("taskid", "");
            String messageId = bundle.getString("messageid", "");
            // Both push markers must be non-empty for the screen to count as opened from a push.
            // The feedback call then reports the pair to the push SDK together with the value
            // 90002.
            if (!StringUtil.isEmpty(taskId) && !StringUtil.isEmpty(messageId)) {
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskId, messageId, 90002);
            }
            // The title bar shows the share icon right away; setupShareButton later hides it when
            // the expert's nickname is empty.
            mTextTitle.setText(getString(R.string.invest));
            mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
            // The text variant of the right button is hidden, so only the share image occupies
            // that slot.
            mButtonTitleBarRightText.setVisibility(View.GONE);
            mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);
        }
        // The title bar is set up only when the intent carries extras. The header views,
        // listeners, HUD and bitmapUtils are set up either way, since onResume's load and the
        // back key use them.
        initViews();
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }
    //this action need do when the data load success
    final void setupShareButton(){
        final String nickname;
        // Runs only when the loaded detail's expert map holds an entry for its expert id.
        // Otherwise it changes nothing and leaves shareInitialized false. The icon stays visible
        // only for a non-empty nickname.
        if (topicDetail != null && topicDetail.getExpertMap() != null && topicDetail.getExpertMap().get(String.valueOf(topicDetail.getExpertId())) != null) {
            final StockDetailVO vo = new StockDetailVO();
            vo.setStockId("aaa");
            shareUrl = topicDetail.getShareUrl();
            nickname = topicDetail.getExpertMap().get(String.valueOf(topicDetail.getExpertId())).getNickname();
            if(!StringUtil.isEmpty(nickname)){
                mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
            }else{
                mButtonTitleBarRightImage.setVisibility(View.GONE);
            }
            // The listener reads topicDetail and shareUrl when tapped, but uses the nickname
            // captured at setup. Type 3 topics share their title and other topics share their
            // brief. The timeline variant prefixes the nickname, so nickname A with title T
            // becomes A:T.
            mButtonTitleBarRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topicDetail.getType() == 3) {
                        ShareUtil.setShareContent(activity, topicDetail.getTitle(), topicDetail.getBrief(), shareUrl, appContext.isLoggedIn(), vo, false);
                        ShareUtil.setTimelineShareContent(activity, nickname+":"+ topicDetail.getTitle(), nickname+":"+  topicDetail.getTitle(), shareUrl, appContext.isLoggedIn(), vo, true);
                    } else {
                        ShareUtil.setShareContent(activity, nickname, topicDetail.getBrief(), shareUrl, appContext.isLoggedIn(), vo, false);
                        ShareUtil.setTimelineShareContent(activity, nickname+":"+ topicDetail.getBrief(), nickname+":"+  topicDetail.getBrief(), shareUrl, appContext.isLoggedIn(), vo, true);
                    }
                }
            });
            shareInitialized = true;
        }
    }
    private void initViews() {
        // Initialised once per activity here, ahead of any share click that setupShareButton
        // installs.
        ShareUtil.init(activity, appContext);
        // One HUD is created per activity and reused by the detail request and by the web view's
        // page callbacks.
        progressHud = ProgressHUD.create(this,null,true,null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh reloads the whole detail with loadIndicator 2, so the reply stops the
        // spinner; load-more fetches the next comment page. Both skip the call once the activity
        // is no longer alive.
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isActivityAlive(activity)) {
                    loadTopicDetail(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity)) {
                    loadMoreComments();
                }
            }
        });
        // The header and the comment data are given to the adapter only after the first successful
        // detail reply.
        adapter = new InvestDetailAdapter(appContext, this);
        recyclerView.setAdapter(adapter);
        // Inflated with a null parent, so no layout params come from the XML root. RecyclerView
        // params are set by hand to fill the width and wrap the height.
        headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.invest_detail_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        expertTag = (ImageView) headerView.findViewById(R.id.expert_tag);
        contentView = (VideoEnabledWebView) headerView.findViewById(R.id.content);
        // The body is later loaded with loadDataWithBaseURL as utf-8 text, and this default
        // encoding matches it.
        contentView.getSettings().setDefaultTextEncodingName("utf-8");
        contentView.setFocusable(false);
        View nonVideoLayout = headerView.findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) headerView.findViewById(R.id.videoLayout);
        // Built on the header's non-video and video containers. Overriding onProgressChanged with
        // an empty body leaves progress display to the HUD driven by the web view client.
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, null, contentView)
        {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        contentView.setWebChromeClient(webChromeClient);
        // Listen for callbacks
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void onToggledFullscreen(boolean fullscreen) {
                // Entering fullscreen video sets the fullscreen and keep-screen-on window flags
                // and, on API 14 and later, dims the system bars to low profile. Leaving clears
                // the same two flags and restores visible system UI.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });
        titleText = (TextView) headerView.findViewById(R.id.title);
        avatarLayout = (LinearLayout) headerView.findViewById(R.id.avatar_ll);
        avatarView = (CircleImageView) headerView.findViewById(R.id.avatar);
        nameText = (TextView) headerView.findViewById(R.id.name);
        provideText = (TextView) headerView.findViewById(R.id.provide);
        timeText = (TextView) headerView.findViewById(R.id.time);
        commentSumText = (TextView) headerView.findViewById(R.id.comment_sum);
        noCommentText = (TextView) headerView.findViewById(R.id.no_comment);
        referenceLayout = (LinearLayout) headerView.findViewById(R.id.reference_ll);
        referenceNonImageLayout = (LinearLayout) headerView.findViewById(R.id.reference_ll_non_image);
        referenceName = (TextView) headerView.findViewById(R.id.reference_name);
        referenceInfoUrl = (TextView) headerView.findViewById(R.id.reference_info_url);
        combinationName = (TextView) headerView.findViewById(R.id.combination_name);
        combinationRange = (TextView) headerView.findViewById(R.id.combination_range);
        themeName = (TextView) headerView.findViewById(R.id.theme_name);
        themeRange = (TextView) headerView.findViewById(R.id.theme_range);
        combinationReference = (RelativeLayout) headerView.findViewById(R.id.reference_combination);
        themeReference = (RelativeLayout) headerView.findViewById(R.id.reference_theme);
        stockName = (TextView) headerView.findViewById(R.id.stock_name);
        stockSymbol = (TextView) headerView.findViewById(R.id.stock_symbol);
        stockCurrent = (TextView) headerView.findViewById(R.id.stock_current);
        stockRange = (TextView) headerView.findViewById(R.id.stock_range);
        stockReference = (RelativeLayout) headerView.findViewById(R.id.reference_stock);
        referenceImage1 = (ImageView) headerView.findViewById(R.id.reference_image1);
        referenceImage2 = (ImageView) headerView.findViewById(R.id.reference_image2);
        referenceImage3 = (ImageView) headerView.findViewById(R.id.reference_image3);
        referenceImageLayout = (LinearLayout) headerView.findViewById(R.id.reference_ll_image);
        // The avatar opens the expert's page only when the header shows the expert, that is, when
        // no supporting member is set.
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (supportMemberId <= 0) {
                    openExpertDetail();
                }
            }
        });
        // Likes go straight to voteTopic without a local login check; login trouble is handled
        // from the server reply there.
        bottomLikeLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                voteTopic();
            }
        });
        bottomCommentLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A logged-out user gets the login dialog instead. Otherwise AddCommentActivity
                // opens for this topic with request code 1, and onResume reloads the detail when
                // the user returns.
                if (!appContext.isLoggedIn()) {
                    LoginAlertDialog.show(activity, getString(R.string.add_comment));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, AddCommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", topicId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }
    /**
     * Called from onResume, so every resume, including a return from any child screen, reloads the
     * detail with loadIndicator 1. The HUD is shown only while firstLoad holds.
     */
    private void loadDetailIfVisible(){
        if (ActivityUtil.isActivityAlive(activity)) {
            loadTopicDetail(1);
        }
    }
    /**
     * The title-bar back button goes through onBackPressed, so it follows the same video,
     * web-history and finish order as the hardware key.
     */
    @OnClick(R.id.button_back)
    public void onBackClick(){
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        // Order matters. The chrome client first gets to leave fullscreen video; if it doesn't
        // consume the press, the web view steps back in its history, and only with no history left
        // does the activity finish. A null contentView consumes the press without finishing.
        if (!webChromeClient.onBackPressed()) {
            if (contentView != null) {
                if (contentView.canGoBack()) {
                    contentView.goBack();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Does nothing while expertId is empty, which holds until the first successful detail load.
     * After that load, expertId holds the detail's expert id as text.
     */
    final void openExpertDetail() {
        if (!StringUtil.isEmpty(expertId)) {
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }
    /**
     * Posts a like for this topic, with ownerId set to the topic's expert. On a non-empty reply,
     * error code 0 recolours the like icon and raises the count by one. Code 10011 calls
     * loginMobile with the stored session, which retries this call on success. Any other code
     * shows the server's message. A network failure shows a toast even if the activity is gone.
     */
    public void voteTopic(){
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("voteType", "2");
        params.addBodyParameter("voteObjectId", topicId);
        params.addBodyParameter("ownerType", "10002");
        params.addBodyParameter("ownerId", expertId);
        HttpUtils client = ApiHelper.getHttpClient();

        client.send(HttpRequest.HttpMethod.POST, "https://data.invest-site.example/forum/voteObjectWithOwner",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Replies can arrive after the activity has finished, so this handler
                        // checks that it is still alive before touching views.
                        if (ActivityUtil.isActivityAlive(activity)) {
                            if (!StringUtil.isEmpty(responseInfo.result)) {
                                int errorCode = HttpUtil.getErrorCode(responseInfo.result);
                                if (errorCode == 0) {
                                    // exec voted
                                    mLike.setTextColor(getResources().getColor(R.color.c2));
                                    // add 1
                                    try {
                                        // Raises the shown count by one without reloading: empty
                                        // text becomes 1, and 5 becomes formatCount of 6. Text
                                        // that does not parse as an integer throws, is logged, and
                                        // leaves the count as it was, although the icon colour has
                                        // already changed.
                                        String sum = mLikeSum.getText().toString();
                                        if (StringUtil.isEmpty(sum)) {
                                            mLikeSum.setText("1");
                                        }
                                        else {
                                            mLikeSum.setText(StringUtil.formatCount(String.valueOf(Integer.valueOf(sum).intValue() + 1)));
                                        }
                                        mLikeSum.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        logger.e(e);
                                    }
                                } else if(errorCode == 10011){
                                    // session is no longer valid: log in again with the stored token
                                    UserSession session = MyAppContext.instance.getAppManager().getUserManager().getSession();
                                    // With no session, both values stay empty and are still sent
                                    // to loginMobile.
                                    String username = "", tokenPassword = "";
                                    if(session!=null) {
                                        username = session.getUsername();
                                        tokenPassword = session.getPasswordToken();
                                    }
                                    loginMobile(username, tokenPassword);
                                }else{
                                    ActivityUtil.showToast(appContext, HttpUtil.getErrorMessage(responseInfo.result));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Failures show a generic server-error toast through the application
                        // context, which remains usable after the activity is gone.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }

    /**
     * Logs in again by mobile number and stored token, using a fresh client whose cookies go to a
     * preferences-backed store. On error code 0 the login is saved, any exception from saving is
     * ignored, and voteTopic runs again. Any other code clears the saved login and shows the login
     * dialog for liking.
     */
    public void loginMobile(final String username, final String tokenPassword){
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("mobile", username);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));//手机号登录

        // set http client
        HttpUtils client = new HttpUtils();
        PreferencesCookieStore cookieStore = new PreferencesCookieStore(appContext);
        client.configCookieStore(cookieStore);
        client.send(HttpRequest.HttpMethod.POST, "https://passport.invest-site.example/member/loginMobile",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ActivityUtil.isActivityAlive(activity)) {

                            if (!StringUtil.isEmpty(responseInfo.result)) {
                                int errorCode = HttpUtil.getErrorCode(responseInfo.result);
                                if (errorCode == 0) {
                                    try{
                                        // Update login status
                                        MyAppContext.instance.getAppManager().getUserManager().saveLogin(username, tokenPassword);
                                    }catch(Exception e){

                                    }
                                    voteTopic();

                                } else {
                                    // Change login status
                                    MyAppContext.instance.getAppManager().getUserManager().clearLogin();
                                    // After a rejected re-login the vote is not retried; the user
                                    // is asked to sign in first.
                                    LoginAlertDialog.show(activity, getString(R.string.do_like));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }

    /**
     * Fetches the topic with up to pageNumber*20 comments in one reply and rebuilds the header and
     * list from it. loadIndicator 1 comes from onResume, and only indicator 2 stops the refresh
     * spinner. Example: with pageNumber 2 the request sends pageSize 40, so a refresh keeps both
     * loaded pages.
     */
    final void loadTopicDetail(final int loadIndicator){
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("topicId", topicId);
        params.addBodyParameter("isParseLink", "1");
        params.addBodyParameter("pageSize", String.valueOf(pageNumber*20));
        if(fromPush){
            params.addBodyParameter("src", "push");
        }
        HttpUtils client = ApiHelper.getHttpClient();

        client.send(HttpRequest.HttpMethod.POST, "https://data.invest-site.example/topic/topicDetailAPP",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        if (ActivityUtil.isActivityAlive(activity)) {
                            // Only the first request shows the HUD, so resumes and refreshes after
                            // a successful load reload quietly.
                            if (firstLoad)
                                progressHud.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ActivityUtil.isActivityAlive(activity)) {
                            // The HUD and refresh spinner are cleared before the result is
                            // checked, so an empty or error reply still ends the loading state.
                            progressHud.dismiss();
                            firstLoad = false;
                            // 2 = pull-to-refresh
                            if (loadIndicator == 2) {
                                if (recyclerSwipe != null)
                                    recyclerSwipe.setRefreshing(false);
                            }

                            if (!StringUtil.isEmpty(responseInfo.result)) {
                                int errorCode = HttpUtil.getErrorCode(responseInfo.result);
                                // A non-zero code shows the not-found toast and leaves the screen
                                // as it was. Only code 0 with a parsed detail goes on.
                                if(errorCode!=0){
                                    ActivityUtil.showToast(appContext, getString(R.string.no_found));
                                }
                                if (errorCode == 0) {
                                    topicDetail = TopicDetailAPI.getAPIResult(responseInfo.result);
                                    // A reply that doesn't parse into a detail leaves the screen
                                    // unchanged apart from the cleared loading state.
                                    if (topicDetail != null) {
                                        // Topics without a positive investId give the body 15 dp
                                        // side margins and a 12 dp top margin, converted to
                                        // pixels.
                                        if (topicDetail.getInvestId() <= 0) {
                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            params.setMargins(ActivityUtil.dip2px(appContext, 15), ActivityUtil.dip2px(appContext, 12), ActivityUtil.dip2px(appContext, 15), 0);
                                            contentView.setLayoutParams(params);
                                        }
                                        expertMap = topicDetail.getExpertMap();
                                        memberMap = topicDetail.getMemberMap();
                                        // Reset on each load because the image reference case
                                        // switches this same BitmapUtils to the no_pic fallback.
                                        // Resetting here keeps the default avatar as the avatar's
                                        // fallback.
                                        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                                        supportMemberId = topicDetail.getSupportMemberId();
                                        expertId = String.valueOf(topicDetail.getExpertId());
                                        // A supporting member, when set and present in memberMap,
                                        // supplies the name and avatar and shows the provide
                                        // label. Otherwise the expert fills them, with the name in
                                        // colour c1 and the label hidden but still taking its
                                        // space. The expert tag shows only for a positive expert
                                        // id. A missing map entry leaves the previous header
                                        // untouched.
                                        if (supportMemberId > 0) {
                                            if (memberMap != null) {
                                                MemberBasicInfoVO memberVo = memberMap.get(String.valueOf(supportMemberId));
                                                if (memberVo != null) {
                                                    bitmapUtils.display(avatarView, memberVo.getAvatarThumb());
                                                    nameText.setText(memberVo.getNickname());
                                                    provideText.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            if (expertMap != null) {
                                                ExpertVO expertVo = expertMap.get(String.valueOf(topicDetail.getExpertId()));
                                                if (expertVo != null) {
                                                    bitmapUtils.display(avatarView, expertVo.getAvatarThumb());
                                                    nameText.setText(expertVo.getNickname());
                                                    nameText.setTextColor(getResources().getColor(R.color.c1));
                                                    provideText.setVisibility(View.INVISIBLE);
                                                    if (expertVo.getExpertId() > 0) {
                                                        expertTag.setVisibility(View.VISIBLE);
                                                    } else {
                                                        expertTag.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                        // Only type 3 topics show a title line; the same type also
                                        // decides what setupShareButton shares.
                                        if (topicDetail.getType() == 3) {
                                            titleText.setVisibility(View.VISIBLE);
                                            titleText.setText(topicDetail.getTitle());
                                        } else {
                                            titleText.setVisibility(View.GONE);
                                        }
                                        // A fresh client is set on every load. Any SSL error
                                        // cancels that load rather than proceeding, and page start
                                        // and finish drive the HUD.
                                        contentView.setWebViewClient(new WebViewClient(){
                                            @Override
                                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                                handler.cancel();
                                            }

                                            @Override
                                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                                super.onPageStarted(view, url, favicon);
                                                if(ActivityUtil.isActivityAlive(activity)) {
                                                    progressHud.show();
                                                }
                                            }
                                            @Override
                                            public void onPageFinished(WebView view, String url) {
                                                super.onPageFinished(view, url);
                                                if(ActivityUtil.isActivityAlive(activity)) {
                                                    progressHud.dismiss();
                                                }
                                                // After a child screen has returned result 19, each
                                                // finished page schedules a jump to list position 1
                                                // and an adapter refresh 200 ms later, posted
                                                // through a new Handler on the UI thread.
                                                if (needsRefresh) {
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            recyclerView.scrollToPosition(1);
                                                            adapter.notifyDataSetChanged();
                                                        }
                                                    }, 200);
                                                }
                                            }
                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                try {
                                                    if (url.indexOf("tel:") < 0) {
                                                        int expandIndex = url.toLowerCase().indexOf("pageevent://expand");
                                                        int collapseIndex = url.toLowerCase().indexOf("pageevent://collapse");
                                                        if (expandIndex >= 0 || collapseIndex >= 0) {

                                                        } else {
                                                            int pwIndex = url.indexOf("pw://s?v=");
                                                            if (pwIndex >= 0) {
                                                                Intent intent = new Intent();
                                                                Bundle bundle = new Bundle();
                                                                int tIndex = url.indexOf("&t=");
                                                                String id = url.substring(pwIndex + 9, tIndex);
                                                                // 0 = stock, 1 = theme, 2 = combination
                                                                int type = Integer.valueOf(url.substring(tIndex + 3, tIndex + 4));
                                                                if (type == 0) {
                                                                    intent.setClass(activity, StockDetailActivity.class);
                                                                    bundle.putString("stockId", id);
                                                                    intent.putExtras(bundle);
                                                                    startActivityForResult(intent, 1);
                                                                } else if (type == 1) {
                                                                    intent.setClass(activity, ThemeDetailActivity.class);
                                                                    bundle.putString("themeId", id);
                                                                    intent.putExtras(bundle);
                                                                    startActivityForResult(intent, 1);
                                                                } else if (type == 2) {
                                                                    intent.setClass(activity, CombinationDetailActivity.class);
                                                                    bundle.putString("combinationId", id);
                                                                    intent.putExtras(bundle);
                                                                    startActivityForResult(intent, 1);
                                                                }
                                                            } else {
                                                                // Ordinary links open in URLDetailActivity with the
                                                                // full URL instead of replacing the body.
                                                                Intent intent = new Intent();
                                                                intent.setClass(activity, URLDetailActivity.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("url", url);
                                                                intent.putExtras(bundle);
                                                                startActivityForResult(intent, 1);
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {

                                                }
                                                return true;
                                            }
                                        });
                                        // The body is the topic content wrapped between two HTML
                                        // fragments read from assets, loaded with no base URL as
                                        // utf-8 HTML.
                                        contentView.loadDataWithBaseURL(null, StringUtil.readAssetFile(activity, "html4stockinfo/topicdetail1.html")+topicDetail.getContent()+StringUtil.readAssetFile(activity, "html4stockinfo/topicdetail2.html"), "text/html", "utf-8", null);
                                        final int referenceType = topicDetail.getReferenceType();
                                        final Reference reference = topicDetail.getReference();
                                        // Each handled type sets every sub-view's visibility, so
                                        // switching types between reloads leaves no stale section.
                                        // A positive type outside 1 to 6 shows the card with an
                                        // empty tip and leaves the sub-views as they were.
                                        if (referenceType <= 0 || reference == null) {
                                            referenceLayout.setVisibility(View.GONE);
                                        } else {
                                            referenceLayout.setVisibility(View.VISIBLE);
                                            String referenceTip = "";
                                            switch (referenceType) {
                                                // Theme reference: the daily income range is
                                                // formatted, coloured by getRangeColor from the same
                                                // value, and a tap opens the theme page by id.
                                                case 1:
                                                    referenceNonImageLayout.setVisibility(View.VISIBLE);
                                                    referenceImageLayout.setVisibility(View.GONE);
                                                    referenceName.setVisibility(View.VISIBLE);
                                                    referenceInfoUrl.setVisibility(View.GONE);
                                                    combinationReference.setVisibility(View.GONE);
                                                    themeReference.setVisibility(View.VISIBLE);
                                                    stockReference.setVisibility(View.GONE);
                                                    referenceTip = activity.getString(R.string.name_theme);
                                                    themeName.setText(reference.getThemeTitle());
                                                    themeRange.setText(StringUtil.formatRange(reference.getDailyIncomeRange()));
                                                    themeRange.setTextColor(ActivityUtil.getRangeColor(appContext, reference.getDailyIncomeRange()));
                                                    referenceLayout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(activity, ThemeDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("themeId", String.valueOf(reference.getThemeId()));
                                                            intent.putExtras(bundle);
                                                            activity.startActivityForResult(intent, 1);
                                                        }
                                                    });
                                                    break;
                                                case 2:
                                                    referenceNonImageLayout.setVisibility(View.VISIBLE);
                                                    referenceImageLayout.setVisibility(View.GONE);
                                                    referenceName.setVisibility(View.VISIBLE);
                                                    referenceInfoUrl.setVisibility(View.GONE);
                                                    combinationReference.setVisibility(View.VISIBLE);
                                                    themeReference.setVisibility(View.GONE);
                                                    stockReference.setVisibility(View.GONE);
                                                    // Combination reference shows the from-begin income
                                                    // range, formatted and coloured the same way, and a
                                                    // tap opens the combination page by id.
                                                    referenceTip = activity.getString(R.string.name_combination);
                                                    combinationName.setText(reference.getTitle());
                                                    combinationRange.setText(StringUtil.formatRange(reference.getFromBeginIncomeRange()));
                                                    combinationRange.setTextColor(ActivityUtil.getRangeColor(appContext, reference.getFromBeginIncomeRange()));
                                                    referenceLayout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(activity, CombinationDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("combinationId", String.valueOf(reference.getCombinationId()));
                                                            intent.putExtras(bundle);
                                                            activity.startActivityForResult(intent, 1);
                                                        }
                                                    });
                                                    break;
                                                case 3:
                                                    referenceNonImageLayout.setVisibility(View.VISIBLE);
                                                    referenceImageLayout.setVisibility(View.GONE);
                                                    referenceName.setVisibility(View.VISIBLE);
                                                    referenceInfoUrl.setVisibility(View.GONE);
                                                    combinationReference.setVisibility(View.GONE);
                                                    themeReference.setVisibility(View.GONE);
                                                    stockReference.setVisibility(View.VISIBLE);
                                                    referenceTip = activity.getString(R.string.name_stock);
                                                    // Stock reference shows name, symbol, current value
                                                    // and range, and a tap opens the stock page by id.
                                                    stockName.setText(reference.getName());
                                                    stockSymbol.setText(reference.getSymbol());
                                                    stockCurrent.setText(reference.getCurrent());
                                                    stockRange.setText(StringUtil.formatRange(reference.getRange()));
                                                    stockRange.setTextColor(ActivityUtil.getRangeColor(appContext, reference.getRange()));
                                                    referenceLayout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(activity, StockDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("stockId", String.valueOf(reference.getStockId()));
                                                            intent.putExtras(bundle);
                                                            activity.startActivityForResult(intent, 1);
                                                        }
                                                    });
                                                    break;
                                                case 4:
                                                    referenceNonImageLayout.setVisibility(View.VISIBLE);
                                                    referenceImageLayout.setVisibility(View.GONE);
                                                    referenceName.setVisibility(View.VISIBLE);
                                                    referenceInfoUrl.setVisibility(View.VISIBLE);
                                                    combinationReference.setVisibility(View.GONE);
                                                    themeReference.setVisibility(View.GONE);
                                                    stockReference.setVisibility(View.GONE);
                                                    referenceTip = activity.getString(R.string.name_info);
                                                    // Info link: the reference title goes in
                                                    // referenceInfoUrl, and a tap opens its URL in
                                                    // URLDetailActivity with the info tab title and
                                                    // url_type 1.
                                                    referenceInfoUrl.setText(reference.getTitle());
                                                    referenceLayout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(activity, URLDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("title", activity.getString(R.string.info_tab));
                                                            bundle.putInt("url_type", 1);
                                                            bundle.putString("url", reference.getUrl());
                                                            intent.putExtras(bundle);
                                                            activity.startActivityForResult(intent, 1);
                                                        }
                                                    });
                                                    break;
                                                case 5:
                                                    referenceNonImageLayout.setVisibility(View.GONE);
                                                    referenceImageLayout.setVisibility(View.VISIBLE);
                                                    referenceName.setVisibility(View.GONE);
                                                    referenceInfoUrl.setVisibility(View.GONE);
                                                    combinationReference.setVisibility(View.GONE);
                                                    themeReference.setVisibility(View.GONE);
                                                    stockReference.setVisibility(View.GONE);
                                                    // Image reference hides the text rows and switches
                                                    // the fallback to no_pic before showing the
                                                    // thumbnail. Tapping the thumbnail opens the
                                                    // normal-size photo in BigPictureActivity. The tip
                                                    // stays empty because referenceName is hidden.
                                                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
                                                    bitmapUtils.display(referenceImage1, reference.getThumbPhotoURL());
                                                    referenceImage1.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(activity, BigPictureActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("url", String.valueOf(reference.getNormalPhotoURL()));
                                                            intent.putExtras(bundle);
                                                            activity.startActivityForResult(intent, 1);
                                                        }
                                                    });
                                                    break;
                                                case 6:
                                                    referenceNonImageLayout.setVisibility(View.VISIBLE);
                                                    referenceImageLayout.setVisibility(View.GONE);
                                                    referenceName.setVisibility(View.VISIBLE);
                                                    referenceInfoUrl.setVisibility(View.VISIBLE);
                                                    combinationReference.setVisibility(View.GONE);
                                                    themeReference.setVisibility(View.GONE);
                                                    stockReference.setVisibility(View.GONE);
                                                    referenceTip = activity.getString(R.string.name_info);
                                                    // Same layout as case 4, but a tap opens
                                                    // InfoDetailActivity by info id instead of a URL.
                                                    referenceInfoUrl.setText(reference.getTitle());
                                                    referenceLayout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(activity, InfoDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("infoId", reference.getInfoId());
                                                            intent.putExtras(bundle);
                                                            activity.startActivityForResult(intent, 1);
                                                        }
                                                    });
                                                    break;
                                            }
                                            referenceName.setText(referenceTip);
                                        }
                                        timeText.setText(StringUtil.formatDateTime(topicDetail.getTopicDateTime()));
                                        // The like icon and count mirror the reply: colour c2 when
                                        // the user has voted, g6 otherwise, and the count hidden
                                        // at zero. voteTopic changes both locally, and the next
                                        // reload replaces them with the server's values.
                                        if (topicDetail.getHaveVote() > 0) {
                                            mLike.setTextColor(getResources().getColor(R.color.c2));
                                        } else {
                                            mLike.setTextColor(getResources().getColor(R.color.g6));
                                        }
                                        if (topicDetail.getVoteSum() > 0) {
                                            mLikeSum.setText(String.valueOf(topicDetail.getVoteSum()));
                                            mLikeSum.setVisibility(View.VISIBLE);
                                        } else {
                                            mLikeSum.setVisibility(View.GONE);
                                        }
                                        if (topicDetail.getCommentTotal() > 0) {
                                            // The comment total shows in brackets, so 12 becomes
                                            // (12); a total of zero hides it.
                                            commentSumText.setText("(" + String.valueOf(topicDetail.getCommentTotal()) + ")");
                                            commentSumText.setVisibility(View.VISIBLE);
                                        } else {
                                            commentSumText.setVisibility(View.GONE);
                                        }
                                        // The header is set again and the comment list replaced on
                                        // every load. Comments appended by loadMoreComments are
                                        // dropped unless the reply includes them again through its
                                        // pageNumber-based size.
                                        adapter.setHeader(headerView, topicId);
                                        commentList = topicDetail.getCommentList();
                                        memberMap = topicDetail.getMemberMap();
                                        if (commentList != null && commentList.size() > 0) {
                                            noCommentText.setVisibility(View.GONE);
                                        } else {
                                            noCommentText.setVisibility(View.VISIBLE);
                                        }
                                        adapter.setData(commentList, memberMap, expertMap);
                                        adapter.notifyDataSetChanged();
                                        // Share setup runs here, after topicDetail is set, and
                                        // repeats on later loads until it succeeds once.
                                        if(!shareInitialized) {
                                            setupShareButton();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The toast shows even if the activity is gone; the HUD and refresh
                        // spinner are cleared only while it is alive.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (ActivityUtil.isActivityAlive(activity)) {
                            progressHud.dismiss();
                            if (loadIndicator == 2) {
                                if (recyclerSwipe != null)
                                    recyclerSwipe.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the next comment page of 20 and appends it. pageNumber is raised before sending so
     * the request names the new page, and lowered again on a network failure or a non-zero error
     * code. A code 0 reply with no comments, an empty reply body or a null commentList keeps the
     * raised value. Example: after the first detail load it goes from 1 to 2, and page 2 is
     * requested.
     */
    final void loadMoreComments(){
        RequestParams params = ApiHelper.createParams();
        pageNumber++;
        params.addBodyParameter("topicId", topicId);
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        params.addBodyParameter("pageSize", String.valueOf(20));
        HttpUtils client = ApiHelper.getHttpClient();

        client.send(HttpRequest.HttpMethod.POST, "https://data.invest-site.example/topic/topicCommentListAPP",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ActivityUtil.isActivityAlive(activity)) {
                            // The load-more spinner stops on any reply while the activity is
                            // alive, before the body is checked.
                            if (recyclerSwipe != null)
                                recyclerSwipe.setLoadMore(false);
                            if (!StringUtil.isEmpty(responseInfo.result)) {
                                int errorCode = HttpUtil.getErrorCode(responseInfo.result);
                                if (errorCode == 0) {
                                    TopicCommentVOList voList = TopicCommentListAPI.getAPIResult(responseInfo.result);
                                    if (voList != null) {
                                        List<TopicCommentVO> moreComments = voList.getCommentList();
                                        Map<String, MemberBasicInfoVO> moreMemberMap = voList.getMemberMap();
                                        Map<String, ExpertVO> moreExpertMap = voList.getExpertMap();
                                        // New comments are appended to commentList, and their
                                        // member and expert entries are merged into the maps when
                                        // those exist, before the adapter gets the data again and
                                        // is refreshed.
                                        if (commentList != null && moreComments != null && moreComments.size() > 0) {
                                            commentList.addAll(moreComments);
                                            if (memberMap != null)
                                                memberMap.putAll(moreMemberMap);
                                            if(expertMap!=null)
                                                expertMap.putAll(moreExpertMap);
                                            adapter.setData(commentList, memberMap, expertMap);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    pageNumber--;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The page counter is rolled back first, so the next load-more asks for
                        // the same page again. The toast shows even after the activity is gone.
                        pageNumber--;
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (ActivityUtil.isActivityAlive(activity)) {
                            if (recyclerSwipe != null)
                                recyclerSwipe.setLoadMore(false);
                        }
                    }
                });
    }
    @Override
    public void onResume() {
        // Every resume reloads the detail, so returning from a child screen refreshes counts and
        // comments. The web view is resumed along with the activity.
        super.onResume();
        loadDetailIfVisible();
        if(contentView!=null)
            contentView.onResume();
    }

    @Override
    public void onPause() {
        // Lets the web view pause what it can while the screen is hidden.
        super.onPause();
        if(contentView!=null)
            contentView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The request code is ignored; only result code 19 matters. Android delivers this before
     * onResume, so the flag is set before the resume reload, and that reload's page finish then
     * performs the delayed scroll.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 19) {
            needsRefresh = true;
        }
    }
}
