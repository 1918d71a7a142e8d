/*
 * Shows a list of combinations with pull-to-refresh and load-more, either the official list or one
 * ordered by transfer time, chosen by an intent extra. On each resume, loadData binds any cached
 * result once and then posts a request sized to all pages loaded so far. On success it rebinds and
 * recaches the list. loadNextPage posts for the following page and appends its rows to that same
 * list. Both paths share combinationList, pageNumber and firstLoad, so a full load must have bound
 * a list before later pages can be appended.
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
import torritec.com.easestock.ui.adapter.CombinationListNormalAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class CombinationListNormal extends BaseActivity {
    /**
     * Used as the cache key for the last full result; it is the simple class name, so every
     * instance of this screen reads and writes one cached entry.
     */
    final String tag = this.getClass().getSimpleName();

    MyAppContext appContext = MyAppContext.instance;

    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;

    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    ProgressHUD progressHud;

    Activity activity = this;
    CombinationListNormalAdapter adapter;
    CombinationListAPPVO combinationListResult;
    List<CombinationListVO> combinationList;

    /**
     * Stays true until a result is bound from the cache or a full load succeeds; while it is true,
     * a full load shows the progress HUD when it starts and a failed load shows a toast.
     */
    boolean firstLoad = true;
    /**
     * Passed to the adapter on every setData; nothing here changes it from 1.
     */
    int listType = 1;
    /**
     * Counts the pages loaded so far: loadNextPage advances it before its request and steps it
     * back on a failed page, and loadData uses it to size the full reload.
     */
    int pageNumber = 1;

    private String combinationListViewType = "1";//1-官方组合，其他-调仓组合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_list_normal);
        ButterKnife.inject(this);
        title.setText(getString(R.string.combination_tab));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String combinationListViewType_temp = extras.getString("combinationListViewType");
            // A missing or empty extra keeps the default "1"; any other value selects the ordered
            // list.
            if (combinationListViewType_temp != null && !"".equalsIgnoreCase(combinationListViewType_temp)) {
                this.combinationListViewType = combinationListViewType_temp;
            }

            // The title is only switched when extras exist; without extras the combination_tab
            // title set above remains.
            if ("1".equalsIgnoreCase(this.combinationListViewType)) {
                title.setText(getString(R.string.official_combination));
            } else {
                title.setText(getString(R.string.adjust_combination));
            }
        }
        setupViews();
    }

    private void setupViews() {
        // Created here but only shown from loadData's onStart.
        progressHud = ProgressHUD.create(this, null, true, null);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isActivityAlive(activity)) {
                    // Mode 2 marks a pull refresh, so the load paths know to stop the refresh
                    // spinner when they finish.
                    loadData(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity)) {
                    loadNextPage();
                }
            }
        });
        // combinationList is still null at this point; rows reach the adapter later through
        // setData in bindList and loadNextPage.
        adapter = new CombinationListNormalAdapter(appContext, activity, combinationList);
        recyclerView.setAdapter(adapter);
    }

    private void loadIfNetworkAvailable() {
        // Only checks that the activity is alive; the connection check happens inside loadData.
        if (ActivityUtil.isActivityAlive(activity)) {
            loadData(1);
        }
    }

    final void loadData(final int mode) {
        //show cached data first
        combinationListResult = MyAppContext.instance.getServiceManager().getCacheManager().get(tag, CombinationListAPPVO.class);
        if (firstLoad && combinationListResult != null) {
            bindList();
            firstLoad = false;
        }
        // When offline, no request is sent and no callback will run, so a pull refresh has its
        // spinner turned off here.
        if (!MyAppContext.instance.getServiceManager().getNetworkManager().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            if (mode == 2 && recyclerSwipe != null) {
                recyclerSwipe.setRefreshing(false);
            }
        } else {
            String url = "https://api.demo-service.example/combination/combinationOfficialListAPP";
            RequestParams params = ApiHelper.createParams();
            if (!"1".equalsIgnoreCase(this.combinationListViewType)) {
                url = "https://api.demo-service.example/combination/combinationListOrderByAPP";
                params.addBodyParameter("orderBy", "orderByTransferDateTime");
            }
            // No pageNumber is sent; instead the page size grows with the pages already loaded.
            // For example, after two next-page loads pageNumber is 3, and one request asks for 60
            // rows that replace the whole list.
            params.addBodyParameter("pageSize", String.valueOf(20 * pageNumber));
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            // The HUD is shown only for the first load; later refreshes rely on
                            // the swipe spinner.
                            if (ActivityUtil.isActivityAlive(activity) && firstLoad) {
                                progressHud.show();
                            }
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            if (ActivityUtil.isActivityAlive(activity)) {
                                progressHud.dismiss();
                                if (mode == 2 && recyclerSwipe != null) {
                                    recyclerSwipe.setRefreshing(false);
                                }
                                // Empty bodies and non-zero result codes are ignored, which leaves
                                // the current list and firstLoad unchanged.
                                if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                    int resultCodeValue = HttpUtil.getResultCode(responseInfo.result);
                                    if (resultCodeValue == 0) {
                                        //解析返回值
                                        combinationListResult = CombinationListAPPAPI.getAPIResult(responseInfo.result);
                                        if (combinationListResult != null) {
                                            bindList();
                                        }
                                        // The parsed result is cached even when parsing returned
                                        // null, and firstLoad is cleared either way.
                                        MyAppContext.instance.getServiceManager().getCacheManager().put(tag, combinationListResult);
                                        firstLoad = false;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            // This toast uses the application context and runs whether or not the
                            // activity is alive; once firstLoad is false, failures stay silent.
                            if (firstLoad) {
                                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                            }
                            if (ActivityUtil.isActivityAlive(activity)) {
                                progressHud.dismiss();
                                if (mode == 2 && recyclerSwipe != null) {
                                    recyclerSwipe.setRefreshing(false);
                                }
                            }
                        }
                    });
        }
    }

    final void bindList() {
        // The field is replaced by the result's list, which loadNextPage later appends to; when
        // that list is null or empty, the adapter keeps its previous rows.
        combinationList = combinationListResult.getCombinationList();
        if (combinationList != null && combinationList.size() > 0) {
            adapter.setData(combinationList, listType);
            adapter.notifyDataSetChanged();
        }
    }

    final void loadNextPage() {
        if (!MyAppContext.instance.getServiceManager().getNetworkManager().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            if (recyclerSwipe != null) {
                recyclerSwipe.setLoadMore(false);
            }
        } else {
            String url = "https://api.demo-service.example/combination/combinationOfficialListAPP";
            RequestParams params = ApiHelper.createParams();
            if (!"1".equalsIgnoreCase(this.combinationListViewType)) {
                url = "https://api.demo-service.example/combination/combinationListOrderByAPP";
                params.addBodyParameter("orderBy", "orderByTransferDateTime");
            }
            // The counter advances before the request, from 1 to 2 for example, so page 2 with 20
            // rows is asked for; the non-zero code and failure paths step it back.
            pageNumber = pageNumber + 1;
            params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
            params.addBodyParameter("pageSize", String.valueOf(20));
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            if (ActivityUtil.isActivityAlive(activity)) {
                                if (recyclerSwipe != null) {
                                    recyclerSwipe.setLoadMore(false);
                                }

                                if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                    int resultCodeValue = HttpUtil.getResultCode(responseInfo.result);
                                    if (resultCodeValue == 0) {
                                        //解析返回值
                                        CombinationListAPPVO combinationListAPP = CombinationListAPPAPI.getAPIResult(responseInfo.result);

                                        // If no list has been bound yet, the page's rows are not
                                        // kept and pageNumber stays advanced.
                                        if (combinationList != null && combinationListAPP != null) {
                                            List<CombinationListVO> pageList = combinationListAPP.getCombinationList();

                                            if (pageList != null && pageList.size() > 0) {
                                                // Rows are appended to the list that bindList took
                                                // from the last full result, and the adapter is then
                                                // given that list again.
                                                combinationList.addAll(pageList);
                                                adapter.setData(combinationList, listType);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else {
                                        // Stepping back makes the next attempt ask for the same
                                        // page again; the check stops the counter going below 1.
                                        if (pageNumber > 1) {
                                            pageNumber = pageNumber - 1;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            // Unlike the full load, a failed next page always shows this toast,
                            // whatever firstLoad is.
                            ActivityUtil.showToast(appContext, R.string.server_internal_error);
                            if (ActivityUtil.isActivityAlive(activity) && recyclerSwipe != null) {
                                recyclerSwipe.setLoadMore(false);
                            }
                            if (pageNumber > 1) {
                                pageNumber = pageNumber - 1;
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a full load on every resume, so returning to this screen reloads as many rows as
        // pageNumber pages of 20.
        loadIfNetworkAvailable();
    }
}
