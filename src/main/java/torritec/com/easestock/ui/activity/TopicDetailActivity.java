/*
 * Shows one topic with its HTML body, author header, paid or unpaid section, optional reference
 * card and a paged comment list, and lets the user comment, like, favorite, buy and share it.
 * onCreate reads the topic id and reply context from the intent extras and builds the header and
 * bottom input bar through initViews. Every onResume checks the login state and calls
 * loadTopicDetail, whose result goes through onTopicDetailLoaded into the header and the WebView.
 * Pull-to-refresh and load-more share the page counter, and load-more appends into commentList and
 * the member and expert maps handed to TopicDetailAdapter. Results from SearchActivity and the
 * share picker come back through onActivityResult, which either appends a tag to the comment text
 * or sends a chatroom share.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.TopicCommentVO;
import torritec.com.easestock.VO.TopicCommentVOList;
import torritec.com.easestock.VO.TopicDetailVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.EmojiAdapter;
import torritec.com.easestock.ui.adapter.EmojiViewTopicPagerAdapter;
import torritec.com.easestock.ui.adapter.TopicDetailAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.KeyboardAwareLinearLayout;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.VideoEnabledWebChromeClient;
import torritec.com.easestock.widget.VideoEnabledWebView;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * appContext, domain, subscribe and subscribe2 are used unqualified below but not declared in this
 * class, so they come from BaseActivity2.
 */
public class TopicDetailActivity extends BaseActivity2 {

    private static final Logger logger = LoggerFactory.f();

    // Add Reference Card
    LinearLayout referenceLl;
    // Add Reference Card (non image)
    LinearLayout referenceLlNonImage;

    // Add Reference Card (single article image)
    LinearLayout referenceLlImage;
    // Add Reference Card (Combination)
    RelativeLayout referenceCombination;
    // Add Reference Card (Theme)
    RelativeLayout referenceTheme;
    // Add Reference Card (Stock)
    RelativeLayout referenceStock;

    /**
     * Thumbnail slots of the single-image reference card; case 5 of bindTopicDetail loads only the
     * first one and makes it open the original photo.
     */
    ImageView referenceImage1;

    ImageView referenceImage2;

    ImageView referenceImage3;

    ImageView likeAction; // to set up listener

    TextView referenceName;

    TextView referenceInfoUrl;

    TextView combinationName;

    TextView combinationRange;

    TextView themeName;

    TextView themeRange;

    TextView stockName;

    TextView stockSymbol;

    TextView stockCurrent;

    TextView stockRange;

    /**
     * Filled by onTopicDetailLoaded with the read count followed by the "人阅读" suffix.
     */
    TextView readerCountText;

    ImageView expertTag;

    ImageView favoriteAction;// to set up listener

    /**
     * The comment box in the bottom bar. sendComment reads its text, and onActivityResult appends
     * stock, theme and combination tags to it.
     */
    public EditText inputText;

    /**
     * Read from the loaded topic; when above zero the header shows this member's avatar and
     * nickname instead of the expert's.
     */
    long supportMemberId;

    LinearLayout addMore;

    private LinearLayout addMoreAction;// to set up listener

    private LinearLayout addEmojiAction;// to set up listener

    private LinearLayout addThemeAction;// to set up listener

    private LinearLayout addCombinationAction;// to set up listener

    private LinearLayout addStockAction;// to set up listener

    private LinearLayout highRangeLl;// 高收益率

    /**
     * Shown when the topic's visitFlag is 0 with the brief, price and buy button; paidLl is shown
     * instead when visitFlag is 1.
     */
    LinearLayout unpaidLl;

    LinearLayout paidLl;

    LinearLayout favoriteLl;

    private TextView sendText;// to set up listener

    /**
     * Collapsed by setting its layout height to 0, not by changing its visibility.
     */
    FrameLayout emojiGridLl;

    private ViewPager emojiPager;

    String savedText;

    LinearLayoutManager layoutManager;

    /**
     * Text passed in the intent extras; initViews shows it as the input hint when it is not blank.
     */
    private String commentContent;

    /**
     * Filled from the stored UserSession by checkLoginState; together with passwordToken it drives
     * the silent re-login.
     */
    private String username;

    private String passwordToken;

    /**
     * SharedPreferences file named after favoriteFlagKey, holding the flag that records whether
     * the first-favorite dialog has been shown.
     */
    private SharedPreferences prefs;

    /**
     * Comment being replied to. When it is not blank, sendComment parses it with Long.parseLong,
     * so it must hold a decimal number.
     */
    public String commentId;

    VideoEnabledWebView webView;

    private VideoEnabledWebChromeClient chromeClient;

    ProgressHUD progressHud;

    /**
     * Inflated once in initViews and handed to the adapter through setHeader, so all the header
     * views below live inside the list's header row.
     */
    private RelativeLayout headerView;// 文章内容顶部

    private TopicDetailAdapter adapter;

    /**
     * A value above zero switches topicType to 2 and is added to the chatroom share payload.
     */
    long investId; // 组合ID

    private Map<Long, MemberInfo> memberInfoMap; // 所有评论人列表
    /**
     * Starts as the loaded topic's map, and onCommentsLoaded merges the expert info of each
     * further comment page into it.
     */
    private Map<Long, ExpertInfo> expertInfoMap;

    TopicDetailVO topicDetail; // 文章对象


    private BitmapUtils bitmapUtils;

    /**
     * Keyboard height in pixels, read from the "softInputHeight" preferences under "heightPx" with
     * 550 as the default; resizeTopContent and adjustScrollForKeyboard subtract it from the
     * content height.
     */
    int softInputHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public final class JSInterface {
        private Activity activity;

        public JSInterface(Activity activity){
            this.activity = activity;
        }

        @JavascriptInterface
        public void openImage(String imgurl)
        {
            // The same URL is passed for both arguments, because the page reports only the clicked
            // image's src.
            CommonAPIUtils.openPhotoPreview(self, imgurl, imgurl);
        }
    }

    /**
     * Prefix of the subscription tags built in addFavorite, removeFavorite and voteTopic.
     */
    private final String className = getClass().getSimpleName();
    Activity activity = this;

    /**
     * Number of 20-comment pages held. Refresh resets it to 1, and onCommentsLoaded raises it only
     * after a non-empty page arrives.
     */
    private int page = 1;

    @InjectView(R.id.bottom_chat)
    LinearLayout bottomChat; // 底部发表评论

    /**
     * Must hold a decimal long: loadTopicDetail, loadMoreComments and the share branch of
     * onActivityResult all pass it to Long.parseLong.
     */
    String topicId = ""; // 详情的id

    private boolean fromAdv; // 来源于活动页的标志

    /**
     * String form of the loaded topic's expert id; it stays empty until the first load, and avatar
     * clicks are ignored while it is blank.
     */
    private String expertId = "";

    private int contentHeight = 0;

    private int screenHeight = 0;

    /**
     * 84 dp converted to pixels in initScreenMetrics; adjustScrollForKeyboard subtracts it when
     * placing a row above the input bar.
     */
    private int bottomBarHeight = 0;

    @InjectView(R.id.id_top_content_ll)
    LinearLayout mTopContentLl;

    @InjectView(R.id.main_ll)
    KeyboardAwareLinearLayout mMain_ll;

    @InjectView(R.id.send_bg)
    TextView mSendBg;

    /**
     * Set when a started activity returns result code 19. The next onTopicDetailLoaded then only
     * refreshes the comments and scrolls to row 1, and clears the flag.
     */
    boolean needReload = false;

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    /*
     * 详细的大RecyclerView
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Replaced by the topic's own share URL in setupShareButton once expert info is available.
     */
    String shareUrl = "http://www.marketnews.example";

    /**
     * True when the activity was opened from a push message that carried both a task id and a
     * message id; it is passed on to fetchTopicDetail.
     */
    private boolean hasFeedbackTask = false;
    /**
     * Once true, bindTopicDetail stops calling setupShareButton, so the share listener is set only
     * once.
     */
    private boolean expertShareReady = false;
    public String inputContent = "";
    /**
     * Sent with every comment. When it is 13 or 15, the comment text is also copied into the
     * reference JSON.
     */
    public int referenceType = 0;

    public TextView titleText;

    public TextView headerTitleText;

    @InjectView(R.id.button_title_bar_right_image)
    ImageView mButtonTitleBarRightImage;

    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;

    public TextView nameText;


    public TextView timeText;


    public TextView rangeText;

    public CircleImageView avatarImage;

    /**
     * Shows the comment total in parentheses, and is hidden when the total is zero.
     */
    TextView commentSumText;

    TextView noCommentText;

    TextView provideText;


    TextView likeSumText; // 点赞数
    TextView briefText;

    TextView buyActionText;

    TextView buySumText;

    public LinearLayout avatarLl; // 头像栏

    /**
     * Taken from the loaded topic; onCommentsLoaded appends later pages to this same list in
     * place.
     */
    List<TopicCommentVO> commentList;

    int unusedFlagR = 1;
    int unusedFlagS = 1;

    /**
     * Set back to 1 after both a successful add and a successful removal of the favorite.
     */
    int favoriteState = 1;
    int toAddComment = 0; // 根据这个参数添加评论
    int sendStatus = 1; // 1 while no comment is in flight; TopicDetailActivity$21 resets it
    boolean keyboardShown;

    /**
     * Chosen from investId in onTopicDetailLoaded: 1 for a plain article and 2 for an investment
     * post. It picks the like wording and icons, the buy goodsType and the share targetType.
     */
    int topicType = 1; // 文章（无组合）的类型

    private String favoriteFlagKey = "popFavoriate"; // 是否已经弹出过收藏的教育
    Activity self = this;

    boolean unusedFlagBd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Must come after setContentView so the @InjectView fields resolve against the inflated
        // layout.
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        // Everything below, including initViews, runs only when the intent carries extras.
        if (bundle != null) {
            fromAdv = bundle.getBoolean("fromAdv", false);
            topicId = bundle.getString("topicId");
            toAddComment = bundle.getInt("toAddComment", 0);
            commentId = bundle.getString("commentId");
            commentContent = bundle.getString("commentContent");

            // PUSH转统计
            String taskid = bundle.getString("taskid", "");
            String messageid = bundle.getString("messageid", "");
            // The open is reported back to the push SDK only when both ids are present;
            // hasFeedbackTask then also marks the detail request.
            if (!StringUtil.isBlank(taskid) && !StringUtil.isBlank(messageid)) {
                hasFeedbackTask = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskid, messageid, 90002);
            }

            // The share icon is shown up front; setupShareButton may hide it later when the expert
            // nickname is blank.
            mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
            mButtonTitleBarRightText.setVisibility(View.GONE);
            mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);

            initViews();

            initScreenMetrics();

            // Runs after initViews. Its recyclerView touch listener replaces the MyOnTouchListener
            // set there, because a View keeps only one OnTouchListener.
            setupTouchListeners();
        }
    }

    private void initScreenMetrics() {
        // 获取屏幕的高度
        DisplayMetrics dm = new DisplayMetrics();
        // Caches display values used by later layout math, and creates bitmapUtils, which
        // onTopicDetailLoaded and bindTopicDetail need before they show any image.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);

        bottomBarHeight = ActivityUtil.dpToPx(this, 84.0F); // bottom input bar height

        contentHeight = getContentHeight(); // 状态栏内容区域

        SharedPreferences preferences = getSharedPreferences("softInputHeight", MODE_PRIVATE);
        softInputHeight = preferences.getInt("heightPx", 550);
    }

    public void setInputHint(String hint) {
        // Moves the cursor to the end of whatever text is already typed, so the new hint does not
        // change the edit position.
        inputText.setHint(hint);
        inputText.setSelection(inputText.getText().length());
    }

    private void setupShareButton() {
        // Runs only when the topic's expert info is present. Until then expertShareReady stays
        // false and bindTopicDetail keeps retrying.
        if (topicDetail != null && topicDetail.expertInfoMap != null &&
                topicDetail.expertInfoMap.get(topicDetail.getExpertId()) != null) {

            // 设置分享图标点击事件
            shareUrl = topicDetail.getShareUrl();
            final String nickname = topicDetail.expertInfoMap.get(topicDetail.getExpertId()).nickname;

            if (!StringUtil.isBlank(nickname)) {
                mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
            } else {
                mButtonTitleBarRightImage.setVisibility(View.GONE);
            }

            // The nickname is captured here, so the share click uses the name known at this
            // moment.
            mButtonTitleBarRightImage.setOnClickListener(new TopicDetailActivity$1(TopicDetailActivity.this, nickname));
            expertShareReady = true;
        }
    }

    private void setupTouchListeners() {
        // Keyboard show and hide events from the KeyboardAwareLinearLayout root go to the
        // TopicDetailActivity$2 listener.
        mMain_ll.setInputListener(new TopicDetailActivity$2(TopicDetailActivity.this));

        recyclerView.setOnTouchListener(new TopicDetailActivity$3(TopicDetailActivity.this));
    }

    final void adjustScrollForKeyboard() {
        if (recyclerView != null) {
            // Lines up the bottom of the row at scrollPosition with the top of the input bar while
            // the keyboard is open. Example: content height 1800, bottom bar 168 and keyboard 550
            // give a target line at 1082; a row bottom at 1300 gives distance -218, so the list
            // scrolls by 218 px.
            View v = recyclerView.getLayoutManager().findViewByPosition(scrollPosition);
            int keyboardHeight = getContentHeight() - bottomBarHeight - softInputHeight;
            int distance = keyboardHeight - v.getBottom();

            recyclerView.smoothScrollBy(0, -distance);
        }
    }

    /**
     * View defs for Views.
     */
    private void initViews() {
        // Built first because it looks up the emoji pager and the dot row in the activity layout
        // and fills the dots.
        initEmojiPager();

        ShareUtil.registerWeChatHandlers(activity, appContext);

        prefs = getSharedPreferences(favoriteFlagKey, MODE_PRIVATE);

        // Created once here and kept for the lifetime of the activity.
        progressHud = ProgressHUD.create(this, null, true, null);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Hides the keyboard and collapses the panels on touch, but setupTouchListeners later
        // replaces this listener on the same view.
        recyclerView.setOnTouchListener(new MyOnTouchListener());

        recyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page is reset first, so the reload asks for 20 comments, and position 2 makes
                // stopRefreshing end the pull spinner.
                page = 1;
                loadTopicDetail(2);
            }
        });

        recyclerSwipe.setOnLoadListener(new MySwipeRefreshLoadLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMoreComments();
            }
        });

        // The adapter receives this activity as well as the application context.
        adapter = new TopicDetailAdapter(appContext, this);
        recyclerView.setAdapter(adapter);

        // 定义TopicDetailActivity的头部内容
        headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.topic_detail_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        favoriteLl = (LinearLayout) headerView.findViewById(R.id.favorite_ll);
        favoriteAction = (ImageView) headerView.findViewById(R.id.favorite_action);
        favoriteLl.setOnClickListener(new TopicDetailActivity$6(TopicDetailActivity.this));

        readerCountText = (TextView) headerView.findViewById(R.id.id_reader_count); // 阅读人次
        paidLl = (LinearLayout) headerView.findViewById(R.id.paid_ll);

        // 高收益率
        highRangeLl = (LinearLayout) headerView.findViewById(R.id.high_range_ll);
        rangeText = (TextView) headerView.findViewById(R.id.range);

        unpaidLl = (LinearLayout) headerView.findViewById(R.id.unpaid_ll);
        briefText = (TextView) headerView.findViewById(R.id.brief);
        buyActionText = (TextView) headerView.findViewById(R.id.buy_action);
        buySumText = (TextView) headerView.findViewById(R.id.buy_sum);
        // Buying starts with a score lookup; the TopicDetailActivity$26 callback receives the
        // result.
        buyActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUserScore();
            }
        });
        expertTag = (ImageView) headerView.findViewById(R.id.expert_tag);

        webView = (VideoEnabledWebView) headerView.findViewById(R.id.content);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        // JavaScript must stay on: both the image-click script in injectImageClickListener and the
        // imagelistner bridge depend on it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(MyAppContext.instance.getUserAgent());
        // Images load automatically only on KitKat and above; below that the setting is turned
        // off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // Keeps the web content from taking focus away from the comment box and the list.
        webView.setFocusable(false);

        View nonVideoLayout = headerView.findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) headerView.findViewById(R.id.videoLayout);

        // The chrome client swaps the page and the video layout for fullscreen video;
        // onBackPressed asks it first whether it consumed the back press.
        chromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, null, webView)
        {
        };

        chromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                if (fullscreen)
                {
                    // Entering fullscreen sets FLAG_FULLSCREEN and clears
                    // FLAG_FORCE_NOT_FULLSCREEN; leaving does the reverse. Both flags are toggled
                    // so that neither one keeps the status bar in its old state.
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                }
                else
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
            }
        });

        webView.setWebChromeClient(chromeClient);

        likeAction = (ImageView) headerView.findViewById(R.id.like_action);
        likeSumText = (TextView) headerView.findViewById(R.id.like_sum);

        titleText = (TextView) headerView.findViewById(R.id.title);

        avatarLl = (LinearLayout) headerView.findViewById(R.id.avatar_ll);
        avatarImage = (CircleImageView) headerView.findViewById(R.id.avatar);
        nameText = (TextView) headerView.findViewById(R.id.name);
        provideText = (TextView) headerView.findViewById(R.id.provide);
        timeText = (TextView) headerView.findViewById(R.id.time);
        commentSumText = (TextView) headerView.findViewById(R.id.comment_sum);
        noCommentText = (TextView) headerView.findViewById(R.id.no_comment);

        // ADD REFERENCE - [Start]
        referenceLl = (LinearLayout) headerView.findViewById(R.id.reference_ll);
        referenceLlNonImage = (LinearLayout) headerView.findViewById(R.id.reference_ll_non_image);
        referenceName = (TextView) headerView.findViewById(R.id.reference_name);
        referenceInfoUrl = (TextView) headerView.findViewById(R.id.reference_info_url);
        combinationName = (TextView) headerView.findViewById(R.id.combination_name);
        combinationRange = (TextView) headerView.findViewById(R.id.combination_range);
        themeName = (TextView) headerView.findViewById(R.id.theme_name);
        themeRange = (TextView) headerView.findViewById(R.id.theme_range);
        referenceCombination = (RelativeLayout) headerView.findViewById(R.id.reference_combination);
        referenceTheme = (RelativeLayout) headerView.findViewById(R.id.reference_theme);
        stockName = (TextView) headerView.findViewById(R.id.stock_name);
        stockSymbol = (TextView) headerView.findViewById(R.id.stock_symbol);
        stockCurrent = (TextView) headerView.findViewById(R.id.stock_current);
        stockRange = (TextView) headerView.findViewById(R.id.stock_range);
        referenceStock = (RelativeLayout) headerView.findViewById(R.id.reference_stock);

        // SINGLE ARTICLE IMAGE
        referenceImage1 = (ImageView) headerView.findViewById(R.id.reference_image1);
        referenceImage2 = (ImageView) headerView.findViewById(R.id.reference_image2);
        referenceImage3 = (ImageView) headerView.findViewById(R.id.reference_image3);
        referenceLlImage = (LinearLayout) headerView.findViewById(R.id.reference_ll_image);

        avatarLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isBlank(expertId)) {
                    openExpertDetail();
                }
            }
        });

        likeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking is gated by the same check that checkLoginState uses to enable the input
                // bar; when it fails, the login screen opens instead.
                if (appContext.shouldUseAppNotifications()) {
                    voteTopic();
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // activity level
        emojiGridLl = (FrameLayout) findViewById(R.id.emojiGrid_ll);
        addMore = (LinearLayout) findViewById(R.id.add_more);

        inputText = (EditText) findViewById(R.id.inputText);
        inputText.addTextChangedListener(inputTextWatcher);
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // When the box gains focus, the list scrolls to its end after a delay, using
                    // the adapter's current item count as the target.
                    scrollToPositionDelayed(v, recyclerView.getAdapter().getItemCount());
                }
            }
        });

        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down both panels close and the keyboard is requested after a delay.
                // Returning false lets the EditText still handle the touch and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    collapseEmojiPanel();
                    collapseAddMorePanel();
                    showSoftinputSlow(inputText);
                }
                return false;
            }
        });

        addEmojiAction = (LinearLayout) findViewById(R.id.add_emoji_action);
        addEmojiAction.setOnClickListener(new TopicDetailActivity$14(TopicDetailActivity.this));

        addMoreAction = (LinearLayout) findViewById(R.id.add_more_action);
        addMoreAction.setOnClickListener(new TopicDetailActivity$15(TopicDetailActivity.this));

        sendText = (TextView) findViewById(R.id.sendText);

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send path passes true, so the TopicDetailActivity$21 callback receives
                // false, the negated flag built in sendComment.
                if (appContext.shouldUseAppNotifications()) {
                    sendComment(true);
                    collapseAddMorePanel();
                    resetInputHint();
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        addStockAction = (LinearLayout) findViewById(R.id.add_stock);
        addStockAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three insert actions differ only in chatSearchType: 1 for stock, 2 for
                // theme, 3 for combination. All use request code 15, and onActivityResult matches
                // them by the result code 15 that comes back.
                Analytics.trackInsertStockInTopicComment(self);
                Intent intent = new Intent(activity, SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("chatSearchType", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 15);
            }
        });

        addThemeAction = (LinearLayout) findViewById(R.id.add_theme);
        addThemeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackInsertThemeInTopicComment(self);
                Intent intent = new Intent(activity, SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("chatSearchType", 2);
                intent.putExtras(bundle);
                startActivityForResult(intent, 15);
            }
        });

        addCombinationAction = (LinearLayout) findViewById(R.id.add_combination);
        addCombinationAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackInsertCombinationInTopicComment(self);
                Intent intent = new Intent(activity, SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("chatSearchType", 3);
                intent.putExtras(bundle);
                startActivityForResult(intent, 15);
            }
        });

        // A reply context from the intent shows up as the hint, not as prefilled text.
        if(!StringUtil.isBlank(commentContent)) {
            setInputHint(commentContent);
        }
    }

    /**
     * 添加文章评论
     */
    public void sendComment(final boolean clearInputOnSuccess) {
        // Builds a form POST with topicId, referenceType, content and a JSON reference object. A
        // blank input only shows a toast and sends nothing.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("topicId", topicId);
        params.addBodyParameter("referenceType", String.valueOf(referenceType));

        inputContent = inputText.getText().toString();
        if (!StringUtil.isBlank(inputContent)) {
            params.addBodyParameter("content", inputContent);
        } else {
            ActivityUtil.showToastTop(activity, R.string.blank_msg);
            return;
        }

        // Example: replying to commentId "42" with referenceType 0 sends reference
        // {"commentId":42}; with no commentId and type 0 the map stays empty and serializes as {}.
        Map<String, Object> referenceVOMap = new HashMap<String, Object>();

        if (referenceType == 13 || referenceType == 15) {
            referenceVOMap.put("content", inputContent);
        }

        if (!StringUtil.isBlank(commentId)) {
            // 回复对该楼层的评论
            referenceVOMap.put("commentId", Long.parseLong(commentId));
        }

        params.addBodyParameter("reference", JSON.toJSONString(referenceVOMap));
        // The callback gets the negation of clearInputOnSuccess, so its flag reads the other way
        // round from this parameter.
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.marketnews.example/topic/addComment", params, new TopicDetailActivity$21(TopicDetailActivity.this, !clearInputOnSuccess));
    }

    /**
     * Collapse the "add more" panel.
     */
    public void collapseAddMorePanel() {
        // Only the height is zeroed and visibility is left unchanged, so whatever opens the panel
        // has to give it a height again.
        ViewGroup.LayoutParams params = addMore.getLayoutParams();
        params.height = 0;
        addMore.setLayoutParams(params);
    }

    /**
     * Collapse the emoji panel.
     */
    public void collapseEmojiPanel() {
        ViewGroup.LayoutParams params = emojiGridLl.getLayoutParams();
        params.height = 0;
        emojiGridLl.setLayoutParams(params);
    }

    public void scrollToPositionDelayed(View v, final int position) {
        // A Handler built with no arguments posts to the calling thread's looper, so this must be
        // called on the UI thread for the scroll to run there. The view argument is not used.
        Handler delayhandler = new Handler();
        delayhandler.postDelayed(new TopicDetailActivity$22(TopicDetailActivity.this, position), 500L);
    }

    public void resizeTopContent() {
        // The top area is sized to the space left above the keyboard. Example: content height 1800
        // and softInputHeight 550 give a 1250 px tall area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContentHeight() - softInputHeight);
        params.gravity = Gravity.TOP;
        mTopContentLl.setLayoutParams(params);
    }

    public void showSoftinputSlow(View v) {
        Handler delayhandler = new Handler();
        // The keyboard is requested two seconds later. If the input method service is unavailable,
        // nothing happens.
        delayhandler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(inputText, 0);
                }
            }
        }, 2000L);
    }

    /**
     * Row whose bottom adjustScrollForKeyboard aligns above the input bar; it starts at 0.
     */
    int scrollPosition = 0;

    TextWatcher inputTextWatcher = new TopicDetailActivity$20(TopicDetailActivity.this);

    public void resetInputHint() {
        // The default hint comes back only when the box is empty, which also drops a reply hint
        // set through setInputHint.
        if (StringUtil.isBlank(inputText.getText().toString())) {
            inputText.setHint("说说你的看法吧...");
        }
    }

    public void updateDots(int first, int length) {
        // Rebuilds the page indicator: all old dots are removed, length new ones are added, and
        // the dot at first % 3 is highlighted. Example: first 4 and length 3 highlight the dot at
        // index 1.
        ImageView[] images = new ImageView[length];

        LinearLayout ll = (LinearLayout) findViewById(R.id.dot_ll);

        int childCount = ll.getChildCount();
        if (childCount > 0) {
            // Children are removed from the last one down, so the indices still to be removed stay
            // valid.
            for (int i = childCount; i > 0; i--) {
                ll.removeViewAt(i - 1);
            }
        }

        for (int i = 0; i < length; i++) {
            images[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, ActivityUtil.dpToPx(appContext, 5.0F), 0);
            ll.addView(images[i], params);
        }


        int now = first % 3;

        for (ImageView item : images) {
            item.setImageResource(R.drawable.banner_indicator);
        }
        images[now].setImageResource(R.drawable.banner_indicator_focused);
    }

    private void initEmojiPager() {
        emojiPager = (ViewPager) findViewById(R.id.emojiGrid);

        // 下一部分开始创建动态 表情条款视图
        List<String> emojis = FileUtil.readFirstColumn(appContext.getDataPath() + "brief.txt");
        List<Map<String, String>> values = FileUtil.findPngFiles(appContext.getDataPath(), emojis);

        final List<String> strList = new ArrayList<String>();
        List<String> names = new ArrayList<String>();
        List<String> fnames = new ArrayList<String>();
        for (Map<String, String> item : values) {
            for (Map.Entry<String, String> entry : item.entrySet()) {
                strList.add(entry.getKey());
                names.add(entry.getKey().substring(1, entry.getKey().length() - 1));
                fnames.add(entry.getValue());
            }
        }

        int count = values.size();

        // Pages are counted from the number of maps, eight per page, and each GridView shows four
        // columns. Example: 17 maps give ceil(2.125) = 3 pages. Every page receives the full name
        // and file arrays plus its own page index.
        int pageCount = (int) Math.ceil(count / 8.0); // size of pageadapter

        List<GridView> viewList = new ArrayList<GridView>();

        for (int i = 0; i < pageCount; i++) {
            GridView item = new GridView(this);
            EmojiAdapter adapter = new EmojiAdapter(names.toArray(new String[0]),
                    fnames.toArray(new String[0]), this, i);
            item.setTag(i);

            // Item clicks go to TopicDetailActivity$24 with the full list of codes.
            item.setOnItemClickListener(new TopicDetailActivity$24(TopicDetailActivity.this, strList));

            item.setAdapter(adapter);
            item.setNumColumns(4);
            item.setVerticalSpacing(ActivityUtil.dpToPx(appContext, 7.0F));
            viewList.add(item);
        }
        EmojiViewTopicPagerAdapter adapter = new EmojiViewTopicPagerAdapter(this, viewList);
        emojiPager.setAdapter(adapter);
        // The pager adapter also listens for its own page changes; the dots start on page 0.
        emojiPager.setOnPageChangeListener(adapter);
        updateDots(0, viewList.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from login, purchase or another screen refreshes
        // the topic. Position 1 keeps stopRefreshing from touching the pull spinner.
        checkLoginAndLoad();

        // Let webview processing JavaScript when resume.
        if (webView != null) {
            // Lets the WebView resume its JavaScript and timers; onPause pauses them.
            webView.onResume();
        }
    }

    private void checkLoginAndLoad() {
        // Skipped when ActivityUtil reports that the activity is no longer alive.
        if (ActivityUtil.isActivityAlive(activity)) {
            checkLoginState();
            loadTopicDetail(1);
        }
    }

    private void checkLoginState() {
        // When the logged-in check fails, stored credentials are tried for a silent login; with no
        // stored username or token the input bar is disabled. When the check passes, the bar is
        // enabled.
        if (!appContext.shouldUseAppNotifications()) {
            // 如果没有登录，则隐藏 回复评论
            UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();

            if (userSession != null) {
                username = userSession.getUsername();
                passwordToken = userSession.getPasswordToken();
            }

            if (!StringUtil.isBlank(username) && !StringUtil.isBlank(passwordToken)) {
                loginWithMobileRetry(username, passwordToken);
            } else {
                disableInput();
            }
        } else {
            enableInput();
        }
    }

    private void disableInput() {
        // The mSendBg overlay covers the input bar and opens the login screen on a tap, while the
        // input controls themselves stop taking clicks.
        mSendBg.setVisibility(View.VISIBLE);

        inputText.setClickable(false);
        addMoreAction.setClickable(false);
        addEmojiAction.setClickable(false);
        sendText.setClickable(false);

        mSendBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Enable the input fields.
     */
    final void enableInput() {
        // Hiding the overlay is enough to restore input; its login click listener stays attached
        // but is unreachable while the overlay is gone.
        mSendBg.setVisibility(View.GONE);

        inputText.setClickable(true);

        addEmojiAction.setClickable(true);

        addMoreAction.setClickable(true);

        sendText.setClickable(true);
    }

    @OnClick(R.id.button_title_bar_left)
    public void onBackClicked() {
        // Opened from the promotion page: back goes to MainActivity and closes this screen,
        // instead of returning to the previous activity.
        if (fromAdv) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Let the full screen video or the web page history handle back first
        if (!chromeClient.onBackPressed() && webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * On touch-down it hides the keyboard, restores the default hint, collapses both panels and
     * clears focus. Returning false lets the list keep scrolling.
     */
    public final class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ActivityUtil.hideKeyboard(TopicDetailActivity.this);
                resetInputHint();
                collapseEmojiPanel();
                collapseAddMorePanel();
                inputText.clearFocus();
            }
            return false;
        }
    }

    /**
     * 打开专家详情页面
     */
    final void openExpertDetail() {
        // Opens the expert page with request code 1 and passes the id as a string extra.
        if (!StringUtil.isBlank(expertId)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(activity, ExpertDetailActivity.class);
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 查询当前用户的积分
     */
    public void loadUserScore() {
        // Sends only the base parameters; the current user's score comes back to
        // TopicDetailActivity$26.
        RequestParams params = ApiHelper.baseParams();

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.marketnews.example/userScore/getUserScore", params, new TopicDetailActivity$26(this));
    }

    /**
     * 使用金币购买文章
     */
    public void buyTopic() {
        Analytics.trackBuyGoldArticle(self);
        RequestParams params = ApiHelper.baseParams();
        // goodsType follows topicType, 3 for an article and 4 for an investment post; any other
        // topicType sends no goodsType. The price comes from topicDetail, so the topic must
        // already be loaded.
        if(topicType == 1) {
            params.addBodyParameter("goodsType", String.valueOf(3));
        } else if(topicType == 2) {
            params.addBodyParameter("goodsType", String.valueOf(4));
        }
        params.addBodyParameter("topicId", topicId);
        params.addBodyParameter("price", String.valueOf(topicDetail.getPrice()));
        params.addBodyParameter("paymentType", String.valueOf(2));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.marketnews.example/order/addOrder", params, new TopicDetailActivity$27(TopicDetailActivity.this));
    }

    public void loginWithMobile(final String mobile, final String tokenPassword) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));

        // A separate HttpUtils with a PreferencesCookieStore keeps the login cookies in
        // preferences, so later requests can reuse the session.
        HttpUtils httpReq = new HttpUtils();
        httpReq.configCookieStore(new PreferencesCookieStore(appContext));
        httpReq.send(HttpRequest.HttpMethod.POST, "https://passport.marketnews.example/member/loginMobile", params, new TopicDetailActivity$28(TopicDetailActivity.this, mobile, tokenPassword));
    }



    /**
     * 显示已收藏的dialog
     */

    private void showFavoriteSuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("收藏成功！").setMessage(String.format("在“我的 > 我的收藏”中查看已收藏的内容"));
        builder.setCancelable(true);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Add favorite
     */
    public void addFavorite(String itemId, String favoriteType) {
        // The tag is the class name plus the name of the method that creates the Exception: frame
        // 0 of its stack trace is addFavorite itself, giving "TopicDetailActivity_addFavorite".
        // The request goes through domain.unbindAccount with the item id and favorite type.
        subscribe2(domain.unbindAccount(itemId, favoriteType), className + "_" + new Exception().getStackTrace()[0].getMethodName(), new Action1<BaseVO>() {
            @Override
            public void call(BaseVO vo) {
                onFavoriteAdded(vo);
            }
        });
    }

    private void onFavoriteAdded(BaseVO vo) {
        // 首次收藏成功后 弹出提醒
        if (!appContext.getBoolean(prefs, favoriteFlagKey)) {
            showFavoriteSuccessDialog();
            appContext.saveBoolean(prefs, favoriteFlagKey, true);
        }

        favoriteState = 1;
        // Clicks on favoriteLl work again and the icon shows the favorited state.
        favoriteLl.setClickable(true);
        favoriteAction.setImageResource(R.drawable.favorited);
        ActivityUtil.showToastPopup("收藏成功", R.drawable.favorited_tip);
        // The loaded topic is updated too, so a later bindTopicDetail shows the new state without
        // a reload.
        topicDetail.setIsMyFavorites(1);
    }

    /**
     * Remove favorite
     */
    public void removeFavorite(String itemId, String favoriteType) {
        // Same tag scheme as addFavorite, giving "TopicDetailActivity_removeFavorite"; the request
        // goes through domain.updateAccountBinding.
        subscribe2(domain.updateAccountBinding(itemId, favoriteType), className + "_" + new Exception().getStackTrace()[0].getMethodName(), new Action1<BaseVO>() {
            @Override
            public void call(BaseVO vo) {
                onFavoriteRemoved(vo);
            }
        });
    }

    private void onFavoriteRemoved(BaseVO vo) {
        favoriteState = 1;
        favoriteLl.setClickable(true);
        favoriteAction.setImageResource(R.drawable.favorite_un);
        ActivityUtil.showToastPopup("取消收藏成功", R.drawable.favorite_un_tip);
        topicDetail.setIsMyFavorites(0);
    }

    /**
     * 给文章点赞
     */
    public void voteTopic() {
        // Sends topicId and expertId through domain.bindAccount with the tag
        // "TopicDetailActivity_voteTopic".
        subscribe2(domain.bindAccount(topicId, expertId), className + "_" + new Exception().getStackTrace()[0].getMethodName(), new Action1<BaseVO>() {
            @Override
            public void call(BaseVO vo) {
                onVoteSuccess(vo);
            }
        });
    }

    private void onVoteSuccess(BaseVO vo) {
        // Shows the reward score from the response, then updates the icon and the count locally
        // without reloading.
        ActivityUtil.showRewardPopup(vo.getRewardScore());

        if (topicType == 1) {
            likeAction.setImageResource(R.drawable.big_zan);
        } else {
            likeAction.setImageResource(R.drawable.big_zhun);
        }

        try {
            // The count is parsed back out of the label. Example: "12人点赞" minus its
            // three-character suffix leaves "12", which becomes 13 and is formatted by
            // formatWanYiWhole before the suffix goes back on. A blank label becomes a count of 1.
            // If parsing fails, the exception is logged and the label stays as it was.
            final String sumText = likeSumText.getText().toString();
            if (StringUtil.isBlank(sumText)) {
                if (topicType == 1) {
                    likeSumText.setText("1人点赞");
                } else {
                    likeSumText.setText("1人认为准");
                }
            } else {
                String endText = "人点赞";
                String sumNumber = "";
                if (topicType == 1) {
                    endText = "人点赞";
                    sumNumber = sumText.substring(0, sumText.length() - endText.length());
                } else {
                    endText = "人认为准";
                    sumNumber = sumText.substring(0, sumText.length() - endText.length());
                }
                int intSum = Integer.valueOf(sumNumber);
                intSum++;
                likeSumText.setText(StringUtil.formatWanYiWhole(String.valueOf(intSum)) + endText);
            }
        } catch (Exception ex) {
            logger.e(ex);
        }
    }

    public void loginWithMobileRetry(final String theUsername, final String thePasswordToken) {
        // Same login request as loginWithMobile, but the result goes to TopicDetailActivity$30
        // with the credentials; checkLoginState uses this variant.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", theUsername);
        params.addBodyParameter("tokenPassword", thePasswordToken);

        params.addBodyParameter("loginType", String.valueOf(1));
        HttpUtils httpReq = new HttpUtils();
        httpReq.configCookieStore(new PreferencesCookieStore(appContext));
        httpReq.send(HttpRequest.HttpMethod.POST, "https://passport.marketnews.example/member/loginMobile", params, new TopicDetailActivity$30(TopicDetailActivity.this, theUsername, thePasswordToken));
    }

    /**
     * 加载文章的详情
     */
    final void loadTopicDetail(final int position) {
        // The first page is always fetched with a limit that covers every page loaded so far.
        // Example: after two load-mores, page is 3 and a resume fetches 60 comments in one
        // request.
        int limit = page * 20;

        // The last callback passes the same position to stopRefreshing, so only a pull-triggered
        // load (position 2) ends the spinner.
        subscribe(getAppComponent().getDomain().fetchTopicDetail(Long.parseLong(topicId), 1, limit, hasFeedbackTask),
                "getTopicDetail", new Action1<TopicDetailVO>() {

                    @Override
                    public void call(TopicDetailVO theTopicDetail) {
                        onTopicDetailLoaded(theTopicDetail);
                    }
                }, (Action0) null, () -> stopRefreshing(position));
    }

    private void onTopicDetailLoaded(final TopicDetailVO theTopicDetail) {

        // The field is replaced even when the result is null; nothing else is updated in that
        // case.
        topicDetail = theTopicDetail;

        if (topicDetail != null) {

            // After a result code 19, only the comment part is refreshed and the header is left as
            // it was.
            if (needReload) {
                refreshComments();
                recyclerView.scrollToPosition(1);
                needReload = false;
            } else {
                investId = topicDetail.getInvestId();

                // investId decides the topic type: zero or less means an article and above zero
                // means an investment post.
                if (investId <= 0) {
                    topicType = 1;
                } else {
                    topicType = 2;
                }

                // 时间
                timeText.setText(StringUtil.formatDateTimeShort(topicDetail.getTopicDateTime()));

                // 阅读人次
                readerCountText.setText(topicDetail.getReadCount() + "人阅读");

                if (topicType == 1) {

                    // Only articles get explicit WebView margins, 15 dp at the sides and 12 dp on
                    // top.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(ActivityUtil.dpToPx(appContext, 15.0F), ActivityUtil.dpToPx(appContext, 12.0F), ActivityUtil.dpToPx(appContext, 15.0F), 0);
                    webView.setLayoutParams(params);

                    mTextTitle.setText(getString(R.string.topic));
                } else {
                    mTextTitle.setText(getString(R.string.invest));
                }

                expertInfoMap = topicDetail.expertInfoMap; // 通过该专家Id，取到专家头像，名称
                memberInfoMap = topicDetail.memberInfoMap; // 评论，点赞列表

                // 头像图标，如果加载不出来，显示这个图
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);

                supportMemberId = topicDetail.getSupportMemberId();
                expertId = String.valueOf(topicDetail.getExpertId());

                // A supporting member takes priority over the expert. If the member map is
                // missing, the header avatar and name stay as they were.
                if (supportMemberId > 0) {
                    // 显示用户头像和昵称
                    if (memberInfoMap != null) {
                        MemberInfo memberInfo = memberInfoMap.get(supportMemberId);
                        if (memberInfo != null) {
                            // 头像
                            bitmapUtils.display(avatarImage, memberInfo.avatarThumb);
                            // 用户昵称
                            nameText.setText(memberInfo.nickname);
                            provideText.setVisibility(View.VISIBLE);
                        } else {
                            // 默认头像
                            avatarImage.setImageResource(R.drawable.default_avatar);
                            // 默认昵称
                            nameText.setText("易选股用户");
                        }
                    }
                } else if (expertInfoMap != null) {
                    // 显示专家头像和昵称
                    ExpertInfo expertInfo = expertInfoMap.get(topicDetail.getExpertId());
                    if (expertInfo != null) {
                        // 头像
                        bitmapUtils.display(avatarImage, expertInfo.avatarThumb);
                        // 专家昵称
                        nameText.setText(expertInfo.nickname);
                        nameText.setTextColor(getResources().getColor(R.color.c1));
                        provideText.setVisibility(View.INVISIBLE);
                        // The expert badge appears only when the expert info carries a positive
                        // expertId.
                        if (expertInfo.expertId > 0) {
                            expertTag.setVisibility(View.VISIBLE);
                        } else {
                            expertTag.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // 默认头像
                    avatarImage.setImageResource(R.drawable.default_avatar);
                    // 默认昵称
                    nameText.setText("易选股专家");
                }

                // 显示题目
                if (topicDetail.getType() == 3) {
                    titleText.setVisibility(View.VISIBLE);

                    String title = topicDetail.getTitle();

                    // 未付费
                    if (topicDetail.getVisitFlag() == 0 && !StringUtil.isBlank(topicDetail.getLimitedTitle())) {
                        title = topicDetail.getLimitedTitle();
                    }
                    titleText.setText(title);
                } else {
                    // 隐藏题目TextView
                    titleText.setVisibility(View.GONE);
                }

                // 高收益率
                if (topicDetail.getVisitFlag() == 0 && topicType == 2) {
                    highRangeLl.setVisibility(View.VISIBLE);
                    try {
                        String rangeStr = topicDetail.getHighestRange();
                        if (Double.valueOf(rangeStr) <= 0.01) {
                            rangeText.setText(" -- ");
                            rangeText.setTextColor(appContext.getResources().getColor(R.color.g9));
                        } else {
                            rangeText.setText(StringUtil.formatSignedPercentString(rangeStr));
                            rangeText.setTextColor(ActivityUtil.getRangeTextColor(appContext, String.valueOf(rangeStr)));
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    highRangeLl.setVisibility(View.GONE);
                }

                // visitFlag 0 shows the purchase section, 1 shows the paid section, and any other
                // value leaves both as they were.
                if (topicDetail.getVisitFlag() == 0) {
                    unpaidLl.setVisibility(View.VISIBLE);

                    briefText.setText(topicDetail.getBrief());
                    buyActionText.setText("使用 " + topicDetail.getPrice() + " 金币,阅读全文");
                    buySumText.setText("已有" + topicDetail.getReadCount() + "人购买");

                    paidLl.setVisibility(View.GONE);
                } else if (topicDetail.getVisitFlag() == 1) {
                    unpaidLl.setVisibility(View.GONE);

                    paidLl.setVisibility(View.VISIBLE);
                }

                // The bridge name must match the "window.imagelistner" call in
                // injectImageClickListener.
                webView.addJavascriptInterface(new JSInterface(activity), "imagelistner");

                webView.setWebViewClient(new TopicDetailActivity$31(TopicDetailActivity.this));

                String html1 = StringUtil.readAssetText(activity, "html4stockinfo/topicdetail1.html");
                String html2 = StringUtil.readAssetText(activity, "html4stockinfo/topicdetail2.html");

                // add html
                webView.loadDataWithBaseURL(null, html1 + topicDetail.getContent() + html2, "text/html", "utf-8", null);
            }
        }
    }

    final void stopRefreshing(final int position) {
        // Only position 2 (pull-to-refresh) ends the spinner; resume loads pass 1.
        if (position == 2) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    final void bindTopicDetail() {
        // 网页引用类型
        int refType = topicDetail.getReferenceType();
        final Reference reference = topicDetail.getReference();

        if (refType <= 0 || reference == null) {
            referenceLl.setVisibility(View.GONE);
        } else {
            referenceLl.setVisibility(View.VISIBLE);
            String referenceTypeName = "";
            // Each case shows one card and sets where a click goes: 1 theme, 2 combination, 3
            // stock, 4 link opened in URLDetailActivity, 5 image, 6 info article. Other type
            // values keep the card visible with only the label reset.
            switch (refType) {
                case 1:
                    referenceLlNonImage.setVisibility(View.VISIBLE);
                    referenceLlImage.setVisibility(View.GONE);
                    referenceName.setVisibility(View.VISIBLE);
                    referenceInfoUrl.setVisibility(View.GONE);
                    referenceCombination.setVisibility(View.GONE);
                    referenceTheme.setVisibility(View.VISIBLE);
                    referenceStock.setVisibility(View.GONE);
                    referenceTypeName = activity.getString(R.string.name_theme);
                    themeName.setText(reference.getThemeTitle());
                    themeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
                    themeRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));

                    referenceLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEnterThemeFromPushMsg(activity);
                            startActivity(new Intent(activity, ThemeDetailActivity.class).putExtra("themeId", reference.getThemeId()));
                        }
                    });

                    break;
                case 2:
                    referenceLlNonImage.setVisibility(View.VISIBLE);
                    referenceLlImage.setVisibility(View.GONE);
                    referenceName.setVisibility(View.VISIBLE);
                    referenceInfoUrl.setVisibility(View.GONE);
                    referenceCombination.setVisibility(View.VISIBLE);
                    referenceTheme.setVisibility(View.GONE);
                    referenceStock.setVisibility(View.GONE);
                    referenceTypeName = activity.getString(R.string.name_combination);
                    combinationName.setText(reference.getTitle());
                    combinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
                    combinationRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getFromBeginIncomeRange()));

                    referenceLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEnterCombinationFromPushMsg(activity);
                            startActivity(new Intent(activity, CombinationDetailActivity.class).putExtra("combinationId", String.valueOf(reference.getCombinationId())));
                        }
                    });
                    break;
                case 3:
                    referenceLlNonImage.setVisibility(View.VISIBLE);
                    referenceLlImage.setVisibility(View.GONE);
                    referenceName.setVisibility(View.VISIBLE);
                    referenceInfoUrl.setVisibility(View.GONE);
                    referenceCombination.setVisibility(View.GONE);
                    referenceTheme.setVisibility(View.GONE);
                    referenceStock.setVisibility(View.VISIBLE);
                    referenceTypeName = activity.getString(R.string.name_stock);
                    stockName.setText(reference.getName());
                    stockSymbol.setText(reference.getSymbol());
                    stockCurrent.setText(reference.getCurrent());
                    stockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
                    stockRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getRange()));

                    referenceLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEnterStockFromPushMsg(activity);
                            startActivity(new Intent(activity, StockDetailActivity.class).putExtra("stockId", reference.getStockId()));
                        }
                    });
                    break;
                case 4:
                    referenceLlNonImage.setVisibility(View.VISIBLE);
                    referenceLlImage.setVisibility(View.GONE);
                    referenceName.setVisibility(View.VISIBLE);
                    referenceInfoUrl.setVisibility(View.VISIBLE);
                    referenceCombination.setVisibility(View.GONE);
                    referenceTheme.setVisibility(View.GONE);
                    referenceStock.setVisibility(View.GONE);
                    referenceTypeName = activity.getString(R.string.name_info);

                    referenceInfoUrl.setText(reference.getTitle());
                    referenceLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转到WEBVIEW
                            startActivity(new Intent(activity, URLDetailActivity.class).putExtra("url", reference.getUrl()).putExtra("url_type", 1)
                                    .putExtra("title", StringUtil.isBlank(reference.getTitle()) ? getString(R.string.info_tab) : reference.getTitle()));
                        }
                    });
                    break;
                case 5: // IMAGE CASE
                    referenceLlNonImage.setVisibility(View.GONE);
                    referenceLlImage.setVisibility(View.VISIBLE);
                    referenceName.setVisibility(View.GONE);
                    referenceInfoUrl.setVisibility(View.GONE);
                    referenceCombination.setVisibility(View.GONE);
                    referenceTheme.setVisibility(View.GONE);
                    referenceStock.setVisibility(View.GONE);

                    // This changes the shared failure image for later loads as well;
                    // onTopicDetailLoaded sets it back before the avatar is shown.
                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);

                    bitmapUtils.display(referenceImage1, reference.getThumbPhotoURL());

                    referenceImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 调用手机自己的浏览器查看原图
                            Intent intent = new Intent();
                            // ACTION_VIEW with the original photo URL lets the system pick an app
                            // to show the full image.
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(reference.getOriginalPhotoURL());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    });

                    break;
                case 6:
                    referenceLlNonImage.setVisibility(View.VISIBLE);
                    referenceLlImage.setVisibility(View.GONE);
                    referenceName.setVisibility(View.VISIBLE);
                    referenceInfoUrl.setVisibility(View.VISIBLE);
                    referenceCombination.setVisibility(View.GONE);
                    referenceTheme.setVisibility(View.GONE);
                    referenceStock.setVisibility(View.GONE);
                    referenceTypeName = activity.getString(R.string.name_info);
                    referenceInfoUrl.setText(reference.getTitle());
                    referenceLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转到WEBVIEW
                            startActivity(new Intent(activity, InfoDetailActivity.class).putExtra("infoId", reference.getInfoId()));
                        }
                    });
                    break;
            }

            // Case 5 leaves the label empty and hidden.
            referenceName.setText(referenceTypeName);
        }

        // A haveVote above zero shows the voted icon; topicType picks the like or accurate
        // variant.
        if (topicDetail.getHaveVote() > 0) {
            if (topicType == 1) {
                likeAction.setImageResource(R.drawable.big_zan);
            } else {
                likeAction.setImageResource(R.drawable.big_zhun);
            }
        } else {
            if (topicType == 1) {
                likeAction.setImageResource(R.drawable.big_unzan);
            } else {
                likeAction.setImageResource(R.drawable.big_unzhun);
            }
        }

        if (topicDetail.getIsMyFavorites() == 1) {
            favoriteAction.setImageResource(R.drawable.favorited);
        } else {
            favoriteAction.setImageResource(R.drawable.favorite_un);
        }

        String sumText;
        if (topicType == 1) {
            sumText = "人点赞";
        } else {
            sumText = "人认为准";
        }
        // Example: voteSum 12 on an article gives "12人点赞", the format onVoteSuccess later parses
        // back.
        likeSumText.setText(String.valueOf(topicDetail.getVoteSum()) + sumText);

        // 评论总数
        if (topicDetail.getCommentTotal() > 0) {
            commentSumText.setText("(" + String.valueOf(topicDetail.getCommentTotal()) + ")");
            commentSumText.setVisibility(View.VISIBLE);
        } else {
            commentSumText.setVisibility(View.GONE);
        }

        // 将评论列表传递给adapter
        adapter.setHeader(headerView, topicId);

        commentList = topicDetail.getCommentList();

        memberInfoMap = topicDetail.memberInfoMap;

        if (commentList != null && commentList.size() > 0) {
            noCommentText.setVisibility(View.GONE);
        } else {
            noCommentText.setVisibility(View.VISIBLE);
        }

        adapter.setData(commentList, memberInfoMap, expertInfoMap);
        adapter.notifyDataSetChanged();


        // Retried on every bind until setupShareButton finds the expert info.
        if(!expertShareReady) {
            setupShareButton();
        }
    }

    private void refreshComments() {
        // Same comment binding as bindTopicDetail, but the adapter is told only that one row was
        // inserted at position 1, so the other rows are not rebound.
        if (topicDetail.getCommentTotal() > 0) {
            commentSumText.setText("(" + String.valueOf(topicDetail.getCommentTotal()) + ")");
            commentSumText.setVisibility(View.VISIBLE);
        } else {
            commentSumText.setVisibility(View.GONE);
        }

        commentList = topicDetail.getCommentList();
        memberInfoMap = topicDetail.memberInfoMap;

        if (commentList != null && commentList.size() > 0) {
            noCommentText.setVisibility(View.GONE);
        } else {
            noCommentText.setVisibility(View.VISIBLE);
        }

        adapter.setData(commentList, memberInfoMap, expertInfoMap);
        adapter.notifyItemInserted(1);
    }

    final void injectImageClickListener() {
        // Sets an onclick on every img element in the page, forwarding its src to
        // JSInterface.openImage. Only images present when this runs are covered, so it has to run
        // after the page has loaded.
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "    {  "
                + "        window.imagelistner.openImage(this.src);  " + "    }  " + "}" + "})()");
    }

    /**
     * Load more comment
     */
    final void loadMoreComments() {
        // Asks for page + 1 with 20 per page. Example: with page 1 the request is for page 2, and
        // page becomes 2 only if that page comes back non-empty, so an empty or failed load
        // repeats the same page next time.
        subscribe(getAppComponent().getDomain().fetchTopicComments(Long.parseLong(topicId), page + 1, 20),
                "loadMoreCommentList", new Action1<TopicCommentVOList>() {

                    @Override
                    public void call(TopicCommentVOList topicCommentVOList) {
                        onCommentsLoaded(topicCommentVOList);
                    }
                }, (Action0) null, () -> stopLoadMore());
    }

    private void onCommentsLoaded(final TopicCommentVOList msg) {

        List<TopicCommentVO> comments = msg.getCommentList();
        Map<Long, MemberInfo> tempMemberInfoMap = msg.memberInfoMap;
        Map<Long, ExpertInfo> tempExpertInfoMap = msg.expertInfoMap;

        // Nothing is appended before the first detail load has set commentList. Info maps are
        // merged key by key, and a missing map is created on first use.
        if (commentList != null && comments != null && comments.size() > 0) {
            commentList.addAll(comments);
            page++;
            if (tempMemberInfoMap != null && tempMemberInfoMap.size() > 0) {
                if (memberInfoMap == null) {
                    memberInfoMap = new HashMap<Long, MemberInfo>();
                }
                memberInfoMap.putAll(tempMemberInfoMap);
            }

            if (tempExpertInfoMap != null && tempExpertInfoMap.size() > 0) {
                if (expertInfoMap == null) {
                    expertInfoMap = new HashMap<Long, ExpertInfo>();
                }
                expertInfoMap.putAll(tempExpertInfoMap);
            }
            adapter.setData(commentList, memberInfoMap, expertInfoMap);
            adapter.notifyDataSetChanged();
        }
    }

    final void stopLoadMore() {
        // Called from the last callback of loadMoreComments to end the load-more indicator.
        recyclerSwipe.setLoadMore(false);
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Let webview stop processing JavaScript when pauses.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback that ActivityUtil holds for this screen.
        ActivityUtil.clearConfigCallback();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch matches on resultCode alone, whatever the request code was; 19 only marks
        // the next load as a comment refresh.
        if(resultCode == 19) {
            needReload = true;
        }

        // 分享
        if (resultCode == 14) {
            // Share result: data must be non-null here, since getExtras is called on it directly.
            final Bundle bundle = data.getExtras();
            if (bundle != null) {
                final int chooseGroupOwner = bundle.getInt("chooseGroupOwner");
                final String chatroomName = bundle.getString("chatroomName");
                bundle.getString("combinationId");
                final String chatRoomId = bundle.getString("chatRoomId");

                try {
                    Map<String, Object> vo = new HashMap<String, Object>();
                    // Articles share with targetType 9 and topicId; investment posts use 12 and
                    // add investId. Example: topicId "100" with investId 7 sends a JSON object
                    // holding topicId 100 and investId 7. Any exception during the share is
                    // swallowed.
                    int targetType = 0;
                    if (topicType == 1) {
                        targetType = 9;
                        vo.put("topicId", Long.parseLong(topicId));
                    } else if (topicType == 2) {
                        targetType = 12;
                        vo.put("topicId", Long.parseLong(topicId));
                        vo.put("investId", investId);
                    }
                    ShareUtil.sendChatroomShare(null, chatroomName, JSON.toJSONString(vo), chatRoomId, chooseGroupOwner, targetType, appContext, this);
                } catch (Exception ex) {
                }
            }
        }
        // Search result: the chosen item is appended to the comment as a tag, as long as the total
        // stays at 250 characters or fewer.
        if (resultCode == 15) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    inputContent = inputText.getText().toString();

                    int tempChatSearchType = bundle.getInt("chatSearchType");
                    if (tempChatSearchType == 1) {
                        StockDetailVO stockDetailVO = (StockDetailVO) bundle.getSerializable("searchStockReturn");
                        if (stockDetailVO != null) {
                            // Stock tags put the symbol through StringUtil.capitalizePrefix in
                            // parentheses between dollar signs, padded with spaces. Example: 240
                            // typed characters plus a 10-character tag makes 250 and is accepted;
                            // one more character is refused with a toast.
                            String tag = " $" + stockDetailVO.getName() + "(" + StringUtil.capitalizePrefix(stockDetailVO.getSymbol()) + ")$ ";
                            if (inputContent.length() + tag.length() > 250) {
                                ActivityUtil.showToastTopText(activity, "你输入的字数已经超过限制！");
                            } else {
                                inputContent = inputContent + tag;
                                inputText.setText(inputContent);
                            }
                        }
                    } else if (tempChatSearchType == 3) {
                        CombinationListVO comb = bundle.getParcelable("searchCombinationReturn");
                        if (comb != null) {
                            // Combination tags use the "ZH" prefix before the id; example: title
                            // "AB" with id 5 gives " $AB(ZH5)$ ".
                            String tag = " $" + comb.getTitle() + "(ZH" + String.valueOf(comb.getCombinationId()) + ")$ ";
                            if (inputContent.length() + tag.length() > 250) {
                                ActivityUtil.showToastTopText(activity, "你输入的字数已经超过限制！");
                            } else {
                                inputContent = inputContent + tag;
                                inputText.setText(inputContent);
                            }
                        }
                    } else if (tempChatSearchType == 2) {
                        ThemeListVO theme = bundle.getParcelable("searchThemeReturn");
                        if (theme != null) {
                            // Theme tags use the "ZT" prefix; example: title "AI" with id 12 gives
                            // " $AI(ZT12)$ ", 12 characters long.
                            String tag = " $" + theme.getThemeTitle() + "(ZT" + String.valueOf(theme.getThemeId()) + ")$ ";
                            if (inputContent.length() + tag.length() > 250) {
                                ActivityUtil.showToastTopText(activity, "你输入的字数已经超过限制！");
                            } else {
                                inputContent = inputContent + tag;
                                inputText.setText(inputContent);
                            }
                        }
                    }
                }
            }

            // Runs for every result code 15, even without data: the cursor moves to the end, the
            // box takes focus, the keyboard is requested after the two-second delay and the
            // add-more panel closes.
            inputText.setSelection(inputText.getText().length());
            inputText.requestFocus();
            showSoftinputSlow(inputText);
            collapseAddMorePanel();
        }
    }

}
