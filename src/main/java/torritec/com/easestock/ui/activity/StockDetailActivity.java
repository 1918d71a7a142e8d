/*
 * Shows one stock's quote screen: a header with price and change, a summary row, a five-level
 * order book, a minute or K-line chart in contentChart, and an info or review list in contentInfo.
 * onCreate reads the extras and setupViews wires the views. loadQuoteDetail then fetches the
 * detail, fills the header and builds the tabs, while loadReviews caches the first review page for
 * the review tab. Each chart or list tab replaces a fragment and records chartType or infoType,
 * which pollQuoteDetail and loadMoreInfo read to decide what to refresh or fetch. Between onResume
 * and onPause a fixed-delay poll redraws the header, the order book and a shown minute chart.
 */
package torritec.com.easestock.ui.activity;

import android.content.Context;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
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
import torritec.com.easestock.API.StockChatRoomAPI;
import torritec.com.easestock.API.StockDetailAPI;
import torritec.com.easestock.API.StockMixedInfoListAPI;
import torritec.com.easestock.API.StockQuotationInfoAPI;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.ReviewVO;
import torritec.com.easestock.VO.StockDetailAPPVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.StockMinuteQuoteVO;
import torritec.com.easestock.VO.StockMixedInfoListVO;
import torritec.com.easestock.VO.StockMixedInfoVO;
import torritec.com.easestock.VO.StockQuotationListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.MinutesChartDataEntry;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.FenShiFragment;
import torritec.com.easestock.ui.fragment.KLineFragment;
import torritec.com.easestock.ui.fragment.StockInfoListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MinutesChart;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.StockQuotationPopupWindow;

import rx.observers.Subscribers;

/**
 * Also receives the minute chart's touch callbacks through onPointSelected, which swaps the chat
 * tabs for a tooltip about the touched minute.
 */
public class StockDetailActivity extends BaseActivity implements MinutesChart.MinutesChartTouchEventListener  {

    /** Opens the detail of one stock: the screen reads "stockId" (and the push keys) from its extras. */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, StockDetailActivity.class).putExtras(extras);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Puts the id under the same "stockId" key onCreate reads, so the id-only and Bundle entry
     * points end in one path.
     */
    public static void start(Context context, String stockId) {
        Bundle extras = new Bundle();
        extras.putString("stockId", stockId);
        start(context, extras);
    }

    /** Callers that pass the list around the stock: this screen shows the one stock. */
    public static void start(Context context, String stockId, List<String> stockIds) {
        // The stockIds list is dropped; only stockId travels to the new screen.
        start(context, stockId);
    }

    /**
     * This and each launch or start overload below forward unchanged to one of the two start
     * methods; the variants taking a list drop it as above.
     */
    public static void launch(Context context, String stockId) {
        start(context, stockId);
    }

    public static void launch(Context context, String stockId, List<String> stockIds) {
        start(context, stockId);
    }

    public static void launch(Context context, Bundle extras) {
        start(context, extras);
    }

    public static void launchWithBundle(Context context, Bundle extras) {
        start(context, extras);
    }

    public static void startWithExtras(Context context, Bundle extras) {
        start(context, extras);
    }

    public static void startWithStockId(Context context, String stockId) {
        start(context, stockId);
    }

    public static void startWithStockList(Context context, String stockId, List<String> stockIds) {
        start(context, stockId);
    }


    /**
     * Generic fragment tag shared by the K-line, info and review fragments; no code here looks a
     * fragment up by it.
     */
    private static final String tag = "StockDetailActivity";
    /**
     * Tag of the minute-chart fragment, the only tag pollQuoteDetail searches for when pushing
     * fresh minute data into a shown chart.
     */
    private static final String fenshiTag = "StockDetailActivity_fenshi";
    /**
     * Pull-to-refresh on it reloads only the detail, and its load-more gesture fetches the next
     * page of whichever list tab is shown.
     */
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    TextView stockNameText;
    TextView stockSymbolText;
    ImageView addFollowImage;
    TextView addFollowText;
    static final Logger logger = LoggerFactory.f();
    StockQuotationPopupWindow quotationPopup;
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Last full detail response; each successful loadQuoteDetail replaces it, while polling
     * changes only quoteInfo and quoteType.
     */
    StockDetailAPPVO detailResult;
    /**
     * Same object as this, read by anonymous callbacks when checking that the activity is alive or
     * finishing before touching views.
     */
    StockDetailActivity selfRef = this;
    /**
     * True until the first detail response succeeds; only then does loadQuoteDetail show the
     * progress HUD, so pull-to-refresh and later reloads run without it.
     */
    boolean firstLoad = true;
    /**
     * Sent with every request; starts empty, is set from the "stockId" extra, and is replaced by
     * the "topicId" extra when onActivityResult receives result code 6.
     */
    String stockId = "";
    /**
     * Taken from the detail response; used in the share title and passed to both list fragments as
     * "stockName".
     */
    String stockName = "";
    /**
     * Quote type from the detail or the latest poll, handed to the minute-chart fragment as the
     * last entry of its argument list.
     */
    String quoteType = "";
    /**
     * Current quote: null until the first detail arrives, then replaced by every successful detail
     * load and every poll response.
     */
    StockDetailVO quoteInfo;
	ProgressHUD progressHud;
    /**
     * Future of the running fixed-delay poll, or null when none runs; onPause and onResume cancel
     * and clear it, and onPollingInterval schedules only while it is null.
     */
    private ScheduledFuture<?> pollFuture = null;
    /**
     * The listener of the latest interval request. Only it may schedule a poll; onPause clears it.
     */
    private PollingInterface pollListener = null;
    Activity activity = this;
    /**
     * Page number of the latest load-more request, always one past infoPage or reviewPage at the
     * moment of the request.
     */
    private int currentPage = 1;
    /**
     * Highest info page held; the detail response counts as page 1, and loadMoreInfo raises it
     * only after a non-empty page is appended.
     */
    private int infoPage = 1;
    /**
     * Same counter for the review list, whose page 1 comes from loadReviews; onActivityResult
     * resets both to 1 when the stock changes.
     */
    private int reviewPage = 1;
    /**
     * Chart tab that performDefaultTabClick opens: "1" daily, "2" weekly, "3" monthly, "4" minute,
     * anything else none; onActivityResult can replace it with the "kLineData" extra.
     */
    private String defaultChartType = "4";
    /**
     * Mirrors the server follow state and decides whether a tap on the follow button removes or
     * adds; only success callbacks and refreshFollowState change it.
     */
    boolean followed = false;
    /**
     * 1 when no poll request is in flight, 0 while one is; pollQuoteDetail skips a tick at 0 and
     * both callbacks set it back to 1.
     */
    int pollingIdle = 1;
    /**
     * Order-book block: the minute tab shows it only for non-index quotes (isIndex 0), and every
     * K-line tab hides it.
     */
    LinearLayout pankouLayout;
    /**
     * Read from the "fromAdv" extra; when true the back button opens MainActivity and finishes
     * instead of going back through the stack.
     */
    boolean fromAdv;
    LinearLayout backLayout;
    private LinearLayout addFollowLayout;
    LinearLayout quoteLayout;
    private LinearLayout enterChatRoomLayout;
    LinearLayout normalRangeLayout;
    LinearLayout stopSignLayout;
    ImageView shareImage;
    TextView priceText;
    TextView rangeText;
    TextView rangeAmountText;
    TextView stopText;
    LinearLayout headerLayout;
    TextView infoTabText;
    TextView reviewTabText;
    private TextView quoteVolumeLabel;
    private TextView quoteTurnoverLabel;
    private TextView quoteVolumeValue;
    private TextView quoteTurnoverValue;
    private TextView quoteHighPriceValue;
    private TextView quoteLowPriceValue;
    TextView fenshiTabText;
    TextView kDailyTabText;
    TextView kWeeklyTabText;
    TextView kMonthlyTabText;

    /**
     * 10001 while the info list is shown. Any other value makes loadMoreInfo
     * ask for review type 10006 instead.
     */
    int infoType;
    /**
     * Code of the chart tab opened last: 200001 minute, 200003 daily, 200004 weekly, 200005
     * monthly; pollQuoteDetail pushes new data into the chart only for 200001.
     */
    int chartType;

    RelativeLayout infoTabLayout;
    RelativeLayout reviewTabLayout;
    private RelativeLayout fenshiTabLayout;
    private RelativeLayout kDailyTabLayout;
    private RelativeLayout kWeeklyTabLayout;
    private RelativeLayout kMonthlyTabLayout;
    /**
     * Chart tab label currently highlighted; selectTab restores it before marking a different one.
     */
    private View selectedTopTab;
    /**
     * List tab label currently highlighted, kept the same way by selectSubTab.
     */
    private View selectedSubTab;
    // chart data
    Map<String, String> minutePriceData;
    /**
     * Minute quotes from the detail response, packed into the minute-chart fragment's arguments
     * only when minutePriceData is non-null.
     */
    List<StockMinuteQuoteVO> minutesQuoteList;
    List<InfoListVO> infoList;
    @InjectView(R.id.info_tab_head1)
    LinearLayout info_tab_head1;
    @InjectView(R.id.info_tab_head2)
    LinearLayout info_tab_head2;
    List<ReviewVO> stockCommentList;
    /**
     * Only loadMoreInfo fills these maps: it creates each one on the first non-empty page and
     * merges later pages with putAll, so a repeated key keeps the newer value; both may still be
     * null when a list tab opens.
     */
    Map<String, ExpertVO> expertMap;
    Map<String, MemberBasicInfoVO> memberMap;

    /**
     * Info list shown by the info tab; replaced by each detail response and grown in place by
     * loadMoreInfo.
     */
    List<StockMixedInfoVO> mixedInfoList;
    /**
     * Review list shown by the review tab: replaced by loadReviews, grown by loadMoreInfo, and set
     * to an empty list by the review tab when still null.
     */
    List<StockMixedInfoVO> reviewList;
    /**
     * Header values in a fixed order (name, symbol, current, suspension flag, range, range amount,
     * open, previous close, high, low, amount, volume) sent to every K-line fragment as
     * "kLineData"; rebuilt on each detail load.
     */
    ArrayList<String> chartArgs = new ArrayList<>();
    /**
     * Each request method stores its handle here, overwriting the previous one; onDestroy cancels
     * whichever handle it holds if that request is still pending.
     */
    private HttpHandler requestHandler;
    /**
     * Set when the extras carry both push ids; adds src=push to every detail request this screen
     * makes.
     */
    private boolean fromPush = false;
    private ScrollView sv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_detail);
        ButterKnife.inject(this);
        // Without extras setupViews never runs, so no listener is attached and no data is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString without a default returns null for a missing key, so stockId can become
            // null here, unlike its empty initial value.
            stockId = bundle.getString("stockId");
            fromAdv = bundle.getBoolean("fromAdv", false);
            String taskId = bundle.getString("taskid","");
            String messageId = bundle.getString("messageid","");
            // Both push ids default to empty, so a push arrival is recognised only when both are
            // non-blank; the push library then receives a feedback message for that task and
            // message.
            if (!StringUtil.isBlank(taskId) && !StringUtil.isBlank(messageId)) {
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskId, messageId, 90002);
            }
            // onActivityResult calls setupViews again when switching to another stock, so the
            // listeners below are replaced rather than added.
            setupViews();
        }
    }

    private void setupViews() {
        backLayout = (LinearLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from the fromAdv path there may be no screen beneath, so
                // MainActivity is started and this one finished; the default path goes through
                // onBackPressed and its result code.
                if (fromAdv) {
                    Intent intent = new Intent(selfRef, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });

        recyclerSwipe.setRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // Reloads the detail with dragToRefresh true, so its callback
                                // stops the refresh spinner; the review list is not reloaded here.
                                if (ActivityUtil.isActivityAlive(selfRef)) {
                                    loadQuoteDetail(true);
                                }
                            }
                        }
        );
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The alive check keeps a gesture that fires while the activity is finishing from
                // starting a request.
                if(ActivityUtil.isActivityAlive(selfRef)){
                    loadMoreInfo();
                }
            }
        });
        // Starts with the first header; loadQuoteDetail swaps the two headers once isIndex is
        // known from the response.
        info_tab_head2.setVisibility(View.GONE);
        info_tab_head1.setVisibility(View.VISIBLE);
        // Selects the info list, so a load-more before any tab click asks for the info types
        // rather than reviews.
        infoType = 10001;
        bindViews();
        // Views are bound before loading, because the request callbacks write into the fields
        // bindViews fills.
        loadInitialData();
    }

    @Override
    public void onBackPressed() {
        // Sets result code 3 with an empty intent for the caller; the fromAdv back button finishes
        // without passing through here, so no result is set on that path.
        setResult(3,new Intent());
        super.onBackPressed();
    }

    private void bindViews() {
        // ShareUtil gets this activity and the app context before any share click can reach
        // ShareUtil.shareStock.
        ShareUtil.init(this,appContext);
        headerLayout = (LinearLayout) findViewById(R.id.header_ll);
        // One HUD per bindViews call, shown and dismissed by the detail, chat-room and quotation
        // requests alike.
        progressHud = ProgressHUD.create(this, null, true, null);
        quoteLayout = (LinearLayout) findViewById(R.id.quote);
        normalRangeLayout = (LinearLayout) findViewById(R.id.normal_range);
        stopSignLayout = (LinearLayout) findViewById(R.id.stop_sign);
        stockNameText = (TextView) findViewById(R.id.stock_name);
        stockSymbolText = (TextView) findViewById(R.id.stock_symbol);
        priceText = (TextView) findViewById(R.id.price);
        rangeText = (TextView) findViewById(R.id.range);
        stopText = (TextView) findViewById(R.id.stop_text);
        rangeAmountText = (TextView) findViewById(R.id.range_amount);
        addFollowImage = (ImageView) findViewById(R.id.add_follow_btn_img);
        addFollowLayout = (LinearLayout) findViewById(R.id.add_follow_btn_ll);
        addFollowText = (TextView) findViewById(R.id.add_follow_btn_txv);
        addFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction comes from followed; since it changes only in the success
                // callbacks, the button's look and the flag change together.
                if (followed) {
                    deleteFollow(v);
                } else {
                    // Only adding is tracked in analytics; removal sends no event.
                    Analytics.trackAddStockFromDetail(activity);
                    addFollow(v);
                }
            }
        });
        enterChatRoomLayout = (LinearLayout) findViewById(R.id.enter_chat_room_ll);
        enterChatRoomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = ApiHelper.baseParams();
                params.addBodyParameter("stockId", stockId);
                // Posts stockId to fetch the stock's chat room; the room opens only on result code
                // 0 with a parsed result whose id is above 0, otherwise the HUD just closes.
                ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.quotes.example/chatroom/stockChatroomInfo",
                        params, new RequestCallBack<String>() {
                            @Override
                            public void onStart() {
                                if(ActivityUtil.isActivityAlive(selfRef)){
                                    progressHud.show();
                                }
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {

                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                if(ActivityUtil.isActivityAlive(selfRef)){
                                    progressHud.dismiss();
                                    if (!StringUtil.isBlank(responseInfo.result)) {
                                        if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                                            ChatRoomVO chatRoomResult = StockChatRoomAPI.getAPIResult(responseInfo.result);
                                            // A missing result or an id of 0 or below is treated
                                            // as no room, so the tap ends silently.
                                            if (chatRoomResult != null && chatRoomResult.getChatroomId() > 0) {
                                                StockDetailActivity.this.openChatRoom(chatRoomResult.getChatroomId(),chatRoomResult.getName());
                                            }
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                if(ActivityUtil.isActivityAlive(selfRef)){
                                    progressHud.dismiss();
                                }
                            }
                        });
            }
        });

        quoteVolumeLabel = (TextView) findViewById(R.id.quote_volume_label);
        quoteTurnoverLabel = (TextView) findViewById(R.id.quote_turnover_label);
        quoteVolumeValue = (TextView) findViewById(R.id.quote_volume_value);
        quoteTurnoverValue = (TextView) findViewById(R.id.quote_turnover_value);
        quoteHighPriceValue = (TextView) findViewById(R.id.quote_high_price_value);
        quoteLowPriceValue = (TextView) findViewById(R.id.quote_low_price_value);
        // Tapping the quote block fetches the full quotation and shows it as a popup.
        quoteLayout.setOnClickListener((View view) -> {
            requestQuotationPopup(view);
        });
        pankouLayout = (LinearLayout) findViewById(R.id.pankou_ll);
        shareImage = (ImageView) findViewById(R.id.share);
        sv = (ScrollView) findViewById(R.id.pull_refresh_list);
        // Each drag schedules one delayed check; once started, the check re-posts itself every 500
        // ms while the activity lives and switches the symbol line between the plain symbol and a
        // price summary based on the scroll position.
        sv.setOnTouchListener(new View.OnTouchListener() {
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View v = (View) msg.obj;
                    // Only the scroll-check code is handled; other messages pass through
                    // untouched.
                    if (msg.what == touchMessage) {
                        if (ActivityUtil.isActivityAlive(selfRef)) {
                            // Re-posting first keeps the check running as long as the activity is
                            // alive, even after the user stops touching.
                            sendMessageDelayed(obtainMessage(touchMessage, v), 500);
                        }
                        if (quoteInfo != null) {
                            // Past the 60 dp threshold, converted to pixels by dpToPx, the line
                            // shows current price with signed range amount and percent, since the
                            // name block has scrolled away; otherwise it shows the symbol.
                            if (v.getScrollY() > ActivityUtil.dpToPx(appContext, 60.0f)) {
                                //滚动超过
                                stockSymbolText.setText(quoteInfo.getCurrent() + " (" + StringUtil.formatSignedDecimal(Double.valueOf(quoteInfo.getRangeAmount())) + " " + StringUtil.formatSignedPercent(Double.valueOf(quoteInfo.getRange())) + ")");
                            } else {
                                stockSymbolText.setText(quoteInfo.getSymbol());
                            }
                        }
                    }
                }
            };
            // Shared message code that onTouch posts and hasMessages checks, so at most one check
            // is queued at a time.
            private final int touchMessage = -9983761;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only MOVE events schedule, and only when no check is pending; returning false
                // leaves the event to the ScrollView so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_MOVE && !handler.hasMessages(touchMessage)) {
                    handler.sendMessageDelayed(handler.obtainMessage(touchMessage, v), 500);
                }
                return false;
            }
        });
    }

    /**
     * Posts stockId for the full quotation and shows it in a popup anchored under the header;
     * nothing opens unless the result code is 0 and the parsed stockId is above 0.
     */
    final void requestQuotationPopup(View view) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("stockId", stockId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.quotes.example/stockQuote/stockQuotationInfoAPP",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        if(ActivityUtil.isActivityAlive(selfRef)){
                            progressHud.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if(ActivityUtil.isActivityAlive(selfRef)){
                            progressHud.dismiss();
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                                    StockQuotationListVO quotationResult = StockQuotationInfoAPI.getAPIResult(responseInfo.result);
                                    if (quotationResult != null && quotationResult.getStockId() > 0) {
                                        // Share and back are hidden while the popup is open, and
                                        // its dismiss listener shows them again, so every
                                        // dismissal restores both.
                                        shareImage.setVisibility(View.INVISIBLE);
                                        backLayout.setVisibility(View.INVISIBLE);
                                        quotationPopup = new StockQuotationPopupWindow(selfRef, quotationResult);
                                        quotationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                shareImage.setVisibility(View.VISIBLE);
                                                backLayout.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        // Anchors the popup directly below headerLayout with no x
                                        // or y offset.
                                        quotationPopup.showAsDropDown(headerLayout, 0, 0);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if(ActivityUtil.isActivityAlive(selfRef)){
                            progressHud.dismiss();
                        }
                    }
                });
    }

    /**
     * Opens the chat room as a member, passing the room id as a string; it is started for result
     * with request code 1, and onActivityResult branches on result codes only.
     */
    private void openChatRoom(long chatRoomId,String chatRoomName) {
        Intent intent = new Intent();
        intent.setClass(this, ChatroomActivity.class);
        Bundle bundle = new Bundle();
        String roomId = String.valueOf(chatRoomId);
        bundle.putString("chatRoomId", roomId);
        bundle.putString("chatType", "chatMember");
        bundle.putString("chatroomName", chatRoomName);
        intent.putExtras(bundle);
        startActivityForResult(intent,1);
    }

    //load data
    private void loadInitialData() {
        // The two requests run side by side, in no fixed order of completion; the review tab reads
        // reviewList only when clicked, so it uses whatever loadReviews has stored by then.
        loadQuoteDetail(false);
        loadReviews();
    }

    /**
     * Unfollows through the app's domain object, subscribing on its io scheduler and observing on
     * its mainThread scheduler, so the handlers below run where they can update views.
     */
    private void deleteFollow(View view) {
        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
        AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();
        domain.unfollowStock(stockId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThread()).subscribe(Subscribers.create(
                result -> {
                    onDeleteFollowSuccess(result);
                }, error -> {
                    onDeleteFollowError(error);
                }));
    }

    /**
     * Restores the add icon and text and clears followed, so the next tap adds again.
     */
    private void onDeleteFollowSuccess(Void result) {
        addFollowImage.setImageResource(R.drawable.add_follow_btn_icon);
        addFollowText.setText(R.string.add_follow_something);
        followed = false;
        ActivityUtil.showToast(this, R.string.stock_delete_successful);
    }

    /**
     * Only the error's message is shown; button and followed stay as they were.
     */
    private void onDeleteFollowError(Throwable error) {
        ActivityUtil.showToastText(this, error.getMessage());
    }

    /**
     * Adds the stock as a favorite on the same schedulers as deleteFollow and hands the returned
     * BaseVO or error to the handlers below.
     */
    private void addFollow(View view) {
        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
        AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();
        domain.addFavoriteStock(stockId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThread()).subscribe(Subscribers.create(
                result -> {
                    onAddFollowSuccess(result);
                }, error -> {
                    onAddFollowError(error);
                }));
    }

    /**
     * A null result still marks the stock as followed; only the reward popup, driven by the
     * result's reward score, is skipped.
     */
    private void onAddFollowSuccess(BaseVO result) {
        if (result != null) {
            ActivityUtil.showRewardPopup(result.getRewardScore());
        }
        addFollowImage.setImageResource(R.drawable.added_follow_btn_icon);
        addFollowText.setText(R.string.added_follow_something);
        followed = true;
        ActivityUtil.showToast(this, R.string.stock_add_successful);
    }

    private void onAddFollowError(Throwable error) {
        ActivityUtil.showToastText(this, error.getMessage());
    }

    /**
     * Asks whether stockId is a favorite, passing true as the second argument, and sets icon, text
     * and followed to match; an expired session opens quick login, any other error shows its
     * localized message. Runs after every detail load and every poll.
     */
    private void refreshFollowState(Domain domain, AppSchedulers schedulers) {
        domain.checkStockFavorite(stockId, true)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThread()).subscribe(Subscribers.create(
                favoredOfToday -> {
                    if (favoredOfToday) {
                        addFollowImage.setImageResource(R.drawable.added_follow_btn_icon);
                        addFollowText.setText(R.string.added_follow_something);
                        followed = true;
                    } else {
                        addFollowImage.setImageResource(R.drawable.add_follow_btn_icon);
                        addFollowText.setText(R.string.add_follow_something);
                        followed = false;
                    }
                }, error -> {
                    if (error instanceof UserSessionExpiredException) {
                        Intent loginIntent = new Intent(selfRef, QuickLoginActivity.class);
                        startActivity(loginIntent);
                    } else {
                        ActivityUtil.showToastText(appContext, error.getLocalizedMessage());
                    }
                }));
    }

    /**
     * GETs the full detail and, on result code 0 with quote info present, rebuilds the header,
     * summary, order book, chart tabs, review and info tabs and the share button from it.
     * dragToRefresh is true only for pull-to-refresh, so only then is the spinner stopped, on
     * success or failure.
     */
    private void loadQuoteDetail(final boolean dragToRefresh) {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("stockId", stockId);
        // The push source is added on every detail request this screen makes, including
        // pull-to-refresh reloads.
        if (fromPush) {
            params.addQueryStringParameter("src","push");
        }
        // Always asks for the mixed info types 10001, 10002, 10007 and 10008, since setupInfoTab
        // shows the result as the info list.
        params.addQueryStringParameter("objectTypeList", String.valueOf("10001,10002,10007,10008"));
        // The handle overwrites any earlier one, so onDestroy can cancel only this latest request.
        requestHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.GET, "https://api.quotes.example/stockQuote/getQuoteDetailAPP",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // firstLoad limits the HUD to the very first load; later loads run without
                        // it.
                        if (selfRef != null && !selfRef.isFinishing() && firstLoad) {
                            progressHud.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (selfRef != null && !selfRef.isFinishing()) {
                            progressHud.dismiss();
                            // Cleared on any response, even one with a non-zero result code, so a
                            // failed first load does not show the HUD on the next try.
                            firstLoad = false;
                            if (dragToRefresh) {
                                if (recyclerSwipe != null) {
                                    recyclerSwipe.setRefreshing(false);
                                }
                            }
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                int ret = HttpUtil.getResultCode(responseInfo.result);
                                // A non-zero code only shows the not-found toast; every view keeps
                                // its previous content.
                                if (ret != 0) {
                                    //error toast
                                    ActivityUtil.showToastText(appContext, getString(R.string.no_found));
                                }
                                if (ret == 0) {
                                    // initMixedInfoVOList runs before anything reads the mixed
                                    // list, because mixedInfoList further down comes from what it
                                    // builds.
                                    detailResult = StockDetailAPI.getAPIResult(responseInfo.result);
                                    //generate MixedInfoVOList
                                    detailResult.initMixedInfoVOList();
                                    quoteInfo = detailResult.getQuoteInfo();
                                    // A response without quote info leaves the whole screen as it
                                    // was, including tabs and share button.
                                    if (quoteInfo != null){
                                        // 判断是否是大盘的股票
                                        int isIndex = quoteInfo.getIsIndex();// 1表示为大盘,0表示不是大盘的股票
                                        // 0 shows the first header; any other value shows the
                                        // second.
                                        if (isIndex == 0) {
                                            info_tab_head2.setVisibility(View.GONE);
                                            info_tab_head1.setVisibility(View.VISIBLE);
                                        } else {
                                            info_tab_head2.setVisibility(View.VISIBLE);
                                            info_tab_head1.setVisibility(View.GONE);
                                        }
                                        quoteLayout.setBackgroundColor(Color.WHITE);

                                        // The sign of range picks the color: "1.25" is above 0 and
                                        // gives red, "-0.40" gives green, "0" stays gray; the same
                                        // color paints the price and, for a trading stock, both
                                        // range texts.
                                        double rangeDouble = Double.valueOf(quoteInfo.getRange());
                                        // gray
                                        int rangeColor = Color.parseColor("#adadad");
                                        if (rangeDouble > 0) {
                                            // red
                                            rangeColor = Color.parseColor("#fa6060");
                                        } else if (rangeDouble < 0) {
                                            // green
                                            rangeColor = Color.parseColor("#a3d388");
                                        }
                                        stockName = quoteInfo.getName();
                                        stockNameText.setText(stockName);
                                        stockSymbolText.setText(quoteInfo.getSymbol());
                                        priceText.setText(quoteInfo.getCurrent());
                                        priceText.setTextColor(rangeColor);
                                        // Suspension is checked first, so a stock flagged both
                                        // suspended and delisted shows the suspension text.
                                        if(quoteInfo.getSuspensionInd() == 1){
                                            //停牌
                                            normalRangeLayout.setVisibility(View.GONE);
                                            stopSignLayout.setVisibility(View.VISIBLE);
                                            stopText.setText(getString(R.string.stop_text));
                                        }else if(quoteInfo.getIsDelist() == 1){
                                            //退市
                                            normalRangeLayout.setVisibility(View.GONE);
                                            stopSignLayout.setVisibility(View.VISIBLE);
                                            stopText.setText(getString(R.string.quit_text));
                                        }else {
                                            stopSignLayout.setVisibility(View.GONE);
                                            rangeText.setText(StringUtil.formatSignedPercent(Double.valueOf(quoteInfo.getRange())));
                                            rangeAmountText.setText(StringUtil.formatSignedDecimal(Double.valueOf(quoteInfo.getRangeAmount())));
                                            rangeText.setTextColor(rangeColor);
                                            rangeText.setBackgroundColor(Color.WHITE);
                                            rangeAmountText.setTextColor(rangeColor);
                                            rangeAmountText.setBackgroundColor(Color.WHITE);
                                        }

                                        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
                                        AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();
                                        // The follow state is read again on every detail load, so
                                        // the button follows the server even if it changed
                                        // elsewhere.
                                        refreshFollowState(domain, schedulers);
                                        // The summary must come after quoteInfo is set, since
                                        // updateQuoteSummary reads only that field.
                                        updateQuoteSummary();
                                        // chart
                                        minutePriceData = detailResult.getMinutePrice();
                                        minutesQuoteList = detailResult.getMinutesQuote();
                                        quoteType = detailResult.getQuoteType();
                                        // setupFenshiTab attaches the minute tab's listener and
                                        // then runs the default chart click.
                                        setupFenshiTab();
                                        // The order book reads the new quoteInfo directly, so it
                                        // refreshes together with the header.
                                        updateOrderBook();//五档成交
                                        // review data
                                        stockCommentList = detailResult.getStockCommentList();
                                        // Only the review tab's listener is set here; the review
                                        // list opens when the tab is clicked.
                                        setupReviewTab();//顶部中间评论点击
                                        //outer column  chartArgs
                                        chartArgs = new ArrayList<>();
                                        chartArgs.add(quoteInfo.getName());//股票名称
                                        chartArgs.add(quoteInfo.getSymbol());
                                        chartArgs.add(quoteInfo.getCurrent());//当前价格
                                        chartArgs.add(String.valueOf(quoteInfo.getSuspensionInd()));
                                        chartArgs.add(quoteInfo.getRange());//涨跌幅
                                        chartArgs.add(quoteInfo.getRangeAmount());//涨跌额
                                        chartArgs.add(quoteInfo.getOpenToday());//今开
                                        chartArgs.add(quoteInfo.getCloseYesterday());//昨收
                                        chartArgs.add(quoteInfo.getHigh());//最高
                                        chartArgs.add(quoteInfo.getLow());//最低
                                        chartArgs.add(quoteInfo.getAmount());//成交额
                                        chartArgs.add(quoteInfo.getVolume());//成交量
                                        //kline stuff
                                        setupKDailyTab(quoteInfo.getIsDelist() == 1);
                                        setupKWeeklyTab(quoteInfo.getIsDelist() == 1);
                                        setupKMonthlyTab(quoteInfo.getIsDelist() == 1);
                                        //set up default tab clicking
                                        performDefaultTabClick();
                                        // info data
                                        infoList = detailResult.getInfoList();
                                        mixedInfoList = detailResult.getMixedInfoVOList();
                                        // setupInfoTab clicks the info tab at once, so the info
                                        // list shows the new data right after each detail load.
                                        setupInfoTab();
                                        onDetailLoaded();
                                        // Share appears only when name, symbol, current price and
                                        // both formatted range strings are non-empty; otherwise it
                                        // is removed from the layout.
                                        if(!TextUtils.isEmpty(stockName) && !TextUtils.isEmpty(quoteInfo.getSymbol())
                                                && !TextUtils.isEmpty(quoteInfo.getCurrent())
                                                && !TextUtils.isEmpty(StringUtil.formatSignedDecimal(Double.valueOf(quoteInfo.getRangeAmount())))
                                                && !TextUtils.isEmpty(StringUtil.formatSignedPercent(Double.valueOf(quoteInfo.getRange())))){
                                            //share
                                            shareImage.setVisibility(View.VISIBLE);
                                            shareImage.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // quoteInfo is read at click time, so a share after
                                                    // polling carries the polled price and range,
                                                    // stamped with the current time as "MM.dd HH:mm".
                                                    String shareTitle =stockName+" "+quoteInfo.getSymbol();
                                                    String shareContent = String.format("最新价：%s\n涨跌额：%s\n涨跌幅：%s\n时间：%s",
                                                            quoteInfo.getCurrent(),StringUtil.formatSignedDecimal(Double.valueOf(quoteInfo.getRangeAmount())),
                                                            StringUtil.formatSignedPercent(Double.valueOf(quoteInfo.getRange())),StringUtil.formatNow("MM.dd HH:mm"));
                                                    ShareUtil.shareStock(selfRef, shareTitle, shareContent,quoteInfo.getShareUrl(),appContext.shouldUseAppNotifications(),quoteInfo);
                                                }
                                            });
                                        }else{
                                            shareImage.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The toast uses the app context and is shown even when the activity is
                        // finishing; only the view updates below are guarded.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (selfRef != null && !selfRef.isFinishing()) {
                            progressHud.dismiss();
                            if (dragToRefresh) {
                                if (recyclerSwipe != null) {
                                    recyclerSwipe.setRefreshing(false);
                                }

                            }
                        }
                    }
                });
    }


    /**
     * Fills the summary row from quoteInfo: an index shows open price and amount, any other stock
     * shows volume and turnover rate, and both show high and low colored against the previous
     * close.
     */
    final void updateQuoteSummary() {
        // gray
        int neutral = Color.parseColor("#adadad");
        // red
        int up = Color.parseColor("#fa6060");
        // green
        int down = Color.parseColor("#a3d388");
        // The two labels and values change meaning with isIndex, so the row is rewritten on every
        // call rather than set once.
        if (quoteInfo.getIsIndex() == 1) {
            quoteVolumeLabel.setText("开盘:");
            quoteTurnoverLabel.setText("成交额:");
            quoteVolumeValue.setText(" " + quoteInfo.getOpenToday());
            quoteTurnoverValue.setText(" " + StringUtil.formatWanYi(quoteInfo.getAmount()));
        } else {
            quoteVolumeLabel.setText("成交量:");
            quoteTurnoverLabel.setText("换手率:");
            quoteVolumeValue.setText(" " + StringUtil.formatWanYi(quoteInfo.getVolume()));
            quoteTurnoverValue.setText(" " + quoteInfo.getTurnoverRate());

        }
        quoteHighPriceValue.setText(" " + quoteInfo.getHigh());
        quoteLowPriceValue.setText(" " + quoteInfo.getLow());
        // Example: previous close 10.00, high 10.50 and low 9.80 give red for high and green for
        // low; a blank low parses to 0 and shows green whenever the previous close is positive.
        double closeYesterday = parseQuoteValue(quoteInfo.getCloseYesterday());
        double high = parseQuoteValue(quoteInfo.getHigh());
        double low = parseQuoteValue(quoteInfo.getLow());
        quoteHighPriceValue.setTextColor(high > closeYesterday ? up : high < closeYesterday ? down : neutral);
        quoteLowPriceValue.setTextColor(low > closeYesterday ? up : low < closeYesterday ? down : neutral);
    }

    /**
     * Returns the parsed number, or 0 for a blank or unparsable value: "12.30" gives 12.3 and "--"
     * gives 0, so callers need no try block.
     */
    private double parseQuoteValue(String value) {
        if (!StringUtil.isBlank(value)) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    /**
     * Looks the ten price views and ten amount views up on each call and copies quoteInfo's five
     * sell and five buy levels into them; only prices are colored, by getCompareTextColor against
     * the previous close. Runs after every detail load and every poll.
     */
    final void updateOrderBook() {
        TextView sell5Price = (TextView)this.findViewById(R.id.sell5Price);
        TextView sell4Price = (TextView)this.findViewById(R.id.sell4Price);
        TextView sell3Price = (TextView)this.findViewById(R.id.sell3Price);
        TextView sell2Price = (TextView)this.findViewById(R.id.sell2Price);
        TextView sell1Price = (TextView)this.findViewById(R.id.sell1Price);
        TextView buy5Price = (TextView)this.findViewById(R.id.buy5Price);
        TextView buy4Price = (TextView)this.findViewById(R.id.buy4Price);
        TextView buy3Price = (TextView)this.findViewById(R.id.buy3Price);
        TextView buy2Price = (TextView)this.findViewById(R.id.buy2Price);
        TextView buy1Price = (TextView)this.findViewById(R.id.buy1Price);

        TextView sell5Amount = (TextView)this.findViewById(R.id.sell5Amount);
        TextView sell4Amount = (TextView)this.findViewById(R.id.sell4Amount);
        TextView sell3Amount = (TextView)this.findViewById(R.id.sell3Amount);
        TextView sell2Amount = (TextView)this.findViewById(R.id.sell2Amount);
        TextView sell1Amount = (TextView)this.findViewById(R.id.sell1Amount);
        TextView buy5Amount = (TextView)this.findViewById(R.id.buy5Amount);
        TextView buy4Amount = (TextView)this.findViewById(R.id.buy4Amount);
        TextView buy3Amount = (TextView)this.findViewById(R.id.buy3Amount);
        TextView buy2Amount = (TextView)this.findViewById(R.id.buy2Amount);
        TextView buy1Amount = (TextView)this.findViewById(R.id.buy1Amount);

        sell5Price.setText(quoteInfo.getSell5price());
        sell4Price.setText(quoteInfo.getSell4price());
        sell3Price.setText(quoteInfo.getSell3price());
        sell2Price.setText(quoteInfo.getSell2price());
        sell1Price.setText(quoteInfo.getSell1price());

        sell5Amount.setText(quoteInfo.getSell5amount());
        sell4Amount.setText(quoteInfo.getSell4amount());
        sell3Amount.setText(quoteInfo.getSell3amount());
        sell2Amount.setText(quoteInfo.getSell2amount());
        sell1Amount.setText(quoteInfo.getSell1amount());

        buy5Price.setText(quoteInfo.getBuy5price());
        buy4Price.setText(quoteInfo.getBuy4price());
        buy3Price.setText(quoteInfo.getBuy3price());
        buy2Price.setText(quoteInfo.getBuy2price());
        buy1Price.setText(quoteInfo.getBuy1price());

        buy5Amount.setText(quoteInfo.getBuy5amount());
        buy4Amount.setText(quoteInfo.getBuy4amount());
        buy3Amount.setText(quoteInfo.getBuy3amount());
        buy2Amount.setText(quoteInfo.getBuy2amount());
        buy1Amount.setText(quoteInfo.getBuy1amount());

        // All ten price colors compare against this one previous close, read once before coloring.
        final String closeYesterday = quoteInfo.getCloseYesterday();
        sell5Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getSell5price()));
        sell4Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getSell4price()));
        sell3Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getSell3price()));
        sell2Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getSell2price()));
        sell1Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getSell1price()));
        buy5Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getBuy5price()));
        buy4Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getBuy4price()));
        buy3Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getBuy3price()));
        buy2Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getBuy2price()));
        buy1Price.setTextColor(ActivityUtil.getCompareTextColor(appContext,closeYesterday,quoteInfo.getBuy1price()));

    }
    //chart related
    final void setupFenshiTab() {
        // Views are looked up again on each detail load, and the listener is replaced with one
        // that reads the latest fields at click time.
        fenshiTabLayout = (RelativeLayout) findViewById(R.id.fenshi_ll);
        fenshiTabText = (TextView) findViewById(R.id.fenshi);
        fenshiTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order book shows on the minute tab only when isIndex is 0; every K-line tab
                // hides it.
                pankouLayout.setVisibility(quoteInfo.getIsIndex() == 0 ? View.VISIBLE : View.GONE);
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                FenShiFragment chartFrag = new FenShiFragment();
                // With no minute price map the fragment is added without arguments at all.
                if (minutePriceData != null) {
                    Bundle extraData = new Bundle();
                    // Entries in this order: previous close, minute quotes, suspension flag, stock
                    // id, delist flag, index flag, quote time and quote type.
                    ArrayList fenshiData = new ArrayList<>();
                    fenshiData.add(quoteInfo.getCloseYesterday());
                    fenshiData.add(minutesQuoteList);
                    fenshiData.add(quoteInfo.getSuspensionInd());
                    fenshiData.add(quoteInfo.getStockId());
                    fenshiData.add(quoteInfo.getIsDelist());
                    fenshiData.add(quoteInfo.getIsIndex());
                    fenshiData.add(quoteInfo.getQuoteDateTime());
                    fenshiData.add(quoteType);
                    extraData.putParcelableArrayList("minutePrice", fenshiData);
                    chartFrag.setArguments(extraData);
                }
                // Added under fenshiTag, so pollQuoteDetail can later find this fragment and push
                // new minute data into its chart.
                trans.replace(R.id.contentChart, chartFrag, fenshiTag);
                // commitAllowingStateLoss lets a click that arrives after state saving proceed
                // instead of throwing; the change may then be lost if the activity is recreated.
                trans.commitAllowingStateLoss();
                selectTab(fenshiTabText);
                // Set after the transaction so the next poll knows a minute chart is shown and
                // refreshes it.
                chartType = 200001;
            }
        });
        // Clicks the default chart tab right after the minute tab is wired; loadQuoteDetail calls
        // performDefaultTabClick again once all chart tabs exist.
        if(this != null && !isFinishing()){
            performDefaultTabClick();
        }
    }
    /**
     * Wires the daily K-line tab; isDelist is fixed at setup time and sent as "kLIsDelist" with
     * each click.
     */
    private void setupKDailyTab(final boolean isDelist) {
        kDailyTabLayout = (RelativeLayout) findViewById(R.id.kDaily_ll);
        kDailyTabText = (TextView) findViewById(R.id.kDaily);
        kDailyTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // K-line tabs always hide the order book, for index and non-index stocks alike.
                pankouLayout.setVisibility(View.GONE);
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                KLineFragment chartFrag = new KLineFragment();
                // With a blank stockId the fragment is added without arguments.
                if (!StringUtil.isBlank(stockId)) {
                    Bundle extraData = new Bundle();
                    extraData.putBoolean("kLIsDelist",isDelist);
                    extraData.putString("kLineInd", "stockKLine");
                    extraData.putString("stockId", stockId);
                    // The kLineIndType digit matches the defaultChartType value that opens this
                    // tab: "1" daily, "2" weekly, "3" monthly.
                    extraData.putString("kLineIndType", "1");
                    extraData.putStringArrayList("kLineData",chartArgs);//外层  价格数据
                    chartFrag.setArguments(extraData);
                }
                // Added under the generic tag, which polling never looks up, so K-line charts are
                // not refreshed by the poll.
                trans.replace(R.id.contentChart, chartFrag, StockDetailActivity.tag);
                trans.commitAllowingStateLoss();
                selectTab(kDailyTabText);
                // chartType 200003 leaves pollQuoteDetail's switch at its default branch, so
                // polling does not touch this chart.
                chartType = 200003;
            }
        });
    }

    /**
     * Same as the daily tab except kLineIndType "2" and chartType 200004.
     */
    private void setupKWeeklyTab(final boolean isDelist) {
        kWeeklyTabLayout = (RelativeLayout) findViewById(R.id.kWeekly_ll);
        kWeeklyTabText = (TextView) findViewById(R.id.kWeekly);
        kWeeklyTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pankouLayout.setVisibility(View.GONE);
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                KLineFragment chartFrag = new KLineFragment();
                if (!StringUtil.isBlank(stockId)) {
                    Bundle extraData = new Bundle();
                    extraData.putBoolean("kLIsDelist",isDelist);
                    extraData.putString("kLineInd", "stockKLine");
                    extraData.putString("stockId", stockId);
                    extraData.putString("kLineIndType", "2");
                    extraData.putStringArrayList("kLineData",chartArgs);//外层  价格数据
                    chartFrag.setArguments(extraData);
                }
                trans.replace(R.id.contentChart, chartFrag, StockDetailActivity.tag);
                trans.commitAllowingStateLoss();
                selectTab(kWeeklyTabText);
                chartType = 200004;
            }
        });
    }

    /**
     * Same as the daily tab except kLineIndType "3" and chartType 200005.
     */
    private void setupKMonthlyTab(final boolean isDelist) {
        kMonthlyTabLayout = (RelativeLayout) findViewById(R.id.kMonthly_ll);
        kMonthlyTabText = (TextView) findViewById(R.id.kMonthly);
        kMonthlyTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pankouLayout.setVisibility(View.GONE);
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                KLineFragment chartFrag = new KLineFragment();
                if (!StringUtil.isBlank(stockId)) {
                    Bundle extraData = new Bundle();
                    extraData.putBoolean("kLIsDelist",isDelist);
                    extraData.putString("kLineInd", "stockKLine");
                    extraData.putString("stockId", stockId);
                    extraData.putString("kLineIndType", "3");
                    extraData.putStringArrayList("kLineData",chartArgs);//外层  价格数据
                    chartFrag.setArguments(extraData);
                }
                trans.replace(R.id.contentChart, chartFrag, StockDetailActivity.tag);
                trans.commitAllowingStateLoss();
                selectTab(kMonthlyTabText);
                chartType = 200005;
            }
        });

    }
    /**
     * Rebuilds the info tab listener and clicks it immediately; loadMoreInfo clicks it again after
     * each info page, so the fragment is rebuilt with the grown list every time.
     */
    final void setupInfoTab() {
        infoTabLayout = (RelativeLayout) findViewById(R.id.info_ll);
        infoTabText = (TextView) findViewById(R.id.info);
        infoTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                StockInfoListFragment infoFragment = new StockInfoListFragment();
                Bundle extraData = new Bundle();
                // Entries in this order: the mixed info list, the expert map, the member map;
                // either map may be null if no load-more page has brought any.
                ArrayList infoData = new ArrayList<>();
                infoData.add(mixedInfoList);
                infoData.add(expertMap);
                infoData.add(memberMap);
                extraData.putParcelableArrayList("infoList", infoData);
                extraData.putString("PageType", "StockDetailActivity");
                extraData.putString("stockName",stockName);
                infoFragment.setArguments(extraData);
                // Replaces whatever list fragment is in contentInfo, info or review alike.
                trans.replace(R.id.contentInfo, infoFragment, StockDetailActivity.tag);
                trans.commitAllowingStateLoss();
                selectSubTab(infoTabText);
                // Marks the info list as shown, so the next load-more asks for the info types.
                infoType = 10001;
            }
        });
        if(this != null && !isFinishing()){
            infoTabLayout.performClick();
        }
    }

    /**
     * Only attaches the review tab's listener; the list opens when the user taps it or when a
     * review load-more clicks it.
     */
    final void setupReviewTab() {
        reviewTabLayout = (RelativeLayout) findViewById(R.id.review_ll);
        reviewTabText = (TextView) findViewById(R.id.review);
        reviewTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                StockInfoListFragment infoFragment = new StockInfoListFragment();
                // An empty list instead of null lets loadMoreInfo append to it later, since it
                // appends only to a non-null list.
                if (reviewList == null) {
                    reviewList = new ArrayList<>();
                }
                Bundle extraData = new Bundle();
                ArrayList reviewData = new ArrayList<>();
                // Same layout as the info tab: list, expert map, member map.
                reviewData.add(reviewList);
                reviewData.add(expertMap);
                reviewData.add(memberMap);
                extraData.putParcelableArrayList("infoList", reviewData);
                extraData.putString("PageType", "StockDetailActivity");
                extraData.putString("stockName",stockName);
                infoFragment.setArguments(extraData);
                trans.replace(R.id.contentInfo, infoFragment, StockDetailActivity.tag);
                trans.commitAllowingStateLoss();
                selectSubTab(reviewTabText);
                // Any value other than 10001 makes load-more use the review type 10006.
                infoType = 100002;
            }
        });
    }

    final void onDetailLoaded() {

    }



    /**
     * Marks tab as selected (disabled, blue border, c1 color) and returns the previous one to
     * enabled, g9 and no background; tapping the shown tab again skips the restore. tab must be a
     * TextView, as the casts assume.
     */
    private void selectTab(View tab) {
        if (this.selectedTopTab != null && this.selectedTopTab.getId() != tab.getId()) {
            this.selectedTopTab.setEnabled(true);
            ((TextView) this.selectedTopTab).setTextColor(this.getResources().getColor(R.color.g9));
            this.selectedTopTab.setBackgroundResource(0);
        }
        tab.setEnabled(false);
        this.selectedTopTab = tab;
        this.selectedTopTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) this.selectedTopTab).setTextColor(this.getResources().getColor(R.color.c1));
    }

    /**
     * Same rules as selectTab, kept separately so the list tabs and the chart tabs each hold their
     * own selection.
     */
    private void selectSubTab(View tab) {
        if (this.selectedSubTab != null && this.selectedSubTab.getId() != tab.getId()) {
            this.selectedSubTab.setEnabled(true);
            ((TextView) this.selectedSubTab).setTextColor(this.getResources().getColor(R.color.g9));
            this.selectedSubTab.setBackgroundResource(0);
        }
        tab.setEnabled(false);
        this.selectedSubTab = tab;
        this.selectedSubTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) this.selectedSubTab).setTextColor(this.getResources().getColor(R.color.c1));
    }


    /**
     * Fetches the next page of whichever list is shown. Each list keeps its own counter, advanced
     * once a page is appended; with both starting at 1, the first load-more asks for page 2.
     */
    final void loadMoreInfo() {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("stockId", stockId);
        /**
         *  全部信息列表（包含粒子，资讯，独特等等）---10001,10002,10007,10008当标签为全部信息列表时
         *   评论列表--- 10006当标签为评论列表时
         */
        String infoListTypes = "10001,10002,10007,10008";
        // Example: with infoPage 1 the request asks page 2; after a non-empty reply infoPage
        // becomes 2 and the next request asks page 3. An empty reply leaves the counter, so the
        // same page is asked again.
        if (infoType == 10001) {
            currentPage = infoPage + 1;
        } else {
            infoListTypes = "10006";
            currentPage = reviewPage + 1;
        }
        params.addBodyParameter("objectTypeList", String.valueOf(infoListTypes));
        params.addBodyParameter("pageNumber", String.valueOf(currentPage));
        // The handle overwrites requestHandler, so onDestroy can cancel only the newest request.
        requestHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.quotes.example/info/getMixedInfoListByStockId",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (selfRef != null && !selfRef.isFinishing()) {
                            if (recyclerSwipe != null) {
                                // The load-more indicator is stopped on every live response,
                                // before checking its content.
                                recyclerSwipe.setLoadMore(false);
                            }
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                                    StockMixedInfoListVO result = StockMixedInfoListAPI
                                            .getAPIResult(responseInfo.result);
                                    if (result != null) {
                                        // The page's list comes from initMixedInfoVOList, so it
                                        // must run before getMixedInfoVOList.
                                        result.initMixedInfoVOList();
                                        ArrayList<StockMixedInfoVO> temp = result
                                                .getMixedInfoVOList();
                                        if (infoType == 10001) {
                                            // A page is appended only to an existing list and only
                                            // when it holds items; the counter and maps change
                                            // only in that case.
                                            if (mixedInfoList != null) {
                                                if (temp != null && temp.size() > 0) {
                                                    mixedInfoList.addAll(temp);// 增加新的数据
                                                    infoPage++;
                                                    Map<String, ExpertVO> infoExpertMap = result.getExpertMap();
                                                    if (infoExpertMap != null && infoExpertMap.size() > 0) {
                                                        if (expertMap == null) {
                                                            expertMap = new HashMap<>();
                                                        }
                                                        // Merging keeps entries from earlier pages, so
                                                        // authors of older items still resolve.
                                                        expertMap.putAll(infoExpertMap);
                                                    }
                                                    Map<String, MemberBasicInfoVO> memberInfoMap = result.getMemberMap();
                                                    if (memberInfoMap != null && memberInfoMap.size() > 0) {
                                                        if (memberMap == null) {
                                                            memberMap = new HashMap<>();
                                                        }
                                                        memberMap.putAll(memberInfoMap);

                                                    }
                                                }
                                            }
                                            // 当触底的时候需要去刷新
                                            if(selfRef != null && !selfRef.isFinishing()) {
                                                // Clicking the tab rebuilds the info fragment with
                                                // the grown list and map; this happens even when
                                                // nothing was appended.
                                                infoTabLayout.performClick();
                                            }
                                        } else {

                                            if (reviewList  != null){
                                                if (null != temp && temp.size() > 0) {
                                                    // Same rule for reviews: append only a non-empty
                                                    // page to an existing list, then advance reviewPage.
                                                    reviewList.addAll(result.getMixedInfoVOList());// 增加新的数据
                                                    reviewPage++;
                                                }
                                            }
                                            if(selfRef != null && !selfRef.isFinishing()) {
                                                // Rebuilds the review fragment with the current
                                                // reviewList.
                                                reviewTabLayout.performClick();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The error toast uses the app context and appears even while the activity
                        // is finishing.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (selfRef != null && !selfRef.isFinishing()) {
                            if (recyclerSwipe != null) {
                                recyclerSwipe.setLoadMore(false);
                            }
                        }
                    }
                });
    }


    // 加载评论列表顶部数据
    private void loadReviews() {
        // Posts for page 1 of reviews (type 10006, 20 per page) and stores the result as
        // reviewList, replacing any earlier one; a review tab already shown is not rebuilt.
        // reviewPage is not reset here.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("stockId", stockId);
        params.addBodyParameter("objectTypeList", String.valueOf("10006"));
        params.addBodyParameter("pageSize", String.valueOf(20));
        params.addBodyParameter("pageNumber", "1");
        requestHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.quotes.example/info/getMixedInfoListByStockId",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (selfRef != null && !selfRef.isFinishing()) {
                            if (recyclerSwipe != null) {
                                // Also stops the load-more indicator, which both this request and
                                // loadMoreInfo control.
                                recyclerSwipe.setLoadMore(false);
                            }
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                                    StockMixedInfoListVO result = StockMixedInfoListAPI
                                            .getAPIResult(responseInfo.result);
                                    if (result != null) {
                                        result.initMixedInfoVOList();
                                        // The list comes from initMixedInfoVOList, called just
                                        // above.
                                        reviewList = result.getMixedInfoVOList();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (selfRef != null && !selfRef.isFinishing()) {
                            if (recyclerSwipe != null) {
                                recyclerSwipe.setLoadMore(false);
                            }
                        }
                    }
                });
    }
    //stuff for polling interval
    public ScheduledFuture<?> schedulePolling(Runnable runnable, long initialDelayMillis, long delayMillis) {
        // Runs the runnable with a fixed delay in milliseconds on the app's scheduler and stores
        // the future, replacing any earlier handle without cancelling it; callers cancel first
        // (onResume) or skip while a future exists (onPollingInterval).
        pollFuture = appContext.scheduler.scheduleWithFixedDelay(runnable, initialDelayMillis, delayMillis, TimeUnit.MILLISECONDS);
        return pollFuture;
    }
    /**
     * Task handed to schedulePolling; each tick calls pollQuoteDetail, which returns at once if a
     * poll is still in flight.
     */
    class PollThread implements  Runnable{
        @Override
        public void run(){
            pollQuoteDetail();
        }
    }

    /**
     * Posts stockId for the day's quote and redraws the header, follow state, summary, order book
     * and, when the minute tab is shown, the minute chart.
     */
    private void pollQuoteDetail() {
        logger.c("~~~pollQuoteDetailValue");

        // skip while a previous poll is still in flight
        if (pollingIdle == 0) {
            return;
        }
        // Marked busy before sending; both callbacks clear the mark, so a tick that finds 0 is
        // skipped rather than stacking requests.
        pollingIdle = 0;
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("stockId", stockId);
        requestHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.quotes.example/stockQuote/todayQuote",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        logger.c("~~~PollingonSuccess");
                        // Cleared before any check, so a finishing activity or a bad response
                        // never leaves polling blocked.
                        pollingIdle = 1;
                        if (selfRef != null && !selfRef.isFinishing()) {
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                int ret = HttpUtil.getResultCode(responseInfo.result);
                                if (ret == 0) {
                                    StockDetailAPPVO result = StockDetailAPI.getAPIResult(responseInfo.result);
                                    // Both fields are overwritten before the null check, so a
                                    // reply without quote info leaves quoteInfo null until the
                                    // next detail load or poll.
                                    quoteType = result.getQuoteType();
                                    quoteInfo = result.getQuoteInfo();
                                    if (quoteInfo != null){
                                        quoteLayout.setBackgroundColor(Color.WHITE);

                                        double rangeDouble = Double.valueOf(quoteInfo.getRange());
                                        // gray
                                        int rangeColor = Color.parseColor("#adadad");
                                        if (rangeDouble > 0) {
                                            // red
                                            rangeColor = Color.parseColor("#fa6060");
                                        } else if (rangeDouble < 0) {
                                            // green
                                            rangeColor = Color.parseColor("#a3d388");

                                        }
                                        // Unlike loadQuoteDetail, this does not update stockName,
                                        // the share button or the index and non-index headers.
                                        stockNameText.setText(quoteInfo.getName());
                                        stockSymbolText.setText(quoteInfo.getSymbol());
                                        priceText.setText(quoteInfo.getCurrent());
                                        priceText.setTextColor(rangeColor);
                                        if(quoteInfo.getSuspensionInd() == 1){
                                            //停牌
                                            normalRangeLayout.setVisibility(View.GONE);
                                            stopSignLayout.setVisibility(View.VISIBLE);
                                            stopText.setText(getString(R.string.stop_text));
                                        }else if(quoteInfo.getIsDelist() == 1){
                                            //退市
                                            normalRangeLayout.setVisibility(View.GONE);
                                            stopSignLayout.setVisibility(View.VISIBLE);
                                            stopText.setText(getString(R.string.quit_text));
                                        }else {
                                            stopSignLayout.setVisibility(View.GONE);
                                            rangeText.setText(StringUtil.formatSignedPercent(Double.valueOf(quoteInfo.getRange())));
                                            rangeAmountText.setText(StringUtil.formatSignedDecimal(Double.valueOf(quoteInfo.getRangeAmount())));
                                            rangeText.setTextColor(rangeColor);
                                            rangeText.setBackgroundColor(Color.WHITE);
                                            rangeAmountText.setTextColor(rangeColor);
                                            rangeAmountText.setBackgroundColor(Color.WHITE);
                                        }
                                        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
                                        AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();

                                        // The follow state is re-read on each poll tick, so the
                                        // button tracks server changes while the screen is open.
                                        refreshFollowState(domain, schedulers);
                                        final String closeYesterday = quoteInfo.getCloseYesterday();
                                        // 上半部分数据
                                        updateQuoteSummary();
                                        // 更新五档数据
                                        updateOrderBook();

                                        // Guards the fragment lookup below; the header, summary
                                        // and order book are already updated by then.
                                        if (getFragmentManager() == null) {
                                            return;
                                        }

                                        // Only the minute chart takes new data from polling;
                                        // K-line codes fall into default and do nothing.
                                        switch (chartType) {
                                            case 200001:
                                                FenShiFragment fragment = (FenShiFragment)
                                                        getFragmentManager().findFragmentByTag(fenshiTag);
                                                // isAdded skips a fragment that is not attached, so
                                                // getView is only read on an attached fragment.
                                                if (fragment != null && fragment.isAdded()) {
                                                    MinutesChart chart = (MinutesChart)
                                                            fragment.getView().findViewById(R.id.my_fenshi_view);
                                                    // 修改数据
                                                    MinutesChartDataEntry dataEntry = new MinutesChartDataEntry();
                                                    dataEntry.setIsDelist(quoteInfo.getIsDelist());
                                                    dataEntry.setSuspensionInd(quoteInfo.getSuspensionInd());
                                                    dataEntry.setQuoteType(result.getQuoteType());
                                                    dataEntry.setUpdateTime(quoteInfo.getQuoteDateTime());
                                                    List<StockMinuteQuoteVO> quotes =  result.getMinutesQuote();

                                                    // The chart's reference price is the previous close,
                                                    // 0 when that value is blank or unparsable.
                                                    dataEntry.setReferencePrice(parseQuoteValue(closeYesterday));
                                                    // With no minute quotes the entry is sent without a
                                                    // minutes list, so the chart still gets the new
                                                    // flags and time.
                                                    if (quotes != null && !quotes.isEmpty()) {
                                                        List<MinutesChartDataEntry.MinutesData> newList = new ArrayList<>(quotes.size());
                                                        for (StockMinuteQuoteVO minuteQuoteVO : quotes) {
                                                            MinutesChartDataEntry.MinutesData minutesData = new MinutesChartDataEntry.MinutesData();
                                                            // Each minute's price goes into low, its average
                                                            // price into close and its volume into high;
                                                            // onPointSelected reads price back from low and
                                                            // volume from high. Example: price "10.52", average
                                                            // "10.48", volume "3200" give low 10.52, close
                                                            // 10.48, high 3200.
                                                            minutesData.setTime(minuteQuoteVO.getTime());
                                                            minutesData.setLow(parseQuoteValue(minuteQuoteVO.getPrice()));
                                                            minutesData.setClose(parseQuoteValue(minuteQuoteVO.getAvgPrice()));
                                                            minutesData.setHigh(parseQuoteValue(minuteQuoteVO.getVolume()));
                                                            newList.add(minutesData);
                                                        }
                                                        dataEntry.setMinutes(newList);
                                                    }
                                                    chart.setData(dataEntry);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Failure only clears the busy mark; the next tick simply tries again.
                        pollingIdle = 1;
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        logger.c("~~~stopPolling");
        // Clearing the listener makes any interval reply still on its way be ignored, so no poll
        // is scheduled while paused.
        pollListener = null;
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) {
                // cancel(true) also interrupts a tick that is running; the future is then dropped
                // so onPollingInterval may schedule again later.
                pollFuture.cancel(true);
            }
            pollFuture = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logger.c("~~~startPolling");
        // Any earlier schedule is cancelled first, because schedulePolling keeps only the newest
        // future; polling then restarts through startPolling.
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
            startPolling();
        }else{
            startPolling();
        }
    }

    /**
     * Each call makes a new helper and a new listener, asks for the interval with argument 1, and
     * the answer arrives in onPollingInterval.
     */
    public void startPolling() {
        PollingAPIHelper helper = new PollingAPIHelper();
        helper.setListener(pollListener = new PollingInterface() {
            @Override
            public void onPollingInterval(long interval) {
                // A listener replaced by a later startPolling, one cleared by onPause, or an
                // existing schedule all return early, so only one poll runs at a time. Example:
                // interval 3000 gives a first tick after 5 s, then one 3 s after each tick ends.
                if (pollListener != this || pollFuture != null) {
                    return;
                }
                schedulePolling(new PollThread(), 5000, interval);
            }
        });
        helper.requestPollingInterval(appContext, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Branches on result code only; the request code is ignored. Code 14 shares this stock
        // into the chosen chat room.
        if (resultCode == 14) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int chooseGroupOwner = bundle.getInt("chooseGroupOwner");
                String actIntroduce = bundle.getString("chatroomName");
                String combinationId = bundle.getString("combinationId");
                String chatRoomId = bundle.getString("chatRoomId");
                try {
                    Map<String,Object> map = new HashMap<>();
                    // The content is a JSON object with a numeric stockId and the current price
                    // string; a non-numeric stock id or a null quoteInfo throws, and the catch
                    // below drops the error, so no share is sent.
                    map.put("stockId",Long.parseLong(quoteInfo.getStockId()));
                    map.put("current",quoteInfo.getCurrent());
                    String content = JSON.toJSONString(map);
                    ShareUtil.shareToChatRoom(combinationId,actIntroduce,content,chatRoomId,chooseGroupOwner, 3,appContext,this);
                }catch (Exception e){

                }
            }
        } else if (resultCode == 6 && data != null) {
            // Code 6 switches the screen to another stock: new id from "topicId", default chart
            // from "kLineData", both page counters reset, then setupViews runs again and reloads
            // everything.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                stockId = (String) bundle.get("topicId");
                defaultChartType = (String) bundle.get("kLineData");
                infoPage = 1;
                reviewPage = 1;
                setupViews();
            }
        }
    }

    /**
     * Clicks the chart tab named by defaultChartType; any other value clicks nothing and keeps the
     * current chart.
     */
    final void performDefaultTabClick() {
        if(defaultChartType.equals("1")){
            kDailyTabLayout.performClick();
        }else if(defaultChartType.equals("2")){
            kWeeklyTabLayout.performClick();
        }else if(defaultChartType.equals("3")){
            kMonthlyTabLayout.performClick();
        }else if(defaultChartType.equals("4")){
            fenshiTabLayout.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last stored request is cancelled, and only while it is waiting, started or
        // loading; the handle is cleared only in that case.
        if(requestHandler!=null){
            if(requestHandler.getState() == HttpHandler.State.WAITING || requestHandler.getState() == HttpHandler.State.STARTED || requestHandler.getState() == HttpHandler.State.LOADING
                    ){
                requestHandler.cancel();
                requestHandler = null;
            }
        }
    }

    @Override
    public void onPointSelected(boolean isTouched, MinutesChartDataEntry.MinutesData selected) {
        if (isTouched&&quoteInfo!=null) {
            logger.c("minute chart touched");
            findViewById(R.id.toolTips_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.chatTabs_ll).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.toolTipsMinute_tv)).setText("时: "+selected.getTime());
            ((TextView) findViewById(R.id.toolTipsPrice_tv)).setText("价: "+formatPrice(selected.getLow()));
            TextView toolTipsRange_tv = (TextView) findViewById(R.id.toolTipsRange_tv);
            // Example: previous close 10.00 and a touched price of 10.50 give (10.50 - 10.00) /
            // 10.00 = 0.05, passed to formatSignedPercent.
            Double closeYesterday = parseQuoteValue(quoteInfo.getCloseYesterday());
            // A blank or unparsable close parses to 0, and the range shows "--" instead of
            // dividing by zero.
            if(closeYesterday!=0) {
                toolTipsRange_tv.setText("幅: " + StringUtil.formatSignedPercent((selected.getLow() - closeYesterday) / closeYesterday));
            }else{
                toolTipsRange_tv.setText("幅: --");
            }
            TextView toolTipsVolume_tv = (TextView) findViewById(R.id.toolTipsVolume_tv);
            // The volume comes from high and is divided by 100 to show lots: 12500 becomes 125.0;
            // the null check is on low, the price field.
            if(selected.getLow()!=null) {
                toolTipsVolume_tv.setText("量: "+selected.getHigh()/100.0+"手");
            }else{
                toolTipsVolume_tv.setText("量: --");
            }
        } else {
            logger.c("minute chart NOT touched");
            findViewById(R.id.toolTips_ll).setVisibility(View.GONE);
            findViewById(R.id.chatTabs_ll).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always two decimals: 10.5 gives "10.50" and 3.14159 gives "3.14".
     */
    private String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }
}
