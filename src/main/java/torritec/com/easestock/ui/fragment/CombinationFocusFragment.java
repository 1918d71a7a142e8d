/*
 * Shows a paged, pull-to-refresh list of combinations fetched with getMemberCombinationList, with
 * optional client-side sorting by fromBeginIncomeRange or dailyIncomeRange. lazyLoad and refresh
 * load page 1 and the scroll listener asks for the next page; both paths go through loadData,
 * which sets pageIndex and passes requestCombinations to connectDomain. Results and errors arrive
 * on AIDL callbacks that post back to the UI thread. There combinationInfo is replaced or
 * appended, and loadingMore and pageIndex are settled. combinationInfo keeps arrival order, and
 * applySort shows either it or a sorted JSON copy according to sortMode.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.CombinationInfo;
import torritec.com.easestock.model.CombinationItemInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMemberCombinationListListener;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.adapter.CombinationAdapter;
import torritec.com.easestock.widget.CustomSwipeToRefresh;
import torritec.com.easestock.widget.LoadingProgressDialog;

/**
 * 我关注的组合
 */
public class CombinationFocusFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    CustomSwipeToRefresh mRecyclerSwipe;
    @BindView(R.id.text_list_loading_message)
    TextView textListLoadingMessage;
    @BindView(R.id.region_loading_data)
    RelativeLayout rl_regionLoadingData;
    @BindView(R.id.income_direction)
    ImageView iv_incomeDirection;
    @BindView(R.id.all_income)
    LinearLayout ll_income;
    @BindView(R.id.range_direction)
    ImageView iv_rangeDirection;
    @BindView(R.id.daily_income_range)
    LinearLayout ll_range;
    @BindView(R.id.stick)
    ImageView iv_stick;

    BaseActivity activity;
    LinearLayoutManager layoutManager;
    CombinationAdapter combinationAdapter;
    /**
     * Running sum of every dy since the view was created; scrolling back up subtracts, so it
     * roughly tracks the offset from the top.
     */
    int scrollDistance = 0;
    CombinationInfo combinationInfo;

    /**
     * True from the start of a next-page request until its result or error is handled; it blocks
     * duplicate page requests and tells the result callback to append rather than replace.
     */
    boolean loadingMore = false;
    private boolean incomeAscending = false;
    private boolean rangeAscending = false;
    /**
     * 0 shows combinationInfo in arrival order; applySort maps 1 to sortByIncome and 2 to
     * sortByRange.
     */
    private int sortMode = 0; //1-收益 2-区间

    //分页信息
    private int pageIndex = 0;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_combination_focus_face, null, false);
        ButterKnife.bind(this, rootView);

        // BaseActivity supplies screenHeight and statusBarHeight for the back-to-top threshold.
        activity = (BaseActivity) getActivity();
        initRecyclerView();
        initListeners();

        return rootView;
    }

    private void initRecyclerView(){
        combinationInfo = new CombinationInfo();
        layoutManager = new

                LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new

                DefaultItemAnimator());

        combinationAdapter = new CombinationAdapter(getContext(),true);
        mRecyclerView.setAdapter(combinationAdapter);
    }

    private void initListeners() {
        iv_stick.setOnClickListener(this::scrollToTop);
        ll_income.setOnClickListener(this::onIncomeClick);
        ll_range.setOnClickListener(this::onRangeClick);

        mRecyclerSwipe.setOnRefreshListener(this::refresh);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // visibleItemCount holds the last visible position, not a count; e.g. 35 against
                // 40 items passes the check below (35 >= 40 - 5).
                int visibleItemCount = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = combinationAdapter.getItemCount();
                scrollDistance += dy;
                // Shows the back-to-top button once the scrolled distance reaches one screen minus
                // the status bar, e.g. 1920 - 72 = 1848 px.
                int visibility = scrollDistance >= activity.screenHeight - activity.statusBarHeight ? View.VISIBLE : View.GONE;
                iv_stick.setVisibility(visibility);
                // Requests the next page only while scrolling down, only when visibleItemCount is
                // within 5 of the adapter's item count, and only when no page request is pending.
                // loadingMore is set before the request and cleared when a page arrives or fails.
                if (visibleItemCount >= totalItemCount - 5 && dy > 0 && !CombinationFocusFragment.this.loadingMore) {
                    CombinationFocusFragment.this.loadingMore = true;
                    CombinationFocusFragment.this.loadData(false);
                }
            }
        });
    }

    /**
     * Smooth scrolling reports negative dy through onScrolled, which lowers scrollDistance and
     * hides this button again below the threshold.
     */
    final void scrollToTop(View view) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Each click moves the income column through three states: descending (flag true, sortMode 1),
     * then ascending (flag false, sortMode 1), then unsorted (sortMode 0). The range column's icon
     * and flag are reset first so only one column shows an order, and switching over from range
     * always starts at descending.
     */
    final void onIncomeClick(View view) {
        AppUIUtils.setTriangleIcon(iv_rangeDirection);
        rangeAscending = false;
        if (!incomeAscending && sortMode != 1) {
            //默认值 降序排列
            incomeAscending = true;
            sortMode = 1;
            AppUIUtils.setOrderIcon(iv_incomeDirection, true);
            sortByIncome();
        } else if (incomeAscending && sortMode == 1 ) {
            //再次点击 升序排列
            incomeAscending = false;
            AppUIUtils.setOrderIcon(iv_incomeDirection, false);
            sortByIncome();
        } else {
            // 去掉排序
            sortMode = 0;
            AppUIUtils.setTriangleIcon(iv_incomeDirection);
            applySort();
        }
    }

    /**
     * Same three-step cycle as onIncomeClick for the daily range column, resetting the income
     * column first.
     */
    private void onRangeClick(View view) {
        AppUIUtils.setTriangleIcon(iv_incomeDirection);
        incomeAscending = false;
        if (!rangeAscending && sortMode != 2) {
            //默认值 降序排列
            rangeAscending = true;
            sortMode = 2;
            AppUIUtils.setOrderIcon(iv_rangeDirection, true);
            sortByRange();
        } else if (rangeAscending && sortMode == 2) {
            //再次点击 升序排列
            rangeAscending = false;
            AppUIUtils.setOrderIcon(iv_rangeDirection, false);
            sortByRange();
        } else {
            // 去掉排序
            sortMode = 0;
            AppUIUtils.setTriangleIcon(iv_rangeDirection);
            applySort();
        }
    }

    /**
     * Pull-to-refresh reloads from page 1; whichever callback answers stops the swipe spinner.
     */
    final void refresh() {
        loadData(true);
    }

    /**
     * The adapter gets whichever CombinationInfo is passed, combinationInfo itself or a sorted
     * copy, under the keys combinationList and expertInfo.
     */
    private void updateAdapter(CombinationInfo tCombinationInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("combinationList", tCombinationInfo.combinationList);
        map.put("expertInfo", tCombinationInfo.expertInfoList);
        combinationAdapter.setData(map);
    }

    /**
     * With ascending true it compares right to left, so larger fromBeginIncomeRange comes first:
     * 2.0, 5.0 become 5.0, 2.0. With false the smallest comes first, so a true flag gives the
     * first-click descending order.
     */
    class IncomeComparator implements Comparator {
        boolean ascending;
        public IncomeComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            CombinationItemInfo left = (CombinationItemInfo) lhs;
            CombinationItemInfo right = (CombinationItemInfo) rhs;
            return ascending ? new Double(right.fromBeginIncomeRange).compareTo(new Double(left.fromBeginIncomeRange)) :
                    new Double(left.fromBeginIncomeRange).compareTo(new Double(right.fromBeginIncomeRange));
        }
    }

    /**
     * Sorts a copy made by a JSON round trip so combinationInfo keeps arrival order, which
     * sortMode 0 needs to restore the unsorted view.
     */
    private void sortByIncome() {
        CombinationInfo tCombinationInfo = JSON.parseObject(JSON.toJSONString(combinationInfo), CombinationInfo.class);
        Collections.sort(tCombinationInfo.combinationList, new IncomeComparator(incomeAscending));
        updateAdapter(tCombinationInfo);
    }

    /**
     * Same flag logic as IncomeComparator, keyed on dailyIncomeRange: true puts the largest first.
     */
    class RangeComparator implements Comparator {
        boolean ascending;
        public RangeComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            CombinationItemInfo left = (CombinationItemInfo) lhs;
            CombinationItemInfo right = (CombinationItemInfo) rhs;
            return ascending ? new Double(right.dailyIncomeRange).compareTo(new Double(left.dailyIncomeRange)) :
                    new Double(left.dailyIncomeRange).compareTo(new Double(right.dailyIncomeRange));
        }
    }


    private void sortByRange() {
        CombinationInfo tCombinationInfo = JSON.parseObject(JSON.toJSONString(combinationInfo), CombinationInfo.class);
        Collections.sort(tCombinationInfo.combinationList, new RangeComparator(rangeAscending));
        updateAdapter(tCombinationInfo);
    }

    /**
     * First visible load: shows the progress dialog, which both listeners dismiss, and fetches
     * page 1.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LoadingProgressDialog.showProgress(getActivity(), null, true);
        loadData(true);
    }

    /**
     * Runs after every load and on unsort, so the current sort choice is reapplied to newly
     * arrived pages.
     */
    final void applySort() {
        if (sortMode == 1) {
            sortByIncome();
        } else if (sortMode == 2) {
            sortByRange();
        } else {
            updateAdapter(combinationInfo);
        }
    }

    /**
     * pageIndex starts at 0, so reset gives page 1 and each later call moves one page on; e.g.
     * after pages 1 and 2 the next scroll asks for 3. It is set before connectDomain so
     * requestCombinations sends the new value.
     */
    private void loadData(boolean reset) {
        if (reset) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        connectDomain(this::requestCombinations);
    }

    /**
     * Error path for any request: it posts to the UI thread because it touches views, stops the
     * dialog and spinner, and shows the loading region with the returned message.
     */
    private IDomainExceptionListener domainExceptionListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int errorCode, String message) throws RemoteException {
            runOnUiThread(() ->{
                Logger.debug("我关注的组合 信息获取失败(%d)：%s", errorCode, message);
                LoadingProgressDialog.dismissProgress(CombinationFocusFragment.this.getActivity());
                // A failed next-page request undoes its increment so the next scroll retries the
                // same page; e.g. page 3 fails, pageIndex drops back to 2, and the next load asks
                // for 3 again.
                if (loadingMore) {
                    loadingMore = false;
                    pageIndex--;
                }
                if (mRecyclerSwipe.isRefreshing())
                    mRecyclerSwipe.setRefreshing(false);
                rl_regionLoadingData.setVisibility(View.VISIBLE);

                textListLoadingMessage.setText(message);
            });
            super.onDomainException(errorCode, message);
        }
    };

    /**
     * Result path: hides the loading region, appends both lists when loadingMore was set and
     * otherwise replaces them, then clears loadingMore and reapplies the sort.
     */
    private IMemberCombinationListListener combinationListListener = new IMemberCombinationListListener.Stub() {
        @Override
        public void onCombinationList(CombinationInfo info) throws RemoteException {
            runOnUiThread(() -> {

                LoadingProgressDialog.dismissProgress(getActivity());
                rl_regionLoadingData.setVisibility(View.GONE);
                if (mRecyclerSwipe.isRefreshing())
                    mRecyclerSwipe.setRefreshing(false);

                if(loadingMore){
                    combinationInfo.combinationList.addAll(info.combinationList);
                    combinationInfo.expertInfoList.addAll(info.expertInfoList);
                }else{
                    combinationInfo.combinationList = info.combinationList;
                    combinationInfo.expertInfoList = info.expertInfoList;
                }
                loadingMore = false;

                applySort();
            });
        }
    };

    /**
     * Asks for 20 items per page at pageIndex with a fresh request id and passes both listeners
     * above for the outcome; a RemoteException here is only printed.
     */
    private void requestCombinations(DomainConnectHelper domainConnectHelper) {
        int taskId = getRequestId();
        try {
            domainConnectHelper.getDomain().getMemberCombinationList(taskId, domainExceptionListener,
                    combinationListListener, pageIndex, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
