/*
 * Drives a paged RecyclerView that gets its data from a bound background service. setupList wires
 * the views, the divider style, pull-to-refresh, loading on scroll and a back-to-top image. Each
 * page request waits on the DomainConnectHelper until the IDomain is bound, then goes to the
 * caller's OnStartGetDataListener with a fresh task id. Results come back through postData, which
 * switches to the UI thread so the caller's OnDataArrivedListener can fill the adapter. The
 * loading region, the refresh spinner and the loading flag are then reset; failures go through a
 * DomainErrorListener subclass instead.
 */
package torritec.com.easestock.base;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.widget.LinearLayoutMangerWithListener;
import torritec.com.easestock.widget.ListAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * B is the request parameter handed unchanged to requestData; A is the adapter that the caller's
 * OnDataArrivedListener fills.
 */
public class DataListHelper<B extends Binder, A extends ListAdapter> {
    public static final int DEFAULT_PAGE_SIZE = 20;
    @BindView(R.id.list_data)
    public RecyclerView mListData;
    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.region_loading_data)
    public RelativeLayout mRegionLoadingData;
    @BindView(R.id.text_list_loading_message)
    public TextView mTextListLoadingMessage;
    public A adapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.stick)
    ImageView stick;
    /**
     * Guards loading on scroll. It is set before a load-more request and cleared when data is
     * delivered, or when an error arrives while the activity is still reachable, so repeated
     * scroll events queue no duplicate requests.
     */
    boolean loading = false;
    /**
     * Running sum of the vertical scroll deltas in pixels, which decides whether the back-to-top
     * image is shown.
     */
    public int scrollOffset = 0;
    protected String listName;
    protected int pageSize;
    protected B binder;
    protected OnStartGetDataListener<B> startListener;
    protected BaseActivity activity;
    protected View rootView;
    protected DomainConnectHelper connectHelper;

    public DataListHelper(BaseActivity activity, View rootView,
                          DomainConnectHelper connectHelper) {
        this.activity = activity;
        this.rootView = rootView;
        this.connectHelper = connectHelper;
        // Binding must come before setupList, which uses the bound views; all five bindings are
        // required, so rootView must contain every id.
        ButterKnife.bind(this, rootView);
    }

    public void init(A adapter, int listMode, boolean autoLoad,
                     String listName, B agent, OnStartGetDataListener<B> startListener) {
        setupList(adapter, DEFAULT_PAGE_SIZE, listMode, autoLoad, listName, agent, startListener);
    }

    public void setupList(A adapter, int pageSize,
                          int listMode, boolean autoLoad,
                          String listName, B binder, OnStartGetDataListener<B> startListener) {
        this.adapter = adapter;
        this.pageSize = pageSize;
        this.listName = listName;
        this.binder = binder;
        this.startListener = startListener;

        mRecyclerSwipe.setOnRefreshListener(() -> refresh());

        // 1: list style, 2: card style
        switch (listMode) {
            // Only modes 1 and 2 add a divider; any other value leaves the list without one.
            case 1:
                AppUIUtils.addListDivider(mListData);
                break;
            case 2:
                AppUIUtils.addCardDivider(mListData);
                break;
        }

        layoutManager = new LinearLayoutMangerWithListener(activity,
                () -> DataListHelper.onDataChanged());
        mListData.setLayoutManager(layoutManager);
        mListData.setAdapter(adapter);
        mListData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load more only while scrolling down (dy > 0) and once findLastVisibleItemPosition() is within 5 of the
                // adapter's item count.
                if (layoutManager.findLastVisibleItemPosition() >= DataListHelper.this.adapter.getItemCount() - 5 && dy > 0)//向下滚动
                {
                    if (loading) return;
                    // Asks for the whole list rounded up to the next page boundary. With 45 items
                    // and pageSize 20, the last visible position must reach 40, and count = (45 /
                    // 20 + 1) * 20 = 60, sent as an action 2 request.
                    int count = (DataListHelper.this.adapter.getItemCount() / DataListHelper.this.pageSize + 1)
                            * DataListHelper.this.pageSize;
                    loading = true;
                    Logger.debug("'%s'列表加载更多（最多%d项）", DataListHelper.this.listName, count);
                    requestPage(2, count);
                }
                if (activity != null)
                    activity.runOnUiThread(() -> updateStick(dy));
            }

            // The image appears once the summed offset reaches the height from getScreenSize. For
            // example, heightPixels 1920 gives a threshold of 1870, and scrolling back above it
            // hides the image again.
            private void updateStick(int dy) {
                try {
                    scrollOffset = scrollOffset + dy;
                    if (scrollOffset < (int) getScreenSize().get("height")) {
                        stick.setVisibility(View.GONE);
                    } else {
                        stick.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                }
            }
        });
        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is hidden at once; scrollOffset changes only through later onScrolled
                // calls.
                mListData.smoothScrollToPosition(0);
                stick.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pull-to-refresh sends an action 2 request for pageSize items, the same request that
     * loadNextPage makes.
     */
    final void refresh() {
        Logger.debug("刷新'%s'列表", listName);
        loadNextPage();
    }

    static void onDataChanged() {

    }

    public void connect() {
        connectHelper.connect();
    }

    /**
     * connect() returns before the service is bound; the first-page request waits on connectHelper
     * and runs once the domain is available.
     */
    public void reload() {
        connect();
        loadFirstPage();
    }

    public void setRefreshEnabled(boolean enabled) {
        mRecyclerSwipe.setEnabled(enabled);
    }

    public void setAutoLoad(boolean autoLoad) {
    }

    /**
     * Action 1 asks for the first page; action 2 serves both refresh and load-more, and only
     * action 2 sets contOnException in fetchPage.
     */
    public void loadFirstPage() {
        requestPage(1, pageSize);
    }

    public void loadNextPage() {
        requestPage(2, pageSize);
    }

    /**
     * The fetch is registered as a one-shot listener. It runs at once if the domain is already
     * bound, otherwise when the service connects, and it is removed after it runs.
     */
    protected void requestPage(int action, int pageSize) {
        connectHelper.addListener((helper) -> fetchPage(action, pageSize, helper));
    }

    final void fetchPage(int action, int pageSize, DomainConnectHelper helper) {
        // The id is recorded in connectHelper so that cancelAll can cancel this request.
        int taskId = connectHelper.newTaskId();
        try {
            startListener.requestData(helper.getDomain(), taskId,
                    new DomainErrorListener(activity) {
                        @Override
                        public void onDomainException(final int errorCode,
                                                      String message) throws RemoteException {
                            String listMessage = String.format("'%s'列表获取失败", listName);
                            Logger.debug("%s(%d)：%s", listMessage, errorCode, message);
                            Activity activity = activityRef.get();
                            if (activity != null) {
                                activity.runOnUiThread(() -> showLoadFailed());
                                if (loading)
                                    loading = false;
                            }
                            super.onDomainException(errorCode, listMessage);
                        }

                        private void showLoadFailed() {
                            mRegionLoadingData.setVisibility(View.VISIBLE);
                            mTextListLoadingMessage.setText(R.string.list_load_failed);
                            if (mRecyclerSwipe.isRefreshing()) {
                                mRecyclerSwipe.setRefreshing(false);
                            }
                        }
                    }, // 设置调用异常通知
                    binder, action, pageSize,
                    action == 2);
        } catch (RemoteException e) {
            // A RemoteException from the call is only logged; the loading flag and the refresh
            // spinner keep their state.
            Logger.error(e);
        }
    }

    public <T> void postData(T data, OnDataArrivedListener<A, T> listener) {
        // Delivery is posted to the UI thread through the activity, so listeners change the
        // adapter there.
        activity.postToUiThread(() -> deliverData(data, listener));
    }

    final void deliverData(Object data, OnDataArrivedListener listener) {
        // Null data is only logged; the loading region, the refresh spinner and the loading flag
        // stay as they were.
        if (data == null) {
            Logger.debug("'%s'列表获取失败", listName);
        } else {
            int oldSize = adapter.getItemCount();
            listener.onDataArrived(adapter, data);

            int newSize = adapter.getItemCount();
            mRegionLoadingData.setVisibility(View.GONE);

            if (mRecyclerSwipe.isRefreshing()) {
                mRecyclerSwipe.setRefreshing(false);
            }

            if (loading)
                loading = false;

            Logger.debug("'%s'列表加载完成，共%d项数据", listName, newSize);
        }
    }

    /**
     * Height is the activity display's heightPixels minus 50, width comes from the application
     * context's default display, and titleBarHeight is always 0. A non-null activity is needed.
     */
    public Map<String, Integer> getScreenSize() {

        WindowManager wm = (WindowManager) EStockApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);

//屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();
        DisplayMetrics dm2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm2);
//可用屏幕高度
        int height = dm2.heightPixels - 50;
        Map<String, Integer> map = new HashMap<>();
        map.put("height", height);
        map.put("width", width);
        map.put("titleBarHeight", 0);

        return map;
    }

    /**
     * Implementors start the remote request; contOnException is true exactly when action is 2.
     */
    public interface OnStartGetDataListener<T extends Binder> {
        void requestData(IDomain domain, int taskId,
                         IDomainExceptionListener excListener,
                         T param, int action,
                         int pageSize,
                         boolean contOnException) throws RemoteException;
    }

    /**
     * Called on the UI thread with the helper's adapter; the loading UI is reset after it returns.
     */
    public interface OnDataArrivedListener<A extends ListAdapter, T> {
        void onDataArrived(A adapter, T data);
    }


}
