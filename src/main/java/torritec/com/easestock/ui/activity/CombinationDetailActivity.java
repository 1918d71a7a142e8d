/*
 * Shows one portfolio ("combination") and keeps it current. onCreate reads the id and entry flags
 * from the intent extras, then builds the banner pager, the holdings area and the click handlers.
 * onResume loads chatroom info and the full detail, which bindCombination renders into banners,
 * holdings rows, chart and topic fragments; onResume also starts polling. Each poll fetches the
 * detail by id at a server-supplied interval, and onPollingSuccess redraws income, holdings and
 * the new-chat flag; onPause cancels polling. The combination, the transfer snapshot, the topic
 * list with pageNumber and the follow flag are shared by these paths, and initViews must have run
 * before any load returns.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.API.ChatRoomAPI;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.CombinationVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.TopicListAppVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.CombinationWorthFragment;
import torritec.com.easestock.ui.fragment.NestTopicListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.PortfolioUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.observers.Subscribers;

public class CombinationDetailActivity extends BaseActivity2 {

    /**
     * Shared by all instances. It traces lifecycle and polling steps and logs parse errors
     * swallowed while building holdings rows.
     */
    private final static Logger logger = LoggerFactory.f();

    /**
     * Simple class name. It tags the worth chart fragment, and with the suffix "Topic" it tags the
     * topic list fragment, so showTopicList can find an existing fragment again.
     */
    private final String className = getClass().getSimpleName();

    /**
     * Filled by the generated injector during ButterKnife.inject in onCreate; these fields are
     * null before that call.
     */
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    @InjectView(R.id.button_title_bar_right_image)
    ImageView mButtonTitleBarRightImage;

    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;

    /**
     * chatroomName is filled only by requestChatroomInfo. combinationId comes from the extras and
     * is parsed with Long.parseLong in every fetch, so it must be numeric. chatroomId is rewritten
     * from each loaded combination and gates the chatroom button.
     */
    public String chatroomName = "";
    public String combinationId = "";
    public String chatroomId = "";

    /**
     * Latest detail from the server. It is null until the first load, replaced by both
     * bindCombination and onPollingSuccess, and read by the share button and onActivityResult.
     */
    private CombinationVO combination;
    /**
     * True when the extras say the screen was opened from an ad; onBackClicked then opens
     * MainActivity instead of going back.
     */
    private boolean fromAdv;
    /**
     * Application singleton. It supplies the DI component, the shared scheduler used for polling
     * and the login check behind shouldUseAppNotifications.
     */
    MyAppContext appContext10 = MyAppContext.instance;
    Activity activity = this;

    /**
     * Stays true until the first detail arrives, so loadIfFirst shows the loading state only
     * before anything has been rendered.
     */
    private boolean needFirstLoad = true;
    /**
     * hasTransfer is recomputed through PortfolioUtil on each bind or poll. transferHighlight
     * copies it at bind time and is cleared in onPause, so polls keep the change labels until the
     * user leaves. transferDateTime holds the transfer time seen at the last bind, which polls
     * compare against to spot a newer transfer.
     */
    private boolean hasTransfer = false;
    private boolean transferHighlight = false;
    private String transferDateTime;
    /**
     * Set once, to the first transfer time met while hasTransfer is true. It is then passed
     * unchanged to every markRecorded call of this instance.
     */
    private String lastTransferTime = "";

    /**
     * Views of the first banner page. initViews looks them up through bannerOneView because that
     * page is inflated separately from the activity layout.
     */
    private TextView combinationDailyIncome;
    private TextView weeklyIncomeText;
    private TextView monthlyIncomeText;
    private TextView beginIncomeText;
    private TextView followersCountText;
    private TextView changeCountText;
    private TextView creatTimeText;
    private TextView tagText;
    private TextView briefContentText;
    private TextView portfolioTimeText;
    private TextView disclaimerText;
    private TextView textDailyIncome;
    private TextView commentSumText;
    private TextView positionMoneyText;
    private TextView moreStockText;
    private ImageView followCombinationImage;
    ImageView expertTagImage;
    private ImageView addFollowBtnImage;
    private TextView researchNameText;

    /**
     * Chart series copied from the combination and handed to the worth chart fragment as
     * Serializable arguments.
     */
    HashMap<String, Float> dailyRangeList;
    HashMap<String, Float> compareRangeList;

    private LinearLayout stockListContent;
    private LinearLayout gotoChatroomLayout;
    private LinearLayout gotoFollowLayout;
    private LinearLayout noPositionLayout;
    private LinearLayout researchNameLayout;
    private CircleImageView avatarView;
    private BitmapUtils bitmapUtils;
    private HttpHandler httpHandler;

    private ProgressHUD progressHud;

    private TextView addFollowBtnText;
    /**
     * Mirrors the server's isFollowing on each bind and flips on follow or unfollow success. Both
     * follow click handlers branch on it.
     */
    boolean following = false;

    private ViewPager viewPager;
    /**
     * Fixed list of the three inflated banner pages. The pager adapter adds and removes these same
     * view objects instead of inflating new ones.
     */
    List<View> bannerViews;
    private View bannerOneView, bannerTwoView, bannerThreeView;
    public ImageView newChatFlagImage;
    /**
     * Replaced by the combination's share URL in setupShareButton. The share click reads this
     * field at click time, not when the listener is built.
     */
    String shareUrl = "http://www.portfolio.example";
    /**
     * Unsigned daily income text, refreshed by binds and polls. It is folded into the share title
     * only once, when setupShareButton runs.
     */
    private String shareIncomeText = "";

    private SharedPreferences lastAnnouncementPrefs;
    private long latestAnnouncementId;
    private SharedPreferences lastChatPrefs;
    private long latestChatId;

    /**
     * Handle of the fixed-delay polling task, or null when none is scheduled. onResume and onPause
     * cancel it and reset it to null.
     */
    private ScheduledFuture<?> pollingFuture = null;
    /**
     * 1 means no poll request is in flight and 0 means one is running. pollCombinationDetail sets
     * 0 and resetPollingFlag restores 1.
     */
    private int pollingFlag = 1;
    /**
     * True between onResume and onPause. Once it is false, the polling interval callback schedules
     * nothing.
     */
    private boolean pollingActive = false;
    private NestTopicListFragment topicListFragment;
    /**
     * Topics shown so far. Each full detail load replaces the list and each load-more page extends
     * it in place, with expertInfoMap growing alongside.
     */
    private List<TopicVO> topicList;
    private Map<Long, ExpertInfo> expertInfoMap;
    /**
     * Count of 20-topic pages loaded. A full reload asks for pageNumber * 20 topics, so a
     * pull-to-refresh keeps everything already paged in.
     */
    private int pageNumber = 1;
    /**
     * Set after the first setupShareButton run, so later binds do not rebuild the share listener.
     */
    private boolean shareButtonReady = false;
    /**
     * Set when the extras carry both a push task id and a message id. It is passed to
     * fetchCombination on every full load.
     */
    private boolean fromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_detail);
        ButterKnife.inject(this);

        // Without extras nothing below runs, so initViews is skipped and combinationId stays
        // empty.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            fromAdv = bundle.getBoolean("fromAdv", false);
            combinationId = bundle.getString("combinationId");

            // 消息推送
            String taskid = bundle.getString("taskid", "");
            String messageid = bundle.getString("messageid", "");
            // A push open is recognised only when both ids are non-blank. The feedback call
            // reports it to the push SDK with the fixed action code, and fromPush is kept for
            // later loads.
            if((!StringUtil.isBlank(taskid))&&(!StringUtil.isBlank(messageid))){
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext10, taskid, messageid, 90002);
            }

            initViews();
            // Shown before any data arrives. setupShareButton later decides its visibility and
            // attaches the click listener.
            mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
            mButtonTitleBarRightText.setVisibility(View.GONE);
            mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        // For an ad entry it starts MainActivity and finishes this screen; otherwise it behaves
        // like the system back key.
        if (fromAdv) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            onBackPressed();
        }
    }

    private void setupShareButton() {

        // Does nothing until a combination is loaded. Title and message are captured as finals
        // here, so later polls that change shareIncomeText or the combination do not change what
        // is shared.
        if (combination != null) {

            final String combinationName = combination.getTitle();
            String totalRate = StringUtil.formatSignedPercent(Double.valueOf(combination.getFromBeginIncomeRange()));
            // Keeps the text before the first space of the begin date, e.g. a value "D T" gives
            // "D". A value without a space is kept whole.
            String createDate = combination.getBeginDate().split(" ")[0];
            shareUrl = combination.getShareUrl();

            // share parameters
            final String title = "惊呆了！我发现慧投宝\"" + combinationName + "\"组合今日收益达" + shareIncomeText + "!";
            // The message holds the signed total return and the creation date on two lines.
            final String messageText = String.format("总收益：%s\n创建时间：%s", totalRate, createDate);

            if (StringUtil.isBlank(title) || StringUtil.isBlank(messageText)) {
                mButtonTitleBarRightImage.setVisibility(View.GONE);
            } else {
                mButtonTitleBarRightImage.setVisibility(View.VISIBLE);

            }

            // The click checks that the activity is not finishing, then shares the captured texts
            // with the current shareUrl.
            mButtonTitleBarRightImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (activity != null && !activity.isFinishing()) {
                        if (activity != null && !activity.isFinishing()) {
                            ShareUtil.shareToFriendsAndCircle(activity, title, messageText, shareUrl, appContext10.shouldUseAppNotifications(), null);
                        }
                    }
                }
            });

            shareButtonReady = true;
        }
    }

    private void initViews() {

        // Registers WeChat handlers against this activity and the app context before the rest of
        // the screen is built.
        ShareUtil.registerWeChatHandlers(activity, appContext10);

        // Three banner pages are inflated with a null parent and kept in bannerViews; the adapter
        // below pages over exactly these three views.
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        LayoutInflater inflater = LayoutInflater.from(this);
        bannerViews = new ArrayList<View>();
        bannerOneView = inflater.inflate(R.layout.combination_banner_one, null);
        bannerTwoView = inflater.inflate(R.layout.combination_banner_two, null);
        bannerThreeView = inflater.inflate(R.layout.combination_banner_three, null);
        bannerViews.add(bannerOneView);
        bannerViews.add(bannerTwoView);
        bannerViews.add(bannerThreeView);

        viewPager.setAdapter(new PagerAdapter() {

            // Each page object is the page view itself, so an identity comparison is enough.
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return bannerViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the container but keeps it in bannerViews, so
                // instantiateItem can add the same view back when the page returns.
                container.removeView(bannerViews.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(bannerViews.get(position));
                return bannerViews.get(position);
            }
        });

        bitmapUtils = BitmapHelp.getBitmapUtils(appContext10);
        // Avatars that fail to load fall back to the default avatar.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);

        lastAnnouncementPrefs = getSharedPreferences("lastAnnouncementId", MODE_PRIVATE);
        lastChatPrefs = getSharedPreferences("lastChatId", MODE_PRIVATE);

        progressHud = ProgressHUD.create(this, null, true, null);

        // Pull-to-refresh reloads the full detail with mode 2, so onLoadFinished stops the
        // spinner. It runs only when ActivityUtil reports the activity alive.
        recyclerSwipe.setRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                if (ActivityUtil.isActivityAlive(activity)) {
                    loadCombinationDetail(2);
                }
            }
        });

        // Load-more fetches the next topic page, again only while the activity is reported alive.
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {

            @Override
            public void onLoadMore() {

                if (ActivityUtil.isActivityAlive(activity)) {
                    loadMoreCombinationInfo();
                }
            }
        });

        // banner one
        tagText = (TextView) bannerOneView.findViewById(R.id.combination_tag);
        combinationDailyIncome = (TextView) bannerOneView.findViewById(R.id.combination_daily_income);
        textDailyIncome = (TextView) bannerOneView.findViewById(R.id.text_daily_income);
        weeklyIncomeText = (TextView) bannerOneView.findViewById(R.id.weekly_income_value);
        monthlyIncomeText = (TextView) bannerOneView.findViewById(R.id.monthly_income_value);
        beginIncomeText = (TextView) bannerOneView.findViewById(R.id.begin_income_value);
        disclaimerText = (TextView) bannerOneView.findViewById(R.id.disclaimer);

        followersCountText = (TextView) bannerOneView.findViewById(R.id.followers_count);
        changeCountText = (TextView) bannerOneView.findViewById(R.id.change_count);
        followCombinationImage = (ImageView) bannerOneView.findViewById(R.id.follow_combination);
        // Follow toggle on the first banner. It shares the following flag and login check with the
        // bottom follow bar, so both act on the same state.
        followCombinationImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // When shouldUseAppNotifications is false, no request is sent and a login prompt
                // is shown instead, labelled for the action that was attempted.
                if (following) {
                    if (appContext10.shouldUseAppNotifications()) {
                        unfollowCombination();
                    } else {
                        LoginAlertDialog.showLoginAlertForFeature(activity, "取消关注组合");
                    }
                } else {
                    if (appContext10.shouldUseAppNotifications()) {
                        followCombination();
                    } else {
                        LoginAlertDialog.showLoginAlertForFeature(activity, "关注组合");
                    }
                }
            }
        });

        // banner three
        expertTagImage = (ImageView) bannerThreeView.findViewById(R.id.expert_tag);
        researchNameLayout = (LinearLayout) bannerThreeView.findViewById(R.id.research_name_ll);
        avatarView = (CircleImageView) bannerThreeView.findViewById(R.id.avatar);
        researchNameText = (TextView) bannerThreeView.findViewById(R.id.research_name);
        briefContentText = (TextView) bannerThreeView.findViewById(R.id.brief_content);
        creatTimeText = (TextView) bannerThreeView.findViewById(R.id.create_time);

        // These views belong to the activity layout itself, not to a banner page.
        portfolioTimeText = (TextView) this.findViewById(R.id.portfolio_time);
        positionMoneyText = (TextView) this.findViewById(R.id.position_money);
        noPositionLayout = (LinearLayout) this.findViewById(R.id.no_position);
        moreStockText = (TextView) this.findViewById(R.id.more_stock);
        stockListContent = (LinearLayout) this.findViewById(R.id.combination_stock_list_content);
        // Opens the portfolio history for the current combinationId with request code 1.
        // onActivityResult does not look at the request code and reacts only to result code 14.
        moreStockText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(activity, PortfolioHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("combinationId", combinationId);
                intent.putExtras(bundle);
                CombinationDetailActivity.this.startActivityForResult(intent, 1);
            }
        });

        commentSumText = (TextView) this.findViewById(R.id.comment_sum);
        newChatFlagImage = (ImageView) this.findViewById(R.id.newChatFlag_iv);

        gotoChatroomLayout = (LinearLayout) this.findViewById(R.id.goto_chatroom);
        gotoFollowLayout = (LinearLayout) this.findViewById(R.id.goto_follow);
        addFollowBtnImage = (ImageView) this.findViewById(R.id.add_follow_btn_img);
        addFollowBtnText = (TextView) this.findViewById(R.id.add_follow_btn_txv);

        // Bottom follow bar with the same logic as the banner toggle. The text and icon it shows
        // are set by bind and by follow or unfollow success.
        gotoFollowLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (following) {
                    if (appContext10.shouldUseAppNotifications()) {
                        unfollowCombination();
                    } else {
                        LoginAlertDialog.showLoginAlertForFeature(activity, "取消关注组合");
                    }
                } else {
                    if (appContext10.shouldUseAppNotifications()) {
                        followCombination();
                    } else {
                        LoginAlertDialog.showLoginAlertForFeature(activity, "关注组合");
                    }
                }
            }
        });

        gotoChatroomLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // chatroomId is empty until a detail load sets it, so taps before that do nothing.
                // chatroomName may still be empty if requestChatroomInfo has not succeeded.
                if (!StringUtil.isBlank(chatroomId)) {

                    Intent intent = new Intent();
                    intent.setClass(activity, ChatroomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("chatRoomId", chatroomId);
                    bundle.putString("chatType", "chatMember");
                    bundle.putString("chatroomName", chatroomName);
                    intent.putExtras(bundle);
                    CombinationDetailActivity.this.startActivityForResult(intent, 1);
                }
            }

        });
    }

    private void refreshIfLoggedIn() {

        // Checks only that the activity is alive. It then starts the chatroom name request and a
        // full detail load with mode 1, which run independently of each other.
        if (ActivityUtil.isActivityAlive(activity)) {
            requestChatroomInfo();
            loadCombinationDetail(1);
        }
    }

    private void requestChatroomInfo() {

        // Base params from ApiHelper plus the combination id, posted directly through the xUtils
        // HttpUtils instance.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("combinationId", combinationId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.portfolio.example/chatroom/chatroomInfo", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> httpResponse) {

                // The name is stored only when the activity is alive, the body is non-blank, the
                // return code is SUCCESS and parsing yields a VO. Every other outcome, including
                // onFailure, leaves chatroomName unchanged.
                if (ActivityUtil.isActivityAlive(activity) && !StringUtil.isBlank(httpResponse.result)) {
                    String result = httpResponse.result;
                    int resCode = HttpUtil.getRetCode(result);
                    if (resCode == ReturnCode.SUCCESS) {
                        ChatRoomVO chatRoomInfo = ChatRoomAPI.getAPIResult(result);
                        if (chatRoomInfo != null) {
                            chatroomName = chatRoomInfo.getName();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }

        });
    }

    final void unfollowCombination() {

        // Domain and schedulers come from the app's DI component. The request runs on the io
        // scheduler and both callbacks run on the main thread, which the view updates in them
        // require.
        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
        AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();
        domain.cancelCombinationFollow(combinationId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThread())
                .subscribe(Subscribers.create(
                                new Action1<Void>() {

                                    @Override
                                    public void call(Void response) {
                                        onUnfollowSuccess(response);
                                    }
                                },
                                new Action1<Throwable>() {

                                    @Override
                                    public void call(Throwable e) {
                                        onUnfollowError(e);
                                    }
                                }
                        )
                );
    }

    private void onUnfollowSuccess(Void aVoid) {
        // Updates the UI locally instead of reloading: the button returns to the follow state, the
        // flag is cleared and a toast is shown.
        addFollowBtnText.setText(R.string.add_follow_something);
        addFollowBtnImage.setImageResource(R.drawable.add_follow_btn_icon);
        following = false;
        ActivityUtil.showToast(appContext10, R.string.combination_unfollow_successful);

        // set fans
        try {
            // Decrements the shown follower count by parsing its current text, e.g. "12" becomes
            // "11"; blank text becomes "0". Text that Integer.valueOf cannot parse throws, and the
            // catch leaves the old text in place.
            String numberText = followersCountText.getText().toString();
            if (StringUtil.isBlank(numberText)) {
                followersCountText.setText("0");
            } else {
                followersCountText.setText(StringUtil.formatWanYiWhole(String.valueOf(Integer.valueOf(numberText) - 1)));
            }
        } catch (Exception ignored) {
        }
    }

    private void onUnfollowError(Throwable e) {
        // An expired session brings up the login prompt for unfollowing; any other error shows its
        // message as a toast.
        if (e instanceof UserSessionExpiredException) {
            LoginAlertDialog.showLoginAlertForFeature(activity, "取消关注组合");
        } else {
            ActivityUtil.showToastText(activity, e.getMessage());
        }
    }

    final void followCombination() {

        // Runs domain.fetchCombinationDetail for this combination on the io scheduler. Its BaseVO
        // is treated as the follow result and delivered on the main thread; errors go to
        // showError.
        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
        AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();
        domain.fetchCombinationDetail(combinationId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThread())
                .subscribe(Subscribers.create(
                                new Action1<BaseVO>() {

                                    @Override
                                    public void call(BaseVO baseVO) {
                                        onFollowSuccess(baseVO);
                                    }
                                },
                                new Action1<Throwable>() {

                                    @Override
                                    public void call(Throwable e) {
                                        showError(e);
                                    }
                                }
                        )
                );
    }

    private void onFollowSuccess(BaseVO baseVO) {
        // Shows the reward popup with the server's reward score, then switches the button to the
        // followed state.
        ActivityUtil.showRewardPopup(baseVO.getRewardScore());
        addFollowBtnText.setText(R.string.added_follow_something);
        addFollowBtnImage.setImageResource(R.drawable.added_follow_btn_icon);
        following = true;
        ActivityUtil.showToast(appContext10, R.string.combination_follow_successful);

        // set fans
        try {
            // Increments the shown count the same way, e.g. "12" becomes "13"; blank text becomes
            // "1" and unparsable text is left as it was.
            String numberText = followersCountText.getText().toString();
            if (StringUtil.isBlank(numberText)) {
                followersCountText.setText("1");
            } else {
                followersCountText.setText(StringUtil.formatWanYiWhole(String.valueOf(Integer.valueOf(numberText) + 1)));
            }
        } catch (Exception ignored) {
        }
    }

    private void showError(Throwable e) {
        // Same split as onUnfollowError, but the login prompt uses the follow_combination string
        // resource.
        if (e instanceof UserSessionExpiredException) {
            LoginAlertDialog.showLoginAlertForFeature(activity, getString(R.string.follow_combination));
        } else {
            ActivityUtil.showToastText(activity, e.getMessage());
        }
    }

    private void loadCombinationDetail(final int mode) {

        // Asks for every topic loaded so far in a single page. With pageNumber 1 it asks for 20;
        // after two successful load-more pages pageNumber is 3 and the reload asks for 60.
        int pageSize = pageNumber * 20;

        // Goes through BaseActivity2.subscribe with a tag and three actions. The result goes to
        // onDetailLoaded, the first Action0 runs loadIfFirst and the second runs onLoadFinished
        // with the caller's mode. Long.parseLong throws for an empty or non-numeric combinationId.
        subscribe(getAppComponent().getDomain().fetchCombination(Long.parseLong(combinationId), pageSize, fromPush), "getCombinationDetail", new Action1<CombinationVO>() {

                    @Override
                    public void call(CombinationVO combinationVO) {
                        onDetailLoaded(combinationVO);
                    }
                },
                new Action0() {

                    @Override
                    public void call() {
                        loadIfFirst();
                    }
                },
                new Action0() {

                    @Override
                    public void call() {
                        onLoadFinished(mode);
                    }
                });
    }

    private void onDetailLoaded(CombinationVO combinationVO) {
        // Cleared before binding, so no later load shows the loading state again, even if binding
        // throws.
        needFirstLoad = false;
        bindCombination(combinationVO);
    }

    final void loadIfFirst() {

        if (this.needFirstLoad) {
            setLoading(true);
        }
    }

    final void onLoadFinished(int mode) {

        // mode 2 is a pull-to-refresh load
        if (mode == 2) {
            recyclerSwipe.setRefreshing(false);
        }

        // The loading state is cleared for every mode, so mode 1 loads from onResume also end it.
        setLoading(false);
    }

    private void bindCombination(CombinationVO combinationVO) {

        // Full render of one detail result. It stores the VO, fills title, tag, follow state,
        // counts, income, holdings rows, topics, chart, expert card, transfer marker and new-chat
        // flag, and builds the share button once at the end.
        this.combination = combinationVO;
        this.chatroomId = String.valueOf(this.combination.getChatroomId());

        this.mTextTitle.setText(this.combination.getTitle());
        // A blank tag is hidden with INVISIBLE, which keeps its space in the banner.
        if (!StringUtil.isBlank(this.combination.getTag())) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(this.combination.getTag());
        } else {
            tagText.setVisibility(View.INVISIBLE);
        }

        // Only the value 1 counts as following; any other value resets the button and the flag to
        // the not-followed state.
        if (this.combination.getIsFollowing() == 1) {
            addFollowBtnText.setText(R.string.added_follow_something);
            addFollowBtnImage.setImageResource(R.drawable.added_follow_btn_icon);
            following = true;
        } else {
            addFollowBtnText.setText(R.string.add_follow_something);
            addFollowBtnImage.setImageResource(R.drawable.add_follow_btn_icon);
            following = false;
        }

        followersCountText.setText(StringUtil.formatWanYiWhole(String.valueOf(this.combination.getFollowSum())));
        changeCountText.setText(StringUtil.formatWanYiWhole(String.valueOf(this.combination.getRecentTransferTimes())));

        // shareIncomeText gets the unsigned form for the share title, while the banner gets the
        // signed one. Status 1 shows the daily income, status 2 shows the ended text and hides its
        // label, and any other status leaves both views as they were.
        Double dailyIncome = Double.valueOf(this.combination.getDailyIncomeRange());
        shareIncomeText = StringUtil.formatPercent(dailyIncome);
        if (this.combination.getStatus() == 1) {
            combinationDailyIncome.setText(StringUtil.formatSignedPercent(dailyIncome));
            textDailyIncome.setVisibility(View.VISIBLE);
        } else if (this.combination.getStatus() == 2) {
            combinationDailyIncome.setText("已结束");
            textDailyIncome.setVisibility(View.INVISIBLE);
        }

        weeklyIncomeText.setText(StringUtil.formatSignedPercent(Double.valueOf(this.combination.getLastFiveDayIncomeRange())));
        monthlyIncomeText.setText(StringUtil.formatSignedPercent(Double.valueOf(this.combination.getLastTwentyDayIncomeRange())));
        beginIncomeText.setText(StringUtil.formatSignedPercent(Double.valueOf(this.combination.getFromBeginIncomeRange())));
        disclaimerText.setText(this.combination.getDisclaimer());

        // The transfer time is saved for polls to compare against. hasTransfer comes from
        // PortfolioUtil using the flag, id and time, and transferHighlight copies it for the
        // polling path.
        transferDateTime = this.combination.getTransferDateTime();
        hasTransfer = PortfolioUtil.isNotRecorded(activity, this.combination.getTransferFlag(), this.combination.getCombinationId(), this.combination.getTransferDateTime());
        transferHighlight = this.hasTransfer;

        // Removes rows from the last index down, emptying the container so rows are not duplicated
        // across binds.
        int size = stockListContent.getChildCount();
        if (size > 0) {
            for (int i = size; i > 0; i--) {
                stockListContent.removeViewAt(i - 1);
            }
        }

        List<StockListVO> stockList = this.combination.getStockList();
        // A null or empty stock list shows the no-position placeholder instead of rows.
        if (stockList != null && stockList.size() > 0) {
            noPositionLayout.setVisibility(View.GONE);
            for (final StockListVO vo : stockList) {
                // Inflated without a parent, so the row's root layout attributes are not applied
                // as layout params before addView.
                ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_combination_stock_list, null, false);
                TextView textStockName = (TextView) layout.findViewById(R.id.text_stock_name);
                textStockName.setText(vo.getName());

                TextView textStockSymbol = (TextView) layout.findViewById(R.id.text_stock_symbol);
                textStockSymbol.setText(vo.getSymbol());

                TextView textStockPosition = (TextView) layout.findViewById(R.id.text_stock_position);
                textStockPosition.setText(StringUtil.formatPercent(Double.valueOf(vo.getProportion())));

                TextView textStockPositionChange = (TextView) layout.findViewById(R.id.text_stock_position_change);

                // set stock change
                Double allowRange = Double.valueOf(vo.getAllowRange());
                Double proportionDiff = Double.valueOf(vo.getProportionDiff());
                Double tmpRate = Math.abs(proportionDiff);

                if (hasTransfer) {
                    textStockPositionChange.setVisibility(View.VISIBLE);
                    Double sProportion = Double.valueOf(vo.getSrcProportion());
                    Double tProportion = Double.valueOf(vo.getTgtProportion());
                    if ((sProportion == 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_positive));
                        textStockPositionChange.setText(getString(R.string.stock_action_create) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    } else if ((tProportion == 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_negative));
                        textStockPositionChange.setText(getString(R.string.stock_action_clear) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    } else if ((proportionDiff > 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_positive));
                        textStockPositionChange.setText(getString(R.string.stock_action_increase) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    } else if ((proportionDiff < 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_negative));
                        textStockPositionChange.setText(getString(R.string.stock_action_decrease) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    }
                } else {
                    textStockPositionChange.setVisibility(View.GONE);
                }

                TextView textStockPrice = (TextView) layout.findViewById(R.id.text_stock_price);
                textStockPrice.setText(vo.getCurrent());

                TextView textStockDeal = (TextView) layout.findViewById(R.id.text_stock_deal);
                // Cost price wins when present and above 0; otherwise the deal price is shown. A
                // cost price that fails to parse is logged by the catch, and the deal text is then
                // not tried.
                try {
                    if ((!StringUtil.isBlank(vo.getCostPrice()))
                            && (Double.parseDouble(vo.getCostPrice()) > 0)) {
                        textStockDeal.setText("成本:" + vo.getCostPrice());
                    } else if (!StringUtil.isBlank(vo.getPrice())) {
                        textStockDeal.setText("成交:" + vo.getPrice());
                    }
                } catch (Exception e) {
                    logger.b(e);
                }

                // set change range
                TextView textStockChangeRatio = (TextView) layout.findViewById(R.id.text_stock_change_ratio);
                // The background colour follows the sign of the day's range, e.g. -1.5 picks c4.
                // The text shows the suspension label first, then the delisted label, and only
                // otherwise the signed percentage.
                double numberStockChangeRatio = Double.valueOf(vo.getRange());
                if (numberStockChangeRatio > 0) {
                    textStockChangeRatio.setBackgroundResource(R.color.c3);
                }
                if (numberStockChangeRatio < 0) {
                    textStockChangeRatio.setBackgroundResource(R.color.c4);
                }
                if (numberStockChangeRatio == 0) {
                    textStockChangeRatio.setBackgroundResource(R.color.g9);
                }
                if (vo.getSuspensionInd() == 1) {
                    textStockChangeRatio.setText(getString(R.string.stop_text));
                } else {
                    if (vo.getIsDelist() == 1) {
                        textStockChangeRatio.setText(getString(R.string.quit_text));
                    } else {
                        textStockChangeRatio.setText(StringUtil.formatSignedPercent(numberStockChangeRatio));
                    }
                }

                // Each row opens the stock detail screen for its own stockId. vo is final, so each
                // listener keeps its own row's stock.
                layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(activity, StockDetailActivity.class);
                        intent.putExtra("stockId", vo.getStockId());
                        activity.startActivity(intent);
                    }
                });
                stockListContent.addView(layout);
            }
        } else {
            noPositionLayout.setVisibility(View.VISIBLE);
        }

        // Shows the last transfer time and the money rate below the rows.
        portfolioTimeText.setText(StringUtil.formatDashDateTime(this.combination.getTransferDateTime()));
        positionMoneyText.setText(StringUtil.formatPercent(Double.valueOf(this.combination.getMoneyRate())));

        // topic list
        if (this.combination.getTopicListInfo().getTotal() > 0) {
            commentSumText.setText("(" + String.valueOf(this.combination.getTopicListInfo().getTotal() + ")"));
            commentSumText.setVisibility(View.VISIBLE);
        } else {
            commentSumText.setVisibility(View.GONE);
        }

        // topicList is replaced by this result's list, which load-more later appends to. The
        // fragment receives these values only when it does not exist yet.
        topicList = this.combination.getTopicListInfo().getTopicList();
        expertInfoMap = this.combination.expertInfoMap;
        showTopicList();

        // show chart
        dailyRangeList = this.combination.getDailyRangeList();
        compareRangeList = this.combination.getCompareRangeList();

        if (ActivityUtil.isActivityAlive(activity)) {
            showWorthChart();
        }

        final ExpertVO expertInfo = this.combination.getExpertInfo();
        // With an expert, the avatar, the nickname and a tap to the expert screen are set, and the
        // expert tag shows only for an id above 0. Without one, a default avatar and a fixed name
        // are shown, and any earlier listener and tag visibility are left as they were.
        if (expertInfo != null) {

            bitmapUtils.display(avatarView, expertInfo.getAvatarThumb());
            researchNameText.setText(expertInfo.getNickname());
            researchNameLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, ExpertDetailActivity.class);
                    intent.putExtra("expertId", String.valueOf(expertInfo.getExpertId()));
                    CombinationDetailActivity.this.startActivity(intent);
                }
            });

            if (expertInfo.getExpertId() > 0L) {
                expertTagImage.setVisibility(View.VISIBLE);
            } else {
                expertTagImage.setVisibility(View.GONE);
            }
        } else {

            this.avatarView.setImageResource(R.drawable.default_avatar);
            this.researchNameText.setText("慧投宝专家");
        }

        // The creation date keeps only the part before the first space; the brief follows a fixed
        // label on a new line.
        this.creatTimeText.setText("创建时间：" + this.combination.getBeginDate().split(" ")[0]);
        this.briefContentText.setText("投资理念：\n" + this.combination.getBrief());

        // For a transfer not yet recorded, PortfolioUtil.markRecorded stores lastTransferTime for
        // this combination. A false result is only logged.
        if (this.hasTransfer) {

            if (StringUtil.isBlank(lastTransferTime)) {
                // 首次打开
                lastTransferTime = this.combination.getTransferDateTime();
            }

            boolean result = PortfolioUtil.markRecorded(appContext10, combinationId, lastTransferTime);

            if (!result) {
                logger.e("更新红点提醒状态失败! combinationId=%s, transTime=%s", combinationId, lastTransferTime);
            }
        }

        latestAnnouncementId = this.combination.getLatestAnnouncementId();
        latestChatId = this.combination.getLatestChatId();
        chatroomId = String.valueOf(this.combination.getChatroomId());

        // The new-chat dot compares the combination's latest chat id with the last id this member
        // read in that chatroom. Latest 120 against read 118 shows it; an equal or lower id hides
        // it with INVISIBLE.
        long userId = appContext10.getAppComponent().getUserSessionDao().getMemberId();
        long lastChatId = appContext10.getAppComponent().getUserNotificationDao().getLastReadChatId(userId, combination.getChatroomId());

        if (latestChatId > lastChatId) {
            newChatFlagImage.setVisibility(View.VISIBLE);
        } else {
            newChatFlagImage.setVisibility(View.INVISIBLE);
        }

        // The share button is built on the first bind only.
        if (!shareButtonReady) {
            setupShareButton();
        }
    }

    private void showWorthChart() {

        // Builds a new chart fragment on every call and replaces whatever content_chart holds.
        // Arguments are attached only when both series are non-null; otherwise the fragment gets
        // none.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        CombinationWorthFragment worthChartFragment = new CombinationWorthFragment();
        if ((compareRangeList != null) && (dailyRangeList != null)) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("compareRangeList", compareRangeList);
            arguments.putSerializable("dailyRangeList", dailyRangeList);
            worthChartFragment.setArguments(arguments);
        }
        transaction.replace(R.id.content_chart, worthChartFragment, className);
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, and the change is then lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void showTopicList() {

        // Creates the topic fragment once, tagged className + "Topic". On later calls it only
        // shows the fragment if hidden, so new data reaches it only through setData in
        // onMoreTopicsLoaded.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        topicListFragment = (NestTopicListFragment) fragmentManager.findFragmentByTag(className + "Topic");

        if (topicListFragment == null) {
            topicListFragment = new NestTopicListFragment();
            if ((topicList != null) && (expertInfoMap != null)) {
                Bundle arguments = new Bundle();
                // Arguments travel as one raw list under "infoList", with the topic list at index
                // 0 and the expert map at index 1. If either is null, the fragment gets no
                // arguments.
                ArrayList list = new ArrayList();
                list.add(topicList);
                list.add(expertInfoMap);
                arguments.putCharSequenceArrayList("infoList", list);
                topicListFragment.setArguments(arguments);
            }
            transaction.add(R.id.contentInfo, topicListFragment, className + "Topic");
        } else {
            if (topicListFragment.isHidden()) {
                transaction.show(topicListFragment);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * The next page is requested, and pageNumber is raised only once that page is appended. The
     * last action turns load-more off on the swipe layout.
     */
    final void loadMoreCombinationInfo() {

        // Page numbers start at 1 like pageNumber, so with pageNumber 1 this asks for page 2,
        // topics 21 to 40, at the same size of 20 that loadCombinationDetail multiplies by. No
        // start action is passed.
        subscribe(getAppComponent().getDomain().fetchTopicList(Long.parseLong(combinationId), pageNumber + 1, 20), "loadMoreCombinationInfoList", new Action1<TopicListAppVO>() {

                    @Override
                    public void call(TopicListAppVO topicListAppVO) {
                        onMoreTopicsLoaded(topicListAppVO);
                    }
                },
                (Action0) null,
                new Action0() {

                    @Override
                    public void call() {
                        disableLoadMore();
                    }
                });

    }

    private void onMoreTopicsLoaded(TopicListAppVO topicListAppVO) {
        List<TopicVO> moreTopics = topicListAppVO.getTopicList();
        Map<Long, ExpertInfo> moreExpertInfoMap = topicListAppVO.expertInfoMap;

        // Appends only when a topic list exists and the page is non-empty. An empty page leaves
        // pageNumber unchanged, so a later load-more asks for the same page again.
        if ((topicList != null) && (moreTopics != null) && (moreTopics.size() > 0)) {

            topicList.addAll(moreTopics);
            pageNumber++;

            // New expert entries are merged into the map, which is created on first use; an entry
            // with an existing key overwrites the old one.
            if (moreExpertInfoMap != null && moreExpertInfoMap.size() > 0) {
                if (expertInfoMap == null) {
                    expertInfoMap = new HashMap<>();
                }
                expertInfoMap.putAll(moreExpertInfoMap);
            }

            // The fragment receives the grown list and map and redraws only while the activity is
            // not finishing and the fragment exists.
            if (activity != null && !activity.isFinishing() && topicListFragment!=null) {
                topicListFragment.setData(topicList, expertInfoMap);
                topicListFragment.updateView();
            }
        }
    }

    final void disableLoadMore() {
        recyclerSwipe.setLoadMore(false);
    }

    private void onPollingSuccess(CombinationVO combinationVO) {
        // Partial redraw from a poll. It replaces the combination and updates daily income,
        // holdings rows, transfer time, money rate, transfer marker and new-chat flag. Title,
        // follow state, topics, chart and expert card keep what the last bind showed.
        logger.c("~~~Pollingon" + "Success");
        this.combination = combinationVO;

        // share parameters
        Double dailyIncome = Double.valueOf(this.combination.getDailyIncomeRange());
        shareIncomeText = StringUtil.formatPercent(dailyIncome);
        if (this.combination.getStatus() == 1) {
            combinationDailyIncome.setText(StringUtil.formatSignedPercent(dailyIncome));
            textDailyIncome.setVisibility(View.VISIBLE);
        } else if (this.combination.getStatus() == 2) {
            combinationDailyIncome.setText("已结束");
            textDailyIncome.setVisibility(View.INVISIBLE);
        }

        // Same clearing and row building as in bindCombination, except for the highlight condition
        // below.
        int size = stockListContent.getChildCount();
        if (size > 0) {
            for (int i = size; i > 0; i--) {
                stockListContent.removeViewAt(i - 1);
            }
        }
        List<StockListVO> stockList = this.combination.getStockList();
        if (stockList != null && stockList.size() > 0) {
            noPositionLayout.setVisibility(View.GONE);

            for (final StockListVO vo : stockList) {
                ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_combination_stock_list, null, false);
                TextView textStockName = (TextView) layout.findViewById(R.id.text_stock_name);
                textStockName.setText(vo.getName());

                TextView textStockSymbol = (TextView) layout.findViewById(R.id.text_stock_symbol);
                textStockSymbol.setText(vo.getSymbol());

                TextView textStockPosition = (TextView) layout.findViewById(R.id.text_stock_position);
                textStockPosition.setText(StringUtil.formatPercent(Double.valueOf(vo.getProportion())));

                TextView textStockPositionChange = (TextView) layout.findViewById(R.id.text_stock_position_change);

                // set stock change
                Double allowRange = Double.valueOf(vo.getAllowRange());
                Double proportionDiff = Double.valueOf(vo.getProportionDiff());
                Double tmpRate = Math.abs(proportionDiff);

                // && binds tighter than ||, so labels show when transferHighlight is set, or when
                // the transfer time differs from the last bind's and the flag is 1. After onPause
                // cleared the highlight, an unchanged time hides the labels, while a new time with
                // flag 1 shows them.
                if ((transferHighlight) || !(this.combination.getTransferDateTime().equals(transferDateTime)) && (this.combination.getTransferFlag() == 1)) {
                    textStockPositionChange.setVisibility(View.VISIBLE);
                    Double sProportion = Double.valueOf(vo.getSrcProportion());
                    Double tProportion = Double.valueOf(vo.getTgtProportion());
                    if ((sProportion == 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_positive));
                        textStockPositionChange.setText(getString(R.string.stock_action_create) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    } else if ((tProportion == 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_negative));
                        textStockPositionChange.setText(getString(R.string.stock_action_clear) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    } else if ((proportionDiff > 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_positive));
                        textStockPositionChange.setText(getString(R.string.stock_action_increase) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    } else if ((proportionDiff < 0) && (tmpRate > allowRange)) {
                        textStockPositionChange.setTextColor(getResources().getColor(R.color.price_negative));
                        textStockPositionChange.setText(getString(R.string.stock_action_decrease) + ":"
                                + StringUtil.formatAbsolutePercent(Double.valueOf(vo.getProportionDiff())));
                    }
                } else {
                    textStockPositionChange.setVisibility(View.GONE);
                }

                TextView textStockPrice = (TextView) layout.findViewById(R.id.text_stock_price);
                textStockPrice.setText(vo.getCurrent());

                TextView textStockDeal = (TextView) layout.findViewById(R.id.text_stock_deal);

                try {
                    if ((!StringUtil.isBlank(vo.getCostPrice()))
                            && (Double.parseDouble(vo.getCostPrice()) > 0)) {
                        textStockDeal.setText("成本:" + vo.getCostPrice());
                    } else if (!StringUtil.isBlank(vo.getPrice())) {
                        textStockDeal.setText("成交:" + vo.getPrice());
                    }
                } catch (Exception e) {
                    logger.b(e);
                }

                // set change range
                TextView textStockChangeRatio = (TextView) layout.findViewById(R.id.text_stock_change_ratio);
                double ratio = Double.valueOf(vo.getRange());
                if (ratio > 0) {
                    textStockChangeRatio.setBackgroundResource(R.color.c3);
                }
                if (ratio < 0) {
                    textStockChangeRatio.setBackgroundResource(R.color.c4);
                }
                if (ratio == 0) {
                    textStockChangeRatio.setBackgroundResource(R.color.g9);
                }
                if (vo.getSuspensionInd() == 1) {
                    textStockChangeRatio.setText(getString(R.string.stop_text));
                } else {
                    if (vo.getIsDelist() == 1) {
                        textStockChangeRatio.setText(getString(R.string.quit_text));
                    } else {
                        textStockChangeRatio.setText(StringUtil.formatSignedPercent(ratio));
                    }
                }

                layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(activity, StockDetailActivity.class);
                        intent.putExtra("stockId", vo.getStockId());
                        activity.startActivity(intent);
                    }
                });
                stockListContent.addView(layout);
            }
        } else {
            noPositionLayout.setVisibility(View.VISIBLE);
        }

        portfolioTimeText.setText(StringUtil.formatDashDateTime(this.combination.getTransferDateTime()));
        positionMoneyText.setText(StringUtil.formatPercent(Double.valueOf(this.combination.getMoneyRate())));

        // Recomputed after the rows are drawn, so it drives only the markRecorded call below, not
        // this poll's labels.
        hasTransfer = PortfolioUtil.isNotRecorded(activity, combination.getTransferFlag(), combination.getCombinationId(), combination.getTransferDateTime());

        if (hasTransfer) {

            if (StringUtil.isBlank(lastTransferTime)) {
                // 首次打开
                lastTransferTime = combination.getTransferDateTime();
            }

            boolean result = PortfolioUtil.markRecorded(appContext10, combinationId, lastTransferTime);

            if (!result) {
                logger.e("更新红点提醒状态失败! combinationId=%s, transTime=%s", combinationId, lastTransferTime);
            }
        }

        latestAnnouncementId = combination.getLatestAnnouncementId();
        latestChatId = combination.getLatestChatId();
        chatroomId = String.valueOf(this.combination.getChatroomId());

        // Same new-chat check as in bindCombination, against the member's last read chat id.
        long userId = appContext10.getAppComponent().getUserSessionDao().getMemberId();
        long lastChatId = appContext10.getAppComponent().getUserNotificationDao().getLastReadChatId(userId, this.combination.getChatroomId());

        if (latestChatId > lastChatId) {
            newChatFlagImage.setVisibility(View.VISIBLE);
        } else {
            newChatFlagImage.setVisibility(View.INVISIBLE);
        }
    }

    private void pollCombinationDetail() {
        // Skips the tick while an earlier poll is still in flight; PollThread calls this from the
        // scheduler's thread. The flag returns to 1 in the final action, so a finished or failed
        // request lets the next tick poll again.
        if (pollingFlag != 0) {
            logger.c("~~~pollCombinationDetail");
            pollingFlag = 0;
            // The fetchCombinationById result goes to onPollingSuccess; no start action is passed.
            subscribe(getAppComponent().getDomain().fetchCombinationById(Long.parseLong(combinationId)), "pollCombinationDetail", new Action1<CombinationVO>() {

                        @Override
                        public void call(CombinationVO combinationVO) {
                            onPollingSuccess(combinationVO);
                        }
                    },
                    (Action0) null,
                    new Action0() {

                        @Override
                        public void call() {
                            resetPollingFlag();
                        }
                    });
        }
    }

    final void resetPollingFlag() {
        pollingFlag = 1;
    }

    /**
     * 组合分享的回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 14 is handled, and only with extras. The local combinationId from the
        // result shadows the field, while the JSON extras use the field's id as a long and the
        // loaded combination's todayIndex.
        if (resultCode == 14) {

            Bundle bundle = data.getExtras();
            if (bundle != null) {

                int chooseGroupOwner = bundle.getInt("chooseGroupOwner");
                String groupName = bundle.getString("chatroomName");
                String combinationId = bundle.getString("combinationId");
                String groupId = bundle.getString("chatRoomId");

                try {

                    // pass today index params
                    Map<String, Object> otherParams = new HashMap<String, Object>();
                    otherParams.put("combinationId", Long.parseLong(CombinationDetailActivity.this.combinationId));
                    // If no combination has loaded yet, this line throws and the catch drops the
                    // share without any message.
                    otherParams.put("todayIndex", CombinationDetailActivity.this.combination.getTodayIndex());

                    // Sends the share to the chosen chatroom with the fastjson-serialized extras
                    // and the fixed type argument 2.
                    ShareUtil.sendChatroomShare(combinationId, groupName, JSON.toJSONString(otherParams), groupId, chooseGroupOwner,
                            2, appContext10, this);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        logger.c("onDestroy");
        super.onDestroy();
        // Cancels a request that is waiting, started or loading, and drops the handle. In any
        // other state the handle is kept.
        if (httpHandler != null) {
            if ((httpHandler.getState() == HttpHandler.State.WAITING)
                    || (httpHandler.getState() == HttpHandler.State.STARTED)
                    || (httpHandler.getState() == HttpHandler.State.LOADING)) {
                httpHandler.cancel();
                httpHandler = null;
            }
        }
    }

    public ScheduledFuture<?> scheduleTask(Runnable pollThread, long delay, long interval) {
        // Uses the app-wide scheduler with a fixed delay in milliseconds, so each run starts
        // interval ms after the previous run ends. The future is stored so onPause and onResume
        // can cancel it.
        pollingFuture = appContext10.scheduler.scheduleWithFixedDelay(pollThread, delay, interval, TimeUnit.MILLISECONDS);
        return pollingFuture;
    }

    public void startPolling() {
        // Asks the server for the polling interval with argument 2. The callback schedules
        // PollThread only while the screen is active and no task exists, so a reply after onPause
        // or a second reply schedules nothing. The first poll runs 5000 ms after scheduling; with
        // an interval of 10000, each later poll starts 10 s after the previous one ends.
        final PollingAPIHelper helper = new PollingAPIHelper();
        helper.setListener(new PollingInterface() {

            @Override
            public void onPollingInterval(long interval) {
                if (!pollingActive || pollingFuture != null) {
                    return;
                }
                scheduleTask(new PollThread(), 1000 * 5L, interval);
            }
        });
        helper.requestPollingInterval(appContext10, 2);
    }

    @Override
    public void onResume() {
        logger.c("onResume");
        // The full reload runs before super.onResume. Any old polling task is then cancelled with
        // interruption and cleared, so startPolling's null check lets the new interval schedule a
        // task.
        refreshIfLoggedIn();
        super.onResume();

        logger.c("~~~startPolling");
        pollingActive = true;
        if (pollingFuture != null) {
            if (!pollingFuture.isCancelled()) {
                pollingFuture.cancel(true);
            }
            pollingFuture = null;
            startPolling();
        } else {
            startPolling();
        }
    }

    @Override
    public void onPause() {
        logger.c("onPause");
        super.onPause();

        logger.c("~~~stopPolling");
        // With pollingActive false, a pending interval reply schedules nothing, and the existing
        // task is cancelled with interruption and dropped.
        pollingActive = false;
        // Clearing the highlight means that after returning, polls show change labels only for a
        // transfer newer than the last bind.
        this.transferHighlight = false;
        if (pollingFuture != null) {
            if (!pollingFuture.isCancelled()) {
                pollingFuture.cancel(true);
            }
            pollingFuture = null;
        }
    }

    /**
     * Runnable run by the app scheduler; each tick attempts one poll.
     */
    class PollThread implements Runnable {

        @Override
        public void run() {
            pollCombinationDetail();
        }
    }
}
