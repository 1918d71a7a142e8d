/*
 * Shows a pull-to-refresh, load-more list of themes fetched by POST from a theme service, with a
 * selectable sort order. Each onResume calls loadThemes. On the first load it shows any cached
 * result, then it requests every page loaded so far in one request and replaces the adapter data
 * and the cache. loadNextPage requests only the next page of 20 and appends it to the list taken
 * from the current result. toggleSort and applySortOrder turn the sort state into an orderBy
 * string and reload. pageNumber, orderBy, themeFront and themeList are shared by all these
 * requests.
 */
package torritec.com.easestock.ui;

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
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.ThemeFrontAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ThemeFrontVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ThemeListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * Shows a sortable, paged list of themes.
 */
public class ThemeListActivity extends BaseActivity {

    /**
     * Cache key for the stored result; equals the runtime class's simple name.
     */
    final String simpleName = getClass().getSimpleName();

    MyAppContext appContext = MyAppContext.instance;
    Activity activity = this;

    View rootView;
    public ImageView headerImage;
    @InjectView(R.id.button_back)ImageView back;
    @InjectView(R.id.text_title) TextView title;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    ThemeListAdapter themeAdapter;
    ProgressHUD progressHud;

    /**
     * True until cached data has been shown or a fetch has succeeded. While it is true, loads show
     * the progress HUD and a failed fetch shows an error toast.
     */
    boolean firstLoad = true;

    public int sortDirection = 0, sortType = 0; // direction: -1 = descending, 1 = ascending, 0 = unsorted; type: 1 = trend, 2 = index, 3 = daily range
    /**
     * Starts as daily-range descending even though sortType and sortDirection start at 0. A first
     * toggleSort(3) sets type 3 and direction -1, which maps back to this same string.
     */
    public String orderBy = "orderByDailyRange";
    private int pageNumber = 1; // Number of pages loaded so far.
    /**
     * Latest full result; updateList reads its theme list, and loadNextPage writes appended lists
     * back into it.
     */
    ThemeFrontVO themeFront;
    /**
     * The list object taken from themeFront that later pages are appended to; null until
     * updateList has run.
     */
    List<ThemeListVO> themeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);

        title.setText(getString(R.string.hangqing));

        initRecyclerView();
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    private void initRecyclerView() {

        progressHud = ProgressHUD.create(ThemeListActivity.this, null, true, null);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(ThemeListActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A swipe uses refresh mode 2, which tells loadThemes to stop the swipe spinner when it
        // finishes, fails or finds no network.
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isActivityAlive(activity))
                    loadThemes(2);
            }
        });

        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity))
                    loadNextPage();
            }
        });

        // themeFront is still null here because onCreate loads nothing; the first data arrives
        // through onResume.
        themeAdapter = new ThemeListAdapter(appContext, ThemeListActivity.this, themeFront);
        recyclerView.setAdapter(themeAdapter);
    }

    /**
     * Mode 1 leaves the swipe spinner untouched.
     */
    private void loadOnResume() {
        if (ActivityUtil.isActivityAlive(activity))
            loadThemes(1);
    }

    /**
     * Show cached data if available,
     * then fetch all loaded pages from the server and cache the result
     */
    public void loadThemes(final int refreshMode) {

        // The request reloads everything paged in so far as one page. For example, after two
        // load-more calls pageNumber is 3, so pageSize is 60 and no pageNumber field is sent. The
        // cache is read on every call but shown only on the first load.
        themeFront = MyAppContext.instance.getServices().getCache().get(simpleName, ThemeFrontVO.class);
        if (firstLoad && themeFront != null) {
            updateList();
            firstLoad = false;
        }

        // Check if network available 
        if (!MyAppContext.instance.getServices().getNetworkMonitor().isConnected()) {
            // Without a connection no request is sent, yet a swipe refresh still needs its spinner
            // stopped here, or it would keep spinning.
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            if (refreshMode == 2 && recyclerSwipe != null) {
                recyclerSwipe.setRefreshing(false);
            }
            return;
        }

        // Request params
        RequestParams params = ApiHelper.getDefaultParams();

        // Pagination settings
        params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));

        // Order by
        if (!StringUtil.isEmpty(orderBy))
            params.addBodyParameter("orderBy", orderBy);

        // Need Recommend or not
        params.addBodyParameter("needRecommend", "1");

        // Send
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.themes.example/themeFront/themeFrontAPP",
                params,
                new RequestCallBack<String>() {
                    // The HUD appears only while firstLoad is true, so later refreshes run without
                    // it.
                    @Override
                    public void onStart() {
                        if (ActivityUtil.isActivityAlive(activity) && firstLoad)
                            progressHud.show();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Progress hud dismiss
                        if (!ActivityUtil.isActivityAlive(activity))
                            return;
                        // Reached only while the activity is alive, because the response can
                        // arrive after the screen is gone and the HUD and spinner belong to it.
                        progressHud.dismiss();
                        if (refreshMode == 2 && recyclerSwipe != null) {
                            recyclerSwipe.setRefreshing(false);
                        }

                        // Update data
                        if ((!StringUtil.isEmpty(responseInfo.result)) && HttpUtil.getResultCode(responseInfo.result) == 0) {

                            // Parse themes
                            themeFront = ThemeFrontAPI.getAPIResult(responseInfo.result);

                            // Check result
                            if(themeFront != null) {
                                // updateList resets themeList to the fresh list, so pages appended
                                // earlier are replaced by this combined reload.
                                updateList();
                            }

                            // Cache
                            MyAppContext.instance.getServices().getCache().put(simpleName, themeFront);

                            // First flag
                            firstLoad = false;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The error toast uses the application context and depends only on
                        // firstLoad, not on the activity still being alive.
                        if (firstLoad) {
                            ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        }
                        if (ActivityUtil.isActivityAlive(activity)) {
                            progressHud.dismiss();
                            if (refreshMode == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }
                        }

                    }
                });

    }

    /**
     * Syncs themeList and the adapter with themeFront; themeFront must be non-null, which both
     * callers check first.
     */
    final void updateList() {
        themeList = themeFront.getThemeList();
        themeAdapter.setThemeFront(themeFront);
        themeAdapter.refresh();
    }

    /**
     * Fetch the list with the specified sort order, re-cache the list as well
     */
    public void applySortOrder() {
        // A direction of 0 clears orderBy, so requests omit the parameter; a type outside 1 to 3
        // leaves orderBy unchanged. A positive direction picks the Asc variant, e.g. type 2 with
        // direction 1 gives orderByIndexAsc.
        if (sortDirection == 0) orderBy = "";
        else if (sortType == 1) {
            if (sortDirection > 0)
                orderBy = "trendAsc";
            else
                orderBy = "trend";
        } else if (sortType == 2 && sortDirection != 0) {
            if (sortDirection > 0)
                orderBy = "orderByIndexAsc";
            else
                orderBy = "orderByIndex";
        } else if (sortType == 3 && sortDirection != 0) {
            if (sortDirection > 0)
                orderBy = "orderByDailyRangeAsc";
            else
                orderBy = "orderByDailyRange";
        }

        // The reload keeps pageNumber, so the resorted list covers as many pages as were already
        // loaded.
        loadThemes(1);
    }

    /**
     * Set sort order and descending/ascending
     * 
     * @param type 1 = trend, 2 = index, 3 = daily range
     */
    public void toggleSort(int type) {
        // Repeating the current type cycles descending, ascending, unsorted, descending. After a
        // first toggleSort(1) gives trend, three more give trendAsc, then no order, then trend
        // again. Choosing another type always restarts at descending.
        if (sortType == type) {
            switch (sortDirection) {
                case -1:
                    sortDirection = 1;
                    break;
                case 0:
                    sortDirection = -1;
                    break;
                case 1:
                    sortDirection = 0;
                    break;
            }
        } else {
            sortDirection = -1;
            sortType = type;
        }

        applySortOrder();
    }

    /**
     * Load more themes into the list by paging
     */
    public void loadNextPage() {
        RequestParams params = ApiHelper.getDefaultParams();

        // The counter advances before the request and steps back on failure, a non-zero result
        // code or an unparsable response, so a failed page is requested again next time.
        pageNumber++;

        // Pagination settings
        params.addBodyParameter("pageNumber", pageNumber + "");
        // Unlike loadThemes, this asks for exactly one numbered page of 20, without
        // recommendations.
        params.addBodyParameter("pageSize", String.valueOf(20));

        // Order by
        if (!StringUtil.isEmpty(orderBy))
            params.addBodyParameter("orderBy", orderBy);

        // Need Recommend or not
        params.addBodyParameter("needRecommend", "0");

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.themes.example/themeFront/themeFrontAPP",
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
                        if (!ActivityUtil.isActivityAlive(activity))
                            return;

                        // Stop the load-more indicator
                        if (recyclerSwipe != null) {
                            recyclerSwipe.setLoadMore(false);
                        }

                        // Update data
                        if ((!StringUtil.isEmpty(responseInfo.result)) && HttpUtil.getResultCode(responseInfo.result) == 0) {
                            ThemeFrontVO tl = ThemeFrontAPI.getAPIResult(responseInfo.result);
                            // Appending needs a list from an earlier load; without one, or without
                            // a parsed result, the page is dropped and the counter rolled back.
                            if (themeList == null || tl == null) {
                                pageNumber--;
                                return;
                            }
                            List<ThemeListVO> newThemeList = tl.getThemeList();
                            if (newThemeList != null && newThemeList.size() > 0) {
                                // New items go onto the existing list object, which is written
                                // back to themeFront and pushed to the adapter; an empty page
                                // changes nothing and leaves the counter advanced.
                                themeList.addAll(newThemeList);
                                themeFront.setThemeList(themeList);
                                themeAdapter.setThemeFront(themeFront);
                                themeAdapter.refresh();
                            }
                        } else {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                        pageNumber--;
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);

                        // Stop the load-more indicator
                        if (ActivityUtil.isActivityAlive(activity) && recyclerSwipe != null) {
                            recyclerSwipe.setLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to this screen refetches, and this is also the first load, since onCreate
        // only sets up views.
        loadOnResume();
    }
}
