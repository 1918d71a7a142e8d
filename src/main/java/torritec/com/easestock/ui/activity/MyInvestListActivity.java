/*
 * Shows the user's investment list in a RecyclerView with pull-to-refresh and load-more. onCreate
 * inflates and injects the views and sets up the title bar's right button, and initViews
 * configures the list and a progress HUD. Every onResume reloads the first page through
 * domain2.fetchMyInvestList with event 1, and a pull-to-refresh does the same with event 2.
 * Load-more instead posts a paged HTTP request itself and appends the result to investList. The
 * two paths share investList and pageNumber: a full load replaces the list and resets the page to
 * 1.
 */
package torritec.com.easestock.ui.activity;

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
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import torritec.com.easestock.API.InvestListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MyInvestListVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.MyInvestListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class MyInvestListActivity extends BaseActivity2 {
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.add_invest)
    TextView mAddInvest;
    @InjectView(R.id.no_content_ll)
    LinearLayout mNoContentLl;
    MyInvestListAdapter adapter;
    private ProgressHUD progressHud;
    /**
     * Used as the prefix of the tag passed to subscribe2 in loadInvestList.
     */
    private String className = getClass().getSimpleName();
    MyAppContext appContext25 = MyAppContext.instance;
    /**
     * Lets the anonymous listeners and callbacks refer to this activity without a qualified this.
     */
    Activity activity = this;
    protected Domain domain2;
    private boolean firstLoad = true;

    /**
     * The last page appended by load-more; it is 1 after each full load.
     */
    private int pageNumber = 1;
    /**
     * The list from the last full load. The adapter is given this same list object, and load-more
     * appends to it in place.
     */
    List<InvestVO> investList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invest);
        // Must follow setContentView so the injected ids resolve against the inflated layout.
        ButterKnife.inject(this);
        // Set here, before onResume makes the first loadInvestList call that depends on it.
        domain2 = getAppComponent().getDomain();
        title.setText(getString(R.string.add_Invest));
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
        mButtonTitleBarRightText.setText("我要推荐");
        mButtonTitleBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When shouldUseAppNotifications is false, a login prompt is shown instead of
                // opening AddInvestActivity; otherwise it starts with request code 1.
                if (!appContext25.shouldUseAppNotifications()) {
                    LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.add_Invest));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, AddInvestActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            }
        });
        initViews();
    }

    private void initViews() {
        // Stays up until the first full load reaches onInvestListLoaded, or until onDestroy.
        progressHud = ProgressHUD.show(this, null, true, null);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Event 2 makes onInvestListLoaded stop the refresh indicator after the data is
                // shown.
                if (ActivityUtil.isActivityAlive(activity))
                    loadInvestList(2);
            }
        });

        recyclerSwipe.setOnLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity))
                    loadNextPage();
            }
        });
        adapter = new MyInvestListAdapter(appContext25, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reloads the first page with event 1 whenever the activity is alive; because onResume calls
     * it, returning from AddInvestActivity also reloads the list.
     */
    private void refreshIfConnected() {
        if (ActivityUtil.isActivityAlive(activity)) {
            loadInvestList(1);
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Stops the pull-to-refresh indicator; the null check covers views cleared by reset.
     */
    public void stopRefreshing() {
        if (recyclerSwipe != null) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    // event 2 marks a pull-to-refresh, which stops the refresh indicator once loaded
    final void loadInvestList(int event) {
        // The tag is className joined to the enclosing method's name, taken from a fresh stack
        // trace, for example "MyInvestListActivity_loadInvestList". The lambda captures event so
        // the result handler knows which caller asked.
        subscribe2(domain2.fetchMyInvestList(), className + "_" + new Exception().getStackTrace()[0].getMethodName(), vo -> onInvestListLoaded(event, vo));
    }

    private void onInvestListLoaded(int event, MyInvestListVO vo) {
        // Only the first result finds the HUD still showing; later reloads skip the dismiss.
        if (progressHud != null && progressHud.isShowing())
            progressHud.dismiss();
        showInvestList(vo);
        if (event == 2)
            stopRefreshing();
    }

    /**
     * A null vo leaves the screen and pageNumber unchanged. A non-empty list replaces investList
     * and resets pageNumber to 1, so the next load-more asks for page 2. An empty or null list
     * shows the no-content panel and hides the swipe layout.
     */
    private void showInvestList(MyInvestListVO vo) {
        if (vo != null) {
            investList = vo.getInvestChanceList();
            pageNumber = 1;
            if (investList != null && investList.size() > 0) {
                mNoContentLl.setVisibility(View.GONE);
                recyclerSwipe.setVisibility(View.VISIBLE);
                adapter.setInvests(investList);
                adapter.notifyDataSetChanged();
            } else {
                mNoContentLl.setVisibility(View.VISIBLE);
                // Does the same as the title bar button: a login prompt, or AddInvestActivity with
                // request code 1.
                mAddInvest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!appContext25.shouldUseAppNotifications()) {
                            LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.add_Invest));
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, AddInvestActivity.class);
                            activity.startActivityForResult(intent, 1);
                        }
                    }
                });
                recyclerSwipe.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Trace: after a full load pageNumber is 1. Load-more raises it to 2 and posts pageNumber=2
     * and pageSize=20. A success code appends the page, while another code or a failure sets it
     * back to 1.
     */
    final void loadNextPage() {
        RequestParams params = ApiHelper.baseParams();
        // Incremented before sending and rolled back on failure, so a failed page is asked for
        // again next time; pages hold 20 items.
        pageNumber = pageNumber + 1;
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        params.addBodyParameter("pageSize", String.valueOf(20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.market-service.example/member/getMyInvestChanceList", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ActivityUtil.isActivityAlive(activity)) {
                    if (recyclerSwipe != null)
                        recyclerSwipe.setLoadMore(false);
                    String results = responseInfo.result;
                    if (!StringUtil.isBlank(results)) {
                        int retcode = HttpUtil.getRetCode(results);
                        // Only retcode 0 is treated as a page; other codes step pageNumber back.
                        if (retcode == ReturnCode.SUCCESS) {
                            InvestListVO myInvest = InvestListAPI.getAPIResult(results);
                            if (myInvest != null) {
                                List<InvestVO> tempInvestList = myInvest.getInvestList();
                                // A page is appended only when a full load has already set
                                // investList and the page is non-empty. The adapter is then
                                // re-notified over the grown list.
                                if (investList != null && tempInvestList != null && tempInvestList.size() > 0) {
                                    investList.addAll(tempInvestList);
                                    adapter.setInvests(investList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            pageNumber--;
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The rollback and the toast happen even if the activity is gone. The toast uses
                // the application context, so it does not depend on this activity.
                pageNumber--;
                ActivityUtil.showToast(appContext25, R.string.server_internal_error);
                if (ActivityUtil.isActivityAlive(activity)) {
                    if (recyclerSwipe != null)
                        recyclerSwipe.setLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, including the first
        // start.
        refreshIfConnected();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the HUD before super.onDestroy so the dialog does not outlive the activity's
        // window.
        if (progressHud != null && progressHud.isShowing())
            progressHud.dismiss();
        super.onDestroy();
    }
}
