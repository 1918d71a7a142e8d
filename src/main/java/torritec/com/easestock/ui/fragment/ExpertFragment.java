/*
 * Shows a paged list of experts in a RecyclerView with pull-to-refresh, scroll-triggered loading
 * of further pages, a scroll-to-top button and per-row follow toggling. loadExperts sets
 * pageNumber and asks connectDomain for a helper whose domain is queried in pages of 20. The
 * answer comes back on a listener stub that hops to the UI thread and calls showExpertList, which
 * either replaces or extends expertListInfo and hands it to the adapter as a map. toggleFollow
 * stores the row in currentPosition, which the add/delete success listeners read to flip that
 * row's isFollowing flag before pushing the lists to the adapter again.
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
import torritec.com.easestock.model.ExpertListInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.aidl.IAddFollowExpertListener;
import torritec.com.easestock.service.aidl.IDeleteFollowExpertListener;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IExpertListListener;
import torritec.com.easestock.service.aidl.IFollowExpertInfoListListener;
import torritec.com.easestock.ui.adapter.ExpertFragmentAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ExpertFragment extends BaseFragment {

    BaseActivity activity;

    private View rootView;
    @BindView(R.id.stick)
    ImageView iv_stick;
    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.show_loading)
    TextView tv_showLoading;
    @BindView(R.id.loading)
    LinearLayout ll_loading;
    @BindView(R.id.no_content)
    TextView noContent;

    /**
     * 1-based page index of the last request: reset to 1 on entry or refresh, advanced by one for
     * each next-page load, and stepped back by the error listener when a next-page request fails.
     */
    private int pageNumber = 0;
    /**
     * Running sum of vertical scroll deltas from onScrolled, used only to decide whether the
     * scroll-to-top button shows.
     */
    int scrollOffset = 0;
    /**
     * True while a next-page request is pending; it also tells showExpertList to append rather
     * than replace.
     */
    boolean loadingMore = false;
    LinearLayoutManager layoutManager;
    ExpertFragmentAdapter adapter;
    ExpertListInfo expertListInfo;
    /**
     * Read from the "CAN_ADD" argument; it selects which domain query loadExperts issues and
     * whether onPageEnter loads anything without a login.
     */
    private boolean canAdd = false;
    /**
     * Row index saved by toggleFollow and read by the follow success listeners to know which row's
     * isFollowing to change.
     */
    int currentPosition = 0;

    /**
     * Receives the result of the getExpertList query issued when canAdd is true; like the other
     * stubs it posts its work to the UI thread before touching views.
     */
    private IExpertListListener expertListListener = new IExpertListListener.Stub() {
        @Override
        public void onExpertList(ExpertListInfo info) throws RemoteException {
            runOnUiThread(() -> {
                Logger.debug("所有专家 列表获取成功");
                LoadingProgressDialog.dismissProgress(getActivity());
                showExpertList(info);
            });
        }
    };

    /**
     * Receives the result of the getFollowExpertInfoList query issued when canAdd is false.
     */
    private IFollowExpertInfoListListener followExpertInfoListener = new IFollowExpertInfoListListener.Stub() {
        @Override
        public void onFollowExpertInfoList(final ExpertListInfo info) throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingProgressDialog.dismissProgress(getActivity());
                    Logger.debug("关注专家 列表获取成功");
                    showExpertList(info);
                }
            });
        }
    };

    /**
     * Shared by both list queries, so it must undo page state from either source before the base
     * listener handles the error.
     */
    private IDomainExceptionListener expertListErrorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(final int code, final String message) throws RemoteException {
            ExpertFragment.this.runOnUiThread(() -> {
                Logger.debug("专家 列表 页信息获取失败(%d)：%s", code, message);
                LoadingProgressDialog.dismissProgress(ExpertFragment.this.getActivity());
                // Rolls back the increment made by loadExperts so the next scroll retries the same
                // page; with pageNumber 3 after a failed load it returns to 2.
                if (loadingMore) {
                    loadingMore = false;
                    pageNumber -= 1;
                }
                if (mRecyclerSwipe.isRefreshing()) {
                    mRecyclerSwipe.setRefreshing(false);
                }

                // Reuses the loading panel to show the server's error message; showExpertList
                // hides it again on the next success.
                ll_loading.setVisibility(View.VISIBLE);
                tv_showLoading.setText(message);
            });
            super.onDomainException(code, message);
        }
    };

    /**
     * Follow add/delete failures only close the progress dialog; the row's follow flag is left
     * unchanged.
     */
    private IDomainExceptionListener followErrorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int code, String message) throws RemoteException {
            ExpertFragment.this.runOnUiThread(() -> {
                LoadingProgressDialog.dismissProgress(ExpertFragment.this.getActivity());
            });
            super.onDomainException(code, message);
        }
    };

    private IAddFollowExpertListener addFollowListener = new IAddFollowExpertListener.Stub() {
        @Override
        public void onFollowExpertAdded() throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("专家 关注 成功");
                    LoadingProgressDialog.dismissProgress(getActivity());
                    // Flips the flag in the cached list, then rebuilds the adapter map from the
                    // same lists rather than reloading the page.
                    expertListInfo.expertList.get(currentPosition).isFollowing = 1;
                    Map<String, Object> expertMap = new HashMap<>();
                    expertMap.put("m_expertList", expertListInfo.expertList);
                    expertMap.put("m_followExpertList", expertListInfo.followExpertList);
                    adapter.setData(expertMap);
                }
            });
        }
    };

    private IDeleteFollowExpertListener deleteFollowListener = new IDeleteFollowExpertListener.Stub() {
        @Override
        public void onFollowExpertDeleted() throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("专家 取消关注 成功");
                    LoadingProgressDialog.dismissProgress(getActivity());
                    expertListInfo.expertList.get(currentPosition).isFollowing = 0;
                    Map<String, Object> expertMap = new HashMap<>();
                    expertMap.put("m_expertList", expertListInfo.expertList);
                    expertMap.put("m_followExpertList", expertListInfo.followExpertList);
                    adapter.setData(expertMap);

                }
            });
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then bound by ButterKnife so the @BindView fields are usable in
        // initRecyclerView and bindListeners.
        rootView = inflater.inflate(R.layout.recycler_list_layout_fragment_face, null, false);
        ButterKnife.bind(this, rootView);
        activity = (BaseActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            canAdd = args.getBoolean("CAN_ADD");
        }
        initRecyclerView();
        bindListeners();
        return rootView;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ExpertFragmentAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void scrollToTop(View view) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void bindListeners() {
        iv_stick.setOnClickListener(this::scrollToTop);
        mRecyclerSwipe.setOnRefreshListener(this::onRefresh);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();
                scrollOffset += dy;
                // The button shows once the accumulated scroll reaches one screen minus the status
                // bar; with a 1920 px screen and a 60 px status bar that is 1860 px.
                int visible = scrollOffset >= activity.screenHeight - activity.statusBarHeight ? View.VISIBLE : View.GONE;
                iv_stick.setVisibility(visible);

                // Load the next page when close to the end of the list
                if (lastVisibleItemPosition >= totalItemCount - 5 && dy > 0) {
                    // Only one next-page request may be pending; showExpertList clears this flag
                    // when the appended page arrives, and the error listener when it fails.
                    if (!loadingMore) {
                        loadingMore = true;
                        loadExperts(false, 0);
                    }
                }

            }
        });
    }

    /**
     * Pull-to-refresh restarts from page 1 with synchro mode 2; entering the page uses mode 1 and
     * next-page loads use mode 0.
     */
    final void onRefresh() {
        loadExperts(true, 2);
    }

    @Override
    protected void onPageEnter() {
        super.onPageEnter();
        // Without the CAN_ADD flag a logged-out user gets an empty list from setData(null) and no
        // request is sent.
        if (!canAdd && !appContext.isLoggedIn()) {
            adapter.setData(null);
            return;
        }
        LoadingProgressDialog.showProgress(activity, null, true);
        loadExperts(true, 1);
    }

    /**
     * Updates pageNumber before connecting, so the request lambdas read the page number that is
     * current when they run.
     */
    private void loadExperts(boolean resetPageNumber, int synchroMode) {
        if (resetPageNumber) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        // canAdd false queries getFollowExpertInfoList; canAdd true queries getExpertList with an
        // extra argument of 1.
        if (!canAdd) {
            connectDomain(h -> requestExpertPage(synchroMode, h));
        } else {
            connectDomain(h -> requestFollowedPage(synchroMode, h));
        }

    }

    /**
     * Page size is fixed at 20; a RemoteException is only printed, so no listener fires and any
     * progress dialog or loadingMore flag stays as set.
     */
    final void requestExpertPage(int synchroMode, DomainConnectHelper h) {
        try {
            h.getDomain().getFollowExpertInfoList(getRequestId(), expertListErrorListener, followExpertInfoListener, synchroMode, pageNumber, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final void requestFollowedPage(int synchroMode, DomainConnectHelper h) {
        try {
            h.getDomain().getExpertList(getRequestId(), expertListErrorListener, expertListListener, synchroMode, pageNumber, 20, 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the error/loading panel and the refresh spinner, then merges or replaces the cached
     * data.
     */
    private void showExpertList(ExpertListInfo info) {
        if (ll_loading.getVisibility() == View.VISIBLE) {
            ll_loading.setVisibility(View.GONE);
        }
        if (mRecyclerSwipe.isRefreshing()) {
            mRecyclerSwipe.setRefreshing(false);
        }
        // A next-page result has both of its lists appended onto the cached ExpertListInfo; any
        // other result replaces it outright.
        if (loadingMore) {
            expertListInfo.expertList.addAll(info.expertList);
            expertListInfo.followExpertList.addAll(info.followExpertList);
            loadingMore = false;
        } else {
            expertListInfo = info;
        }
        // The adapter receives both lists under the keys "m_expertList" and "m_followExpertList".
        Map<String, Object> expertList = new HashMap<>();
        expertList.put("m_expertList", expertListInfo.expertList);
        expertList.put("m_followExpertList", expertListInfo.followExpertList);
        adapter.setData(expertList);

    }

    /**
     * Arguments passed here become the source of the CAN_ADD flag read in onCreateView.
     */
    public static ExpertFragment newInstance(Bundle bundle) {
        ExpertFragment expertFragment = new ExpertFragment();
        expertFragment.setArguments(bundle);
        return expertFragment;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    /**
     * baseFollowing true sends a delete-follow request, false an add-follow request, both for the
     * expert at position in the cached list; a progress dialog stays up until a success or error
     * listener dismisses it.
     */
    public void toggleFollow(boolean baseFollowing, int position) {
        currentPosition = position;
        Analytics.trackEvent(activity, "follow_operation_3", "source", "列表页");
        LoadingProgressDialog.showProgress(activity, null, false);
        if (baseFollowing) {
            connectDomain(h -> requestDeleteFollow(position, h));
        } else {
            connectDomain(h -> requestAddFollow(position, h));
        }
    }

    /**
     * The expertId is read from expertListInfo when the domain connection is ready, so position
     * must still index the cached expert list at that point.
     */
    private void requestDeleteFollow(int position, DomainConnectHelper h) {
        try {
            h.getDomain().deleteFollowExpert(getRequestId(), followErrorListener, deleteFollowListener, expertListInfo.expertList.get(position).expertId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void requestAddFollow(int position, DomainConnectHelper h) {
        try {
            h.getDomain().addFollowExpert(getRequestId(), followErrorListener, addFollowListener, expertListInfo.expertList.get(position).expertId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
