/*
 * Shows a list of combinations with pull-to-refresh, load-more and four sortable return columns,
 * and keeps the list current by polling. onResume loads the list and starts polling, and onPause
 * stops it. Loads, polls and load-more calls all pass the current orderBy key to the domain. Their
 * responses replace or extend combinationData, combinationList and expertInfoMap before the
 * adapter is refreshed. A tab click runs toggleSort, which updates sortColumn and sortOrder,
 * rebuilds orderBy and reloads from the top, while page is shared so refreshes and polls
 * re-request every row already paged in.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import torritec.com.easestock.ui.adapter.CombinationListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class CombinationListActivity extends BaseActivity2 {

    private final String tag = getClass().getSimpleName();
    private MyAppContext appContext = MyAppContext.instance;
    /**
     * Kept so the anonymous listeners below can hand the activity to ActivityUtil and the adapter.
     */
    Activity activity = this;
    private ProgressHUD progressHUD;
    /**
     * True until the first successful load or poll; onRequestStart shows the loading overlay only
     * while it holds.
     */
    private boolean firstLoad = true;
    private CombinationListAdapter adapter;

    private LinearLayout dailyIncomeLayout;
    private LinearLayout fiveDaysIncomeLayout;
    private LinearLayout twentyDaysIncomeLayout;
    private LinearLayout beginIncomeLayout;
    TextView dailyIncomeText;
    TextView fiveDaysIncomeText;
    TextView twentyDaysIncomeText;
    TextView beginIncomeText;
    ImageView dailyUpArrow;
    ImageView dailyDownArrow;
    ImageView fiveDaysUpArrow;
    ImageView fiveDaysDownArrow;
    ImageView twentyDaysUpArrow;
    ImageView twentyDaysDownArrow;
    ImageView beginUpArrow;
    ImageView beginDownArrow;
    /**
     * Arrow image currently visible; each tab click hides it before showing the arrow for the new
     * column and direction.
     */
    ImageView currentArrow;
    // -1 descending, 1 ascending, 0 unsorted
    int sortOrder = -1;
    // 1 daily, 2 five days, 3 twenty days, 4 since begin
    private int sortColumn = 1;
    /**
     * Sort key sent with every fetch. updateOrderBy derives it from sortColumn and sortOrder, for
     * example column 3 descending gives orderByTwentyRange.
     */
    private String orderBy = "orderByDailyRange";

    /**
     * Rows currently shown; replaced on each load or poll and extended by loadMore.
     */
    private List<CombinationListVO> combinationList;
    /**
     * Count of 20-row pages loaded so far; loadMore raises it before fetching and onLoadMoreError
     * lowers it again.
     */
    private int page = 1;
    private View selectedTab;
    private TextView selectedTabText;
    private CombinationListAPPVO combinationData;
    /**
     * Expert details from the latest response, merged into by loadMore.
     */
    private Map<Long, ExpertInfo> expertInfoMap;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    /**
     * Handle of the scheduled poll task, held so onPause, onResume and schedulePolling can cancel
     * it before another is started.
     */
    private ScheduledFuture<?> pollFuture = null;
    /**
     * True between onResume and onPause; checked when the polling interval arrives asynchronously,
     * so a reply arriving after pause schedules nothing.
     */
    private boolean pollingActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_list);
        // Must follow setContentView so the injected views exist before title, back and initView
        // use them.
        ButterKnife.inject(this);
        title.setText(getString(R.string.combination_tab));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initView();
    }

    /**
     * Wires the recycler view, swipe listeners and adapter, then looks up the four tab layouts
     * with their texts and arrows. The screen starts sorted by daily return, descending, with the
     * daily down arrow visible. The adapter receives combinationList while it is still null; data
     * reaches it later through updateData.
     */
    private void initView() {
        progressHUD = ProgressHUD.create(this, null, true, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Request type 2 tells onRequestComplete to stop the refresh spinner.
                if (ActivityUtil.isActivityAlive(activity)) requestCombinationList(2);
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity)) loadMore();
            }
        });
        adapter = new CombinationListAdapter(appContext, activity, combinationList);
        recyclerView.setAdapter(adapter);
        dailyIncomeLayout = (LinearLayout) findViewById(R.id.daily_income_layout);
        fiveDaysIncomeLayout = (LinearLayout) findViewById(R.id.five_days_income_layout);
        twentyDaysIncomeLayout = (LinearLayout) findViewById(R.id.twenty_days_income_layout);
        beginIncomeLayout = (LinearLayout) findViewById(R.id.begin_income_layout);
        dailyIncomeText = (TextView) findViewById(R.id.daily_income_tv);
        fiveDaysIncomeText = (TextView) findViewById(R.id.five_days_income_tv);
        twentyDaysIncomeText = (TextView) findViewById(R.id.twenty_days_income_tv);
        beginIncomeText = (TextView) findViewById(R.id.begin_income_tv);
        selectedTab = dailyIncomeLayout;
        selectedTabText = dailyIncomeText;
        dailyUpArrow = (ImageView) findViewById(R.id.daily_up_arrow);
        dailyDownArrow = (ImageView) findViewById(R.id.daily_down_arrow);
        fiveDaysUpArrow = (ImageView) findViewById(R.id.five_days_up_arrow);
        fiveDaysDownArrow = (ImageView) findViewById(R.id.five_days_down_arrow);
        twentyDaysUpArrow = (ImageView) findViewById(R.id.twenty_days_up_arrow);
        twentyDaysDownArrow = (ImageView) findViewById(R.id.twenty_days_down_arrow);
        beginUpArrow = (ImageView) findViewById(R.id.begin_up_arrow);
        beginDownArrow = (ImageView) findViewById(R.id.begin_down_arrow);
        dailyDownArrow.setVisibility(View.VISIBLE);
        currentArrow = dailyDownArrow;
        sortColumn = 1;
        sortOrder = -1;
        orderBy = "orderByDailyRange";

    }

    /**
     * Plain load used on resume; request type 1 leaves the swipe spinner alone.
     */
    private void loadCombinationList() {
        if (ActivityUtil.isActivityAlive(activity)) requestCombinationList(1);
    }

    // requestType 2 means the request came from pull-to-refresh
    private void requestCombinationList(final int requestType) {
        // Asks for every page loaded so far, from page 1 in one call, so a refresh keeps the list
        // length: after two load-mores page is 3 and 60 rows are requested.
        int pageSize = page * 20;
        Observable<CombinationListAPPVO> obs = getAppComponent().getDomain().fetchCombinationsOfCategory(orderBy, 1, pageSize);
        // The two extra actions run at the start and at the end of the request, and the start
        // action shows the loading overlay only on the first load.
        subscribe(obs, "getAllCombinationList", new Action1<CombinationListAPPVO>() {
            @Override
            public void call(CombinationListAPPVO combinationListAPPVO) {
                onCombinationListLoaded(combinationListAPPVO);
            }
        }, () -> onRequestStart(), () -> onRequestComplete(requestType));
    }

    private void onCombinationListLoaded(CombinationListAPPVO appvo) {
        combinationData = appvo;
        expertInfoMap = appvo.expertInfoMap;
        showCombinationList();
        // Cleared only after a result arrives, so a failed first load shows the overlay again on
        // the next attempt.
        firstLoad = false;
    }

    final void onRequestStart() {
        if (firstLoad) {
            setLoading(true);
        }
    }

    final void onRequestComplete(int requestType) {
        setLoading(false);
        if (requestType == 2) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    /**
     * Runs from PollThread on the scheduler. It uses the same page * 20 window as
     * requestCombinationList but passes no start or end actions, so polling never shows the
     * overlay or touches the spinner.
     */
    private void pollCombinationList() {
        int pageSize = page * 20;
        Observable<CombinationListAPPVO> obs = getAppComponent().getDomain().fetchCombinationsSorted(orderBy, 1, pageSize);
        subscribe(obs, "pollAllCombinationList", new Action1<CombinationListAPPVO>() {
            @Override
            public void call(CombinationListAPPVO combinationListAPPVO) {
                onCombinationListPolled(combinationListAPPVO);
            }
        });
    }

    private void onCombinationListPolled(CombinationListAPPVO combinationListAPPVO) {
        combinationData = combinationListAPPVO;
        expertInfoMap = combinationListAPPVO.expertInfoMap;
        showCombinationList();
        firstLoad = false;
    }

    /**
     * Takes the list from the latest response and pushes it, with the expert map and the sort
     * column, to the adapter. When the list is null or empty, nothing is updated and no tab
     * listeners are attached, so sorting stays inactive until a non-empty result arrives.
     */
    private void showCombinationList() {
        combinationList = combinationData.getCombinationList();
        if (combinationList != null && combinationList.size() > 0) {
            adapter.updateData(expertInfoMap, combinationList, sortColumn);
            adapter.notifyDataSetChanged();
            // Listeners are set again on every non-empty result, replacing the previous ones. Each
            // tab follows the same steps: hide the visible arrow, toggle the sort (which also
            // reloads), show the up or down arrow matching the new sortOrder, then highlight the
            // tab.
            dailyIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With sortOrder 0 no arrow counts as shown, so nothing is hidden.
                    if (sortOrder != 0) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(1);
                    if (sortOrder == 1) {
                        dailyUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = dailyUpArrow;
                    }
                    if (sortOrder == -1) {
                        dailyDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = dailyDownArrow;
                    }

                    selectTab(v, CombinationListActivity.this.dailyIncomeText);
                }
            });
            fiveDaysIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortOrder != 0) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(2);
                    if (sortOrder == 1) {
                        fiveDaysUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = fiveDaysUpArrow;
                    }
                    if (sortOrder == -1) {
                        fiveDaysDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = fiveDaysDownArrow;
                    }

                    selectTab(v, CombinationListActivity.this.fiveDaysIncomeText);
                }
            });
            twentyDaysIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortOrder != 0) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(3);
                    if (sortOrder == 1) {
                        twentyDaysUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = twentyDaysUpArrow;
                    }
                    if (sortOrder == -1) {
                        twentyDaysDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = twentyDaysDownArrow;
                    }

                    selectTab(v, CombinationListActivity.this.twentyDaysIncomeText);
                }
            });
            beginIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortOrder != 0) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(4);
                    if (sortOrder == 1) {
                        beginUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = beginUpArrow;
                    }
                    if (sortOrder == -1) {
                        beginDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = beginDownArrow;
                    }

                    selectTab(v, CombinationListActivity.this.beginIncomeText);
                }
            });
        }
    }

    /**
     * Restores the previous tab's plain background and text color only when a different tab is
     * clicked; clicking the same tab just reapplies the selected look.
     */
    private void selectTab(View v, TextView textView) {
        if (selectedTab != null && selectedTab.getId() != v.getId()) {
            selectedTab.setEnabled(true);
            selectedTab.setBackgroundResource(0);
            selectedTabText.setTextColor(getResources().getColor(R.color.g6));
        }
        selectedTab = v;
        selectedTabText = textView;
        selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
        selectedTabText.setTextColor(getResources().getColor(R.color.c1));
    }

    /**
     * Maps column and direction to a server key, then reloads from the top. Order 0 sends an empty
     * key, and a column outside 1 to 4 keeps the old key. Example: column 2 with order 1 gives
     * orderByFiveRangeAsc.
     */
    private void updateOrderBy() {
        if (sortOrder == 0) {
            orderBy = "";
        } else if (sortColumn == 1) {
            if (sortOrder == -1) orderBy = "orderByDailyRange";
            if (sortOrder == 1) orderBy = "orderByDailyRangeAsc";
        } else if (sortColumn == 2) {
            if (sortOrder == -1) orderBy = "orderByFiveRange";
            if (sortOrder == 1) orderBy = "orderByFiveRangeAsc";
        } else if (sortColumn == 3) {
            if (sortOrder == -1) orderBy = "orderByTwentyRange";
            if (sortOrder == 1) orderBy = "orderByTwentyRangeAsc";
        } else if (sortColumn == 4) {
            if (sortOrder == -1) orderBy = "orderByIndex";
            if (sortOrder == 1) orderBy = "orderByIndexAsc";
        }
        // The reload uses request type 1, so the swipe spinner is not involved, and the list
        // scrolls to the top because the new order starts there.
        requestCombinationList(1);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Clicking the active column flips between descending (-1) and ascending (1), and turns
     * unsorted (0) into descending. Clicking another column switches to it but keeps the current
     * direction, so daily descending followed by a click on five days gives five days descending.
     */
    final void toggleSort(int column) {
        if (sortColumn == column) {
            switch (sortOrder) {
                case -1:
                    sortOrder = 1;
                    break;
                case 1:
                    sortOrder = -1;
                    break;
                case 0:
                    sortOrder = -1;
                    break;
            }
        } else {
            sortColumn = column;
        }
        updateOrderBy();
    }

    /**
     * Fetches only the next 20-row page in the current order and appends it, whereas refresh and
     * polling refetch everything.
     */
    final void loadMore() {
        page++;
        Observable<CombinationListAPPVO> obs = getAppComponent().getDomain().fetchCombinationsPage(orderBy, page, 20);
        // Besides the result handler, this passes an error handler that rolls page back and a
        // final action that clears the load-more indicator.
        subscribe(obs, "loadMoreCombinationList", new Action1<CombinationListAPPVO>() {
            @Override
            public void call(CombinationListAPPVO combinationListAPPVO) {
                onMoreCombinationsLoaded(combinationListAPPVO);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onLoadMoreError(throwable);
            }
        }, null, null, new Action0() {
            @Override
            public void call() {
                onLoadMoreComplete();
            }
        });
    }

    /**
     * Appends only when an initial list exists and the new page is non-empty; an empty page
     * changes nothing, and page stays advanced.
     */
    private void onMoreCombinationsLoaded(CombinationListAPPVO appvo) {
        if (combinationList != null && appvo != null) {
            List<CombinationListVO> data = appvo.getCombinationList();
            if (data != null && data.size() > 0) {
                combinationList.addAll(data);
                // The new page's expert entries are merged into the map passed to the adapter
                // along with the longer list.
                expertInfoMap.putAll(appvo.expertInfoMap);
                adapter.updateData(expertInfoMap, combinationList, sortColumn);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onLoadMoreError(final Throwable e) {
        // Undoes the increment from loadMore, so the next load-more asks for the same page again.
        page--;
        defaultErrorAction().call(e);
    }

    final void onLoadMoreComplete() {
        recyclerSwipe.setLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list is current after returning to the screen.
        loadCombinationList();
        pollingActive = true;
        // Any earlier poll task is cancelled and dropped before polling restarts, so only the new
        // one remains scheduled.
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) pollFuture.cancel(true);
            pollFuture = null;
            startPolling();
        } else{
            startPolling();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first so an interval reply still pending from startPolling schedules nothing.
        pollingActive = false;
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) pollFuture.cancel(true);
            pollFuture = null;
        }
    }

    /**
     * Cancels any running task, then schedules runnable on the shared scheduler, with the delay in
     * milliseconds counted from the end of one run to the start of the next.
     */
    public ScheduledFuture<?> schedulePolling(Runnable runnable, long initialMillis, long delayMillis) {
        if (pollFuture != null && !pollFuture.isCancelled()) pollFuture.cancel(true);
        pollFuture = appContext.scheduler.scheduleWithFixedDelay(runnable, initialMillis,
                delayMillis, TimeUnit.MILLISECONDS);
        return pollFuture;
    }

    /**
     * Asks for the polling interval asynchronously. When it arrives, polling begins after 5
     * seconds and repeats at that interval, but only if the screen is still active and alive.
     */
    public void startPolling() {
        PollingAPIHelper helper = new PollingAPIHelper();
        helper.setListener(new PollingInterface() {
            @Override
            public void onPollingInterval(long interval) {
                if (pollingActive && ActivityUtil.isActivityAlive(activity)) {
                    schedulePolling(new PollThread(), 5000, interval);
                }
            }
        });
        helper.requestPollingInterval(appContext, 2);

    }

    /**
     * Scheduled task body: each run triggers one poll fetch.
     */
    class PollThread implements Runnable {
        @Override
        public void run() {
            pollCombinationList();
        }
    }
}
