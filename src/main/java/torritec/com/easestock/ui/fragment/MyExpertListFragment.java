/*
 * Shows the experts the user follows inside MyExpertActivity, with pull-to-refresh and load-more
 * paging. Each resume or unhide calls refreshData, which loads the first page from
 * domain.fetchMyExpertList through subscribe2. showExpertList then replaces expertList, resets
 * page to 1, updates the activity's expert count and switches between the list and an empty-state
 * prompt. Reaching the end of the list calls loadNextPage, which posts pageNumber and pageSize
 * straight to the server and appends the reply to that same list. Both paths share page: a
 * first-page load resets it, and an HTTP failure or a non-success return code rolls back a
 * load-more increment.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.MyExpertListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MyExpertListVO;
import torritec.com.easestock.base.base2.BaseFragment2;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.ExpertListActivity;
import torritec.com.easestock.ui.activity.MyExpertActivity;
import torritec.com.easestock.ui.adapter.ExpertListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.functions.Action1;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class MyExpertListFragment extends BaseFragment2 {
    /**
     * Source of the first-page observable, taken from the app component in onCreateView, so it is
     * null before the view exists.
     */
    protected Domain domain;
    /**
     * Set in onAttach by a cast, so the host must be a MyExpertActivity; its mMyExpert label shows
     * the total count.
     */
    MyExpertActivity activity;
    @InjectView (R.id.no_content)
    TextView noContent;
    @InjectView (R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView (R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    ExpertListAdapter adapter;

    View rootView;
    private ProgressHUD progressHUD;
    /**
     * Rows of the last first-page load; loadNextPage appends later pages to this same list object
     * and passes it to the adapter again.
     */
    List<ExpertVO> expertList;
    MyAppContext appContext = MyAppContext.instance;
    private boolean firstLoad = true;
    private String tag = getClass().getSimpleName();
    /**
     * Number of the last page requested: 1 after a first-page load, raised before each load-more
     * request and lowered again when that request fails.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recycler_list, null);
        // Fills the three view fields, so it must run before setupViews, which uses them.
        ButterKnife.inject(this, rootView);
        domain = getAppComponent().getDomain();
        setupViews();
        return rootView;
    }

    private void setupViews() {
        progressHUD = ProgressHUD.create(activity, null, true, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the reload when the fragment is detached or its activity is finishing, so
                // no request starts for a view that is going away.
                if (activity == null || activity.isFinishing() || !isAdded())
                    return;
                // 2: reload triggered by pull-to-refresh
                requestData(2);
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (activity == null || activity.isFinishing() || !isAdded())
                    return;
                loadNextPage();
            }
        });
        adapter = new ExpertListAdapter(appContext,this);
        recyclerView.setAdapter(adapter);
    }
    private void refreshData(){
        // Loads only while the host activity is alive; mode 1 leaves the refresh indicator as it
        // is.
        if(ActivityUtil.isActivityAlive(activity)){
            // 1: regular load
            requestData(1);
        }
    }
    public void hideProgress() {
        if (recyclerSwipe != null)
            recyclerSwipe.setRefreshing(false);
    }

    private void requestData(final int loadDataMode) {

        // The key passed to subscribe2 is the tag joined to the method name in the top stack
        // frame, which is this method, giving MyExpertListFragment_requestData for this class.
        subscribe2(domain.fetchMyExpertList(), tag + "_" + new Exception().getStackTrace()[0].getMethodName(), new Action1() {
            @Override
            public void call(Object response) {
                onDataLoaded(loadDataMode, (MyExpertListVO) response);
            }
        });
    }

    /**
     * Mode 2 comes only from pull-to-refresh, so only then is the swipe indicator stopped.
     */
    final void onDataLoaded(int loadDataMode, MyExpertListVO apiResult) {
        showExpertList(apiResult);
        // only a pull-to-refresh reload shows the refresh indicator
        if (2 == loadDataMode) {
            hideProgress();
        }
    }

    private void showExpertList(MyExpertListVO apiResult) {
        if(apiResult == null)
            return;
        expertList = apiResult.getFollowExpertList();
        // Reset so that the next load-more asks for page 2 of this fresh list.
        page = 1;
        // For a total of 7, the label reads the expert string followed by (7).
        activity.mMyExpert.setText(getString(R.string.expert)+"("+apiResult.getTotal()+")");
        if (expertList != null && expertList.size() > 0) {
            noContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
        } else {
            noContent.setVisibility(View.VISIBLE);
            recyclerSwipe.setVisibility(View.GONE);
            noContent.setText(getString(R.string.no_follow_expert));
            noContent.setTextColor(getActivity().getResources().getColor(R.color.c1));
            // Tapping the empty-state text opens ExpertListActivity for a result, with request
            // code 1.
            noContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,ExpertListActivity.class);
                    startActivityForResult(intent,1);
                }
            });

        }
        // Runs in both branches, so an empty or null list also replaces the adapter's old rows.
        adapter.setItems(expertList);
        adapter.notifyDataSetChanged();

    }

    final void loadNextPage() {
        RequestParams params = ApiHelper.baseParams();
        // Incremented before sending: after a first-page load, this requests pageNumber 2 with 20
        // rows per page.
        page++;
        params.addBodyParameter("pageNumber", String.valueOf(page));
        params.addBodyParameter("pageSize", String.valueOf(20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.service.example/member/getFollowExpertInfoList",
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
                        // The reply can arrive after the activity has gone; in that case nothing
                        // is touched.
                        if (!ActivityUtil.isActivityAlive(activity))
                            return;
                        // The load-more indicator is stopped before the body is checked, so it
                        // also clears for a blank reply, which leaves page raised.
                        if (recyclerSwipe != null)
                            recyclerSwipe.setLoadMore(false);
                        if(!StringUtil.isBlank(responseInfo.result)){
                            if(HttpUtil.getErrorCode(responseInfo.result)==ReturnCode.SUCCESS){
                                MyExpertListVO apiResult = MyExpertListAPI.getAPIResult(responseInfo.result);
                                // A null result, and at the next check a null list, both return
                                // with page left raised.
                                if (apiResult == null)
                                    return;

                                List<ExpertVO> followExpertList = apiResult.getFollowExpertList();
                                if (followExpertList == null)
                                    return;
                                // Appends to the list the adapter already holds, then hands it
                                // over again so that all rows are redrawn.
                                expertList.addAll(followExpertList);
                                adapter.setItems(expertList);
                                adapter.notifyDataSetChanged();

                            } else {
                                // A non-success return code rolls page back, so the next load-more
                                // asks for the same page.
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The rollback and the toast happen even when the activity is gone; the
                        // toast uses the application context.
                        page--;
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (!ActivityUtil.isActivityAlive(activity))
                            return;
                        if (recyclerSwipe != null)
                            recyclerSwipe.setLoadMore(false);
                    }
                });
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null)
            recyclerView.smoothScrollToPosition(0);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads the first page each time the fragment is shown again.
            refreshData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, which resets page and drops any rows appended by
        // load-more.
        refreshData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three view fields to null through the injector's reset.
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        activity = (MyExpertActivity) a;
    }
}
