/*
 * Shows a ranked list of combinations for one income period, chosen by the "type" argument, and
 * reloads it on request. onCreateView binds the views, reads the type, picks the sort key and
 * wires the listeners. lazyLoad then starts the first load behind a progress dialog. Each load
 * asks the domain service for a row count. Results come back on a binder listener, are posted to
 * the UI thread and handed to the adapter as a map. Scrolling near the end requests more rows,
 * while swipe refresh and toggleSort start over at 20 rows. The loading flag keeps
 * scroll-triggered requests from overlapping.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.CombinationInfo;
import torritec.com.easestock.service.aidl.ICombinationListListener;
import torritec.com.easestock.ui.adapter.IncomeAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class IncomeFragment extends BaseFragment {
    @BindView(R.id.stick)
    ImageView iv_stick;

    IncomeAdapter adapter;
   private View rootView;
   /**
    * The last result received. The size of its list decides how many rows the next paging request
    * asks for.
    */
   CombinationInfo combinationInfo;
   @BindView(R.id.recycler_swipe)
   MySwipeRefreshLoadLayout mRecyclerSwipe;
   @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
   LinearLayoutManager layoutManager;
    @BindView(R.id.no_content)
    TextView noContent;

    private static final String SORT_DAILY_RANGE = "orderByDailyRange";
    private static final String SORT_DAILY_RANGE_ASC = "orderByDailyRangeAsc";
    private static final String SORT_FIVE_RANGE = "orderByFiveRange";
    private static final String SORT_FIVE_RANGE_ASC = "orderByFiveRangeAsc";
    private static final String SORT_TWENTY_RANGE = "orderByTwentyRange";
    private static final String SORT_TWENTY_RANGE_ASC = "orderByTwentyRangeAsc";
    private static final String SORT_INDEX = "orderByIndex";
    private static final String SORT_INDEX_ASC = "orderByIndexAsc";

    /**
     * The income period key taken from the arguments. Only four values are recognised; any other
     * value leaves orderBy empty.
     */
    String type = "";
    int scrollThreshold = ResourceUtils.getDimensionPixelSize(R.dimen.a8);
    BaseActivity activity;
    /**
     * The total vertical scroll distance since the last refresh. Scrolling up lowers it, and
     * loadPage(true) resets it to 0.
     */
    int scrollOffset = 0;
    private String orderBy = "";

    /**
     * Set when a scroll triggers a request and cleared by the success or error handler. Only the
     * scroll path checks it, so refreshes can still overlap.
     */
    boolean loading = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without a parent and not attached, because the fragment manager
        // attaches the returned root itself.
        rootView = inflater.inflate(R.layout.recycler_list_layout_fragment_face, null, false);
        ButterKnife.bind(this, rootView);

        activity = (BaseActivity) getActivity();

        // The arguments must contain "type". A null string would make the switch in initSortKey
        // throw a NullPointerException.
        type = getArguments().getString("type");
        initSortKey();
        // This must run before any scroll event, because the scroll listener reads layoutManager
        // and adapter.
        setupRecyclerView();
        bindListeners();

        return rootView;
    }

    private void scrollToTop(View v) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void bindListeners(){
        iv_stick.setOnClickListener(v -> scrollToTop(v));
        mRecyclerSwipe.setOnRefreshListener(() -> reload());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalCount = adapter.getItemCount();

                //动态改变回到顶部箭头的可见度
                scrollOffset += dy;
                // The arrow appears once the list has been scrolled roughly one screen. For
                // example, with a 1920 px screen, a 60 px status bar and a 40 px threshold, it
                // shows from 1820 px of offset.
                int visibility = scrollOffset >= activity.screenHeight - activity.statusBarHeight - scrollThreshold ? View.VISIBLE : View.GONE;
                iv_stick.setVisibility(visibility);

                //滑动到倒数第5项或更深则加载新数据
                if (lastVisibleItemPosition >= totalCount - 5 && dy > 0 && !loading) {
                    loading = true;
                    loadPage(false);
                }
            }
        });
    }

    final void reload() {
        loadPage(true);
    }

    private void setupRecyclerView(){
       layoutManager = new LinearLayoutManager(getActivity());
       mRecyclerView.setLayoutManager(layoutManager);
       mRecyclerView.setHasFixedSize(true);
       mRecyclerView.setItemAnimator(new DefaultItemAnimator());
       adapter = new IncomeAdapter(this);
       mRecyclerView.setAdapter(adapter);
   }

    /**
     * The initial order is always the descending key for the period. toggleSort relies on that
     * starting value.
     */
    private void initSortKey(){
        switch (type){
            case "DAY_INCOME":
                orderBy = SORT_DAILY_RANGE;
                break;
            case "FIVE_DAY_INCOME":
                orderBy = SORT_FIVE_RANGE;
                break;
            case "TWENTY_DAY_INCOME":
                orderBy = SORT_TWENTY_RANGE;
                break;
            case "ALL_INCOME":
                orderBy = SORT_INDEX;
                break;
        }
    }



    /**
     * The bundle passed in must contain the "type" string that onCreateView reads.
     */
    public static IncomeFragment newInstance(Bundle bundle){
        IncomeFragment fragment = new IncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog is dismissed by either the success handler or the error handler.
        LoadingProgressDialog.showProgress(getActivity(), null, true);
        loadPage(true);
    }

    final void loadPage(boolean isRefresh) {
        // A refresh asks for 20 rows. A paging request asks for 20 more than are already held, so
        // 40 loaded rows lead to a request for 60. The full list is then fetched again and
        // replaces the old one.
        int rowCount = 20;
        if (isRefresh){
            scrollOffset = 0;
        }else {
            if (combinationInfo != null && combinationInfo.combinationList != null)
                rowCount += combinationInfo.combinationList.size();
        }
        // The count is copied into a final local so the lambda can capture it.
        final int requestCount = rowCount;
        connectDomain(helper -> requestCombinations(requestCount, helper));
    }

    final void requestCombinations(int rowCount, DomainConnectHelper connectHelper) {
        try {
            int taskId = getRequestId();
            // Between paging requests only rowCount changes; the sort key and the other arguments
            // stay fixed. Results arrive through combinationListener, and failures through the
            // anonymous error listener.
            connectHelper.getDomain().getCombinationList(taskId, new DomainErrorListener(getActivity()) {
                @Override
                public void onDomainException(int taskId, String errorMessage) throws RemoteException {
                    // The exception is delivered off the UI thread, so the view and dialog updates
                    // are posted to the UI thread.
                    IncomeFragment.this.runOnUiThread(() -> showLoadError(taskId, errorMessage));
                    super.onDomainException(taskId, errorMessage);
                }

                void showLoadError(int taskId, String errorMessage) {
                    LoadingProgressDialog.dismissProgress(IncomeFragment.this.getActivity());
                    IncomeFragment.this.mRecyclerSwipe.setRefreshing(false);
                    IncomeFragment.this.loading = false;
                    Logger.debug("投资组合排行榜 信息获取失败(%d)：%s", taskId, errorMessage);
                }
            }, combinationListener, orderBy, 1, rowCount);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binder callbacks arrive on a binder thread, so each update is forwarded to the UI thread
     * before any view is touched.
     */
    private ICombinationListListener combinationListener = new ICombinationListListener.Stub(){
        @Override
        public void onCombinationUpdate(CombinationInfo combinationInfo) throws RemoteException {
            runOnUiThread(() -> handleCombinationInfo(combinationInfo));
        }

        void handleCombinationInfo(CombinationInfo combinationInfo) {
            Logger.debug("投资组合" + type + " 获取成功");

            LoadingProgressDialog.dismissProgress(getActivity());
            loading = false;
            if (mRecyclerSwipe.isRefreshing()){
                mRecyclerSwipe.setRefreshing(false);
            }
            // Before the first result, a null callback still gives the adapter an empty
            // CombinationInfo. A later null leaves the previous data in place.
            if (IncomeFragment.this.combinationInfo == null)
                IncomeFragment.this.combinationInfo = new CombinationInfo();
            if (combinationInfo != null)
                IncomeFragment.this.combinationInfo = combinationInfo;

            // IncomeAdapter.setData reads these three keys, so the adapter must be changed along
            // with any rename here.
            Map<String, Object> map = new HashMap<>();
            map.put("combinationList", IncomeFragment.this.combinationInfo.combinationList);
            map.put("expertInfoList", IncomeFragment.this.combinationInfo.expertInfoList);
            map.put("type", type);
            adapter.setData(map);
        }
    };

    /**
     * Flips between the descending and ascending key for the current period. For DAY_INCOME,
     * orderByDailyRange becomes orderByDailyRangeAsc, and the next call returns it to
     * orderByDailyRange. It then shows the refresh spinner, scrolls to the top and reloads 20 rows
     * with the new key.
     */
    public void toggleSort(boolean isAsc){
        switch (type){
            case "DAY_INCOME":
                if (orderBy.equals(SORT_DAILY_RANGE)){
                    orderBy = SORT_DAILY_RANGE_ASC;
                }else {
                    orderBy = SORT_DAILY_RANGE;
                }
                break;
            case "FIVE_DAY_INCOME":
                if (orderBy.equals(SORT_FIVE_RANGE)){
                    orderBy = SORT_FIVE_RANGE_ASC;
                }else {
                    orderBy = SORT_FIVE_RANGE;
                }
                break;
            case "TWENTY_DAY_INCOME":
                if (orderBy.equals(SORT_TWENTY_RANGE)){
                    orderBy = SORT_TWENTY_RANGE_ASC;
                }else {
                    orderBy = SORT_TWENTY_RANGE;
                }
                break;
            case "ALL_INCOME":
                if (orderBy.equals(SORT_INDEX)){
                    orderBy = SORT_INDEX_ASC;
                }else {
                    orderBy = SORT_INDEX;
                }
                break;
        }
        mRecyclerSwipe.setRefreshing(true);
        mRecyclerView.smoothScrollToPosition(0);
        loadPage(true);
    }
}
