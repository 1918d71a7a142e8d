/*
 * Shows one channel's details in a list, loaded through a remote domain service, and lets the user
 * follow or unfollow that channel. The activity is launched with a channel id. onCreate sets up
 * the list and its listeners only when that id is nonzero. onStart and pull-to-refresh both call
 * loadData, which connects to the domain and requests the detail. Each request passes binder
 * listeners whose callbacks post their view work to the UI thread and dismiss the progress dialog.
 * follow and cancelFollow read channelInfo, which is stored by a successful detail callback. On
 * success they change its isFollowing flag and rebind the first adapter row.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.ChannelDetailInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.aidl.IAddFollowChannelListener;
import torritec.com.easestock.service.aidl.IChannelDetailAppListener;
import torritec.com.easestock.service.aidl.IDeleteFollowChannelListener;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.ui.adapter.ChannelDetailAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChannelDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.button_menu)
    ImageButton ib_menu;
    @BindView(R.id.button_back)
    ImageButton btm_back;
    @BindView(R.id.bar)
    TextView tv_bar;
    @BindView(R.id.bar_title)
    TextView tv_barTitle;
    @BindView(R.id.stick)
    ImageView iv_stick;
    /**
     * Running sum of vertical scroll deltas since the listener was attached; it is compared with
     * screen height minus status bar height to toggle the back-to-top button.
     */
    int scrollOffset = 0;
    ChannelDetailAdapter adapter;

    LinearLayoutManager layoutManager;
    ChannelDetailInfo channelInfo;

    /**
     * Stays 0 when no id is passed, and onCreate treats 0 as no channel.
     */
    private long channelId = 0;
    Activity activity = this;

    /**
     * Launches with request code 1 and puts the id under the "channelId" extra that onCreate reads
     * back.
     */
    public static void start(Activity activity, long channelId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("channelId", channelId);
        intent.putExtras(bundle);
        intent.setClass(activity, ChannelDetailActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel_detail_face);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong returns 0 when the key is absent, so a missing id takes the same path as an
            // id of 0 below.
            channelId = bundle.getLong("channelId");

            if (channelId != 0) {
                // Must run before bindListeners, because the scroll listener reads the
                // layoutManager created here.
                setupRecyclerView();
                bindListeners();
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void setupRecyclerView() {
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself when the adapter changes.
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        adapter = new ChannelDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 回顶部
     */
    private void scrollToTop(View view) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void bindListeners() {
        iv_stick.setOnClickListener(view -> scrollToTop(view));
        btm_back.setOnClickListener(view -> onBackClick(view));
        // A pull-down reloads the detail; the spinner is stopped again in the detail success or
        // error callback.
        mRecyclerSwipe.setOnRefreshListener(() -> refreshData());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 头部滚出时渐显标题栏
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    tv_bar.setAlpha(1);
                    tv_barTitle.setAlpha(1);
                } else {
                    // The header's top becomes negative as it scrolls up, so negating it gives how
                    // many pixels of the header are hidden.
                    int top = -layoutManager.findViewByPosition(0).getTop();
                    if (top > ResourceUtils.getDimensionPixelSize(R.dimen.a23_5)) {
                        tv_bar.setAlpha(1);
                        tv_barTitle.setAlpha(1);
                    } else {
                        // Bar alpha rises linearly with the hidden pixels up to the a23_5
                        // dimension; for example, if that dimension were 200 px and top were 50,
                        // alpha would be 0.25.
                        tv_bar.setAlpha(top * 1.0f / ResourceUtils.getDimensionPixelSize(R.dimen.a23_5));
                        // The title stays transparent until more than the a12 dimension is hidden,
                        // then uses the same ratio as the bar, so it appears later and jumps from
                        // 0 to that ratio.
                        if (top > ResourceUtils.getDimensionPixelSize(R.dimen.a12)) {
                            tv_barTitle.setAlpha(top * 1.0f / ResourceUtils.getDimensionPixelSize(R.dimen.a23_5));
                        } else {
                            tv_barTitle.setAlpha(0);
                        }
                    }
                }

                // dy is positive when scrolling down and negative when scrolling up, including the
                // smooth scroll back to the top.
                scrollOffset += dy;
                // The button shows once the summed offset reaches screenHeight minus
                // statusBarHeight; for example, 1920 minus 72 gives 1848 px.
                int visibile = scrollOffset < screenHeight - statusBarHeight ? View.GONE : View.VISIBLE;
                iv_stick.setVisibility(visibile);
            }
        });
    }

    /**
     * 返回事件
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 下拉刷新
     */
    final void refreshData() {
        loadData();
    }

    /**
     * 取消关注
     */
    public void cancelFollow() {
        // Reads channelInfo.name, so a detail load must have succeeded before this is called.
        LoadingProgressDialog.showProgress(this, "正在取消关注" + channelInfo.name, true);
        connectDomain((helper) -> cancelFollowRequest(helper));
    }

    private void cancelFollowRequest(DomainConnectHelper helper) {
        try {
            // Success goes to deleteFollowListener, and failures go to addErrorListener, which
            // this request shares with followRequest.
            helper.getDomain().deleteFollowChannel(getRequestId(), addErrorListener, deleteFollowListener, channelId);
        } catch (RemoteException e) {
            // The RemoteException is only printed to the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * 关注
     */
    public void follow() {
        LoadingProgressDialog.showProgress(this, "正在关注" + channelInfo.name, true);
        connectDomain((helper) -> followRequest(helper));
    }

    private void followRequest(DomainConnectHelper helper) {
        try {
            // Success goes to addFollowListener; failures are logged and the dialog is closed by
            // addErrorListener.
            helper.getDomain().addFollowChannel(getRequestId(), addErrorListener, addFollowListener, channelId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the base class, so the back arrow and the system back key behave the
        // same.
        super.onBackPressed();
    }

    /**
     * 允许右划删除空间
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Called when the activity is becoming visible to the user.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back to the foreground, so the dialog is shown
        // and the detail reloaded every time, not only after creation.
        LoadingProgressDialog.showProgress(this, null, true);
        loadData();
    }

    private void loadData() {
        connectDomain((helper) -> loadDetailRequest(helper));
    }

    /**
     * 请求频道详情
     */
    private void loadDetailRequest(DomainConnectHelper helper) {
        try {
            // Uses detailErrorListener rather than addErrorListener, because a failed load must
            // also stop the refresh spinner.
            helper.getDomain().getChannelDetail(getRequestId(), detailErrorListener, channelDetailListener, channelId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleared after the first successful detail, so the analytics event is sent once per activity
     * instance, not again on refresh or onStart reloads.
     */
    boolean firstLoad = true;

    private IChannelDetailAppListener channelDetailListener = new IChannelDetailAppListener.Stub() {
        @Override
        public void onChannelDetail(ChannelDetailInfo msg) throws RemoteException {
            // Binder callbacks can arrive off the main thread, so view work is posted to the UI
            // thread.
            runOnUiThread(() -> onInfoLoaded(msg));
        }

        final void onInfoLoaded(ChannelDetailInfo msg) {
            Logger.debug("频道 页信息获取成功");

            if (mRecyclerSwipe.isRefreshing()) {
                mRecyclerSwipe.setRefreshing(false);
            }

            /**
             * 关闭请求中的进度条
             */
            LoadingProgressDialog.dismissProgress(ChannelDetailActivity.this);
            // A null detail still stops the spinner and the dialog, but leaves the earlier
            // channelInfo and views as they were.
            if (msg != null) {
                channelInfo = msg;
                tv_barTitle.setText(channelInfo.name);
                // The follow callbacks below change isFollowing on channelInfo and then rebind row
                // 0 of this adapter.
                adapter.setChannelInfo(channelInfo);

                if (firstLoad) {
                    Analytics.trackEvent(activity, "channel_stat_3", "source", channelInfo.name);
                    firstLoad = false;
                }
            }
        }
    };

    private IDomainExceptionListener detailErrorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int msg_code, String message) throws RemoteException {
            runOnUiThread(() -> onLoadError(msg_code, message));
            // UI cleanup is posted first, then the base DomainErrorListener handling runs on the
            // calling thread.
            super.onDomainException(msg_code, message);
        }

        final void onLoadError(int msg_code, String message) {
            Logger.debug("组合详情 页信息获取失败(%d)：%s", msg_code, message);
            if (mRecyclerSwipe.isRefreshing()) {
                mRecyclerSwipe.setRefreshing(false);
            }
            /**
             * 关闭请求中的进度条
             */
            LoadingProgressDialog.dismissProgress(ChannelDetailActivity.this);
        }
    };

    private IDeleteFollowChannelListener deleteFollowListener = new IDeleteFollowChannelListener.Stub() {
        @Override
        public void onFollowChannelDeleted() throws RemoteException {
            runOnUiThread(() -> onUnfollowSuccess());
        }

        final void onUnfollowSuccess() {
            Logger.debug("频道 取消关注 成功");
            /**
             * 关闭请求中的进度条
             */
            LoadingProgressDialog.dismissProgress(ChannelDetailActivity.this);

            // Updates the cached detail locally instead of reloading it; 0 marks not following,
            // and notifyItemChanged(0) rebinds the first row.
            channelInfo.isFollowing = 0;
            adapter.notifyItemChanged(0);
        }
    };

    private IAddFollowChannelListener addFollowListener = new IAddFollowChannelListener.Stub() {
        @Override
        public void onFollowChannelAdded() throws RemoteException {
            runOnUiThread(() -> onFollowSuccess());
        }

        final void onFollowSuccess() {
            Logger.debug("频道 关注 成功");
            /**
             * 关闭请求中的进度条
             */
            LoadingProgressDialog.dismissProgress(ChannelDetailActivity.this);

            // 1 marks following; like the unfollow path, it updates the cached detail without a
            // reload.
            channelInfo.isFollowing = 1;
            adapter.notifyItemChanged(0);
        }
    };

    /**
     * Handles errors for both follow and unfollow requests; it only logs and closes the dialog, so
     * isFollowing keeps its previous value.
     */
    private IDomainExceptionListener addErrorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int msg_code, String message) throws RemoteException {
            runOnUiThread(() -> onAddError(msg_code, message));
            super.onDomainException(msg_code, message);
        }

        final void onAddError(int msg_code, String message) {
            Logger.debug("频道 添加 信息获取失败(%d)：%s", msg_code, message);
            /**
             * 关闭请求中的进度条
             */
            LoadingProgressDialog.dismissProgress(ChannelDetailActivity.this);
        }
    };
}
