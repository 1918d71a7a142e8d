/*
 * Shows a pull-to-refresh, load-more list of information items fetched from a remote endpoint with
 * type 1. Each resume, unhide and pull-to-refresh calls loadData. On the very first load, loadData
 * paints the JSON-cached copy and then posts a request; its callback replaces resourceInfo,
 * redraws through showResources and updates the cache. Scrolling to the end calls loadMore, whose
 * callback appends the next page to resourceList and bumps pageNumber. The listeners and callbacks
 * check that the activity is alive and the fragment added before touching the fragment's views.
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

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ResourceInfoVO;
import torritec.com.easestock.VO.ResourceListVO;
import torritec.com.easestock.VO.ResourceVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.RecommendInfoAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 资讯信息汇总
 */
public class RecommendInfoFragment extends Fragment {

    RecommendInfoAdapter adapter;

    private RecyclerView recyclerView;
    //空白内容
    private TextView noContentView;

    MySwipeRefreshLoadLayout swipeRefreshLayout;
    ProgressHUD progressHud;
    /**
     * The key is the class's simple name, so every instance of this fragment reads and writes the
     * same cache entry.
     */
    final String cacheKey = getClass().getSimpleName();

    /** The activity instance */
    Activity activity;

    MyAppContext appContext = MyAppContext.instance;

    /** The root view. */
    View rootView;

    /**
     * Stays true until data has been shown, either from the cache or from a successful response.
     * While it is true, a request shows the progress HUD and a failed request shows an error
     * toast.
     */
    boolean firstLoad = true;

     ResourceInfoVO resourceInfo;

    /** The resource list. */
    List<ResourceVO> resourceList;

    /**
     * Starts at 1 and rises with each page that loadMore appends. loadData asks for pageSize
     * 20 × pageNumber, so after two appended pages (pageNumber 3) a refresh requests 60 items.
     */
    int pageNumber =1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.recycler_list, null);

        swipeRefreshLayout = (MySwipeRefreshLoadLayout)rootView.findViewById(R.id.recycler_swipe);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // activity is set in onAttach, which runs before onCreateView, so it is already non-null
        // here.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        noContentView = (TextView) rootView.findViewById(R.id.no_content);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new RecommendInfoFragment$1(this));
        //上拉加载更多
        swipeRefreshLayout.setLoadMoreListener(new RecommendInfoFragment$2(this));
        // initAdapter needs recyclerView, so it must come after the view lookups. resourceList is
        // still null at this point; the adapter gets the real list later through setResources in
        // showResources.
        initAdapter();

        return rootView;
    }

    private void initAdapter() {
        progressHud = ProgressHUD.create(activity, null,
                true, null);
        adapter = new RecommendInfoAdapter(appContext,this,resourceList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 仅Activity激活时才刷新
     */
    private void loadIfActive() {
        if (activity != null && !activity.isFinishing() && isAdded()) {
            loadData(1);
        }
    }

     /**
      * refreshMode 1 comes from resume and unhide, 2 from pull-to-refresh. Only mode 2 has a
      * spinner to stop, either when the device is offline or when the request ends.
      */
     void loadData(final int refreshMode) {

        //首次启动，读取缓存数据
        resourceInfo = MyAppContext.instance.getAppComponent().getJsonCacheDao().read(cacheKey, ResourceInfoVO.class);
        // resourceInfo is overwritten from the cache on every call, but the cache is painted only
        // while firstLoad is true. Later calls keep the current list on screen until the response
        // arrives.
        if (firstLoad && resourceInfo != null) {
            showResources();
            firstLoad = false;
        }
        // When offline, whatever list is already shown stays and no request is sent.
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            //网络无连接，提示信息
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            if (refreshMode == 2) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("type", String.valueOf(1));
        params.addBodyParameter("pageSize", String.valueOf(20*pageNumber));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.infoservice.example/themeFront/informationFrontAPP", params,
                new RecommendInfoFragment$3(this, refreshMode));
    }



    /**
     * 获取数据后显示到界面
     */
     void showResources() {

        // resourceInfo must be non-null here, and both callers check that first. A null inner list
        // leaves the views as they are, while an empty list swaps the list for the no-content
        // text.
        ResourceListVO resourceListInfo = resourceInfo.getResourceInfo();
        if (resourceListInfo != null) {
            // resourceList now refers to the response's own list, which the load-more callback
            // later appends to in place.
            resourceList = resourceListInfo.getResourceList();

            if (resourceList != null && resourceList.size() > 0) {
                //显示Item
                noContentView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                adapter.setResources(resourceList);
                adapter.notifyDataSetChanged();
            } else {
                noContentView.setVisibility(View.VISIBLE);
                noContentView.setText(getString(R.string.no_content));
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取下一页数据
     */
     void loadMore() {
        // Unlike loadData, this never reads the cache; when offline it only ends the load-more
        // state.
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            //网络无连接，提示信息
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            swipeRefreshLayout.setLoadMore(false);
            return;
        }

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("type", String.valueOf(1));
        // The page after the last appended one, so the first loadMore requests page 2 with 20 items.
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber + 1));
        params.addBodyParameter("pageSize", String.valueOf(20));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.infoservice.example/themeFront/informationFrontAPP",  params,
                new RecommendInfoFragment$4(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadIfActive();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning to the screen refreshes with a pageSize that
        // covers every page loaded so far.
        loadIfActive();
    }


}
