/*
 * Shows a paged list of MyReferenceListInfo entries, fetched from the domain service 20 at a time,
 * in a RecyclerView with pull-to-refresh. onStart and pull-to-refresh call loadData(true), which
 * goes back to page 1; scrolling near the end calls loadData(false) for the next page. Both reach
 * requestList through connectDomain, and the answer comes back to listAppListener or
 * errorListener. On a refresh the result replaces the whole list; on a page load it is appended,
 * and then the list is handed to the adapter. The loading flag and pageNo are shared by the scroll
 * listener, loadData and both callbacks, and the callbacks change them only on the UI thread.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.MyReferenceListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMyReferenceListAPPListener;
import torritec.com.easestock.ui.adapter.MyReferenceInfoListAdapter;

/**
 * 描述:我的通知列表
 */

public class MyReferenceInfoListActivity extends BaseActivity {

    /**
     * Opens this screen from the given activity with no extras, so the list always starts from
     * page 1 in onStart.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyReferenceInfoListActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLayout recyclerSwipe;

    /**
     * 当前页数
     */
    private int pageNo = 0;

    /*滚动加载标志，避免多次API调用*/
    boolean loading = false;

    /**
     * Set in onCreate before initViews, because initViews needs it for the layout manager and the
     * adapter.
     */
    Activity activity;
    /**
     * Starts empty. A refresh result replaces it and a page load grows it in place; the adapter is
     * handed whichever object is current.
     */
    MyReferenceListInfo referenceList = new MyReferenceListInfo();
    MyReferenceInfoListAdapter adapter;
    LinearLayoutManager layoutManager;

    private EStockApp app = EStockApp.instance;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * When a request fails during a scroll load, pageNo is stepped back so the next scroll asks
     * for the same page again. For example, a failed page 3 drops pageNo to 2, and the next load
     * requests 3 again. A failed refresh leaves pageNo at 1. DomainErrorListener's own handling
     * still runs after the UI work is posted.
     */
    private IDomainExceptionListener errorListener = new DomainErrorListener(MyReferenceInfoListActivity.this) {
        @Override
        public void onDomainException(final int errorCode, final String logMessage) throws RemoteException {
            // The callbacks can arrive off the main thread, so loading and pageNo are changed only
            // inside runOnUiThread.
            runOnUiThread(() -> {
                Logger.debug("我的通知 列表API 获取失败(%d)：%s", errorCode, logMessage);
                if (loading) {
                    loading = false;
                    pageNo--;
                }
            });
            super.onDomainException(errorCode, logMessage);
        }
    };

    IMyReferenceListAPPListener listAppListener = new IMyReferenceListAPPListener.Stub() {

        @Override
        public void onResult(MyReferenceListInfo result) throws RemoteException {
            runOnUiThread(() -> {
                Logger.debug("我的通知 列表 API获取成功");

                // Stops the pull-to-refresh spinner whichever way the request was started.
                if (recyclerSwipe.isRefreshing())
                    recyclerSwipe.setRefreshing(false);

                // loading is true only for a scroll load, so that page's items and both maps are
                // merged into the current data. Otherwise the result is a page-1 refresh and
                // replaces everything.
                if (loading) {

                    referenceList.myReferenceList.addAll(result.myReferenceList);
                    referenceList.expertMap.putAll(result.expertMap);
                    referenceList.memberMap.putAll(result.memberMap);

                    loading = false;
                } else
                    referenceList = result;

                if (adapter != null)
                    adapter.setReferenceListInfo(referenceList);
            });
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reference_info_list);
        ButterKnife.bind(this);
        activity = this;


        initViews();

        setClickListeners();

    }

    /**
     * Runs every time the screen comes to the foreground, so the list is reloaded from page 1 each
     * time it becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadData(true);
    }

    private void initViews() {
        textTitle.setText("我的通知");
        textRight.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        /**显示默认列表*/
        adapter = new MyReferenceInfoListAdapter(activity);
        recyclerView.setAdapter(adapter);

        setRecyclerListeners();
    }

    private void setClickListeners() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setRecyclerListeners() {
        //下拉刷新 监听器
        recyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull-to-refresh resets to page 1 and replaces the list instead of appending to
                // it.
                loadData(true);
            }
        });
        //滚动加载 监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Loads more when findLastVisibleItemPosition() is within 5 of the item count, e.g. 20 items means from 15
                // on; dy > 0 limits this to downward scrolls, and loading blocks duplicate
                // requests.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5) {
                    if (dy > 0 && !loading) {
                        loading = true;
                        loadData(false);
                    }
                }

            }
        });
    }

    /**
     * Chooses the page before requesting it. A refresh sets pageNo to 1 and clears loading, so its
     * result replaces the list instead of being appended. A scroll load steps forward, e.g. from 1
     * to 2. The request itself is sent from requestList once connectDomain supplies a helper.
     */
    private void loadData(boolean refresh) {

        if (refresh) {
            pageNo = 1;//重置起始位置
            loading = false;
        } else
            pageNo++;


        connectDomain(helper -> {
            requestList(helper);
        });
    }

    private void requestList(DomainConnectHelper helper) {
        try {
            // Requests page pageNo with a page size of 20. The result arrives at listAppListener
            // and a failure at errorListener.
            helper.getDomain().getMyReferenceList(getRequestId(), errorListener, listAppListener, pageNo, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
