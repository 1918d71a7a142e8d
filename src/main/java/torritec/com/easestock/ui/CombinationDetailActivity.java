/*
 * Shows one combination, chosen by the combinationId extra, in several parts: a three-page banner
 * with income figures, follow state and author info, the current stock rows with position-change
 * markers, a chart fragment, a nested topic list and a chat entry. onCreate builds views and
 * listeners through initViews. Every onResume reloads chatroom info and the full detail, then
 * schedules a repeating poll that refreshes income, stock rows and chat flags; onPause cancels
 * that poll. Loaded data is kept in fields (combination, topicList, expertMap, chatroomId,
 * shareParams) that click handlers, share binding and onActivityResult read later. Follow and
 * unfollow go through the app's Domain with RxJava subscribers, and the other requests use xUtils
 * HTTP callbacks.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.API.ChatRoomAPI;
import torritec.com.easestock.API.CombinationAPI;
import torritec.com.easestock.API.TopicListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.CombinationVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.TopicListAppVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.service.CommonAPIHelp;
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

import rx.observers.Subscribers;

/**
 * 组合页面 Activity
 */
public class CombinationDetailActivity extends BaseActivity
{
  static final Logger logger = LoggerFactory.f();

  /**
   * Simple class name used as the tag of the chart fragment. With "Topic" appended, it tags the
   * topic fragment so that showTopicList can find an existing one again.
   */
  private final String fragmentTag = getClass().getSimpleName();

  @InjectView(R.id.recycler_swipe)
  MySwipeRefreshLoadLayout recyclerSwipe;
  @InjectView(R.id.text_title)
  TextView mTextTitle;
  @InjectView(R.id.button_title_bar_right_image)
  ImageView mButtonTitleBarRightImage;
  @InjectView(R.id.button_title_bar_right_text)
  TextView mButtonTitleBarRightText;
  /**
   * These views are looked up by hand in initViews, some inside the inflated banner pages and some
   * in the activity layout, so they stay null until initViews has run.
   */
  TextView tagText;
  TextView followersCountText;
  TextView changeCountText;
  TextView addFollowBtnText;
  ImageView addFollowBtnImage;
  ImageView expertTagImage;
  TextView dailyIncomeLabel;
  TextView dailyIncomeText;
  TextView weeklyIncomeText;
  TextView monthlyIncomeText;
  TextView beginIncomeText;
  TextView disclaimerText;
  TextView portfolioTimeText;
  TextView positionMoneyText;
  LinearLayout noPositionLayout;
  private TextView moreStockText;
  LinearLayout stockListContent;

  TextView commentSumText;
  public ImageView newChatFlagImage;
  TextView researchNameText;
  TextView createTimeText;
  TextView briefContentText;
  LinearLayout researchNameLayout;
  CircleImageView avatarView;
  private LinearLayout gotoChatroomLayout;
  private LinearLayout gotoFollowLayout;
  private ImageView followCombinationButton;

  /**
   * Filled from the detail response, then grown in place by loadMoreTopics and handed back to
   * topicListFragment.
   */
  List<TopicVO> topicList;
  Map<String, ExpertVO> expertMap;
  NestTopicListFragment topicListFragment;
  BitmapUtils bitmapUtils;
  /**
   * Last successful full detail response; bindShareButton reads the title, share URL, total return
   * and begin date from it.
   */
  CombinationVO combination;
  ProgressHUD progressHud;
  private HttpHandler httpHandler;
  private SharedPreferences announcementPrefs;
  SharedPreferences chatPrefs;
  private ViewPager viewPager;

  /**
   * Series from the detail response, passed to CombinationWorthFragment only when both maps are
   * non-null.
   */
  HashMap<String, Float> dailyRangeMap;
  HashMap<String, Float> compareRangeMap;
  /**
   * chatroomName is set by loadChatroomInfo. chatroomId is rewritten by every detail and poll
   * response and stays empty until the first one, which keeps the chat entry inactive until then.
   */
  public String chatroomName = "";
  public String combinationId = "";
  public String chatroomId = "";
  MyAppContext appContext = MyAppContext.instance;
  Activity activity = this;
  /**
   * True until the first detail response with status 0; the progress HUD appears on request start
   * only while it is true.
   */
  boolean firstLoad = true;
  /**
   * portfolioTransferred is recomputed by every detail and poll response. lastPortfolioTransferred
   * copies it only on a full load and is cleared in onPause; the poll uses it to keep markers
   * visible after a transfer the full load saw.
   */
  boolean portfolioTransferred = false;
  boolean lastPortfolioTransferred = false;
  /**
   * Transfer time recorded the first time a new transfer is seen. Later responses keep this value
   * and pass it to updateReminderState.
   */
  String lastTransferDateTime = "";
  /**
   * Transfer time of the last full load; pollDetail compares each response's transfer time against
   * it.
   */
  String transferDateTime;
  /**
   * Mirrors the server's follow state and decides whether the follow controls follow or unfollow.
   */
  boolean following = false;
  /**
   * Replaced by the combination's own share URL in bindShareButton; the share listener reads this
   * field at tap time.
   */
  String shareUrl = "http://www.sample-host.example";
  /**
   * JSON holding combinationId and todayIndex, rebuilt by every detail and poll response and sent
   * along by shareToChat in onActivityResult.
   */
  String shareParams = "";
  /**
   * Unsigned daily return, rewritten by each load and poll, that bindShareButton puts into the
   * share title.
   */
  String dailyIncomeShareText = "";
  long latestAnnouncementId;
  long latestChatId;

  /**
   * Handle of the running poll schedule; null when none was started or after onPause cancelled it.
   */
  private ScheduledFuture<?> pollFuture = null;
  /**
   * 1 while no poll request is in flight and 0 while one is, so a tick that fires during an
   * outstanding request sends nothing.
   */
  int pollReady = 1;
  /**
   * Count of topic pages loaded so far, starting at 1 for the page inside the detail response.
   */
  private int pageNumber = 1;
  /**
   * Set once the share icon has its listener, so later detail loads do not bind it again.
   */
  boolean shareBound = false;
  /**
   * When set, detail requests carry src=push.
   */
  private boolean fromPush = false;
  private View bannerOne;
  private View bannerTwo;
  private View bannerThree;
  /**
   * The three banner pages, held for the whole life of the activity and reused by the pager
   * adapter.
   */
  List<View> bannerViews;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_combination_detail);
    ButterKnife.inject(this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      combinationId = bundle.getString("combinationId");
      String taskid = bundle.getString("taskid", "");
      String messageid = bundle.getString("messageid", "");
      // Both taskid and messageid must be non-empty for the launch to count as from a push. In
      // that case fromPush is set and feedback is sent to PushManager with those ids.
      if ( !StringUtil.isEmpty((CharSequence) taskid) && !StringUtil.isEmpty((CharSequence) messageid)) {
        this.fromPush = true;
        PushManager.getInstance().sendFeedbackMessage(appContext, taskid, messageid, 90002);
      }
      // Views and listeners are built only when the intent has extras, and the share icon then
      // replaces the right-hand text button.
      initViews();
      mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
      mButtonTitleBarRightText.setVisibility(View.GONE);
      mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);
    }
  }

  /**
   * Target of the back-button listener set by the view injector; it defers to the normal back
   * handling.
   */
  @OnClick(R.id.button_back)
  public void goBack() {
    this.onBackPressed();
  }

  /**
   * Builds the share title and content from the loaded combination and attaches them to the
   * title-bar share icon; does nothing while combination is null. The two strings are captured
   * when bound, so later poll updates to dailyIncomeShareText do not reach them.
   */
  final void bindShareButton() {
    if (combination != null) {
      final String title = combination.getTitle();
      final String fromBeginIncomeRange =  StringUtil.formatSignedPercent(Double.valueOf(combination.getFromBeginIncomeRange()).doubleValue());
      // Keeps the text before the first space, the date part of a "date time" value; a value with
      // no space is kept whole.
      String beginDate =  combination.getBeginDate().split(" ")[0];
      shareUrl = combination.getShareUrl();
      final String shareTitle = "惊呆了！我发现示例应用\"" + title + "\"组合今日收益达" + this.dailyIncomeShareText + "!";
      final String shareContent = String.format("总收益：%s\n创建时间：%s", new Object[]{fromBeginIncomeRange, beginDate});
      // The share icon is hidden when either text is empty.
      if (StringUtil.isEmpty((CharSequence) shareTitle) || StringUtil.isEmpty((CharSequence) shareContent))
        mButtonTitleBarRightImage.setVisibility(View.GONE);
      else
        mButtonTitleBarRightImage.setVisibility(View.VISIBLE);

      mButtonTitleBarRightImage.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // Opens the share sheet only while the activity is not finishing, passing the current
          // login state along.
          if ((activity != null) && 
                  (!activity.isFinishing()) && 
                  (activity != null) && 
                  (!activity.isFinishing()))
            ShareUtil.share(activity, shareTitle, shareContent, shareUrl, appContext.isLogin(), null);
        }
      });
      this.shareBound = true;
    }
  }

  /**
   * Sets up everything that does not depend on loaded data: the banner pager, image loading,
   * preferences, the progress HUD, scroll-gated load-more, and view lookups with their click
   * listeners. It must run before any load callback touches the view fields.
   */
  private void initViews()
  {
    ShareUtil.init(this.activity, this.appContext);

    viewPager = (ViewPager) findViewById(R.id.viewpager);
    LayoutInflater inflater = LayoutInflater.from(CombinationDetailActivity.this);
    // The page order here is the pager order, and the lookups below depend on it: income and
    // follow views are on page one, author views on page three.
    bannerViews = new ArrayList<View>();
    //先用三个布局来做
    bannerOne = inflater.inflate(R.layout.combination_banner_one, null);
    bannerTwo = inflater.inflate(R.layout.combination_banner_two, null);
    bannerThree = inflater.inflate(R.layout.combination_banner_three, null);
    bannerViews.add(bannerOne);
    bannerViews.add(bannerTwo);
    bannerViews.add(bannerThree);

    // 填充新数据到Adapter（PagerAdapter）
    PagerAdapter pagerAdapter = new PagerAdapter() {

      @Override
      public boolean isViewFromObject(View view, Object object) {

        // Each page key is the view itself, so a view matches only its own object.
        return view == object;
      }

      @Override
      public int getCount() {

        return bannerViews.size();
      }

      // Detaches the prebuilt view; it is kept in bannerViews and attached again later without
      // being inflated anew.
      @Override
      public void destroyItem(ViewGroup containter, int position, Object object) {
        containter.removeView(bannerViews.get(position));
      }

      @Override
      public int getItemPosition(Object object) {

        return super.getItemPosition(object);
      }

      // Attaches the prebuilt page and returns it as its own key, so text already bound to it
      // survives paging.
      @Override
      public Object instantiateItem(ViewGroup containter, int position) {
        containter.addView(bannerViews.get(position));
        return bannerViews.get(position);
      }
    };

    viewPager.setAdapter(pagerAdapter);

    bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);

    // Private preferences (mode 0) for last-seen ids. chatPrefs is read through getLastChatId to
    // decide the new-chat flag.
    this.announcementPrefs = getSharedPreferences("lastAnnouncementId", 0);
    this.chatPrefs = getSharedPreferences("lastChatId", 0);

    this.progressHud = ProgressHUD.create(this, null, true, null);

    // Load-more stays off until the scroll check below finds the page scrolled far enough.
    this.recyclerSwipe.setEnabled(false);

    final ScrollView scrollView = (ScrollView) findViewById(R.id.pull_refresh_list);
    // Message tag that handleMessage matches to recognise its own scroll-check messages.
    final int messageWhat = -9983761;
    // 滚动期间每500ms检查一次位置，超过300dp才允许上拉加载
    final Handler handler = new Handler()
    {
      // Each check posts another one 500 ms later, so once a drag starts it keeps sampling the
      // scroll position. Load-more is enabled only above 300 dp of scroll, for example above 900
      // px at density 3, and is turned off again below that.
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        View mView = (View)msg.obj;
        if (msg.what == messageWhat) {
          sendMessageDelayed(obtainMessage(messageWhat, mView), 500L);
          if (mView.getScrollY() > ActivityUtil.dpToPx(appContext, 300.0F))
            recyclerSwipe.setEnabled(true);
          else
            recyclerSwipe.setEnabled(false);
        }
      }
    };

    // Touch events only start the checks; the listener itself changes nothing.
    scrollView.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View v, MotionEvent event)
      {
        // Action 2 is MotionEvent.ACTION_MOVE, so every drag event queues another check. Returning
        // false leaves the touch to the ScrollView's own scrolling.
        if (event.getAction() == 2) {
          handler.sendMessageDelayed(handler.obtainMessage(messageWhat, v), 500L);
        }
        return false;
      }
    });
    // The next topic page loads only while ActivityUtil.isActivityAlive reports the activity as
    // alive.
    this.recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener()
    {
      public void onLoadMore() {
        if (ActivityUtil.isActivityAlive(activity))
          loadMoreTopics();
      }
    });

    this.tagText = ((TextView) this.bannerOne.findViewById(R.id.combination_tag));
    this.dailyIncomeText = ((TextView) this.bannerOne.findViewById(R.id.combination_daily_income));
    this.dailyIncomeLabel = ((TextView) this.bannerOne.findViewById(R.id.text_daily_income));
    this.weeklyIncomeText = ((TextView) this.bannerOne.findViewById(R.id.weekly_income_value));
    this.monthlyIncomeText = ((TextView) this.bannerOne.findViewById(R.id.monthly_income_value));
    this.beginIncomeText = ((TextView) this.bannerOne.findViewById(R.id.begin_income_value));
    this.disclaimerText = ((TextView) this.bannerOne.findViewById(R.id.disclaimer));
    this.followersCountText = ((TextView) this.bannerOne.findViewById(R.id.followers_count));
    this.changeCountText = ((TextView) this.bannerOne.findViewById(R.id.change_count));

    this.followCombinationButton = ((ImageView) this.bannerOne.findViewById(R.id.follow_combination));
    // Toggles on the shared following flag: following leads to unfollow, otherwise follow. A
    // signed-out user gets a login prompt naming the action instead.
    this.followCombinationButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view) {
        if (following)
        {
          if (appContext.isLogin())
            unfollowCombination();
          else
            LoginAlertDialog.show(activity, "取消关注组合");
        }
        else if (appContext.isLogin())
          followCombination();
        else
          LoginAlertDialog.show(activity, "关注组合");
      }
    });

    this.expertTagImage = ((ImageView) this.bannerThree.findViewById(R.id.expert_tag));
    this.researchNameLayout = ((LinearLayout) this.bannerThree.findViewById(R.id.research_name_ll));
    this.avatarView = ((CircleImageView) this.bannerThree.findViewById(R.id.avatar));
    this.researchNameText = ((TextView) this.bannerThree.findViewById(R.id.research_name));
    this.briefContentText = ((TextView) this.bannerThree.findViewById(R.id.brief_content));
    this.createTimeText = ((TextView) this.bannerThree.findViewById(R.id.create_time));

    this.portfolioTimeText = ((TextView) findViewById(R.id.portfolio_time));
    this.positionMoneyText = ((TextView) findViewById(R.id.position_money));
    this.noPositionLayout = ((LinearLayout) findViewById(R.id.no_position));
    this.moreStockText = ((TextView) findViewById(R.id.more_stock));
    this.stockListContent = ((LinearLayout) findViewById(R.id.combination_stock_list_content));
    // Opens the history list for this combination with request code 1; any result comes back
    // through onActivityResult.
    this.moreStockText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, PortfolioHistoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("combinationId", combinationId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
      }
    });
    this.commentSumText = ((TextView) findViewById(R.id.comment_sum));
    this.newChatFlagImage = ((ImageView) findViewById(R.id.newChatFlag_iv));
    this.gotoChatroomLayout = ((LinearLayout) findViewById(R.id.goto_chatroom));
    this.gotoFollowLayout = ((LinearLayout) findViewById(R.id.goto_follow));
    this.addFollowBtnImage = ((ImageView) findViewById(R.id.add_follow_btn_img));
    this.addFollowBtnText = ((TextView) findViewById(R.id.add_follow_btn_txv));
    // Same toggle as the banner's follow button, so both controls act on one following flag.
    this.gotoFollowLayout.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        if (following)
        {
          if (appContext.isLogin())
            unfollowCombination();
          else
            LoginAlertDialog.show(activity, "取消关注组合");
        }
        else if (appContext.isLogin())
          followCombination();
        else
          LoginAlertDialog.show(activity, "关注组合");
      }
    });
    // Does nothing until a detail response has filled chatroomId. chatroomName may still be empty
    // if loadChatroomInfo has not answered yet.
    this.gotoChatroomLayout.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        if ( !StringUtil.isEmpty((CharSequence) chatroomId)) {
          Intent intent = new Intent();
          intent.setClass(activity, ChatActivity.class);
          Bundle chatBundle = new Bundle();
          chatBundle.putString("chatRoomId", chatroomId);
          chatBundle.putString("chatType", "chatMember");
          chatBundle.putString("chatroomName", chatroomName);
          intent.putExtras(chatBundle);
          startActivityForResult(intent, 1);
        }
      }
    });
  }

  /**
   * Sends the chatroom-info and detail requests one after the other without waiting. Each callback
   * checks again whether the activity is alive.
   */
  private void loadDataIfVisible()
  {
    if (ActivityUtil.isActivityAlive(this.activity))
    {
      loadChatroomInfo();
      loadCombinationDetail();
    }
  }

  /**
   * Fetches only the chatroom name that the chat entry passes on to ChatActivity. An empty body, a
   * non-zero status, a null parse result or a network failure leaves chatroomName unchanged. The
   * request handle is not stored, so onDestroy does not cancel this request.
   */
  private void loadChatroomInfo()
  {
    RequestParams params = ApiHelper.createParams();
    params.addBodyParameter("combinationId", this.combinationId);

    ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.sample-host.example/chatroom/chatroomInfo", params, new RequestCallBack<String>()
    {
      public void onStart()
      {
      }

      public void onLoading(long total, long current, boolean isUploading)
      {
      }

      public void onSuccess(ResponseInfo<String> responseInfo)
      {
        if (!ActivityUtil.isActivityAlive(activity)) {
          return;
        }
        if ( !StringUtil.isEmpty((CharSequence) responseInfo.result) && 
                (HttpUtil.getStatus(responseInfo.result) == 0)) {
          ChatRoomVO chatroom = ChatRoomAPI.getAPIResult(responseInfo.result);

          if (chatroom != null)
            chatroomName = chatroom.getName();
        }
      }

      public void onFailure(HttpException error, String msg)
      {
      }
    });
  }

  /**
   * Calls the Domain layer with the app's io and main-thread schedulers. Subscribers.create sends
   * the next value to onUnfollowed and any error to onUnfollowError.
   */
  final void unfollowCombination()
  {
    Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
    AppSchedulers appSchedulers = ((MyAppContext) getApplication()).getAppComponent().getAppSchedulers();
    domain.unfollowCombination(combinationId).d(appSchedulers.io())
            .a(appSchedulers.mainThread())
            .b(Subscribers.create(
                    result -> onUnfollowed(result),
                    error -> onUnfollowError(error)));
  }

  /**
   * Puts the controls back in the follow state and lowers the shown follower count by one, for
   * example "12" becomes StringUtil.formatCount("11"). The count is parsed from the text on
   * screen; if that text is not a plain integer the exception is swallowed and the count stays as
   * shown.
   */
  private void onUnfollowed(Void unused) {
    addFollowBtnText.setText(R.string.add_follow_something);
    addFollowBtnImage.setImageResource(R.drawable.add_follow_btn_icon);
    following = false;
    ActivityUtil.showToast(appContext, R.string.combination_unfollow_successful);
    try {
      String followersCount = this.followersCountText.getText().toString();
      if (StringUtil.isEmpty((CharSequence) followersCount))
        this.followersCountText.setText("1");
      else
        this.followersCountText.setText(StringUtil.formatCount(String.valueOf(Integer.valueOf(followersCount).intValue() - 1)));
    } catch (Exception ignored) {
    }
  }

  /**
   * An expired session brings up a login prompt instead of the error text.
   */
  private void onUnfollowError(Throwable throwable) {
    if (throwable instanceof UserSessionExpiredException)
      LoginAlertDialog.show(activity, "取消关注组合");
    else
      ActivityUtil.showMessage(activity, throwable.getMessage());
  }

  /**
   * Mirror of unfollowCombination; a success goes to onFollowed and an error to onFollowError.
   */
  final void followCombination()
  {
    Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
    AppSchedulers appSchedulers = ((MyAppContext) getApplication()).getAppComponent().getAppSchedulers();
    domain.followCombination(combinationId).d(appSchedulers.io()).a(appSchedulers.mainThread()).b(Subscribers.create(
            result -> onFollowed(result),
            error -> onFollowError(error)));
  }

  /**
   * Puts the controls in the followed state and raises the shown count by one, for example "12"
   * becomes formatCount("13"), with the same parse rule as onUnfollowed.
   */
  private void onFollowed(Void unused) {
    addFollowBtnText.setText(R.string.added_follow_something);
    addFollowBtnImage.setImageResource(R.drawable.added_follow_btn_icon);
    following = true;
    ActivityUtil.showToast(appContext, R.string.combination_follow_successful);
    try
    {
      String followersCount = followersCountText.getText().toString();
      if (StringUtil.isEmpty((CharSequence) followersCount))
        followersCountText.setText("1");
      else
        followersCountText.setText(StringUtil.formatCount(String.valueOf(Integer.valueOf(followersCount).intValue() + 1)));
    } catch (Exception ignored) {
    }
  }

  /**
   * An expired session brings up a login prompt; any other error shows its message.
   */
  private void onFollowError(Throwable throwable) {
    if (throwable instanceof UserSessionExpiredException)
      LoginAlertDialog.show(activity, getString(R.string.follow_combination));
    else
      ActivityUtil.showMessage(activity, throwable.getMessage());
  }

  /**
   * 加载组合详情
   */
  private void loadCombinationDetail()
  {
    RequestParams params = ApiHelper.createParams();
    params.addBodyParameter("combinationId", combinationId);
    // Asks for pageNumber times 20 topics in one page, so a reload keeps every page loaded so far.
    // After two load-more calls pageNumber is 3 and the reload asks for 60.
    params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));
    // 推送统计
    if (this.fromPush) {
      params.addBodyParameter("src", "push");
    }
    // The handle is stored so onDestroy can cancel it. loadMoreTopics and pollDetail overwrite the
    // same field, so only the latest of these requests can be cancelled.
    this.httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.sample-host.example/combination/combinationDetailAPP", params, new RequestCallBack<String>()
    {
      // The HUD appears only before the first successful load; later reloads refresh silently.
      public void onStart()
      {
        if ((ActivityUtil.isActivityAlive(activity)) && 
                (firstLoad))
          progressHud.show();
      }

      public void onLoading(long total, long current, boolean isUploading)
      {
      }

      public void onSuccess(ResponseInfo<String> responseInfo)
      {
        // The HUD is dismissed before the result is checked, so an empty body leaves the screen as
        // it was with no message.
        if (!ActivityUtil.isActivityAlive(activity)) {
          return;
        }
        progressHud.dismiss();
        if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
          int jsonStatus = HttpUtil.getStatus(responseInfo.result);
          // A non-zero status shows the not-found message and skips every update below.
          if (jsonStatus != 0) {
            ActivityUtil.showMessage(appContext, activity
                    .getString(R.string.no_found));
          }

          if (jsonStatus == 0) {
            firstLoad = false;
            // A null parse result leaves the earlier screen unchanged; otherwise everything below
            // is replaced from this response.
            combination = CombinationAPI.getAPIResult(responseInfo.result);

            if (combination != null) {
              chatroomId = String.valueOf(combination.getChatroomId());
              Map jsonMap = new HashMap();
              // combinationId must be decimal digits here, or parseLong throws.
              jsonMap.put("combinationId", Long.parseLong(combinationId));
              jsonMap.put("todayIndex", combination.getTodayIndex());
              shareParams = JSON.toJSONString(jsonMap);

              mTextTitle.setText(combination.getTitle());

              // INVISIBLE keeps the tag's space in the banner when there is no tag.
              if ( !StringUtil.isEmpty((CharSequence) combination.getTag())) {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(combination.getTag());
              } else {
                tagText.setVisibility(View.INVISIBLE);
              }
              // Only the value 1 counts as following; any other value shows the follow state.
              if (combination.getIsFollowing() == 1)
              {
                addFollowBtnText.setText(R.string.added_follow_something);
                addFollowBtnImage.setImageResource(R.drawable.added_follow_btn_icon);
                following = true;
              }
              else
              {
                addFollowBtnText.setText(R.string.add_follow_something);
                addFollowBtnImage.setImageResource(R.drawable.add_follow_btn_icon);
                following = false;
              }
              followersCountText.setText(StringUtil.formatCount(String.valueOf(combination.getFollowSum())));

              String changeCount = StringUtil.formatCount(String.valueOf(combination.getRecentTransferTimes()));
              changeCountText.setText(changeCount);

              // Status 1 shows the signed daily return with its label. Status 2 shows the ended
              // text and hides the label. Any other status leaves the previous text in place.
              Double dailyIncomeRangeValue = Double.valueOf(combination.getDailyIncomeRange());
              dailyIncomeShareText = StringUtil.formatPercent(dailyIncomeRangeValue.doubleValue());
              if (combination.getStatus() == 1)
              {
                dailyIncomeText.setText(StringUtil.formatSignedPercent(dailyIncomeRangeValue.doubleValue()));
                dailyIncomeLabel.setVisibility(View.VISIBLE);
              }
              else if (combination.getStatus() == 2)
              {
                dailyIncomeText.setText("已结束");
                dailyIncomeLabel.setVisibility(View.INVISIBLE);
              }
              weeklyIncomeText.setText(StringUtil.formatSignedPercent(Double.valueOf(combination.getLastFiveDayIncomeRange()).doubleValue()));
              monthlyIncomeText.setText(StringUtil.formatSignedPercent(Double.valueOf(combination.getLastTwentyDayIncomeRange()).doubleValue()));
              beginIncomeText.setText(StringUtil.formatSignedPercent(Double.valueOf(combination.getFromBeginIncomeRange()).doubleValue()));
              disclaimerText.setText(combination.getDisclaimer());
              transferDateTime = combination.getTransferDateTime();
              // hasNewTransfer decides from the flag, id and transfer time whether a new transfer
              // exists. Its result drives the markers below and the reminder update further down,
              // and is copied for the poll.
              portfolioTransferred = PortfolioUtil.hasNewTransfer(activity, combination
                      .getTransferFlag(), combination
                      .getCombinationId(), combination.getTransferDateTime());
              lastPortfolioTransferred = portfolioTransferred;
              // Rows are removed from the last index down, so each removal leaves the lower
              // indexes valid; the list is then rebuilt from this response.
              int count = stockListContent.getChildCount();
              if (count > 0) {
                for (int i = count; i > 0; i--)
                  stockListContent.removeViewAt(i - 1);
              }
              List<StockListVO> stockList = combination.getStockList();
              if ((stockList != null) && (stockList.size() > 0)) {
                noPositionLayout.setVisibility(View.GONE);
                ViewGroup item;
                // Each stock gets a newly inflated row. Its click listener captures that stock to
                // open its detail page.
                for (final StockListVO stock : stockList) {
                  item = (ViewGroup)LayoutInflater.from(activity).inflate(R.layout.item_combination_stock_list, null, false);
                  ((TextView)item.findViewById(R.id.text_stock_name)).setText(stock.getName());
                  ((TextView)item.findViewById(R.id.text_stock_symbol)).setText(stock.getSymbol());
                  ((TextView)item.findViewById(R.id.text_stock_position)).setText(StringUtil.formatPercent(Double.valueOf(stock.getProportion()).doubleValue()));

                  TextView positionChangeText = (TextView)item.findViewById(R.id.text_stock_position_change);
                  Double allowRange = Double.valueOf(stock.getAllowRange());
                  Double proportionDiff = Double.valueOf(stock.getProportionDiff());
                  Double absProportionDiff = Double.valueOf(Math.abs(proportionDiff.doubleValue()));
                  // Markers show only when a new transfer was found. The first matching branch
                  // wins: zero source weight means create, zero target weight means clear,
                  // otherwise the sign of proportionDiff gives increase or decrease. Every branch
                  // needs |proportionDiff| above allowRange. For example, with allowRange 1, src 0
                  // and diff 5 the row shows create with formatDiffPercent(5). With diff 0.5 no
                  // branch matches, and the visible label keeps the layout's text.
                  if (portfolioTransferred) {
                    positionChangeText.setVisibility(View.VISIBLE);
                    Double srcProportion = Double.valueOf(stock.getSrcProportion());
                    Double tgtProportion = Double.valueOf(stock.getTgtProportion());
                    if ((srcProportion.doubleValue() == 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue()))
                    {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_positive));
                      positionChangeText.setText(getString(R.string.stock_action_create) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                    else if ((tgtProportion.doubleValue() == 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue()))
                    {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_negative));
                      positionChangeText.setText(getString(R.string.stock_action_clear) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                    else if ((proportionDiff.doubleValue() > 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue())) {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_positive));
                      positionChangeText.setText(getString(R.string.stock_action_increase) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                    else if ((proportionDiff.doubleValue() < 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue())) {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_negative));
                      positionChangeText.setText(getString(R.string.stock_action_decrease) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                  } else {
                    positionChangeText.setVisibility(View.GONE);
                  }
                  ((TextView)item.findViewById(R.id.text_stock_price)).setText(stock.getCurrent());
                  ((TextView)item.findViewById(R.id.text_stock_deal)).setText("成交:" + stock.getPrice());
                  // The background follows the sign of the day's range, and NaN matches none of
                  // the three tests. Suspension wins over delisting, which wins over the
                  // percentage text.
                  TextView changeRatioText = (TextView)item.findViewById(R.id.text_stock_change_ratio);
                  double change = Double.valueOf(stock.getRange()).doubleValue();
                  if (change > 0.0D)
                    changeRatioText.setBackgroundResource(R.color.c3);
                  if (change < 0.0D)
                    changeRatioText.setBackgroundResource(R.color.c4);
                  if (change == 0.0D)
                    changeRatioText.setBackgroundResource(R.color.g9);
                  if (stock.getSuspensionInd() == 1)
                    changeRatioText.setText(getString(R.string.stop_text));
                  else if (stock.getIsDelist() == 1)
                    changeRatioText.setText(getString(R.string.quit_text));
                  else {
                    changeRatioText.setText(StringUtil.formatSignedPercent(change));
                  }
                  item.setOnClickListener(new View.OnClickListener()
                  {
                    public void onClick(View view) {
                      Intent intent = new Intent();
                      intent.setClass(activity, StockDetailActivity.class);
                      intent.putExtra("stockId", stock.getStockId());
                      activity.startActivity(intent);
                    }
                  });
                  stockListContent.addView(item);
                }
              } else {
                noPositionLayout.setVisibility(View.VISIBLE);
              }
              portfolioTimeText.setText(StringUtil.formatDateTime(combination.getTransferDateTime()));
              positionMoneyText.setText(
                      StringUtil.formatPercent(Double.valueOf(combination.getMoneyRate()).doubleValue()));

              // Shows the total in brackets, so a total of 12 reads "(12)"; a total of zero or
              // less hides it.
              if (combination.getTopicListInfo().getTotal() > 0) {
                commentSumText.setText(
                        "(" + String.valueOf(combination.getTopicListInfo().getTotal() + ")"));
                commentSumText.setVisibility(View.VISIBLE);
              } else {
                commentSumText.setVisibility(View.GONE);
              }

              // Kept as fields because loadMoreTopics appends to these same collections.
              topicList = combination.getTopicListInfo().getTopicList();
              expertMap = combination.getTopicListInfo().getExpertMap();

              // An existing topic fragment is found by tag and only shown again, so on a repeat
              // load it keeps its earlier data. The chart fragment, by contrast, is replaced each
              // time.
              showTopicList();
              dailyRangeMap = combination.getDailyRangeList();
              compareRangeMap = combination.getCompareRangeList();
              if (ActivityUtil.isActivityAlive(activity)) {
                showWorthChart();
              }
              // Author info is optional; when it is absent, page three keeps its earlier contents
              // and click handler.
              final ExpertVO expertInfo = combination.getExpertInfo();
              if (expertInfo != null) {
                bitmapUtils.display(avatarView, expertInfo.getAvatarThumb());
                researchNameText.setText(expertInfo.getNickname());
                researchNameLayout.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View view) {
                    Intent intent = new Intent(activity, ExpertDetailActivity.class);
                    intent.putExtra("expertId", String.valueOf(expertInfo.getExpertId()));
                    startActivity(intent);
                  }
                });
                // The expert tag shows only for an expert id above zero.
                if (expertInfo.getExpertId() > 0L)
                  expertTagImage.setVisibility(View.VISIBLE);
                else {
                  expertTagImage.setVisibility(View.GONE);
                }
              }
              // Shows the date part before the first space, as bindShareButton does.
              createTimeText.setText("创建时间：" + combination.getBeginDate()
                      .split(" ")[0]);
              briefContentText.setText("投资理念：\n" + combination.getBrief());

              // On a new transfer, the reminder state for this combination is updated with the
              // first recorded transfer time. A false result is only logged.
              if (portfolioTransferred) {
                if (StringUtil.isEmpty((CharSequence) lastTransferDateTime)) {
                  lastTransferDateTime = combination.getTransferDateTime();
                }
                if ( !PortfolioUtil.updateReminderState(appContext, combinationId, lastTransferDateTime)) {
                  logger.e("更新红点提醒状态失败! combinationId=%s, transTime=%s", new Object[] { combinationId, lastTransferDateTime });
                }
              }

              latestAnnouncementId = combination.getLatestAnnouncementId();
              latestChatId = combination.getLatestChatId();
              chatroomId = String.valueOf(combination.getChatroomId());
              // The new-chat dot shows when the server's latest chat id is above the one stored
              // for this chatroom. For example, stored 40 and latest 42 shows it; latest 40 hides
              // it.
              if (latestChatId > appContext.getLastChatId(chatPrefs, chatroomId))
                newChatFlagImage.setVisibility(View.VISIBLE);
              else {
                newChatFlagImage.setVisibility(View.INVISIBLE);
              }

              // The share icon is bound once, from the first successful load.
              if ( !shareBound)
                bindShareButton();
            }
          }
        }
      }

      // The toast is shown even if the activity has gone; the HUD is touched only while the
      // activity is alive.
      public void onFailure(HttpException error, String msg)
      {
        ActivityUtil.showToast(appContext, R.string.server_internal_error);
        if (ActivityUtil.isActivityAlive(activity))
          progressHud.dismiss();
      }
    });
  }

  /**
   * Puts a new CombinationWorthFragment in content_chart in place of the old one; it gets no
   * arguments unless both series exist. commitAllowingStateLoss lets the commit proceed even after
   * the state has been saved.
   */
  final void showWorthChart() {
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    CombinationWorthFragment worthFragment = new CombinationWorthFragment();
    if (compareRangeMap != null && dailyRangeMap != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("compareRangeList", compareRangeMap);
      bundle.putSerializable("dailyRangeList", dailyRangeMap);
      worthFragment.setArguments(bundle);
    }
    transaction.replace(R.id.content_chart, worthFragment, fragmentTag);
    transaction.commitAllowingStateLoss();
  }

  /**
   * Adds the topic fragment the first time, with topicList and expertMap as arguments when both
   * exist. Later calls only show the fragment found by tag if it is hidden.
   */
  final void showTopicList() {
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The lookup by tag is what keeps repeated detail loads from stacking up more topic fragments.
    topicListFragment = (NestTopicListFragment) fragmentManager.findFragmentByTag(fragmentTag + "Topic");
    if (topicListFragment == null) {
      topicListFragment = new NestTopicListFragment();
      if (topicList != null && expertMap != null) {
        Bundle bundle = new Bundle();
        ArrayList infoList = new ArrayList();
        infoList.add(topicList);
        infoList.add(expertMap);
        bundle.putCharSequenceArrayList("infoList", infoList);
        topicListFragment.setArguments(bundle);
      }
      transaction.add(R.id.contentInfo, topicListFragment, fragmentTag + "Topic");
    } else if (topicListFragment.isHidden()) {
      transaction.show(topicListFragment);
    }
    transaction.commitAllowingStateLoss();
  }

  /**
   * Fetches the next 20-topic page for this combination and appends it to the list already shown.
   */
  final void loadMoreTopics() {
    RequestParams params = ApiHelper.createParams();
    params.addBodyParameter("combinationId", combinationId);
    int PAGE_SIZE = 20;
    // Advanced before sending and rolled back on a non-zero status or a failure, so it counts
    // loaded pages and sets the next reload's pageSize. A status-0 page with no topics keeps the
    // advance.
    pageNumber += 1;
    params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
    params.addBodyParameter("pageSize", String.valueOf(PAGE_SIZE));

    this.httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.sample-host.example/topic/combinationTopicListAPP", params, new RequestCallBack<String>()
    {
      public void onStart()
      {
      }

      public void onLoading(long total, long current, boolean isUploading)
      {
      }

      // The load-more state is reset first, whatever the response holds.
      public void onSuccess(ResponseInfo<String> responseInfo)
      {
        if (!ActivityUtil.isActivityAlive(activity)) {
          return;
        }
        if (recyclerSwipe != null) {
          recyclerSwipe.setLoadMore(false);
        }
        if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
          int jsonStatus = HttpUtil.getStatus(responseInfo.result);

          if (jsonStatus == 0) {
            TopicListAppVO topicListInfo = TopicListAPI.getAPIResult(responseInfo.result);
            if (topicListInfo != null) {
              List<TopicVO> nextTopicList = topicListInfo.getTopicList();
              Map<String, ExpertVO> nextExpertMap = topicListInfo.getExpertMap();
              // New topics are appended to the collections from the last detail load, then pushed
              // into the same fragment and refreshed. While topicList is null, nothing is
              // appended.
              if ((topicList != null) && 
                      (nextTopicList != null) && 
                      (nextTopicList.size() > 0)) {
                topicList.addAll(nextTopicList);
                expertMap.putAll(nextExpertMap);
                if ((activity != null) && 
                        (!activity.isFinishing()) && 
                        (topicListFragment != null)) {
                  topicListFragment.setData(topicList, expertMap);
                  topicListFragment.refresh();
                }
              }
            }
          } else {
            pageNumber -= 1;
          }
        }
      }

      // A failure rolls pageNumber back so the same page is asked for next time.
      public void onFailure(HttpException error, String msg)
      {
        pageNumber -= 1;
        ActivityUtil.showToast(appContext, R.string.server_internal_error);
        if ((!ActivityUtil.isActivityAlive(activity)) || 
                (recyclerSwipe == null)) return;
        recyclerSwipe.setLoadMore(false);
      }
    });
  }

  /**
   * Runnable that the app's scheduled executor runs at each polling interval. It only forwards to
   * pollDetail, which sends its request from the executor's thread.
   */
  class PollThread implements Runnable
  {
    PollThread()
    {
    }

    public void run()
    {
      CombinationDetailActivity.this.pollDetail();
    }
  }

  /**
   * Refreshes only the live parts: daily income, stock rows with markers, the transfer reminder
   * and the new-chat flag. Title, follow state, topics, chart and author info stay as the last
   * full load set them. It sends no page size.
   */
  private void pollDetail()
  {
    logger.c("~~~pollCombinationDetail");
    if (this.pollReady != 0) {
      this.pollReady = 0;
      RequestParams params = ApiHelper.createParams();
      params.addBodyParameter("combinationId", this.combinationId);

      this.httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.sample-host.example/combination/combinationDetailAPP", params, new RequestCallBack<String>()
      {
        public void onStart()
        {
        }

        public void onLoading(long total, long current, boolean isUploading)
        {
        }

        public void onSuccess(ResponseInfo<String> responseInfo)
        {
          logger.c("~~~PollingonSuccess");
          // Reset before the liveness check, so every response frees the next tick, even one that
          // arrives after the activity has gone.
          pollReady = 1;
          if (!ActivityUtil.isActivityAlive(activity)) {
            return;
          }
          if ( !StringUtil.isEmpty((CharSequence) responseInfo.result)) {
            int jsonStatus = HttpUtil.getStatus(responseInfo.result);

            if (jsonStatus == 0) {
              CombinationVO combinationData = CombinationAPI.getAPIResult(responseInfo.result);
              Map jsonMap = new HashMap();
              jsonMap.put("combinationId", Long.parseLong(combinationId));
              jsonMap.put("todayIndex", combinationData.getTodayIndex());
              shareParams = JSON.toJSONString(jsonMap);

              Double dailyIncomeRangeValue = Double.valueOf(combinationData.getDailyIncomeRange());
              dailyIncomeShareText = StringUtil.formatPercent(dailyIncomeRangeValue.doubleValue());
              if (combinationData.getStatus() == 1)
              {
                dailyIncomeText.setText(StringUtil.formatSignedPercent(dailyIncomeRangeValue.doubleValue()));
                dailyIncomeLabel.setVisibility(View.VISIBLE);
              }
              else if (combinationData.getStatus() == 2)
              {
                dailyIncomeText.setText("已结束");
                dailyIncomeLabel.setVisibility(View.INVISIBLE);
              }
              int count = stockListContent.getChildCount();
              if (count > 0) {
                for (int i = count; i > 0; i--)
                  stockListContent.removeViewAt(i - 1);
              }
              List<StockListVO> stockList = combinationData.getStockList();
              if ((stockList != null) && (stockList.size() > 0)) {
                noPositionLayout.setVisibility(View.GONE);
                ViewGroup item;
                for (final StockListVO stock : stockList) {
                  item = (ViewGroup)LayoutInflater.from(activity).inflate(R.layout.item_combination_stock_list, null, false);
                  ((TextView)item.findViewById(R.id.text_stock_name)).setText(stock.getName());
                  ((TextView)item.findViewById(R.id.text_stock_symbol)).setText(stock.getSymbol());
                  ((TextView)item.findViewById(R.id.text_stock_position)).setText(StringUtil.formatPercent(Double.valueOf(stock.getProportion()).doubleValue()));

                  TextView positionChangeText = (TextView)item.findViewById(R.id.text_stock_position_change);
                  Double allowRange = Double.valueOf(stock.getAllowRange());
                  Double proportionDiff = Double.valueOf(stock.getProportionDiff());
                  Double absProportionDiff = Double.valueOf(Math.abs(proportionDiff.doubleValue()));
                  // Markers stay hidden only if the last full load saw no transfer and this
                  // response shows the same transfer time or a flag other than 1. For example, if
                  // the load saw none and a poll then returns flag 1 with a new time, the markers
                  // appear.
                  if ((!lastPortfolioTransferred) && (
                          (combinationData.getTransferDateTime().equals(transferDateTime)) || 
                          (combinationData.getTransferFlag() != 1)))
                  {
                    positionChangeText.setVisibility(View.GONE);
                  } else {
                    positionChangeText.setVisibility(View.VISIBLE);
                    Double srcProportion = Double.valueOf(stock.getSrcProportion());
                    Double tgtProportion = Double.valueOf(stock.getTgtProportion());
                    if ((srcProportion.doubleValue() == 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue()))
                    {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_positive));
                      positionChangeText.setText(getString(R.string.stock_action_create) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                    else if ((tgtProportion.doubleValue() == 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue()))
                    {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_negative));
                      positionChangeText.setText(getString(R.string.stock_action_clear) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                    else if ((proportionDiff.doubleValue() > 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue())) {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_positive));
                      positionChangeText.setText(getString(R.string.stock_action_increase) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                    else if ((proportionDiff.doubleValue() < 0.0D) && (absProportionDiff.doubleValue() > allowRange.doubleValue()))
                    {
                      positionChangeText.setTextColor(getResources().getColor(R.color.price_negative));
                      positionChangeText.setText(getString(R.string.stock_action_decrease) + ":" + 
                              StringUtil.formatDiffPercent(Double.valueOf(stock.getProportionDiff()).doubleValue()));
                    }
                  }
                  ((TextView)item.findViewById(R.id.text_stock_price)).setText(stock.getCurrent());
                  ((TextView)item.findViewById(R.id.text_stock_deal)).setText("成交:" + stock.getPrice());
                  TextView changeRatioText = (TextView)item.findViewById(R.id.text_stock_change_ratio);
                  double change = Double.valueOf(stock.getRange()).doubleValue();
                  if (change > 0.0D)
                    changeRatioText.setBackgroundResource(R.color.c3);
                  if (change < 0.0D)
                    changeRatioText.setBackgroundResource(R.color.c4);
                  if (change == 0.0D)
                    changeRatioText.setBackgroundResource(R.color.g9);
                  if (stock.getSuspensionInd() == 1)
                    changeRatioText.setText(getString(R.string.stop_text));
                  else if (stock.getIsDelist() == 1)
                    changeRatioText.setText(getString(R.string.quit_text));
                  else {
                    changeRatioText.setText(StringUtil.formatSignedPercent(change));
                  }
                  item.setOnClickListener(new View.OnClickListener()
                  {
                    public void onClick(View view) {
                      Intent intent = new Intent();
                      intent.setClass(activity, StockDetailActivity.class);
                      intent.putExtra("stockId", stock.getStockId());
                      activity.startActivity(intent);
                    }
                  });
                  stockListContent.addView(item);
                }
              } else {
                noPositionLayout.setVisibility(View.VISIBLE);
              }
              portfolioTimeText.setText(StringUtil.formatDateTime(combinationData.getTransferDateTime()));
              positionMoneyText.setText(
                      StringUtil.formatPercent(Double.valueOf(combinationData.getMoneyRate()).doubleValue()));

              // Unlike the full load, portfolioTransferred is recomputed after the rows are built,
              // and lastPortfolioTransferred is not changed here.
              portfolioTransferred = PortfolioUtil.hasNewTransfer(activity, combinationData
                      .getTransferFlag(), combinationData.getCombinationId(), combinationData
                      .getTransferDateTime());
              if (portfolioTransferred) {
                if (StringUtil.isEmpty((CharSequence) lastTransferDateTime)) {
                  lastTransferDateTime = combinationData.getTransferDateTime();
                }
                if ( !PortfolioUtil.updateReminderState(appContext, combinationId, lastTransferDateTime)) {
                  logger.e("更新红点提醒状态失败! combinationId=%s, transTime=%s", new Object[] { combinationId, lastTransferDateTime });
                }
              }

              latestAnnouncementId = combinationData.getLatestAnnouncementId();
              // Same new-chat rule as the full load, using the chatroom id from this response.
              latestChatId = combinationData.getLatestChatId();
              chatroomId = String.valueOf(combinationData.getChatroomId());
              if (latestChatId > appContext.getLastChatId(chatPrefs, chatroomId))
                newChatFlagImage.setVisibility(View.VISIBLE);
              else
                newChatFlagImage.setVisibility(View.INVISIBLE);
            }
          }
        }

        public void onFailure(HttpException error, String msg)
        {
          // A failed request frees the next tick; the screen keeps its last data.
          pollReady = 1;
        }
      });
    }
  }

  /**
   * Result code 14 carries a chosen chat target and shares this combination there, using
   * shareParams from the last load. Result code 8 with activityFrom 16 replays a tap on the share
   * icon. Other results are ignored. The local variables hide the fields of the same names, so the
   * chat target comes from the result.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 14) { //处理群聊和好友分享
      Bundle bundle = data.getExtras();
      if (bundle != null) {
        int chooseGroupOwner = bundle.getInt("chooseGroupOwner");
        String chatroomName = bundle.getString("chatroomName");
        String combinationId = bundle.getString("combinationId");
        String chatroomId = bundle.getString("chatRoomId");
        ShareUtil.shareToChat(combinationId, chatroomName, shareParams, chatroomId, chooseGroupOwner, 2, appContext, this);
      }
    }
    else if (resultCode == 8) {
      int activitySource = data.getIntExtra("activityFrom", -1);
      if (activitySource == 16)
        mButtonTitleBarRightImage.performClick();
    }
  }

  /**
   * Cancels the request in httpHandler only while it is waiting, started or loading. The poll
   * schedule is not touched here; onPause stops it.
   */
  public void onDestroy() {
    logger.c("onDestroy");
    super.onDestroy();
    if ((this.httpHandler != null) && (
            (this.httpHandler.getState() == HttpHandler.State.WAITING) || 
            (this.httpHandler.getState() == HttpHandler.State.STARTED) || 
            (this.httpHandler.getState() == HttpHandler.State.LOADING))) {
      this.httpHandler.cancel();
      this.httpHandler = null;
    }
  }

  /**
   * Runs the task on the app-wide executor with a fixed gap, in milliseconds, between the end of
   * one run and the start of the next. The future is kept so onPause and onResume can cancel it.
   */
  public ScheduledFuture<?> schedulePolling(Runnable run, long initDelay, long interval)
  {
    this.pollFuture = this.appContext.scheduledExecutor.scheduleWithFixedDelay(run, initDelay, interval, TimeUnit.MILLISECONDS);
    return this.pollFuture;
  }

  /**
   * The interval arrives asynchronously through the PollingInterface callback. Only then is the
   * poll scheduled, with its first run 5 s later.
   */
  public void startPolling() {
    CommonAPIHelp commonAPIHelp = new CommonAPIHelp();
    commonAPIHelp.setPollingInterface(new PollingInterface()
    {
      public void onInterval(long interval)
      {
        CombinationDetailActivity.this.schedulePolling(CombinationDetailActivity.this.new PollThread(), 5000L, interval);
      }

    });
    commonAPIHelp.fetchPollingInterval(this.appContext, 2);
  }

  /**
   * Reloads all data on every resume. Any earlier schedule is cancelled before a new one is
   * requested, so repeated resumes do not add schedules.
   */
  public void onResume()
  {
    logger.c("onResume");
    loadDataIfVisible();
    super.onResume();
    logger.c("~~~startPolling");
    if (this.pollFuture != null) {
      if ( !this.pollFuture.isCancelled()) {
        this.pollFuture.cancel(true);
      }
      this.pollFuture = null;
      startPolling();
    }
    else
    {
      startPolling();
    }
  }

  /**
   * Stops polling and allows the running task to be interrupted. Clearing lastPortfolioTransferred
   * lets the next full load decide it afresh.
   */
  public void onPause() {
    logger.c("onPause");
    super.onPause();
    logger.c("~~~stopPolling");
    this.lastPortfolioTransferred = false;
    if (this.pollFuture != null) {
      if ( !this.pollFuture.isCancelled())
        this.pollFuture.cancel(true);
      this.pollFuture = null;
    }
  }
}
