/*
 * Shows a list of important news items with pull-to-refresh and load-more, backed by a JSON cache
 * and a POST endpoint. onResume and onHiddenChanged(false) call refreshIfVisible, which calls
 * loadData(1); a pull-down calls loadData(2); a load-more gesture calls loadNextPage. loadData
 * shows the cached ImportantInfoVO once, then requests every page loaded so far in one request; on
 * success it replaces the list through showInfoList and rewrites the cache. loadNextPage requests
 * one more page of 20 and appends it. The methods share importantInfo, infoList, pageNumber and
 * firstLoad, and each network callback touches views only while the fragment is still attached to
 * a live activity.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.ImportantInfoAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ImportantInfoListVO;
import torritec.com.easestock.VO.ImportantInfoVO;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ImportantInfoAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

/**
 * 重要资讯列表
 */
public class ImportantInfoFragment extends Fragment {

    /**
     * Also used as the key for reading and writing this screen's entry in the JSON cache.
     */
    final String className = getClass().getSimpleName();
    MyAppContext appContext = MyAppContext.instance;

    View rootView;
    MySwipeRefreshLoadLayout swipeLayout;

    private TextView noContentView;
    private RecyclerView recyclerView;

    //提示指示器
    ProgressHUD progressHud;
    ImportantInfoAdapter adapter;

    Activity activity;

    /**
     * Stays true until cached or fetched data has been shown. While true, the progress dialog is
     * shown and a failed request shows a toast.
     */
    boolean firstLoad = true;
    /**
     * Null until showInfoList runs, so the adapter is first built with no data. loadNextPage
     * appends to this same list.
     */
    List<InfoListVO> infoList;

    /**
     * Last ImportantInfoVO read from the cache or the server. showInfoList reads it and expects it
     * to be non-null.
     */
    ImportantInfoVO importantInfo;

    private static final Logger logger = LoggerFactory.f();

    /**
     * Number of 20-item pages loaded so far. It starts at 1 and only loadNextPage raises it, after
     * a page arrives with items.
     */
    private int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        logger.c("onCreateView");
        // Inflated without a parent, so the layout is not attached to the container here.
        rootView = inflater.inflate(R.layout.recycler_list, null);

        swipeLayout = (MySwipeRefreshLoadLayout) rootView.findViewById(R.id.recycler_swipe);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        //设置默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        noContentView = (TextView) rootView.findViewById(R.id.no_content);
        //下拉刷新
        swipeLayout.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe events can arrive after the fragment is detached or the activity is
                // finishing, so nothing is loaded then.
                if(activity != null && !activity.isFinishing() && isAdded()) {
                    // Mode 2 tells loadData to stop the swipe spinner when the request ends.
                    loadData(2);
                }
            }
        });
        //加载更多
        swipeLayout.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener(){
            @Override
            public void onLoadMore() {
                if(activity != null && !activity.isFinishing() && isAdded()) {
                    loadNextPage();
                }
            }
        });
        // Runs after recyclerView is found, because initAdapter sets the adapter on it.
        initAdapter();
        return rootView;
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //加载指示框
        progressHud = ProgressHUD.create(activity, null, true, null);
        // infoList is usually still null here; the list reaches the adapter later through
        // setInfoList.
        adapter = new ImportantInfoAdapter(appContext, this, infoList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 页面可见时刷新数据
     */
    private void refreshIfVisible() {
        if(activity != null && !activity.isFinishing() && isAdded()) {
            // Mode 1 is a silent refresh that leaves the swipe spinner alone.
            loadData(1);
        }
    }

    /**
     * 加载资讯列表数据
     */
    final void loadData(final int loadMode) {
        // The cache is read on every call, but it is only shown while firstLoad is true, so cached
        // data appears at most once before the network answer.
        importantInfo = MyAppContext.instance.getAppComponent().getJsonCacheDao().read(className,
                ImportantInfoVO.class);
        if(firstLoad && importantInfo != null) {
            showInfoList();
            firstLoad = false;
        }
        //无网络
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            // Only a pull-to-refresh has a spinner running that needs to be stopped.
            if (loadMode == 2) {
                swipeLayout.setRefreshing(false);
            }
        } else {
            //组装http参数
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("type", String.valueOf(3));
            // Asks for all loaded pages in one request so a refresh keeps the scroll depth: after
            // two load-more calls pageNumber is 3 and this sends pageSize 60.
            params.addBodyParameter("pageSize",String.valueOf(pageNumber*20));

            HttpUtils http = ApiHelper.getHttpUtils();
            http.send(HttpRequest.HttpMethod.POST,
                    "https://data.infoservice.example/themeFront/informationFrontAPP",
                    params,
                    new RequestCallBack<String>() {

                        @Override
                        public void onStart() {
                            if (activity != null && !activity.isFinishing() && isAdded()) {
                                // The dialog covers only the first load; later refreshes run in
                                // the background.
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
                            if(activity != null && !activity.isFinishing() && isAdded()) {
                                // Dismissed on every success, even when the body is blank or the
                                // return code is not SUCCESS.
                                progressHud.dismiss();
                                if (loadMode == 2 && swipeLayout != null) {
                                    swipeLayout.setRefreshing(false);
                                }
                                // An empty body leaves the current list and the cache as they are.
                                if (StringUtil.isBlank(responseInfo.result)){
                                    return;
                                }
                                int retCode = HttpUtil.getRetCode(responseInfo.result);
                                //成功
                                if (retCode == ReturnCode.SUCCESS) {
                                    // Replaces the whole list; showInfoList swaps in the new list
                                    // from this response.
                                    importantInfo = ImportantInfoAPI.getAPIResult(responseInfo.result);

                                    if (importantInfo != null){
                                        showInfoList();
                                    }
                                    // The cache is written only after a SUCCESS code, so the next
                                    // first load starts from the latest good response.
                                    MyAppContext.instance.getAppComponent().getJsonCacheDao()
                                            .write(className, importantInfo);
                                    firstLoad = false;
                                }
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // Checked before the attach guard, so the toast appears even when no
                            // views are updated.
                            if (firstLoad) {
                                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                            }
                            if(activity != null && !activity.isFinishing() && isAdded()) {
                                progressHud.dismiss();
                                if (loadMode == 2 && swipeLayout != null) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    });
        }
    }

    final void showInfoList(){
        // Callers call this only after checking that importantInfo is non-null. A null grail info
        // leaves the screen as it was.
        ImportantInfoListVO importantInfoList = importantInfo.getGrailInfo();
        if (importantInfoList != null) {
            infoList = importantInfoList.getInformationList();
            // An empty list hides the swipe layout and shows the no-content text, so load-more
            // cannot be triggered from an empty screen.
            if (infoList != null && infoList.size() > 0) {
                noContentView.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                adapter.setInfoList(infoList);
                adapter.notifyDataSetChanged();
            } else {
                noContentView.setVisibility(View.VISIBLE);
                noContentView.setText(getString(R.string.no_content));
                swipeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载下一页数据
     */
    final void loadNextPage() {
        //无网络
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            swipeLayout.setLoadMore(false);
        } else {
            //组装http参数
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("type", String.valueOf(3));
            // pageNumber changes only after this page arrives with items, so a failed or empty
            // request asks for the same page next time.
            final int nextPage = pageNumber + 1;
            params.addBodyParameter("pageNumber",String.valueOf(nextPage));
            // The page size here is fixed at 20, the same unit that loadData multiplies by
            // pageNumber.
            params.addBodyParameter("pageSize",String.valueOf(20));

            HttpUtils http = ApiHelper.getHttpUtils();
            http.send(HttpRequest.HttpMethod.POST,
                    "https://data.infoservice.example/themeFront/informationFrontAPP",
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
                            if(activity != null && !activity.isFinishing() && isAdded()) {
                                if (swipeLayout != null) {
                                    // The load-more indicator is cleared whether or not the
                                    // response holds data.
                                    swipeLayout.setLoadMore(false);
                                }
                                if (StringUtil.isBlank(responseInfo.result)){
                                    return;
                                }
                                int retCode = HttpUtil.getRetCode(responseInfo.result);
                                //成功
                                if (retCode == ReturnCode.SUCCESS) {
                                    ImportantInfoVO importantInfo = ImportantInfoAPI.getAPIResult(responseInfo.result);
                                    if (importantInfo != null) {
                                        ImportantInfoListVO importantInfoList = importantInfo.getGrailInfo();
                                        if (importantInfoList != null) {
                                            List<InfoListVO> infoListTmp = importantInfoList.getInformationList();

                                            // Appends only when a first list already exists. An
                                            // empty page leaves pageNumber unchanged, so no more
                                            // pages are counted.
                                            if (infoList != null && infoListTmp != null && infoListTmp.size() > 0) {
                                                infoList.addAll(infoListTmp);
                                                pageNumber = nextPage;
                                                adapter.setInfoList(infoList);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            ActivityUtil.showToast(appContext, R.string.server_internal_error);
                            if(activity != null && !activity.isFinishing() && isAdded()) {
                                if (swipeLayout != null) {
                                    swipeLayout.setLoadMore(false);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the view setup and the callback guards; it is assigned before onCreateView
        // runs.
        this.activity = activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when the fragment is shown again, for example after switching tabs, so the list
        // refreshes on each return.
        if (!hidden) {
            refreshIfVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfVisible();
    }
}
