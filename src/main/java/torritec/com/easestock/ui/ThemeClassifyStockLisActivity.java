/*
 * Shows the stocks of one theme category in a vertical list and refreshes them by polling while
 * the screen is in front. onCreate reads themeId from the intent, sets up the back button and
 * list, and makes one POST request with a progress HUD. On each success the adapter is rebuilt
 * from the response. onResume asks CommonAPIHelp for a polling interval, and its callback
 * schedules PollThread on the app's shared scheduler. Each run re-sends the same request.
 * pollingActive and pollFuture are shared between the lifecycle methods and that callback, and
 * onPause cancels the schedule.
 */
package torritec.com.easestock.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.API.ClassifyStockLisAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ClassifyStockListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.CommonAPIHelp;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.adapter.ThemeClassifyStockListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 分类下包含的股票
 */
public class ThemeClassifyStockLisActivity extends BaseActivity {

    static final Logger log = LoggerFactory.f();

    private LinearLayout backButton;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    ProgressHUD progressHud;
    MyAppContext appContext;
    /**
     * Stays empty when the intent has no extras. If extras exist without the key, Bundle.getString
     * yields null.
     */
    private String themeId = "";
    /**
     * Handle of the current polling schedule, kept so it can be cancelled on pause or replaced
     * when a new interval arrives.
     */
    private ScheduledFuture<?> pollFuture = null;
    /**
     * True only between onResume and onPause. It lets an interval reply arriving after pause be
     * ignored.
     */
    private boolean pollingActive = false;
    /**
     * Gate for poll requests: 0 while one is in flight, 1 otherwise. This keeps scheduled runs
     * from stacking requests when a reply is slow.
     */
    int pollReady = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_classify_stock_list);
        appContext = (MyAppContext) this.getApplicationContext();
        // 获取 themeId 值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            themeId = bundle.getString("themeId");
        }
        //header
        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ThemeClassifyStockLisActivity.this.onBackPressed();
            }
        });
        //end header

        //find recycler view
        initRecyclerView();
        //load data
        loadData();


    }

    /**
     * Also creates the progress HUD, which requestThemeDetail's callbacks use, so this must run
     * before loadData.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.theme_stock_list_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.b(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);


        //set progress bar
        progressHud = ProgressHUD.create(this, null, true, null);
    }


    private void loadData() {
        requestThemeDetail();
    }


    /**
     * The initial load shows the HUD while waiting. It fills the list only when the body is
     * non-empty and its result code is 0. Other replies just dismiss the HUD and leave the list as
     * it was.
     */
    private void requestThemeDetail() {

        RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("themeId", themeId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.quotes.example/theme/getThemeDetailClassifyStock",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // UI work is skipped once the activity is finishing, so a late reply does
                        // not touch a closing screen.
                        if (ThemeClassifyStockLisActivity.this != null && !ThemeClassifyStockLisActivity.this.isFinishing()) {
                            progressHud.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ThemeClassifyStockLisActivity.this != null && !ThemeClassifyStockLisActivity.this.isFinishing()) {
                            progressHud.dismiss();
                            if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                                    ClassifyStockLisAPI api = ClassifyStockLisAPI.getAPIResult(responseInfo.result);

                                    List<ClassifyStockListVO> listVOs = api.getClassifyStockList();


                                    // A new adapter is built on each success rather than updating
                                    // the old one, so the list shows exactly the latest response.
                                    adapter = new ThemeClassifyStockListAdapter(appContext, listVOs, ThemeClassifyStockLisActivity.this);
                                    recyclerView.setAdapter(adapter);

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The toast uses the application context, so it is shown even when the
                        // activity is finishing.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (ThemeClassifyStockLisActivity.this != null && !ThemeClassifyStockLisActivity.this.isFinishing()) {
                            progressHud.dismiss();
                        }
                    }
                });
    }


    /**
     * Sends the same request as the initial load, but only when no earlier poll is still pending,
     * and without the HUD.
     */
    private void pollThemeDetail() {
        log.c("~~~pollThemeDetailClassifyStock");

        if (pollReady != 0) {
            pollReady = 0;
            RequestParams params = ApiHelper.getRequestParams();
            params.addBodyParameter("themeId", themeId);

            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.quotes.example/theme/getThemeDetailClassifyStock",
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
                            log.c("~~~PollingonSuccess");
                            // The gate reopens before the finishing check, so a reply that arrives
                            // during shutdown still frees the next poll.
                            pollReady = 1;
                            if (ThemeClassifyStockLisActivity.this != null && !ThemeClassifyStockLisActivity.this.isFinishing()) {

                                if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                    if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                                        ClassifyStockLisAPI api = ClassifyStockLisAPI.getAPIResult(responseInfo.result);

                                        List<ClassifyStockListVO> listVOs = api.getClassifyStockList();

                                        adapter = new ThemeClassifyStockListAdapter(appContext, listVOs, ThemeClassifyStockLisActivity.this);
                                        recyclerView.setAdapter(adapter);


                                    }
                                }

                            }

                        }

                        @Override
                        public void onFailure(HttpException e, String s) {

                            // A failed poll only reopens the gate. The list keeps its last data
                            // and no error is shown.
                            pollReady = 1;
                        }
                    });
        }
    }


    /**
     * Task run by the scheduler. Each run calls pollThemeDetail, which only sends a request and
     * returns.
     */
    class PollThread implements Runnable {

        @Override
        public void run() {
            pollThemeDetail();
        }
    }


    /**
     * Uses a fixed delay in milliseconds, so each period is counted from the end of the previous
     * run. That run returns as soon as the request is sent.
     */
    public ScheduledFuture<?> schedulePolling(Runnable command, long initialDelay, long period) {
        pollFuture = appContext.scheduler.scheduleWithFixedDelay(command, initialDelay, period, TimeUnit.MILLISECONDS);
        return pollFuture;
    }


    /**
     * Starts polling indirectly. The interval request's callback creates the schedule, so nothing
     * polls until that reply arrives.
     */
    public void loadClassifyStocks() {
        CommonAPIHelp commonAPIHelp = new CommonAPIHelp();
        commonAPIHelp.setPollingInterface(new PollingInterface() {
            @Override
            public void startPolling(long pollingInterval) {
                // Checks whether the screen was paused after the interval was requested; if so, no
                // schedule is started.
                if (!pollingActive) {
                    return;
                }
                // Cancels any schedule already running, so a repeated interval reply never leaves
                // two schedules polling.
                if (pollFuture != null) {
                    pollFuture.cancel(true);
                }
                // The first poll runs 5 * 1000 = 5000 ms after scheduling, then every
                // pollingInterval ms after each run ends.
                schedulePolling(new PollThread(), 5 * 1000, pollingInterval);
            }
        });

        int screenType = 1;

        commonAPIHelp.requestPollingInterval(appContext, screenType);
    }

    @Override
    public void onResume() {
        super.onResume();
        pollingActive = true;

        log.c("~~~startPolling");
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
            loadClassifyStocks();
        } else {
            loadClassifyStocks();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        pollingActive = false;
        log.c("~~~stopPolling");
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
        }
    }
}
