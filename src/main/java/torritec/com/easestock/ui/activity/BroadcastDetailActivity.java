/*
 * Shows one broadcast's detail screen. onCreate reads the intent extras, wires pull-to-refresh and
 * load-more, looks up the views and sends the detail request. A successful response fills the
 * title, date, up to three index panels, the content link and up to nine theme links, then stores
 * the info and review lists and clicks the review tab, which puts a list fragment into
 * content_info. The tab clicked last sets requestType, which steers loadMore to one of two
 * endpoints and page counters. Between onResume and onPause a fixed-delay poll refetches the
 * detail and refreshes only the index figures, while httpHandler tracks the latest request so
 * onDestroy can cancel it.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.BroadcastDetailAPI;
import torritec.com.easestock.API.ReviewListAPI;
import torritec.com.easestock.API.ThemeInfoListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BroadcastDetailVO;
import torritec.com.easestock.VO.BroadcastInfoVO;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.VO.RecommendListVO;
import torritec.com.easestock.VO.ReviewListVO;
import torritec.com.easestock.VO.ReviewVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeInfoListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.fragment.InfoListFragment;
import torritec.com.easestock.ui.fragment.ReviewListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.ViewUtils;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 今日盘主题详情
 *
 */
public class BroadcastDetailActivity extends BaseActivity {

    /**
     * Filled by the generated injector during ButterKnife.inject and null before that or after
     * reset; it raises both the pull-to-refresh and load-more callbacks.
     */
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    private ImageView backgroundImage;
    private LinearLayout backLayout;
    TextView broadcastTitle;
    TextView broadcastDate;
    TextView shanghaiNameAmount;
    TextView shenzhenNameAmount;
    TextView chuangyeNameAmount;
    TextView shanghaiIndexAmount;
    TextView shenzhenIndexAmount;
    TextView chuangyeIndexAmount;
    TextView shanghaiIndexRange;
    TextView shenzhenIndexRange;
    TextView chuangyeIndexRange;
    TextView broadcastContent;
    TextView themeUpCommentView;
    TableLayout relatedThemeList;
    TableRow recommendRow1;
    TableRow recommendRow2;
    TableRow recommendRow3;
    View indexBorder1;
    View indexBorder2;
    /**
     * Tab currently drawn as selected; selectTab restores the previous one before replacing it.
     */
    private View selectedTab;
    TextView infoTab;
    TextView reviewTab;
    /**
     * Replaced on every successful detail load and grown by loadMore; the tab handler puts the
     * current list object into the fragment bundle, so a fragment built after an append sees the
     * new items.
     */
    List<InfoListVO> infoList;
    /**
     * Same life cycle as infoList, but for comments: set by requestDetail, extended by loadMore,
     * handed to the review fragment.
     */
    List<ReviewVO> reviewList;
    /**
     * When true, the back control starts MainActivity and finishes instead of taking the ordinary
     * back path.
     */
    boolean fromAdvertisement;
    /**
     * Sent as broadcastId by both the detail request and the poll; onCreate overwrites the empty
     * default with the extra.
     */
    private String broadcastId = "";
    MyAppContext appContext5 = MyAppContext.instance;
    Activity activity = this;
    /**
     * Overwritten by each detail, poll and load-more request (login does not assign it), so
     * onDestroy can cancel only the most recent of these.
     */
    private HttpHandler httpHandler;
    /**
     * The progress HUD is shown at request start only while this is true; the first successful
     * response clears it, so later refreshes show no HUD, while a failure leaves it set.
     */
    boolean firstLoad = true;
    ProgressHUD progressHud;
    private LinearLayout shanghaiIndexLayout;
    private LinearLayout shenzhenIndexLayout;
    private LinearLayout chuangyeIndexLayout;
    /**
     * Scratch value that loadMore computes and sends; the two counters below record how many pages
     * each list already holds.
     */
    private int pageNumber = 1;
    /**
     * Reset to 1 on every detail load and advanced only after a page is appended. Example: after
     * the detail load it is 1, so loadMore asks for page 2; once that page arrives it becomes 2
     * and the next call asks for page 3.
     */
    private int infoPageNumber = 1;
    /**
     * Comment-list counterpart of infoPageNumber, with the same reset and advance rules.
     */
    private int commentPageNumber = 1;
    /**
     * Set by the tab handlers (10001 for info, 100002 for review) and read by loadMore to choose
     * the endpoint, page counter and target list; it is also sent as the type parameter.
     */
    int requestType = 10001;
    /**
     * Handle of the scheduled poll; non-null means a poll is scheduled, and startPolling's
     * listener then refuses to schedule another.
     */
    private ScheduledFuture<?> pollFuture = null;
    /**
     * True from onResume until onPause; a polling interval that arrives while it is false is
     * ignored.
     */
    private boolean pollingActive = false;
    /**
     * 0 while a poll request is outstanding, 1 otherwise; pollBroadcastDetail skips the tick when
     * it reads 0.
     */
    int pollInProgress = 1;
    static final Logger logger = LoggerFactory.f();

    /**
     * 是否由推送打开
     */
    private boolean fromPush = false;

    private static final String TAG = "BroadcastDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, because the injector looks up
        // recycler_swipe in it and fills the field the listener setup below uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_detail);
        ButterKnife.inject(this);

        Bundle extras = getIntent().getExtras();
        // Without extras nothing below runs: no listeners, no view lookups and no detail request,
        // and broadcastId keeps its empty default.
        if (extras != null) {
            fromAdvertisement = extras.getBoolean("fromAdv", false);
            // getString has no default here, so a missing key leaves broadcastId null rather than
            // empty.
            broadcastId = extras.getString("broadcastId");

            // 个推推送
            String taskid = extras.getString("taskid", "");
            String messageid = extras.getString("messageid", "");
            // Feedback goes out only when both push ids are non-blank; the same test sets
            // fromPush, which adds src=push to the detail requests.
            if (!StringUtil.isBlank(taskid) && !StringUtil.isBlank(messageid)) {
                // 处理个推消息的反馈
                fromPush = true;
                // The feedback call passes the application context, both ids and the fixed action
                // code 90002.
                PushManager.getInstance().sendFeedbackMessage(appContext5, taskid, messageid, 90002);
            }
            // Pull-to-refresh reruns requestDetail with refresh set, so the response callbacks
            // stop the spinner; the liveness check drops callbacks that fire after the activity is
            // gone.
            recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (!ActivityUtil.isActivityAlive(activity)) {
                        return;
                    }
                    requestDetail(true);
                }
            });

            // Load-more fetches the next page for whichever tab requestType names.
            recyclerSwipe.setOnLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (!ActivityUtil.isActivityAlive(activity)) {
                        return;
                    }
                    loadMore();
                }
            });

            backgroundImage = (ImageView) findViewById(R.id.bg);
            // The background gets a blurred default bitmap from ViewUtils.
            backgroundImage.setImageBitmap(ViewUtils.createBlurredDefaultBitmap(this));
            backLayout = (LinearLayout) findViewById(R.id.back);
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When opened from an advertisement, back starts MainActivity and finishes
                    // instead of returning to the caller.
                    if (fromAdvertisement) {
                        final Intent intent = new Intent(BroadcastDetailActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        onBackPressed();
                    }
                }
            });
            // initViews must run before loadDetail, because the response handler writes into the
            // views it looks up.
            initViews();
            loadDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns result code 5 with an empty intent before finishing; the back control also
        // reaches here unless fromAdvertisement is set.
        Intent i = new Intent();
        setResult(5, i);
        super.onBackPressed();
    }

    private void initViews() {
        // The HUD is created once here and then shown and dismissed by requestDetail's callbacks.
        progressHud = ProgressHUD.create(this, null, true, null);
        broadcastTitle = (TextView) findViewById(R.id.broadcast_title);
        broadcastDate = (TextView) findViewById(R.id.broadcast_date);
        shanghaiNameAmount = (TextView) findViewById(R.id.shanghai_name_amount);
        shenzhenNameAmount = (TextView) findViewById(R.id.shenzhen_name_amount);
        chuangyeNameAmount = (TextView) findViewById(R.id.chuangye_name_amount);
        shanghaiIndexAmount = (TextView) findViewById(R.id.shanghai_index_amount);
        shenzhenIndexAmount = (TextView) findViewById(R.id.shenzhen_index_amount);
        chuangyeIndexAmount = (TextView) findViewById(R.id.chuangye_index_amount);
        shanghaiIndexRange = (TextView) findViewById(R.id.shanghai_index_range);
        shenzhenIndexRange = (TextView) findViewById(R.id.shenzhen_index_range);
        chuangyeIndexRange = (TextView) findViewById(R.id.chuangye_index_range);
        // Both borders are made visible only when the first and second index entries arrive.
        indexBorder1 = findViewById(R.id.index_boarder1);
        indexBorder2 = findViewById(R.id.index_boarder2);

        shanghaiIndexLayout = (LinearLayout) findViewById(R.id.market_index_sh_ll);
        shenzhenIndexLayout = (LinearLayout) findViewById(R.id.market_index_sz_ll);
        chuangyeIndexLayout = (LinearLayout) findViewById(R.id.market_index_cy_ll);

        // Each of the three index panels opens StockDetailActivity with its own fixed stockId; the
        // three listeners differ only in that id, and all launch with request code 1.
        shanghaiIndexLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();

                intent.setClass(BroadcastDetailActivity.this, StockDetailActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("stockId", "11000001");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        shenzhenIndexLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();

                intent.setClass(BroadcastDetailActivity.this, StockDetailActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("stockId", "12399001");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        chuangyeIndexLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();

                intent.setClass(BroadcastDetailActivity.this, StockDetailActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("stockId", "12399006");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        broadcastContent = (TextView) findViewById(R.id.broadcast_content);
        themeUpCommentView = (TextView) findViewById(R.id.themeUpComment);
        relatedThemeList = (TableLayout) findViewById(R.id.related_theme_list);
        recommendRow1 = (TableRow) findViewById(R.id.row1);
        recommendRow2 = (TableRow) findViewById(R.id.row2);
        recommendRow3 = (TableRow) findViewById(R.id.row3);
    }

    /**
     * Initial load: refresh is false, so the callbacks leave the pull-to-refresh state alone.
     */
    private void loadDetail() {
        requestDetail(false);
    }

    /**
     * GET of the broadcast detail; refresh is true only from pull-to-refresh and tells both
     * callbacks to stop the spinner.
     */
    private void requestDetail(final boolean refresh) {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("broadcastId", broadcastId);
        if (fromPush) {
            params.addQueryStringParameter("src", "push");
        }

        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.GET, "https://data.service.example/theme/getBroadcastDetail", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The HUD appears only on the first load and only while the activity is not
                // finishing.
                if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing() && firstLoad) {
                    progressHud.show();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                    // The HUD is dismissed and firstLoad cleared before the body is checked, so a
                    // blank or error response still hides the HUD.
                    progressHud.dismiss();
                    firstLoad = false;
                    if (refresh) {
                        if (recyclerSwipe != null) {
                            recyclerSwipe.setRefreshing(false);
                        }
                    }

                    // A blank body ends here with no toast and with the views left unchanged.
                    if (StringUtil.isBlank(responseInfo.result)) {
                        return;
                    }

                    int errorCode = HttpUtil.getErrorCode(responseInfo.result);

                    // A non-success code shows the not-found toast and leaves the views unchanged;
                    // only a success code reaches the parsing below.
                    if (errorCode != ReturnCode.SUCCESS) {
                        ActivityUtil.showToastText(appContext5, getString(R.string.no_found));
                    }

                    if (errorCode != ReturnCode.SUCCESS) {

                    } else {
                        BroadcastDetailVO boradcastDetailVo = BroadcastDetailAPI.getAPIResult(responseInfo.result);

                        BroadcastInfoVO broadcastInfo = boradcastDetailVo.getBroadcastInfo();
                        broadcastTitle.setText(broadcastInfo.getBroadcastTitle());
                        // The begin time goes through formatDashDate before display.
                        broadcastDate.setText(StringUtil.formatDashDate(broadcastInfo.getBroadcastBeginDateTime()));

                        List<StockListVO> stockList = boradcastDetailVo.getStockList();
                        // Entries 0, 1 and 2 fill the first, second and third index panels in that
                        // order, and later entries match no case. Example: a two-entry list fills
                        // the first two panels and leaves the third as it was. Each range string
                        // picks the text color as is and must parse as a number for the signed
                        // percent.
                        if (stockList != null && stockList.size() > 0) {
                            for (int i = 0; i < stockList.size(); i++) {
                                switch (i) {
                                    case 0:
                                        StockListVO shanghaiStockListVO = stockList.get(i);
                                        shanghaiNameAmount.setText(shanghaiStockListVO.getName());
                                        shanghaiIndexAmount.setText(shanghaiStockListVO.getCurrent());
                                        shanghaiIndexAmount.setTextColor(ActivityUtil.getRangeTextColor(appContext5,
                                                shanghaiStockListVO.getRange()));
                                        shanghaiIndexRange.setTextColor(ActivityUtil.getRangeTextColor(appContext5, shanghaiStockListVO.getRange()));
                                        shanghaiIndexRange.setText(StringUtil.formatSignedPercent(Double.valueOf(shanghaiStockListVO.getRange())));
                                        indexBorder1.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        StockListVO shenzhenStockListVO = stockList.get(i);
                                        shenzhenNameAmount.setText(shenzhenStockListVO.getName());
                                        shenzhenIndexAmount.setText(shenzhenStockListVO.getCurrent());
                                        shenzhenIndexAmount.setTextColor(ActivityUtil.getRangeTextColor(appContext5,
                                                shenzhenStockListVO.getRange()));
                                        shenzhenIndexRange.setTextColor(ActivityUtil.getRangeTextColor(appContext5, shenzhenStockListVO.getRange()));
                                        shenzhenIndexRange.setText(StringUtil.formatSignedPercent(Double.valueOf(shenzhenStockListVO.getRange())));
                                        indexBorder2.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        StockListVO chuangyeStockListVO = stockList.get(i);
                                        chuangyeNameAmount.setText(chuangyeStockListVO.getName());
                                        chuangyeIndexAmount.setText(chuangyeStockListVO.getCurrent());
                                        chuangyeIndexAmount.setTextColor(ActivityUtil.getRangeTextColor(appContext5,
                                                chuangyeStockListVO.getRange()));

                                        chuangyeIndexRange.setTextColor(ActivityUtil.getRangeTextColor(appContext5, chuangyeStockListVO.getRange()));
                                        chuangyeIndexRange.setText(StringUtil.formatSignedPercent(Double.valueOf(chuangyeStockListVO.getRange())));
                                        break;
                                }
                                if (i > 2)
                                    break;
                            }
                        }

                        // 显示更多
                        if (!StringUtil.isBlank(broadcastInfo.getContent())) {
                            // Non-blank content is shown; otherwise the more_broadcast_list string
                            // is shown, and either way a click opens the history list.
                            broadcastContent.setText(broadcastInfo.getContent());
                        } else {
                            broadcastContent.setText(getResources().getString(R.string.more_broadcast_list));
                        }

                        // Each successful load replaces this listener; it opens
                        // BroadcastHistoryActivity with a fixed list type extra.
                        broadcastContent.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(BroadcastDetailActivity.this, BroadcastHistoryActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("broatcastListType", "grail_broatcastListType");
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1);
                            }
                        });

                        themeUpCommentView.setText(broadcastInfo.getThemeUpComment());

                        final List<RecommendListVO> recommendList = broadcastInfo.getRecommendList();


                        // 清除之前的列表
                        int recommendCount1 = recommendRow1.getChildCount();
                        // All three rows are emptied from the last child backwards before
                        // refilling, so a refresh does not add a second set of links; removing
                        // from the end keeps the remaining indexes valid.
                        if (recommendCount1 > 0) {
                            while (recommendCount1 > 0) {
                                recommendRow1.removeViewAt(recommendCount1 - 1);
                                recommendCount1--;
                            }
                        }

                        int recommendCount2 = recommendRow2.getChildCount();
                        if (recommendCount2 > 0) {
                            while (recommendCount2 > 0) {
                                recommendRow2.removeViewAt(recommendCount2 - 1);
                                recommendCount2--;
                            }
                        }

                        int recommendCount3 = recommendRow3.getChildCount();
                        if (recommendCount3 > 0) {
                            while (recommendCount3 > 0) {
                                recommendRow3.removeViewAt(recommendCount3 - 1);
                                recommendCount3--;
                            }
                        }

                        // A null or empty recommendation list hides the whole table.
                        if (recommendList != null && recommendList.size() > 0) {
                            relatedThemeList.setVisibility(View.VISIBLE);

                            // Nine is three rows of three links. Example: five entries give
                            // numRequest 5, so row 1 gets entries 0 to 2, row 2 gets 3 and 4, and
                            // row 3 stays empty.
                            int numRequestTotal = 9;
                            int numRequest;
                            if (numRequestTotal > recommendList.size())
                                numRequest = recommendList.size();
                            else
                                numRequest = numRequestTotal;

                            if (recommendList != null && recommendList.size() > 0) {
                                for (int i = 0; i < numRequest; i++) {
                                    final int position = i;
                                    String name = recommendList.get(i).getName();
                                    // Names longer than six characters are cut to their first six
                                    // plus "..". Example: an eight-character name shows its first
                                    // six characters followed by "..".
                                    if (name.length() > 6) {
                                        name = name.substring(0, 6) + "..";
                                    }
                                    TextView grailName = new TextView(BroadcastDetailActivity.this);
                                    grailName.setText(name);
                                    // Each link is 17 dip text in a fixed blue.
                                    grailName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                    grailName.setTextColor(Color.parseColor("#497edb"));

                                    // position is a final copy of i, so the listener reads its own
                                    // entry when tapped later; it opens ThemeDetailActivity with
                                    // that entry's value as themeId.
                                    grailName.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(BroadcastDetailActivity.this, ThemeDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("themeId", recommendList.get(position).getValue());
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                    // Index 0 to 2 goes to row 1, 3 to 5 to row 2 and 6 to 8 to
                                    // row 3, matching the cap of nine.
                                    if (i == 0 || i == 1 || i == 2) {
                                        recommendRow1.addView(grailName);
                                    }
                                    if (i == 3 || i == 4 || i == 5) {
                                        recommendRow2.addView(grailName);
                                    }
                                    if (i == 6 || i == 7 || i == 8) {
                                        recommendRow3.addView(grailName);
                                    }
                                }
                            }
                        } else {
                            relatedThemeList.setVisibility(View.GONE);
                        }

                        // Both page counters go back to 1 because the lists now hold only the
                        // first page again.
                        infoList = boradcastDetailVo.getInfoList();
                        infoPageNumber = 1;
                        commentPageNumber = 1;
                        // initInfoTab re-finds the tab and installs a fresh click handler that
                        // reads the new infoList field.
                        initInfoTab();

                        reviewList = boradcastDetailVo.getThemeCommentList();
                        initReviewTab();

                        if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                            // Clicking the review tab shows the review fragment first and sets
                            // requestType to 100002, so after each full load, load-more fetches
                            // comments until the info tab is chosen.
                            reviewTab.performClick();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The toast is shown even when the activity is finishing; the HUD and spinner are
                // touched only while it is alive, and firstLoad stays true, so the next request
                // shows the HUD again.
                ActivityUtil.showToast(appContext5, R.string.server_internal_error);
                if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                    progressHud.dismiss();
                    if (refresh) {
                        if (recyclerSwipe != null) {
                            recyclerSwipe.setRefreshing(false);
                        }
                    }
                }
            }
        });
    }

    //轮询
    private void pollBroadcastDetail() {
        // Runs on each scheduled tick through PollThread. It posts broadcastId in the body without
        // src, and only the index panels are refreshed.
        logger.c("~~~pollBroadcastDetail");

        if (pollInProgress == 0)
            return;

        // Set to 0 before sending; both callbacks set it back to 1, so ticks that fire while a
        // poll is outstanding return at once.
        pollInProgress = 0;

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("broadcastId", broadcastId);

        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/theme/getBroadcastDetail", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(final ResponseInfo<String> responseInfo) {

                logger.c("~~~PollingonSuccess");
                // Reset before the finishing check, so a response that arrives late still frees
                // the next tick.
                pollInProgress = 1;

                if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {

                    // Blank or error responses are dropped without a toast, unlike in
                    // requestDetail.
                    if (StringUtil.isBlank(responseInfo.result))
                        return;

                    int errorCode = HttpUtil.getErrorCode(responseInfo.result);
                    if (errorCode != ReturnCode.SUCCESS)
                        return;

                    BroadcastDetailVO boradcastDetailVo = BroadcastDetailAPI.getAPIResult(responseInfo.result);

                    // Same three-panel fill as requestDetail; title, content, theme links and both
                    // lists stay untouched.
                    List<StockListVO> stockList = boradcastDetailVo.getStockList();
                    if (stockList != null && stockList.size() > 0) {
                        for (int i = 0; i < stockList.size(); i++) {
                            switch (i) {
                                case 0:
                                    StockListVO shanghaiStockListVO = stockList.get(i);
                                    shanghaiNameAmount.setText(shanghaiStockListVO.getName());
                                    shanghaiIndexAmount.setText(shanghaiStockListVO.getCurrent());
                                    shanghaiIndexAmount.setTextColor(ActivityUtil.getRangeTextColor(appContext5,
                                            shanghaiStockListVO.getRange()));
                                    shanghaiIndexRange.setTextColor(ActivityUtil.getRangeTextColor(appContext5, shanghaiStockListVO.getRange()));
                                    shanghaiIndexRange.setText(StringUtil.formatSignedPercent(Double.valueOf(shanghaiStockListVO.getRange())));
                                    indexBorder1.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    StockListVO shenzhenStockListVO = stockList.get(i);
                                    shenzhenNameAmount.setText(shenzhenStockListVO.getName());
                                    shenzhenIndexAmount.setText(shenzhenStockListVO.getCurrent());
                                    shenzhenIndexAmount.setTextColor(ActivityUtil.getRangeTextColor(appContext5,
                                            shenzhenStockListVO.getRange()));
                                    shenzhenIndexRange.setTextColor(ActivityUtil.getRangeTextColor(appContext5, shenzhenStockListVO.getRange()));
                                    shenzhenIndexRange.setText(StringUtil.formatSignedPercent(Double.valueOf(shenzhenStockListVO.getRange())));
                                    indexBorder2.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    StockListVO chuangyeStockListVO = stockList.get(i);
                                    chuangyeNameAmount.setText(chuangyeStockListVO.getName());
                                    chuangyeIndexAmount.setText(chuangyeStockListVO.getCurrent());
                                    chuangyeIndexAmount.setTextColor(ActivityUtil.getRangeTextColor(appContext5,
                                            chuangyeStockListVO.getRange()));

                                    chuangyeIndexRange.setTextColor(ActivityUtil.getRangeTextColor(appContext5, chuangyeStockListVO.getRange()));
                                    chuangyeIndexRange.setText(StringUtil.formatSignedPercent(Double.valueOf(chuangyeStockListVO.getRange())));
                                    break;
                            }
                            if (i > 2)
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed poll only frees the guard, so repeated failures stay silent.
                pollInProgress = 1;
            }
        });
    }

    /**
     * Called after every detail load. Each click builds a new ReviewListFragment from the current
     * reviewList, replaces content_info, marks the tab selected and points load-more at comments.
     */
    final void initReviewTab() {
        reviewTab = (TextView) findViewById(R.id.review); // 点评
        reviewTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                ReviewListFragment fragment = new ReviewListFragment();
                Bundle bundle = new Bundle();
                // The bundle entry is a one-element list whose only element is the whole
                // reviewList.
                ArrayList arrayList = new ArrayList<>();
                arrayList.add(reviewList);

                bundle.putString("PageType", "ThemeDetailBriefFragment");
                bundle.putParcelableArrayList("reviewList", arrayList);
                fragment.setArguments(bundle);
                transaction.replace(R.id.content_info, fragment, "BroadcastDetailActivity");
                // commitAllowingStateLoss lets the replace go through even after state has been
                // saved, as when a late network callback calls performClick; the swap can then be
                // lost if the activity is restored.
                transaction.commitAllowingStateLoss();
                selectTab(view);
                // Set after the swap, so the next loadMore targets the comment endpoint and
                // commentPageNumber.
                requestType = 100002;
            }
        });
    }

    /**
     * Info counterpart of initReviewTab: each click builds a new InfoListFragment from the current
     * infoList and points load-more at info pages.
     */
    final void initInfoTab() {
        infoTab = (TextView) findViewById(R.id.info); // 资讯
        infoTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                InfoListFragment fragment = new InfoListFragment();
                Bundle bundle = new Bundle();
                ArrayList arrayList = new ArrayList<>();
                // As with reviews, the bundle carries a one-element list holding the whole
                // infoList.
                arrayList.add(infoList);

                bundle.putString("PageType", "BroadcastDetailActivity");
                bundle.putParcelableArrayList("infoList", arrayList);
                fragment.setArguments(bundle);
                transaction.replace(R.id.content_info, fragment, "BroadcastDetailActivity");
                transaction.commitAllowingStateLoss();
                selectTab(view);
                // Points loadMore at the info endpoint and infoPageNumber.
                requestType = 10001;
            }
        });
    }

    /**
     * 选中标签
     */
    private void selectTab(View tab) {
        // The old tab is re-enabled and its border removed only when a different tab is chosen;
        // reselecting the same tab keeps it disabled and bordered.
        if (selectedTab != null && selectedTab.getId() != tab.getId()) {
            selectedTab.setEnabled(true);
            selectedTab.setBackgroundResource(0);
        }
        // Disabling the chosen tab stops touch taps on it while it is selected.
        tab.setEnabled(false);
        selectedTab = tab;
        selectedTab.setBackgroundResource(R.drawable.tab_border);
    }


    /**
     * Picks the endpoint and the page from requestType. Example: with requestType 10001 and
     * infoPageNumber 1, it posts type=10001 and pageNumber=2 to the info list endpoint.
     */
    final void loadMore() {
        String url = "";
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("type", String.valueOf(requestType));

        if (requestType == 10001) {
            // Each call asks for the page after the tab's counter, which advances once that page
            // is appended.
            pageNumber = infoPageNumber + 1;
            url = "https://data.service.example/info/getInfoListByGrailId";
        }
        if (requestType == 100002) {
            pageNumber = commentPageNumber + 1;
            url = "https://data.service.example/resource/grailCommentList";
        }
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        // The new handler replaces httpHandler, so onDestroy will cancel this request rather than
        // an earlier one.
        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                    if (recyclerSwipe != null) {
                        // The load-more indicator stops before the body is checked, so blank or
                        // error responses still end it.
                        recyclerSwipe.setLoadMore(false);
                    }

                    if (StringUtil.isBlank(responseInfo.result)) {
                        return;
                    }

                    final int errorCode = HttpUtil.getErrorCode(responseInfo.result);

                    if (errorCode != ReturnCode.SUCCESS) {
                        return;
                    }

                    // The info page is appended only when the parsed result, the held list and the
                    // new page are all non-null; the counter advances only then, so a failed page
                    // is asked for again with the same number. Clicking the tab rebuilds the
                    // fragment around the grown list.
                    if (requestType == 10001) {
                        ThemeInfoListVO themeInfoListVO = ThemeInfoListAPI.getAPIResult(responseInfo.result);
                        if (themeInfoListVO != null && infoList != null && themeInfoListVO.getInfoList() != null) {
                            List<InfoListVO> infoListNew = themeInfoListVO.getInfoList();
                            infoList.addAll(infoListNew);
                            infoPageNumber++;
                            if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                                infoTab.performClick();
                            }
                        }
                    }

                    // Same rule for comments: append, advance commentPageNumber, then rebuild the
                    // review fragment through its tab.
                    if (requestType == 100002) {
                        ReviewListVO reviewListVO = ReviewListAPI.getAPIResult(responseInfo.result);
                        if (reviewListVO != null && reviewList != null && reviewListVO.getThemeCommentList() != null) {
                            List<ReviewVO> reviewListNew = reviewListVO.getThemeCommentList();
                            reviewList.addAll(reviewListNew);
                            commentPageNumber++;
                            if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                                reviewTab.performClick();
                            }
                        }
                    }

                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {

                // On failure a toast is shown and the indicator stopped; the page counters stay
                // where they were.
                ActivityUtil.showToast(appContext5, R.string.server_internal_error);

                if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                    if (recyclerSwipe != null) {
                        recyclerSwipe.setLoadMore(false);
                    }
                }
            }
        });

    }


    /**
     * Posts mobile, tokenPassword and loginType 1. On success the session DAO stores the
     * credentials; on an error code the session is cleared, a toast shown and QuickLoginActivity
     * started. The handler is not kept in httpHandler, so onDestroy does not cancel this request.
     */
    public void login(final String mobile, final String tokenPassword) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/loginMobile", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                if (BroadcastDetailActivity.this != null && !BroadcastDetailActivity.this.isFinishing()) {
                    if (StringUtil.isBlank(responseInfo.result)) {
                        return;
                    }

                    final int errorCode = HttpUtil.getErrorCode(responseInfo.result);

                    if (errorCode == ReturnCode.SUCCESS) {
                        try {
                            // Any exception from storing the session is ignored, and the screen
                            // stays as it is.
                            MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile,
                                    tokenPassword);
                        } catch (Exception e) {
                        }

                    } else {
                        MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                        ActivityUtil.showToast(appContext5, R.string.not_login_error);

                        Intent intent = new Intent();

                        intent.setClass(BroadcastDetailActivity.this, QuickLoginActivity.class);

                        startActivityForResult(intent, 1);
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ActivityUtil.showToast(appContext5, R.string.server_internal_error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a request still waiting, started or loading is cancelled, and httpHandler is
        // cleared only in that case.
        if (httpHandler != null && (httpHandler.getState() == HttpHandler.State.WAITING || httpHandler.getState() == HttpHandler.State.STARTED || httpHandler.getState() == HttpHandler.State.LOADING)) {
            httpHandler.cancel();
            httpHandler = null;
        }
    }

    /**
     * Runnable the scheduler runs on each tick; it hands straight to pollBroadcastDetail.
     */
    class PollThread implements Runnable {
        @Override
        public void run() {
            pollBroadcastDetail();
        }
    }

    // 调度一个定时任务(定时轮询)
    public ScheduledFuture<?> scheduleTask(Runnable task, long time, long interval) {
        // Times are in milliseconds, and fixed delay counts each gap from the end of the previous
        // run; since pollBroadcastDetail only dispatches the request, the gap is measured from
        // dispatch, not from the response. The future is kept in pollFuture so onPause can cancel
        // it.
        pollFuture = appContext5.scheduler.scheduleWithFixedDelay(task,
                time, interval, TimeUnit.MILLISECONDS);
        return pollFuture;
    }

    public void startPolling() {
        // Asks PollingAPIHelper for the interval (argument 1), and the listener schedules the poll
        // when it arrives. Example: an interval of 30000 starts the first poll 5000 ms after
        // scheduling, then 30000 ms after each run ends.
        PollingAPIHelper pollingApi = new PollingAPIHelper();
        pollingApi.setListener(new PollingInterface() {
            @Override
            public void onPollingInterval(long interval) {
                // The pollingActive test drops an interval that arrives after onPause; the
                // pollFuture test stops a second schedule when two interval requests overlap, such
                // as after a quick pause and resume.
                if (!pollingActive || pollFuture != null) {
                    return;
                }
                scheduleTask(new PollThread(), 5000, interval);  // 5秒后开始轮询
            }
        });
        pollingApi.requestPollingInterval(appContext5, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        logger.c("~~~startPolling");
        pollingActive = true;

        // A leftover future is cancelled and cleared first, so the listener's null check lets the
        // new schedule through; both branches then request a fresh interval.
        if (pollFuture != null) {
            if (!(pollFuture.isCancelled())) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
            startPolling();
        } else {
            startPolling();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logger.c("~~~stopPolling");
        // pollingActive is cleared before the future is cancelled, so a late interval cannot
        // restart polling; cancel(true) may interrupt a tick that is running.
        pollingActive = false;

        if (pollFuture != null) {
            if (!(pollFuture.isCancelled())) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
        }
    }
}
