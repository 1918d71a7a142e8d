/*
 * Shows a paged list of channels, either every channel or only the member's followed channels,
 * chosen by the CAN_ADD argument, and lets the user follow or unfollow a channel. Each load goes
 * through loadPage, which sets the page number and asks the domain service through connectDomain,
 * and its binder listener posts updateChannelList to the UI thread to replace or extend
 * channelInfo. Scrolling near the end requests the next page, and pull-to-refresh and lazyLoad
 * restart from page 1. Follow changes flip isFollowing on the cached item and redraw the list
 * without fetching it again.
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
import torritec.com.easestock.model.MemberFollowChannelListInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.aidl.IAddFollowChannelListener;
import torritec.com.easestock.service.aidl.IChannelListAppListener;
import torritec.com.easestock.service.aidl.IDeleteFollowChannelListener;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMemberFollowChannelListListener;
import torritec.com.easestock.ui.adapter.ChannelAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChannelFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.show_loading) TextView tv_showLoading;
    @BindView(R.id.no_content) TextView noContent;
    @BindView(R.id.stick) ImageView iv_stick;
    @BindView(R.id.loading) LinearLayout ll_loading;
    @BindView(R.id.recycler_swipe) MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    LinearLayoutManager layoutManager;
    ChannelAdapter adapter;
    BaseActivity activity;
    /**
     * Holds every page loaded since the last reset; appended pages are added to its two lists, and
     * the follow callbacks change its items in place.
     */
    MemberFollowChannelListInfo channelInfo;
    /**
     * The 1-based page last requested; loadPage sets it to 1 on reset and adds 1 for each
     * load-more.
     */
    private int page = 0;
    /**
     * Sum of every vertical scroll delta; it decides whether the back-to-top button is shown.
     */
    int scrollDistance = 0;
    /**
     * True while a load-more request is pending; updateChannelList reads it to append the page
     * rather than replace the list.
     */
    boolean loadingMore = false;
    /**
     * Taken from the CAN_ADD argument; true loads all channels through getChannelList, false loads
     * only followed channels.
     */
    private boolean canAdd = false;

    /**
     * Index in channelInfo.channelList of the item whose follow state was last toggled, read by
     * the success listeners when the reply arrives.
     */
    int channelPosition = 0;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recycler_list_layout_fragment_face, null, false);

        // Binding must come before initRecycler and setListeners, because both use the bound
        // views.
        ButterKnife.bind(this, rootView);
        Bundle data = getArguments();
        if (data != null) {
            canAdd = data.getBoolean("CAN_ADD");
        }
        activity = (BaseActivity)getActivity();
        initRecycler();
        setListeners();
        return rootView;
    }

    private void scrollToTop(View view) {
        //UI TOP
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void setListeners() {
        iv_stick.setOnClickListener(view -> scrollToTop(view));
        mRecyclerSwipe.setOnRefreshListener(() ->
                refreshData());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls near the tail start a load; loadingMore blocks further
                // page requests until updateChannelList, a refresh or a failed load clears it.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5 && dy > 0) {
                    if (loadingMore) {
                        return;
                    }
                    loadingMore = true;
                    loadPage(false, 0);
                }
                //隐藏置顶图片
                scrollDistance += dy;
                // The button appears once the total scroll reaches one screen minus the status
                // bar; with a screen of 1920 and a status bar of 60 it shows at 1860 and hides
                // again below it.
                int visibility = scrollDistance >= activity.screenHeight - activity.statusBarHeight?
                        View.VISIBLE : View.GONE;
                iv_stick.setVisibility(visibility);
            }
        });
    }
    /**
     * Pull-to-refresh reloads from page 1 with type 2, while the first load uses 1 and load-more
     * uses 0.
     */
    final void refreshData() {
        loadPage(true, 2);
    }


    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }




    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Without the all-channels mode, followed channels need a logged-in member; otherwise the
        // adapter gets null and no request is made.
        if (canAdd || appContext.isLoggedIn()) {
            LoadingProgressDialog.showProgress(activity, null, true);
            loadPage(true, 1);
        } else {
            adapter.setData(null);
        }

    }

    private void loadPage(boolean reset, int type) {
        // A reset clears loadingMore, so the reply replaces channelInfo instead of being appended;
        // for example, after page 1 a load-more asks for page 2 and a refresh goes back to 1.
        if (reset) {
            page = 1;
            loadingMore = false;
        } else {
            page += 1;
        }
        if (!canAdd) {
            connectDomain(domainConnectHelper -> fetchMemberChannelList(type, domainConnectHelper));
        } else {
            connectDomain(domainConnectHelper -> fetchChannelList(type, domainConnectHelper));
        }
    }

    final void fetchMemberChannelList(int type, DomainConnectHelper domainConnectHelper) {
        try {
            // Asks for 20 items of the current page; success goes to memberListListener and
            // failure goes to listErrorListener.
            domainConnectHelper.getDomain().getMemberFollowChannelList(getRequestId(), listErrorListener,
                    memberListListener, type, page, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final void fetchChannelList(int type, DomainConnectHelper domainConnectHelper) {
        try {
            domainConnectHelper.getDomain().getChannelList(getRequestId(), listErrorListener,
                    channelListListener, type, page, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binder callbacks arrive off the main thread, so the result is posted with runOnUiThread
     * before any view is touched.
     */
    private IChannelListAppListener channelListListener = new IChannelListAppListener.Stub() {
        @Override
        public void onChannelList(MemberFollowChannelListInfo data) throws RemoteException {
            runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("全部 频道 列表 页信息获取成功");
                        LoadingProgressDialog.dismissProgress(getActivity());
                        updateChannelList(data);
                    }
            });
        }
    };

    /**
     * Hides the first-load placeholder and stops the refresh spinner, then either appends the page
     * to both cached lists or swaps in the new data, and gives the adapter both lists under their
     * two map keys.
     */
    private void updateChannelList(MemberFollowChannelListInfo data) {
        if (ll_loading.getVisibility() == View.VISIBLE) {
            ll_loading.setVisibility(View.GONE);
        }
        if (mRecyclerSwipe.isRefreshing()) {
            mRecyclerSwipe.setRefreshing(false);
        }
        if (loadingMore) {
            loadingMore = false;
            // Appending assumes an earlier page already set channelInfo.
            channelInfo.followChannelList.addAll(data.followChannelList);
            channelInfo.channelList.addAll(data.channelList);
        } else {
            channelInfo = data;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("m_followChannelList", channelInfo.followChannelList);
        map.put("m_channelList", channelInfo.channelList);
        adapter.setData(map);

    }

    private IMemberFollowChannelListListener memberListListener = new IMemberFollowChannelListListener.Stub() {
        @Override
        public void onMemberFollowChannelListUpdated(MemberFollowChannelListInfo data) throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("已关注频道 列表 页信息获取成功");
                    LoadingProgressDialog.dismissProgress(getActivity());
                    updateChannelList(data);
                }
            });
        }
    };

    /**
     * Posts the UI handling first, then lets DomainErrorListener do its own handling.
     */
    private IDomainExceptionListener listErrorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int errorCode, String errorText) throws RemoteException {
            ChannelFragment.this.runOnUiThread(() -> showListError(errorCode, errorText));
            super.onDomainException(errorCode, errorText);
        }

        final void showListError(int errorCode, String errorText) {
            Logger.debug("频道 列表 页信息获取失败(%d)：%s", errorCode, errorText);
            LoadingProgressDialog.dismissProgress(ChannelFragment.this.getActivity());
            if (mRecyclerSwipe.isRefreshing()) {
                mRecyclerSwipe.setRefreshing(false);
            }
            if (loadingMore) {
                loadingMore = false;
                // Undoes the page increment from the failed load-more, so the next scroll asks for
                // the same page again; for example, a failed page 3 drops page to 2 and the retry
                // asks for 3.
                page -= 1;
            }
            // The placeholder is still visible only if nothing has loaded yet, so the error text
            // replaces the loading message there.
            if (ll_loading.getVisibility() == View.VISIBLE) {
                tv_showLoading.setText(errorText);
            }

        }
    };

    /**
     * The bundle should carry the CAN_ADD boolean read in onCreateView; without it the fragment
     * lists followed channels.
     */
    public static ChannelFragment newInstance (Bundle bundle) {
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    /**
     * Stores only the latest position, and the modal progress dialog stays up until the success
     * listener or addErrorListener dismisses it.
     */
    public void toggleFollow(boolean toDelete, int position) {
        //关注或取消关注
        channelPosition = position;
        Analytics.trackEvent(activity, "follow_operation_3", "source", "列表页");
        LoadingProgressDialog.showProgress(activity, "", false);
        if (toDelete) {
            connectDomain(domainConnectHelper -> deleteFollow(position, domainConnectHelper));
        } else {
            connectDomain(domainConnectHelper -> addFollow(position, domainConnectHelper));
        }
    }

    private void deleteFollow(int position, DomainConnectHelper domainConnectHelper) {
        try {
            // Looks up the channel id by position in the cached all-channels list, so position
            // must index channelInfo.channelList.
            domainConnectHelper.getDomain().deleteFollowChannel(getRequestId(), addErrorListener,
                    deleteFollowListener, channelInfo.channelList.get(position).channelId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    private void addFollow(int position, DomainConnectHelper domainConnectHelper) {
        try {
            // Follow and unfollow both report failures to addErrorListener.
            domainConnectHelper.getDomain().addFollowChannel(getRequestId(), addErrorListener,
                    addFollowListener, channelInfo.channelList.get(position).channelId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private IAddFollowChannelListener addFollowListener = new IAddFollowChannelListener.Stub() {
        @Override
        public void onFollowChannelAdded() throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("频道 关注 成功");
                    LoadingProgressDialog.dismissProgress(getActivity());
                    // Changes the follow flag on the cached item and redraws the list from the
                    // cache without a new request; followChannelList is left as it is.
                    channelInfo.channelList.get(channelPosition).isFollowing = 1;
                    Map<String, Object> map = new HashMap<>();
                    map.put("m_followChannelList", channelInfo.followChannelList);
                    map.put("m_channelList", channelInfo.channelList);
                    adapter.setData(map);
                }
            });
        }
    };

    private IDeleteFollowChannelListener deleteFollowListener = new IDeleteFollowChannelListener.Stub() {
        @Override
        public void onFollowChannelDeleted() throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("频道 取消关注 成功");
                    LoadingProgressDialog.dismissProgress(getActivity());
                    //更新列表
                    channelInfo.channelList.get(channelPosition).isFollowing = 0;
                    Map<String, Object> map = new HashMap<>();
                    map.put("m_followChannelList", channelInfo.followChannelList);
                    map.put("m_channelList", channelInfo.channelList);
                    adapter.setData(map);
                }
            });
        }
    };

    private IDomainExceptionListener addErrorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int errorCode, String errorText) throws RemoteException {
            ChannelFragment.this.runOnUiThread(() -> showAddError(errorCode, errorText));
            super.onDomainException(errorCode, errorText);
        }

        // Nothing changed locally before the reply, so on failure it only logs and dismisses the
        // dialog.
        final void showAddError(int errorCode, String errorText) {
            Logger.debug("频道 添加 信息获取失败(%d)：%s", errorCode, errorText);
            LoadingProgressDialog.dismissProgress(ChannelFragment.this.getActivity());
        }
    };



}
