/*
 * Shows a paged list of broadcasts, either the grail list or one theme's list, chosen from intent
 * extras that set the request URL and theme ID. onCreate wires the back button, the list and the
 * swipe layout, then starts the first request. requestBroadcasts serves that first load (type 1)
 * and pull-to-refresh (type 2), while loadMore fetches the next page when the swipe layout asks
 * for more. They share page, broadcastList and the adapter: a first load or refresh replaces
 * broadcastList and loadMore appends to it. The progress dialog appears only while firstLoad is
 * still true.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import torritec.com.easestock.API.BroadcastListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BroadcastInfoListVO;
import torritec.com.easestock.VO.BroadcastInfoVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.BroadcastListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class BroadcastHistoryActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BroadcastListAdapter adapter;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    MyAppContext appContext = MyAppContext.instance;
    Activity activity = this;
    ProgressHUD progressHud;
    /**
     * Cleared by the first successful response of requestBroadcasts. While it is still true, that
     * method's onStart shows the progress dialog.
     */
    boolean firstLoad = true;
    /**
     * Null until a first load or refresh succeeds with a list; loadMore appends only when it is
     * non-null.
     */
    List<BroadcastInfoVO> broadcastList;
    /**
     * Count of pages loaded so far, starting at 1. loadMore sends it as pageNumber, and
     * requestBroadcasts asks for page * 20 items so that one refresh covers every loaded page.
     */
    private int page = 1;
    TextView noBroadcastView;
    /**
     * Set right before each loadMore. The load-more success handler passes it to the RecyclerView
     * as the position to work from.
     */
    int lastVisibleItem;
    private String listType = "";
    private LinearLayout backLayout;
    private String url = "";
    private String themeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_history);
        ButterKnife.inject(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only the two values checked below set a URL; with no extras or any other value, url
            // and themeId stay empty.
            listType = extras.getString("broatcastListType", "");
            if (listType.equals("grail_broatcastListType")) {
                url = "https://data.market-news.example/theme/getGrailBroadcastList";
            }
            if (listType.equals("theme_broatcastListType")) {
                // Only the theme list reads a theme ID. The grail list keeps themeId empty, yet
                // both request methods still send it.
                themeId = extras.getString("themeId");
                url = "https://data.market-news.example/theme/getThemeBroadcastList";
            }
        }
        backLayout = (LinearLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the refresh when the activity is no longer alive.
                if (ActivityUtil.isActivityAlive(activity)) {
                    requestBroadcasts(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity)) {
                    lastVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).r();
                    loadMore();
                }
            }
        });
        // initViews must run before loadData, because the request callbacks use progressHud,
        // noBroadcastView and adapter.
        initViews();
        loadData();
    }

    private void initViews() {
        progressHud = ProgressHUD.create(BroadcastHistoryActivity.this, null, true, null);
        noBroadcastView = (TextView) findViewById(R.id.no_broadcast);
        // broadcastList is still null here. The adapter gets its list through setData once a load
        // succeeds, and is attached to the RecyclerView only then.
        adapter = new BroadcastListAdapter(appContext, this, broadcastList);
    }

    /**
     * Load data when activity create
     */
    private void loadData() {
        requestBroadcasts(1);
    }


    /**
     * Call webService and process response result for the first load (1) or a swipe refresh (2)
     */
    final void requestBroadcasts(final int requestType) {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("themeId", themeId);
        // Example: after two load-mores page is 3, so a refresh asks for 60 items in one response
        // rather than only the first 20. No pageNumber is sent.
        params.addBodyParameter("pageSize", String.valueOf(page * 20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if (BroadcastHistoryActivity.this != null && !BroadcastHistoryActivity.this.isFinishing()) {
                    // A refresh that starts after the first success shows no dialog and has only
                    // the swipe indicator.
                    if (firstLoad) {
                        progressHud.show();
                    }
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (BroadcastHistoryActivity.this != null && !BroadcastHistoryActivity.this.isFinishing()) {
                    progressHud.dismiss();
                    // Cleared before the body and result code are checked, so even an empty or
                    // error response ends the first-load dialog phase.
                    firstLoad = false;
                    if (requestType == 2) {
                        if (recyclerSwipe != null) {
                            recyclerSwipe.setRefreshing(false);
                        }
                    }
                    // An empty body returns here after the indicators are cleared, leaving the
                    // list as it was.
                    if (StringUtil.isEmpty(responseInfo.result)) {
                        return;
                    }
                    int result = HttpUtil.getResultCode(responseInfo.result);
                    // Only result code 0 is handled; any other code leaves the list and views
                    // unchanged and shows no message.
                    if (result == 0) {
                        BroadcastInfoListVO broadcastInfoListVO = BroadcastListAPI.getAPIResult(responseInfo.result);
                        broadcastList = broadcastInfoListVO.getBroadcastList();
                        // An empty or missing list shows the no-broadcast text and hides the swipe
                        // layout.
                        if (broadcastList == null || broadcastList.size() <= 0) {
                            noBroadcastView.setVisibility(View.VISIBLE);
                            recyclerSwipe.setVisibility(View.GONE);
                        }
                        if (broadcastList != null && broadcastList.size() > 0) {
                            adapter.setData(broadcastList);
                            // The adapter is attached on the first successful load. Later refreshes
                            // keep the attached adapter and just hand it the new list.
                            if (mRecyclerView.getAdapter() != adapter) {
                                mRecyclerView.setAdapter(adapter);
                            }
                            // Only a refresh makes this adapter call; the first load skips it.
                            if (requestType == 2) {
                                adapter.f();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The toast is shown even when the activity is finishing; dismissing the dialog
                // and stopping the refresh indicator are not.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (BroadcastHistoryActivity.this != null && !BroadcastHistoryActivity.this.isFinishing()) {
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

    /**
     * Load the next page of broadcasts and process the response when the list is scrolled to its end
     */
    final void loadMore() {
        RequestParams params = ApiHelper.createParams();
        // Raised before sending. onFailure or a non-zero result code lowers it again.
        page++;
        params.addBodyParameter("themeId", themeId);
        // pageNumber is the raised page and pageSize is fixed at 20, unlike requestBroadcasts,
        // which sends only a growing pageSize.
        params.addBodyParameter("pageNumber", String.valueOf(page));
        params.addBodyParameter("pageSize", String.valueOf(20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (BroadcastHistoryActivity.this != null && !BroadcastHistoryActivity.this.isFinishing()) {

                    if (recyclerSwipe != null) {
                        // The load-more indicator is cleared before the body is checked, so an
                        // empty response still ends it.
                        recyclerSwipe.setLoadMore(false);
                    }
                    if (StringUtil.isEmpty(responseInfo.result)) {
                        return;
                    }
                    int result = HttpUtil.getResultCode(responseInfo.result);
                    if (result == 0) {
                        BroadcastInfoListVO broadcastInfoListVO = BroadcastListAPI.getAPIResult(responseInfo.result);
                        if (broadcastInfoListVO != null) {
                            List<BroadcastInfoVO> broadcastMoreList = broadcastInfoListVO.getBroadcastList();
                            // Appends only when a first load has already set broadcastList.
                            // Otherwise the new items are dropped, and with a zero result code
                            // page stays raised.
                            if (broadcastList != null && broadcastMoreList != null && broadcastMoreList.size() > 0) {
                                broadcastList.addAll(broadcastMoreList);
                                adapter.setData(broadcastList);
                                // The start index is the size before appending: with 20 items held
                                // and 20 new ones, both arguments are 20.
                                adapter.c(broadcastList.size() - broadcastMoreList.size(), broadcastMoreList.size());
                                // Gets lastVisibleItem + 1 when items were added, and
                                // lastVisibleItem alone in the else branch.
                                mRecyclerView.a(lastVisibleItem + 1);

                            } else {
                                mRecyclerView.a(lastVisibleItem);
                            }

                        }
                    } else {
                        // A non-zero code undoes the raise, so the next load-more asks for the
                        // same page again.
                        page--;
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Undone before the activity check, so the page count is restored even when the
                // activity is finishing.
                page--;
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (BroadcastHistoryActivity.this != null && !BroadcastHistoryActivity.this.isFinishing()) {

                    if (recyclerSwipe != null) {
                        recyclerSwipe.setLoadMore(false);
                    }
                }
            }
        });
    }
}
