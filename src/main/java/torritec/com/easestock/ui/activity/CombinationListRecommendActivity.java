/*
 * Shows a list of recommended combinations that supports pull-to-refresh and load-more, and keeps
 * the list current by polling. onResume loads the data and restarts polling, and onPause stops it.
 * First loads, refreshes and polls pass their results through bindData, and load-more passes its
 * results through appendData, so all of them feed one adapter. They share the page counter, which
 * sets how many items a reload or a poll asks for. A poll is scheduled only after the polling
 * helper reports an interval, and only while the activity is resumed.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.adapter.CombinationListRecommendAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class CombinationListRecommendActivity extends BaseActivity2 {

    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    private final String simpleName = getClass().getSimpleName();

    private CombinationListAPPVO appVo;

    private Map<Long, ExpertInfo> expertInfoMap;
    private List<CombinationListVO> combinationList;
    private CombinationListVO bestCombination, bestOfficialCombination, recentTransferCombination;
    private CombinationListRecommendAdapter adapter;

    private MyAppContext appContext12 = MyAppContext.instance;
    Activity activity = this;
    private ProgressHUD progressHud;
    /**
     * Cleared after the first successful response, so showLoading turns on the loading state only
     * until data has arrived once.
     */
    private boolean firstLoad = true;
    /**
     * Number of 20-item pages loaded so far. loadMore raises it before its request, and showError
     * lowers it again on failure.
     */
    private int page = 1;

    /**
     * Handle of the scheduled poll. onPause, onResume and schedulePoll cancel it before they drop
     * or replace it.
     */
    private ScheduledFuture<?> pollFuture = null;

    /**
     * True between onResume and onPause. A polling interval that arrives while this is false
     * schedules nothing.
     */
    private boolean resumed = false;

    private int mode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_list_recommend);
        ButterKnife.inject(this);

        title.setText(getString(R.string.combination_tab));
        // INVISIBLE hides the back button but keeps its space in the title bar.
        back.setVisibility(View.INVISIBLE);

        initList();
    }


    private void initList() {
        // The HUD is shown here and dismissed in hideLoading when the first request finishes.
        progressHud = ProgressHUD.show(this, null, true, null);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);


        //添加下拉刷新事件
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isActivityAlive(activity))
                    requestCombinationList(2);
            }
        });

        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity))
                    loadMore();
            }
        });


        // No request has run yet, so the list and the three highlighted combinations passed in are
        // still null. Real data reaches the adapter later through updateData.
        adapter = new CombinationListRecommendAdapter(appContext12,
                                                        activity,
                                                        combinationList,
                                                        bestCombination,
                                                        bestOfficialCombination,
                                                        recentTransferCombination);


        recyclerView.setAdapter(adapter);
    }


    private void loadData() {
        if (ActivityUtil.isActivityAlive(activity))
            requestCombinationList(1);
    }

    // type: 1 = first load, 2 = pull-to-refresh
    private void requestCombinationList(final int type) {
        // Asks for every item loaded so far in one request that starts at page 1. For example,
        // after two load-mores page is 3 and 60 items are requested, so a refresh does not shrink
        // the list.
        int postCount = page * 20;
        Observable<CombinationListAPPVO> observable;


        // A pull-to-refresh uses the paged endpoint, while the first load and any other type use
        // fetchRecommendCombinations.
        if (type == 2) {
            observable = getAppComponent().getDomain().fetchRecommendCombinationsPage(1, postCount);
        } else {
            observable = getAppComponent().getDomain().fetchRecommendCombinations(1, postCount);
        }
        subscribe(observable,
                "getAllCombinationList",
                new Action1<CombinationListAPPVO>() {
                    @Override
                    public void call(CombinationListAPPVO data) {
                        handleFirstLoad(data);
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        hideLoading(type);
                    }
                }
        );
    }

    /**
     * Stores the response and binds it. firstLoad is cleared only after a successful response, so
     * after a failed first request the next request shows the loading state again.
     */
    private void handleFirstLoad(CombinationListAPPVO appVO) {
        this.appVo = appVO;
        expertInfoMap = appVO.expertInfoMap;
        bindData();
        firstLoad = false;
    }

    final void showLoading() {
        if (firstLoad) {
            setLoading(true);
        }
    }

    /**
     * Runs for both first loads and refreshes, clearing the loading state and the HUD. Only a
     * refresh (type 2) has a swipe spinner that also needs stopping.
     */
    final void hideLoading(int type) {
        setLoading(false);
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        if (type == 2) {
            recyclerSwipe.setRefreshing(false);
        }
    }


    private void pollCombinationList() {
        int postCount = page * 20;
        // Polls ask for the same 1 to page*20 range as a reload, but use a different endpoint and
        // pass only a success action, so a poll shows no loading state.
        Observable<CombinationListAPPVO> observable = getAppComponent().getDomain().fetchCombinationsWithStatus(1, postCount);
        subscribe(observable,
                "pollAllCombinationList",
                new Action1<CombinationListAPPVO>() {
                    @Override
                    public void call(CombinationListAPPVO data) {
                        handlePollResult(data);
                    }
                }
        );
    }

    /**
     * Works like handleFirstLoad but leaves firstLoad alone, so a poll that arrives before the
     * first load does not clear that flag.
     */
    private void handlePollResult(CombinationListAPPVO appVO) {
        this.appVo = appVO;
        expertInfoMap = appVo.expertInfoMap;
        bindData();
    }


    private void bindData() {
        // These fields are replaced even when the adapter is not updated, so appendData works on
        // the latest list.
        combinationList = appVo.getCombinationList();
        bestCombination = appVo.getBestCombination();
        bestOfficialCombination = appVo.getBestOfficialCombination();
        recentTransferCombination = appVo.getRecentTransferCombination();
        // The adapter is refreshed only when the list and all three highlighted combinations are
        // present. Otherwise it keeps showing the previous data.
        if (combinationList != null && bestCombination != null && bestOfficialCombination != null && recentTransferCombination != null) {
            adapter.updateData(expertInfoMap, combinationList, bestCombination, bestOfficialCombination, recentTransferCombination, mode);
            adapter.notifyDataSetChanged();
        }

    }

    final void loadMore() {
        // The page is advanced before the request so that the next page is fetched. For example,
        // page 1 becomes 2 and the second block of 20 is requested, and showError undoes the step
        // on failure.
        ++page;
        Observable<CombinationListAPPVO> observable = getAppComponent().getDomain().fetchRecommendCombinationsPage(page, 20);//page, perPage

        subscribe(observable, "loadMoreCombinationList",
                new Action1<CombinationListAPPVO>() {
                    @Override
                    public void call(CombinationListAPPVO data) {
                        appendData(data);

                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }
                },
                null, //开始加载什么都不用

                null, //加载完毕也不用做什么
                new Action0() {
                    @Override
                    public void call() {
                        finishLoadMore();
                    }
                });
    }

    private void appendData(CombinationListAPPVO moreData) {
        // Nothing is appended before a first load has set combinationList, and a null response is
        // ignored.
        if (combinationList == null || moreData == null) {
            return;
        }

        List<CombinationListVO> newCombinations = moreData.getCombinationList();
        // Each highlighted combination is replaced only when the new page carries one, so pages
        // without them keep the earlier values.
        if (moreData.getBestCombination() != null) {
            bestCombination = moreData.getBestCombination();
        }
        if (moreData.getBestOfficialCombination() != null) {
            bestOfficialCombination = moreData.getBestOfficialCombination();
        }
        if (moreData.getRecentTransferCombination() != null) {
            recentTransferCombination = moreData.getRecentTransferCombination();
        }
        if (newCombinations != null) {
            // Appends in place to the list taken from the earlier response instead of rebuilding
            // it.
            combinationList.addAll(newCombinations);
        }
        expertInfoMap.putAll(moreData.expertInfoMap);
        adapter.updateData(expertInfoMap, combinationList, bestCombination, bestOfficialCombination, recentTransferCombination, mode);
        adapter.notifyDataSetChanged();
    }

    private void showError(Throwable throwable) {
        // Steps page back so that a retried load-more asks for the same page, and so that a
        // reload's page*20 count matches what is shown.
        page--;
        defaultErrorAction().call(throwable);
    }

    final void finishLoadMore() {
        recyclerSwipe.setLoadMore(false);
    }

    /**
     * Reloads on every resume. Any earlier poll is cancelled before startPolling schedules a new one,
     * so only one poll runs at a time.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        loadData();

        // Both branches end in startPolling, and the first one also cancels and drops a poll left
        // over from before.
        if (pollFuture != null) {
            if (!pollFuture.isCancelled())
                pollFuture.cancel(true);
            pollFuture = null;
            startPolling();
        } else
            startPolling();
    }


    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

        // Cancelling with interrupt and clearing the handle stops polling while the activity is
        // not in front, and onResume starts it again.
        if (pollFuture != null) {
            if (!pollFuture.isCancelled())
                pollFuture.cancel(true);
            pollFuture = null;
        }
    }

    /**
     * Runs on the scheduler's thread, not the UI thread, each time the fixed-delay schedule fires.
     */
    class PollThread implements Runnable {
        @Override
        public void run() {
            pollCombinationList();
        }
    }

    /**
     * Keeps the future so onPause and onResume can cancel it. Each call cancels the previously
     * stored future before replacing it.
     */
    public ScheduledFuture<?> schedulePoll(Runnable command,
                                           long initialDelay, long delay) {
        if (pollFuture != null)
            pollFuture.cancel(true);
        // The first run waits initialDelay ms, and each later run starts delay ms after the
        // previous one ends. For example, with 5000 and a delay of 30000, the first poll runs at 5
        // s and later polls run about every 30 s plus the time each poll takes.
        pollFuture = appContext12.scheduler.scheduleWithFixedDelay(
                command, initialDelay, delay, TimeUnit.MILLISECONDS);
        return pollFuture;
    }

    public void startPolling() {

        // A new helper is made on every call, and its listener schedules polling once the interval
        // comes back, but only if the activity is still resumed by then.
        PollingAPIHelper pollingHelper = new PollingAPIHelper();
        pollingHelper.setListener(new PollingInterface() {
            @Override
            public void onPollingInterval(long delay) {
                if (resumed)
                    schedulePoll(new PollThread(), 5000L, delay);
            }
        });
        pollingHelper.requestPollingInterval(appContext12, 2);
    }
}
