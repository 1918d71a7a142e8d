/*
 * Shows a paged list of combinations fetched by POST, with pull-to-refresh, load-more paging and
 * four sortable column tabs. onResume starts loadList, which shows any cached reply on the first
 * load, then requests pageIndex × 20 rows in the current orderBy and caches the parsed reply.
 * updateList pushes the rows into the adapter and wires the tab clicks. A tab click runs
 * toggleSort, which updates sortTab and sortState, rebuilds orderBy in applyOrder and reloads.
 * loadMore appends one 20-row page and keeps pageIndex matched to the rows held, so a later full
 * reload fetches the same number of rows.
 */
package torritec.com.easestock.ui;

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

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.CombinationListAPPAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.CombinationListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class CombinationListActivity extends BaseActivity {

    /**
     * UI
     */
    @InjectView(R.id.button_back)
    ImageView back;

    @InjectView(R.id.text_title)
    TextView title;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    /**
     * UI-Others
     */
    ProgressHUD progressHud;

    // DailyRange,FiveRange,TwentyRange,Index
    private LinearLayout dailyIncomeLayout, fiveDaysIncomeLayout,
            twentyDaysIncomeLayout, beginIncomeLayout;

    // DailyRange,FiveRange,TwentyRange,Index
    TextView dailyIncomeTv, fiveDaysIncomeTv, twentyDaysIncomeTv, beginIncomeTv;

    /**
     * Each tab has an up arrow and a down arrow. The click handlers keep only the one tracked by
     * currentArrow visible.
     */
    ImageView dailyUpArrow, dailyDownArrow, fiveDaysUpArrow, fiveDaysDownArrow,
            twentyDaysUpArrow, twentyDaysDownArrow, beginUpArrow, beginDownArrow;

    /**
     * This is the arrow now shown. It is hidden before each toggle and replaced by the arrow for
     * the new tab and direction.
     */
    ImageView currentArrow;

    /**
     * Business
     */
    CombinationListAdapter adapter;

    /**
     * Holds the last parsed or cached reply, and is the value written back to the cache under
     * className.
     */
    CombinationListAPPVO apiResult;
    /**
     * Holds the rows given to the adapter. It stays null until updateList runs, and loadMore
     * appends to this same list object.
     */
    List<CombinationListVO> combinationList;

    /**
     * Background
     */
    final String className = getClass().getSimpleName();
    MyAppContext appContext = MyAppContext.instance;
    Activity activity = this;

    /**
     * Stays true until a valid reply arrives. It gates the cached-result display, the progress HUD
     * and the first-load error toast.
     */
    boolean firstLoad = true;

    /**
     * 排序状态,默认降序
     */
    int sortState = SORT_DOWN;

    /**
     * These are the direction codes stored in sortState. With 0, orderBy becomes empty, so no
     * orderBy parameter is sent.
     */
    private static final int SORT_DOWN = -1;
    private static final int SORT_UP = 1;
    private static final int SORT_NONE = 0;

    /**
     * 排序标签,默认日涨幅
     * DailyRange, FiveRange, TwentyRange, Index
     */
    int sortTab = 1;

    /**
     * 默认为按照日涨幅排序
     */
    private String orderBy = "orderByDailyRange";

    /**
     * 当前的页号,默认为1
     */
    private int pageIndex = 1;

    /**
     * The highlighted tab and its title. selectTab uses them to restore the previous tab's look
     * before highlighting the new one.
     */
    private View selectedTabView;
    private TextView selectedTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and injection must come before any use of the bound fields below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_list);
        ButterKnife.inject(this);

        title.setText(getString(R.string.combination_tab));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initViews();
    }

    private void initViews() {

        progressHud = ProgressHUD.create(this, null, true, null);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置下拉刷新,重新获取数据.
        recyclerSwipe
                .setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {

                    // Request type 2 marks a pull-to-refresh, so loadList stops the refresh
                    // spinner when the request ends or cannot start.
                    @Override
                    public void onRefresh() {
                        if (ActivityUtil.isActive(activity)) {
                            loadList(2);
                        }
                    }
                });

        // Load-more appends the next page instead of reloading. The isActive check skips the
        // request once the activity is no longer active.
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActive(activity)) {
                    loadMore();
                }
            }
        });

        // combinationList is still null here. updateList later hands the fetched rows to the
        // adapter through setData.
        adapter = new CombinationListAdapter(appContext, activity, combinationList);

        recyclerView.setAdapter(adapter);

        // These header views are not injected, so they are looked up directly by id.
        dailyIncomeLayout = (LinearLayout) findViewById(R.id.daily_income_layout);
        fiveDaysIncomeLayout = (LinearLayout) findViewById(R.id.five_days_income_layout);
        twentyDaysIncomeLayout = (LinearLayout) findViewById(R.id.twenty_days_income_layout);
        beginIncomeLayout = (LinearLayout) findViewById(R.id.begin_income_layout);

        dailyIncomeTv = (TextView) findViewById(R.id.daily_income_tv);
        fiveDaysIncomeTv = (TextView) findViewById(R.id.five_days_income_tv);
        twentyDaysIncomeTv = (TextView) findViewById(R.id.twenty_days_income_tv);
        beginIncomeTv = (TextView) findViewById(R.id.begin_income_tv);

        // The starting state has the daily tab highlighted, its down arrow shown, and descending
        // daily order. This matches the defaults of sortTab, sortState and orderBy.
        selectedTabView = dailyIncomeLayout;
        selectedTabTitle = dailyIncomeTv;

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

        sortTab = 1;

        sortState = SORT_DOWN;

        orderBy = "orderByDailyRange";

    }

    /**
     * 仅当Activity有效时加载数据.
     */
    private void loadIfConnected() {
        // This checks only that the activity is active; connectivity is tested inside loadList.
        // Type 1 is a plain load with no refresh spinner to stop.
        if (ActivityUtil.isActive(activity)) {
            loadList(1);
        }
    }

    /**
     * 读取网络数据.
     */
    final void loadList(final int requestType) {
        // Reads the reply cached under the simple class name. On the first load it is shown at
        // once while the network request runs.
        apiResult = MyAppContext.instance.getServices().getCache()
                .get(className, CombinationListAPPVO.class);
        if (firstLoad && apiResult != null) {
            updateList();
            firstLoad = false;
        }

        // When offline, a toast replaces the request. For a pull-to-refresh the spinner must be
        // stopped here, because no request callback will run to stop it.
        if (!MyAppContext.instance.getServices().getNetworkMonitor().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            if (requestType == 2 && recyclerSwipe != null) {
                recyclerSwipe.setRefreshing(false);
            }
        } else {
            // No pageNumber is sent on a reload. For example, after two load-mores pageIndex is 3,
            // so one request asks for 60 rows covering pages 1 to 3.
            RequestParams params = ApiHelper.getRequestParams();
            // 重新加载时一次取回已加载的所有页
            params.addBodyParameter("pageSize", String.valueOf(pageIndex * 20));
            // An empty orderBy, set for SORT_NONE, leaves this parameter out.
            if (!StringUtil.isEmpty((CharSequence) orderBy)) {
                params.addBodyParameter("orderBy", orderBy);
            }

            ApiHelper
                    .getHttpUtils()
                    .send(HttpRequest.HttpMethod.POST, "https://api.portfolio.example/combination/combinationListAPP",
                            params, new RequestCallBack<String>() {
                                @Override
                                public void onStart() {
                                    // The progress HUD appears only during the first load; later
                                    // reloads update the list without it.
                                    if (ActivityUtil.isActive(activity)) {
                                        if (firstLoad) {
                                            progressHud.show();
                                        }
                                    }
                                }

                                @Override
                                public void onLoading(long total, long current,
                                                      boolean isUploading) {
                                }

                                @Override
                                public void onSuccess(ResponseInfo<String> reponse) {
                                    // The reply arrives asynchronously. The isActive guard keeps
                                    // the callback from touching views of an activity that is no
                                    // longer active.
                                    if (ActivityUtil.isActive(activity)) {
                                        progressHud.dismiss();
                                        if (requestType == 2) {
                                            if (recyclerSwipe != null) {
                                                recyclerSwipe.setRefreshing(false);
                                            }
                                        }

                                        String response = reponse.result;
                                        // A reply counts only when it is non-empty and HttpUtil
                                        // reports result code 0. Otherwise the list, the cache and
                                        // firstLoad stay unchanged.
                                        if (!StringUtil.isEmpty((CharSequence) response)
                                                && HttpUtil.getResultCode(response) == 0) {
                                            apiResult = CombinationListAPPAPI
                                                    .getAPIResult(response);
                                            if (apiResult != null) {
                                                updateList();
                                            }
                                            MyAppContext.instance.getServices().getCache()
                                                    .put(className, apiResult);
                                            // firstLoad is cleared only after a valid reply. Until
                                            // then, failures keep showing the error toast and
                                            // loads keep showing the HUD.
                                            firstLoad = false;
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(HttpException error,
                                                      String strMsg) {
                                    // The toast is shown only while nothing has loaded yet, and it
                                    // runs before the isActive check.
                                    if (firstLoad) {
                                        ActivityUtil
                                                .showToast(appContext,
                                                        R.string.server_internal_error);
                                    }
                                    if (ActivityUtil.isActive(activity)) {
                                        progressHud.dismiss();
                                        if (requestType == 2) {
                                            if (recyclerSwipe != null) {
                                                recyclerSwipe.setRefreshing(false);
                                            }
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * 根据APIResult更新列表
     */
    final void updateList() {
        // Replaces the list reference with the reply's list. After a full reload, rows appended by
        // loadMore give way to the freshly fetched ones.
        combinationList = apiResult.getCombinationList();
        // An empty or missing list leaves the adapter and the tab listeners untouched. The tabs
        // therefore react to clicks only after a non-empty reply.
        if (combinationList != null && combinationList.size() > 0) {
            // The adapter receives sortTab, the active column, together with the rows.
            adapter.setData(combinationList, sortTab);
            adapter.f();

            // These listeners are set again on every updateList, and each call replaces the
            // previous listener. All four handlers follow one pattern: hide the old arrow, toggle,
            // show the arrow for the new direction, then highlight the tab.
            dailyIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Under SORT_NONE no arrow is showing, so there is nothing to hide.
                    if (sortState != SORT_NONE) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(1);
                    if (sortState == SORT_UP) {
                        dailyUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = dailyUpArrow;
                    }
                    if (sortState == SORT_DOWN) {
                        dailyDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = dailyDownArrow;
                    }
                    selectTab(view, dailyIncomeTv);
                }
            });

            fiveDaysIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortState != SORT_NONE) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(2);
                    if (sortState == SORT_UP) {
                        fiveDaysUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = fiveDaysUpArrow;
                    }
                    if (sortState == SORT_DOWN) {
                        fiveDaysDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = fiveDaysDownArrow;
                    }
                    selectTab(view, fiveDaysIncomeTv);
                }
            });

            twentyDaysIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortState != SORT_NONE) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(3);
                    if (sortState == SORT_UP) {
                        twentyDaysUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = twentyDaysUpArrow;
                    }
                    if (sortState == SORT_DOWN) {
                        twentyDaysDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = twentyDaysDownArrow;
                    }
                    selectTab(view, twentyDaysIncomeTv);
                }
            });

            beginIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortState != SORT_NONE) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    toggleSort(4);
                    if (sortState == SORT_UP) {
                        beginUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = beginUpArrow;
                    }
                    if (sortState == SORT_DOWN) {
                        beginDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = beginDownArrow;
                    }

                    selectTab(view, beginIncomeTv);
                }
            });


        }

    }

    /**
     * Tabs are compared by id, not by reference. Clicking the tab that is already selected skips
     * the reset and only reapplies the highlight.
     */
    private void selectTab(View view, TextView textView) {
        if (selectedTabView != null && selectedTabView.getId() != view.getId()) {
            selectedTabView.setEnabled(true);
            // Resource id 0 removes the background.
            selectedTabView.setBackgroundResource(0);
            selectedTabTitle.setTextColor(getResources().getColor(R.color.g6));
        }

        selectedTabView = view;
        selectedTabTitle = textView;

        selectedTabView.setBackgroundResource(R.drawable.tab_border_blue);
        selectedTabTitle.setTextColor(getResources().getColor(R.color.c1));
    }

    /**
     * Clicking the active tab flips its direction, and a SORT_NONE state becomes descending.
     * Clicking another tab keeps the current direction and only moves sortTab. For example, from
     * daily descending, a click on five-days gives sortTab 2, still descending, with orderBy
     * orderByFiveRange; a second click gives ascending and orderByFiveRangeAsc.
     */
    final void toggleSort(int tab) {
        if (sortTab == tab) {
            switch (sortState) {
                case SORT_DOWN:
                    sortState = SORT_UP;
                    break;
                case SORT_NONE:
                    sortState = SORT_DOWN;
                    break;
                case SORT_UP:
                    sortState = SORT_DOWN;
                    break;
            }
        } else {
            sortTab = tab;
        }

        // Every click triggers a new request, even a tab switch that leaves the direction
        // unchanged.
        applyOrder();
    }

    /**
     * 应用当前的排序方式
     */
    private void applyOrder() {
        // Maps sortTab 1 to 4 (daily, five-day, twenty-day, index) together with the direction to
        // the server's orderBy value. The bare name means descending and the Asc suffix means
        // ascending.
        if (sortState == SORT_NONE) {
            orderBy = "";
        } else {
            if (sortTab == 1) {
                if (sortState == SORT_DOWN) {
                    orderBy = "orderByDailyRange";
                }
                if (sortState == SORT_UP) {
                    orderBy = "orderByDailyRangeAsc";
                }
            }

            else if (sortTab == 2) {
                if (sortState == SORT_DOWN) {
                    orderBy = "orderByFiveRange";
                }
                if (sortState == SORT_UP) {
                    orderBy = "orderByFiveRangeAsc";
                }
            }

            else if (sortTab == 3) {
                if (sortState == SORT_DOWN) {
                    orderBy = "orderByTwentyRange";
                }
                if (sortState == SORT_UP) {
                    orderBy = "orderByTwentyRangeAsc";
                }
            }

            else if (sortTab == 4) {
                if (sortState == SORT_DOWN) {
                    orderBy = "orderByIndex";
                }
                if (sortState == SORT_UP) {
                    orderBy = "orderByIndexAsc";
                }
            }

        }

        // 应用当前的排序方式
        loadList(1);
        // This runs as soon as the reload request is sent, before its reply arrives.
        recyclerView.a(0);
    }

    final void loadMore() {
        // The offline path must end the load-more indicator itself, since no request callback will
        // run.
        if (!MyAppContext.instance.getServices().getNetworkMonitor().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            if (recyclerSwipe != null) {
                recyclerSwipe.setLoadMore(false);
            }
        } else {
            RequestParams params = ApiHelper.getRequestParams();
            // pageIndex is advanced before the request, so the page number sent is the next one;
            // for example, pageIndex 1 asks for page 2 of 20 rows. The failure paths below step it
            // back, so a later reload's pageIndex × 20 still matches the rows held.
            params.addBodyParameter("pageNumber", String.valueOf(++pageIndex));
            params.addBodyParameter("pageSize", String.valueOf(20));
            if (!StringUtil.isEmpty((CharSequence) orderBy)) {
                params.addBodyParameter("orderBy", orderBy);
            }
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.portfolio.example/combination/combinationListAPP", params, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (ActivityUtil.isActive(activity)) {
                        if (recyclerSwipe != null) {
                            recyclerSwipe.setLoadMore(false);
                        }

                        String response = responseInfo.result;
                        if (!StringUtil.isEmpty((CharSequence) response) && HttpUtil.getResultCode(response) == 0) {
                            CombinationListAPPVO pageResult = CombinationListAPPAPI.getAPIResult(response);
                            // New rows are appended to combinationList in place. If no earlier
                            // load set that list, the page cannot be added and counts as not
                            // loaded.
                            if (combinationList != null && pageResult != null) {
                                List<CombinationListVO> moreCombinationList = pageResult.getCombinationList();
                                if (moreCombinationList != null && moreCombinationList.size() > 0) {
                                    combinationList.addAll(moreCombinationList);
                                    adapter.setData(combinationList, sortTab);
                                    adapter.f();
                                }
                            } else {
                                pageIndex--;
                            }
                        } else {
                            pageIndex--;
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // The page counter is rolled back before the isActive check, so the count is
                    // restored even when the activity is no longer active.
                    pageIndex--;
                    ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    if (ActivityUtil.isActive(activity)) {
                        if (recyclerSwipe != null) {
                            recyclerSwipe.setLoadMore(false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also covers the first display after onCreate.
        loadIfConnected();
    }

}
