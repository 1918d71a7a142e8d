/*
 * Shows a list of invest chances fetched by POST, with a pull-to-refresh and load-more list, an
 * empty-state panel, and login-gated entry points to AddInvestActivity. Each onResume runs
 * loadPage(1), a pull to refresh runs loadPage(2), and reaching the end of the list runs loadMore.
 * The pageNumber field is shared by these calls: loadMore moves it forward to fetch one 20-item
 * page and append it, while loadPage fetches pageNumber*20 items in one request and replaces the
 * list. A reload therefore keeps as many items as the pages loaded so far.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.InvestListAPI;
import torritec.com.easestock.API.MyInvestListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MyInvestListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.MyInvestListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class MyInvestListActivity extends BaseActivity{
    @InjectView(R.id.button_back) ImageView back;
    @InjectView(R.id.text_title) TextView title;
    @InjectView(R.id.recycler_view) RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe) MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.button_title_bar_right_text) TextView mButtonTitleBarRightText;
    @InjectView(R.id.add_invest) TextView mAddInvest;
    @InjectView(R.id.no_content_ll) LinearLayout mNoContentLl;
    /**
     * Created once in initView. It is shown when a loadPage request starts while firstLoad is
     * true, and only loadPage's callbacks dismiss it.
     */
    ProgressHUD progressHUD;
    /**
     * Holds the list object last returned by loadPage; loadMore appends into this same object and
     * hands it to the adapter again.
     */
    List<InvestVO> investList;
    MyAppContext appContext = MyAppContext.instance;
    MyInvestListAdapter adapter;
    Activity activity = this;
    /**
     * Cleared only after a successful loadPage, so if the first load fails, the next attempt still
     * shows the progress dialog.
     */
    boolean firstLoad = true;
    /**
     * Number of 20-item pages fetched so far, starting at 1. loadPage reads it to size its single
     * request, and loadMore advances it and rolls it back.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invest);
        // Must run after setContentView so the views exist, and before anything below uses the
        // injected fields.
        ButterKnife.inject(this);
        title.setText(getString(R.string.add_Invest));
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
        mButtonTitleBarRightText.setText("我要推荐");
        mButtonTitleBarRightText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                // A logged-out user gets a login dialog, and the add screen is not opened.
                if (!appContext.isLoggedIn()) {
                    LoginAlertDialog.show(activity, activity.getString(R.string.add_Invest));
                    return;
                }
                Intent localIntent = new Intent();
                localIntent.setClass(activity, AddInvestActivity.class);
                startActivityForResult(localIntent, 1);
            }
        });
        initView();
    }

    private void initView(){
        progressHUD = ProgressHUD.create(this, null, true, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isActivityAlive(activity)){
                    // The value 2 tells loadPage's callbacks to stop the refresh spinner when the
                    // request ends.
                    loadPage(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity)){
                    loadMore();
                }
            }
        });

        adapter = new MyInvestListAdapter(appContext, this);
        recyclerView.setAdapter(adapter);
    }

    private void reloadOnResume(){
        if (ActivityUtil.isActivityAlive(activity)){
            // This runs on every onResume, including the first one after onCreate, so coming back
            // from AddInvestActivity also reloads the list.
            loadPage(1);
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClick(){
        onBackPressed();
    }

    // page == 2 marks a pull-to-refresh; the request reloads every page loaded so far
    final void  loadPage(final int page){
        RequestParams localRequestParams = ApiHelper.newRequestParams();
        // Example: after two successful loadMore calls pageNumber is 3, so this sends pageSize 60
        // and no pageNumber, asking for as many items as the three pages held.
        localRequestParams.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/member/getMyInvestChanceList", localRequestParams, new RequestCallBack<String>() {
            public void onFailure(HttpException paramAnonymousHttpException, String paramAnonymousString) {
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (ActivityUtil.isActivityAlive(activity)){
                    progressHUD.dismiss();
                    // Only a pull to refresh (page 2) started the swipe spinner, so only that case
                    // stops it; page 1 reloads rely on the progress dialog instead.
                    if (page == 2 && recyclerSwipe != null){
                        recyclerSwipe.setRefreshing(false);
                    }
                }
            }
            public void onLoading(long paramAnonymousLong1, long paramAnonymousLong2, boolean paramAnonymousBoolean) {}
            public void onStart() {
                if (ActivityUtil.isActivityAlive(activity)){
                    if (firstLoad){
                        progressHUD.show();
                    }
                }
            }
            public void onSuccess(ResponseInfo<String> paramAnonymousResponseInfo) {
                if (ActivityUtil.isActivityAlive(activity)){
                    progressHUD.dismiss();
                    firstLoad = false;
                    if (page == 2 && recyclerSwipe != null){
                        recyclerSwipe.setRefreshing(false);
                    }
                    // A response counts only when its body is non-empty and HttpUtil reads result
                    // code 0. Otherwise the current list and views are left as they were.
                    if  (!StringUtil.isEmpty(paramAnonymousResponseInfo.result) && HttpUtil.getResultCode(paramAnonymousResponseInfo.result) == 0){
                        MyInvestListVO apiResult = MyInvestListAPI.getAPIResult(paramAnonymousResponseInfo.result);
                        if (null != apiResult){
                            // The returned list replaces investList outright, so items appended by
                            // loadMore remain only if this response contains them again.
                            investList = apiResult.getInvestChanceList();
                            if (investList == null || investList.size() <= 0){
                                // An empty result hides the list and shows the panel. The panel's
                                // add button gets the same login-gated behaviour as the title-bar
                                // button, and its listener is set again on each empty response.
                                mNoContentLl.setVisibility(View.VISIBLE);
                                mAddInvest.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!appContext.isLoggedIn()) {
                                            LoginAlertDialog.show(activity, activity.getString(R.string.add_Invest));
                                            return;
                                        }
                                        Intent localIntent = new Intent();
                                        localIntent.setClass(activity, AddInvestActivity.class);
                                        activity.startActivityForResult(localIntent, 1);
                                    }
                                });
                                recyclerSwipe.setVisibility(View.GONE);

                            }else {
                                // Both visibilities are set here because an earlier empty response
                                // may have hidden the list.
                                mNoContentLl.setVisibility(View.GONE);
                                recyclerSwipe.setVisibility(View.VISIBLE);
                                adapter.setData(investList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    final void  loadMore(){
        RequestParams localRequestParams = ApiHelper.newRequestParams();
        // Advanced before the request is sent, and rolled back when it fails.
        pageNumber = 1 + pageNumber;
        localRequestParams.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        localRequestParams.addBodyParameter("pageSize", String.valueOf(20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/member/getMyInvestChanceList", localRequestParams, new RequestCallBack<String>() {
            public void onFailure(HttpException paramAnonymousHttpException, String paramAnonymousString) {
                // The rollback happens before the alive check, so the count is restored even if
                // the activity has gone.
                pageNumber--;
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (ActivityUtil.isActivityAlive(activity)){
                    if (recyclerSwipe != null){
                        // The load-more indicator is ended on both failure and success.
                        recyclerSwipe.setLoadMore(false);
                    }
                }
            }

            public void onLoading(long paramAnonymousLong1, long paramAnonymousLong2, boolean paramAnonymousBoolean) {}

            public void onStart() {}

            @Override
            public void onSuccess(ResponseInfo<String> paramAnonymousResponseInfo) {
                if (ActivityUtil.isActivityAlive(activity)){
                    if (recyclerSwipe != null){
                        recyclerSwipe.setLoadMore(false);
                    }
                    if  (!StringUtil.isEmpty(paramAnonymousResponseInfo.result) && HttpUtil.getResultCode(paramAnonymousResponseInfo.result) == 0){
                        MyInvestListVO apiResult = MyInvestListAPI.getAPIResult(paramAnonymousResponseInfo.result);
                        if (null != apiResult){
                            List<InvestVO> newAllInvest = apiResult.getInvestChanceList();
                            // The page is appended only when loadPage has already set investList
                            // and the page has items. An empty page, or a page arriving before any
                            // loadPage result, is dropped, and pageNumber stays advanced.
                            if (investList != null && newAllInvest != null && newAllInvest.size() > 0){
                                investList.addAll(newAllInvest);
                                adapter.setData(investList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A non-zero result code or an empty body is treated like onFailure and
                        // rolls back the advance. This happens only while the activity is alive.
                        pageNumber--;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadOnResume();
    }
}
