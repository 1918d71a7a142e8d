/*
 * Shows a list of live rooms in a RecyclerView, filled from a POST endpoint and shown through
 * LiveroomListAdapter. onCreate binds the views and sets up the list, and onResume loads the list
 * again each time the screen comes back. Pull-to-refresh calls loadPage, which replaces
 * liveroomList and expertMap. Scrolling to the end calls loadNextPage, which appends one 20-row
 * page and advances pageNumber. Because loadPage asks for pageNumber*20 rows, a refresh covers
 * every page appended so far. Each callback checks that the activity is still alive before it
 * touches views.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.Map;

import torritec.com.easestock.API.LiveroomListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.LiveroomListAppVO;
import torritec.com.easestock.VO.LiveroomVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.LiveroomListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 直播间列表 Activity
 */
public class LiveroomListActivity extends BaseActivity {

    //UI binders
    @InjectView(R.id.recycler_view)RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe) MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.text_title) TextView title;
    @InjectView(R.id.button_back) ImageView back;

    //progress dialog
    ProgressHUD progressHud;

    //active ui status
    Activity activity = this;
    /**
     * Set false only by the first successful loadPage. The progress dialog therefore appears on
     * the first load and again after a failed first load, but not on later refreshes.
     */
    boolean firstLoad = true;

    /***《辅助方法》***/
    private void initViews() {
        //initialize progress dialog
        progressHud = ProgressHUD.create(this, null, true, null);

        //initialize recycler view
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //set recycler view swipe fresh, and load more
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            // requestType 2 tells loadPage's callbacks to stop the swipe refresh spinner when the
            // request ends.
            @Override public void onRefresh() {
                if(ActivityUtil.isAlive(activity)) {
                    loadPage(2);
                }
            }
        });
        // The layout calls this when the user reaches the end of the list. The callbacks must
        // clear its indicator with setLoadMore(false).
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override public void onLoadMore() {
                if(ActivityUtil.isAlive(activity)) {
                    loadNextPage();
                }
            }
        });

        //set adapter
        adapter = new LiveroomListAdapter(appContext, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses requestType 1, so the callbacks leave the refresh spinner alone; this path does not
     * start it.
     */
    private void loadIfActive() {
        if(ActivityUtil.isAlive(activity)) {
            loadPage(1);
        }
    }

    /**
     * Application context used for the adapter and for failure toasts, so showing a toast does not
     * depend on this activity still being alive.
     */
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Stays null until the first successful loadPage. loadNextPage appends only to a non-null
     * list, so a page that arrives before then is discarded.
     */
    List<LiveroomVO> liveroomList;
    /**
     * Replaced by loadPage and extended by loadNextPage; the adapter gets it together with
     * liveroomList.
     */
    Map<String, ExpertVO> expertMap;
    LiveroomListAdapter adapter;

    /***《基类生命周期》***/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain all four ids bound by the injector, or ButterKnife.inject
        // fails.
        setContentView(R.layout.recycler_list_header);

        // Must run before title.setText and initViews, because the view fields stay null until
        // injection.
        ButterKnife.inject(this);
        title.setText(getString(R.string.liveroom));

        initViews();
    }

    @Override public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this makes the first load. Each later return
        // to the screen reloads pageNumber*20 rows and replaces whatever was appended.
        loadIfActive();
    }

    /***《辅助方法》***/
    //按钮，返回
    @OnClick(R.id.button_back) public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Number of 20-row pages currently shown; it starts at 1 and only grows.
     */
    private int pageNumber = 1;
    /**
     * 首页加载，或者刷新加载
     */
    final void loadPage(final int requestType) {
        RequestParams params = ApiHelper.createParams();
        // Fetches every loaded page in one request. For example, after two successful loadNextPage
        // calls pageNumber is 3, so pageSize is "60".
        params.addBodyParameter("pageSize", String.valueOf(pageNumber*20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.liveapp.example/topic/liveroomListAPP", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The dialog shows only until the first success, so later refreshes rely
                        // on the swipe spinner instead.
                        if(ActivityUtil.isAlive(activity) && firstLoad) {
                            progressHud.show();
                        }
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {}
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if(ActivityUtil.isAlive(activity)) {
                            progressHud.dismiss();
                            firstLoad = false;
                            // Stops the spinner before the early returns below, so an empty or
                            // error response does not leave it spinning.
                            if(requestType == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }
                            // An empty body or a non-zero result code keeps the current list and
                            // shows no message.
                            if(StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                return;
                            }
                            if(HttpUtil.getResultCode(responseInfo.result) != 0) {
                                return;
                            }
                            LiveroomListAppVO resp = LiveroomListAPI.getAPIResult(responseInfo.result);
                            if(resp != null) {
                                // Replaces the list reference, which also drops any pages that
                                // loadNextPage appended earlier.
                                liveroomList = resp.getLiveroomList();
                                expertMap = resp.getExpertMap();
                                adapter.setData(liveroomList, expertMap);
                                adapter.refresh();
                            }
                        }
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Shown before the alive check, using the application context, so the
                        // message appears even if the screen is already gone.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if(ActivityUtil.isAlive(activity)) {
                            progressHud.dismiss();
                            if(requestType == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }
                        }
                    }
        });
    }

    /**
     * 加载下一页
     */
    final void loadNextPage() {
        RequestParams params = ApiHelper.createParams();
        // Advanced only once a non-empty page is appended, so the next refresh asks for
        // pageNumber*20 rows.
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber + 1));
        // Each next-page request fetches one page of 20 rows, matching the page size that loadPage
        // multiplies by pageNumber.
        params.addBodyParameter("pageSize", String.valueOf(20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.liveapp.example/topic/liveroomListAPP", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {}
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if(ActivityUtil.isAlive(activity)) {
                            if(recyclerSwipe != null) {
                                // Clears the load-more indicator before any early return, whatever
                                // the response contains.
                                recyclerSwipe.setLoadMore(false);
                            }
                            if(StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                return;
                            }
                            if(HttpUtil.getResultCode(responseInfo.result) != 0) {
                                return;
                            }
                            LiveroomListAppVO resp = LiveroomListAPI.getAPIResult(responseInfo.result);
                            if(resp != null) {
                                List<LiveroomVO> moreLiveroomList = resp.getLiveroomList();
                                Map<String, ExpertVO> moreExpertMap = resp.getExpertMap();
                                // An empty page leaves pageNumber unchanged, so the next load-more
                                // asks for the same page number again.
                                if(liveroomList != null && moreLiveroomList != null && moreLiveroomList.size() > 0) {
                                    liveroomList.addAll(moreLiveroomList);
                                    pageNumber++;
                                    // Experts from the new page are added; where a key already
                                    // exists, Map.putAll replaces the old entry with the new one.
                                    expertMap.putAll(moreExpertMap);
                                    adapter.setData(liveroomList, expertMap);
                                    adapter.refresh();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The toast comes first and does not need the activity to be alive; the
                        // indicator is reset only while it is.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if(ActivityUtil.isAlive(activity)) {
                            if(recyclerSwipe != null) {
                                recyclerSwipe.setLoadMore(false);
                            }
                        }
                    }
                });
    }
}
