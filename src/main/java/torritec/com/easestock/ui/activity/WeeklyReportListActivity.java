/*
 * Screen that lists weekly reports in a RecyclerView with pull-to-refresh and load-more. Each
 * resume calls loadReports(1), which first shows any cached list and then posts a request for all
 * pages loaded so far. The reply goes to a callback that updates reportVO, the list and the cache.
 * Load-more fetches one more page of 20 and appends it. A not-logged-in reply triggers
 * loginWithToken, whose callback reloads the list or sends the user to QuickLoginActivity. The
 * listener and callback objects read and write this activity's package-private fields directly.
 */
package torritec.com.easestock.ui.activity;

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

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.VO.WeeklyReportListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.WeeklyReportListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 周报列表界面.
 */
public class WeeklyReportListActivity extends BaseActivity {

    /**
     * Cached title bar view elements.
     */
    @InjectView(R.id.button_back)      ImageView back;
    @InjectView(R.id.text_title)       TextView  title;
    /**
     * Cached view elements.
     */
    private TextView                   noContentView;
    MySwipeRefreshLoadLayout swipeRefreshLayout;
    ProgressHUD                        progressHud;
    private RecyclerView               recyclerView;
    /**
     * Data.
     */
    WeeklyReportListVO       reportVO;
    List<InfoListVO> infoList;
    WeeklyReportListAdapter  adapter;
    /**
     * Network & async.
     */
    final   String         simpleName   = getClass().getSimpleName();
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Self-reference that the listeners and callbacks check for null and isFinishing before they
     * touch views.
     */
    Activity activity                   = this;

    /**
     * Stays true until a list has been shown from cache or network. While it is true, the
     * full-load request shows the progress dialog, and a failure shows an error toast.
     */
    boolean firstLoad                   = true;
    /**
     * Number of pages of 20 that the list should hold. loadNextPage raises it, its callback lowers
     * it on failure, and a full reload multiplies it by 20 to get its pageSize.
     */
    int             pageNumber          = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recycler_list_header);

        // Must follow setContentView, since the injector looks up back and title in the installed
        // layout.
        ButterKnife.inject(this);
        // 获取控件
        swipeRefreshLayout = (MySwipeRefreshLoadLayout) findViewById(R.id.recycler_swipe);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        // 设置样式
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 下拉刷新和加载更多
        swipeRefreshLayout.setOnRefreshListener(new WeeklyReportListActivity$1(this));
        swipeRefreshLayout.setOnLoadMoreListener(new WeeklyReportListActivity$2(this));

        title.setText(getString(R.string.weekly_report));
        // initList must run here, before the first load in onResume, because the request callbacks
        // use the progressHud and adapter it creates.
        initList();
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Sets up the progress dialog, the list adapter and the empty view.
     */
    private void initList() {
        progressHud = ProgressHUD.create(activity, null, true, null);

        // infoList is still null here; refreshList later passes the real list to the adapter.
        adapter = new WeeklyReportListAdapter(this, infoList);
        recyclerView.setAdapter(adapter);

        noContentView = (TextView) findViewById(R.id.no_content);
    }

    /**
     * 加载列表.
     *
     */
    private void loadIfActive() {
        if (activity != null && !activity.isFinishing()) {
            loadReports(1);
        }
    }

    /**
     * 加载列表.
     *
     * @param requestMode 1: normal load; 2: pull-to-refresh.
     */
    final void loadReports(final int requestMode) {
        //尝试读缓存并加载列表
        reportVO = MyAppContext.instance.getAppComponent().getJsonCacheDao().read(simpleName, WeeklyReportListVO.class);
        // The cache is read on every call but shown only on the first load. Once anything has been
        // shown, later loads wait for the network reply.
        if(firstLoad && reportVO != null) {
            refreshList();
            firstLoad = false;
        }
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            // Offline, a normal load keeps whatever is shown, while a refresh must stop its
            // spinner here because no callback will do it.
            if (requestMode == 2) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            RequestParams params = ApiHelper.baseParams();
            // reload every page fetched so far in one request
            params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));
            // For example, after two successful load-mores pageNumber is 3, so this asks for
            // pageSize 60 and sends no pageNumber.
            ApiHelper.getHttpUtils().send(
                    HttpRequest.HttpMethod.POST,
                    "https://data.app.example/member/getWeeklyReportList",
                    params, new WeeklyReportListActivity$3(this, requestMode));
        }
    }

    /**
     * Shows the current report list, or the empty view if there is none.
     */
    final void refreshList() {
        // A null reportVO leaves the screen unchanged; a report with a null list shows the empty
        // view instead.
        if (reportVO != null) {
            infoList = reportVO.getWeeklyReportList();
            if (infoList != null) {
                noContentView.setVisibility(View.GONE);
                adapter.setReports(infoList);
                adapter.notifyDataSetChanged();
            } else {
                noContentView.setVisibility(View.VISIBLE);
                noContentView
                        .setText(this.getString(R.string.no_mine_info));
            }
        }
    }

    /**
     * 用登陆过的轻量token自动登录网站
     */
    public void loginWithToken(final String username,
                               final String tokenPassword) {
        RequestParams params = ApiHelper.baseParams();
        // 传手机号
        params.addBodyParameter("mobile", username);
        // 传轻量令牌
        params.addBodyParameter("tokenPassword", tokenPassword);
        // 登录类型为1-手机登录
        params.addBodyParameter("loginType", String.valueOf(1));
        ApiHelper
                .getHttpUtils()
                .send(HttpRequest.HttpMethod.POST,
                        "https://passport.app.example/member/loginMobile",
                        params, new WeeklyReportListActivity$4(this, username, tokenPassword));
    }
    /**
     * 翻页
     */
    final void loadNextPage() {
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            // Offline, no page is requested and pageNumber is not raised, so only the indicator
            // needs clearing.
            swipeRefreshLayout.setLoadMore(false);
        } else {
            RequestParams params = ApiHelper.baseParams();
            // Raised before sending so the request names the new page; the callback lowers it
            // again if the page fails.
            pageNumber = pageNumber + 1;
            params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
            params.addBodyParameter("pageSize", String.valueOf(20));
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.app.example/member/getWeeklyReportList",
                    params, new WeeklyReportListActivity$5(this));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from QuickLoginActivity, so the list is
        // fetched again each time the screen comes back.
        loadIfActive();
    }
}
