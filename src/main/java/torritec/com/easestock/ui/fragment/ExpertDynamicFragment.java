/*
 * Shows a paged list of expert dynamics in a swipe-to-refresh recycler list. onCreateView injects
 * the views, takes the domain from the app component and wires the adapter and listeners in
 * setupViews. onResume and onHiddenChanged call loadInitialData, which requests the first page
 * through the domain observable only once. Pull-to-refresh requests the same first page again.
 * Both results pass through onDataLoaded into showDynamics, which replaces the list and resets
 * pageNumber to 1. Load-more instead posts directly for the next page and appends to the shared
 * dynamicList and expertMap. onAttach must run first, because activity is used for the progress
 * dialog, the layout manager and every liveness check.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.MyTopicListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertDynamicVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MyExpertTopicListAppVO;
import torritec.com.easestock.base.base2.BaseFragment2;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ExpertDynamicAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.functions.Action1;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class ExpertDynamicFragment extends BaseFragment2 {

    @InjectView(R.id.no_content)
    TextView noContent;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    ExpertDynamicAdapter adapter;
    protected Domain domain3;
    Activity activity;
    View rootView;
    private ProgressHUD progressHud;
    private SharedPreferences preferences;
    private String tag = this.getClass().getSimpleName();
    MyAppContext appContext44 = MyAppContext.instance;

    /**
     * Cleared as soon as the first request is issued, whatever its outcome, so later resumes and
     * unhides do not fetch again.
     */
    private boolean firstLoad = true;
    private boolean autoRefresh = true;
    /**
     * The last page loaded. showDynamics resets it to 1, and loadNextPage raises it before sending
     * and lowers it again on failure or a non-success code. For example, after a refresh it is 1,
     * a load-more sends 2, and a failed request leaves it back at 1.
     */
    private int pageNumber = 1;

    Map<String, ExpertVO> expertMap;
    List<ExpertDynamicVO> dynamicList;
    private int lastPosition = 0;
    /**
     * Holds the newest create time seen; it is saved as JSON into the "mineNewMessage"
     * preferences.
     */
    private Map<String, String> messageMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recycler_list, null);
        ButterKnife.inject(this, rootView);

        // domain3 must be set before any requestData call, which is why it is assigned before
        // setupViews.
        domain3 = getAppComponent().getDomain();
        setupViews();

        return rootView;
    }


    private void setupViews() {
        preferences = appContext44.getSharedPreferences("mineNewMessage", Context.MODE_PRIVATE);

        // The progress dialog stays up until the first data arrives in onDataLoaded or the view is
        // destroyed.
        progressHud = ProgressHUD.show(activity, null, true, null);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the request when the fragment is detached or its activity is finishing.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    requestData(2);

                }
            }
        });

        recyclerSwipe.setOnLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    loadNextPage();
                }
            }
        });

        adapter = new ExpertDynamicAdapter(appContext44, this);
        recyclerView.setAdapter(adapter);

        recyclerSwipe.performClick();
    }

    /**
     * Called on every resume and unhide. Only the first call made while the activity is alive and
     * the fragment is added sends a request.
     */
    private void loadInitialData() {
        if (activity != null && !activity.isFinishing() && isAdded()) {
            if (firstLoad) {
                requestData(1);
                firstLoad = false;
            }
        }
    }

    /**
     * recyclerSwipe is null after onDestroyView resets the injected views, hence the check.
     */
    public void hideProgress() {
        if (recyclerSwipe != null) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    /**
     * loadMode 1 is the initial load and loadMode 2 is pull-to-refresh. Only loadMode 2 stops the
     * refresh indicator. Frame 0 of the stack trace is this method, so the key is
     * "ExpertDynamicFragment_requestData".
     */
    private void requestData(final int loadMode) {
        subscribe2(
                domain3.fetchMyExpertTopicList(),
                tag + "_" + new Exception().getStackTrace()[0].getMethodName(),
                new Action1<MyExpertTopicListAppVO>() {
                    @Override
                    public void call(final MyExpertTopicListAppVO result) {
                        onDataLoaded(loadMode, result);
                    }
                }
        );
    }

    /**
     * Marks the user's "dynamicId" notification as clicked, renders the result and dismisses the
     * initial progress dialog. Only a refresh (mode 2) also stops the swipe spinner, since the
     * initial load never started it.
     */
    final void onDataLoaded(int loadMode, final MyExpertTopicListAppVO result) {
        long userId = getAppComponent().getUserSessionDao().getMemberId();
        getAppComponent().getUserNotificationDao().markNotificationClicked(userId, "dynamicId", "");
        showDynamics(result);
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }

        if(loadMode == 2){
            hideProgress();
        }
    }

    /**
     * A null result changes nothing, leaving the list, the adapter and pageNumber as they were.
     * Otherwise the fragment keeps the result's own list and map objects, so later load-more pages
     * append into them.
     */
    private void showDynamics(MyExpertTopicListAppVO result) {
        if(result != null){
            this.expertMap = result.getExpertMap();
            dynamicList = result.getExpertDynamicList();
            pageNumber = 1;

            if(dynamicList != null && dynamicList.size() > 0){
                noContent.setVisibility(View.GONE);
                recyclerSwipe.setVisibility(View.VISIBLE);
                adapter.setData(dynamicList, expertMap);

                // The first item's create time is recorded as the latest dynamic message time
                // whenever it is not blank.
                if(!StringUtil.isBlank(dynamicList.get(0).getDetail().getCreateTime())){
                    messageMap.put("lastest_expert_dynamic_msg", dynamicList.get(0).getDetail().getCreateTime());
                    String json = JSON.toJSONString(messageMap);
                    appContext44.saveString(preferences, "lastest_expert_dynamic_msg", json);
                }
            }else{
                noContent.setVisibility(View.VISIBLE);
                noContent.setText(getString(R.string.no_expert_dynamic));
                noContent.setClickable(false);
                recyclerSwipe.setVisibility(View.GONE);
            }

            // Runs in both branches, so an empty result also clears any rows the adapter showed
            // before.
            adapter.notifyDataSetChanged();
        }
    }

    final void loadNextPage() {
        // Raised before the request so the body carries the page being asked for; both failure
        // paths undo it.
        pageNumber = pageNumber + 1;
        //请求网络
        RequestParams requestParams = ApiHelper.baseParams();
        requestParams.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        requestParams.addBodyParameter("pageSize", String.valueOf(10));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.market.example/forum/getExpertDynamicListAPP", requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> result) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (recyclerSwipe != null) {
                        // The load-more indicator stops before the body is checked, so it also
                        // clears for a blank body or a non-success code.
                        recyclerSwipe.setLoadMore(false);
                    }
                    if (!StringUtil.isBlank(result.result)) {
                        Log.v("dev", result.result);
                        // Only result code 0 is handled. Any other code ends the load-more and
                        // steps the page number back.
                        int retCode = HttpUtil.getResultCode(result.result);

                        switch (retCode) {
                            case ReturnCode.SUCCESS:
                                MyExpertTopicListAppVO myExpertTopicListAppVO = MyTopicListAPI.getAPIResult(result.result);
                                if (myExpertTopicListAppVO != null) {
                                    Map<String, ExpertVO> expertMap = myExpertTopicListAppVO.getExpertMap();
                                    List<ExpertDynamicVO> dynmaicList = new ArrayList<>();
                                    List<ExpertDynamicVO> listEntity = myExpertTopicListAppVO.getExpertDynamicList();

                                    if (listEntity != null && listEntity.size() > 0) {
                                        // Appends to the same list the adapter already holds,
                                        // keeping earlier pages in place.
                                        dynamicList.addAll(listEntity);

                                        if (expertMap != null && expertMap.size() > 0) {
                                            // Creates the map when the first load returned none.
                                            // New experts are merged in, and a repeated key takes
                                            // the newer value.
                                            if(ExpertDynamicFragment.this.expertMap == null) {
                                                ExpertDynamicFragment.this.expertMap = new HashMap<>();
                                            }

                                            ExpertDynamicFragment.this.expertMap.putAll(expertMap);
                                        }

                                        adapter.setData(dynamicList, ExpertDynamicFragment.this.expertMap);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            default:
                                pageNumber = pageNumber - 1;
                                break;
                        }

                    }

                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The toast uses the application context and the page rollback happens before the
                // liveness check, so both run even after the fragment has gone.
                ActivityUtil.showToast(appContext44, R.string.server_internal_error);
                pageNumber = pageNumber - 1;
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (recyclerSwipe != null) {
                        recyclerSwipe.setLoadMore(false);
                    }
                }
            }
        });
    }


    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again only fetches when the first load has not yet happened.
        if (!hidden) {
            loadInitialData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadInitialData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        // Nulls the injected view fields, which is why the callbacks above null-check
        // recyclerSwipe.
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


}
