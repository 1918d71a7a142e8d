/*
 * Shows the signed-in user's followed-channel topics in a paged RecyclerView, with
 * pull-to-refresh, scroll-triggered loading of further pages and a back-to-top button. Each load
 * goes through loadPage, which sets the page number and asks the domain service, through
 * connectDomain, for 20 items. The answer comes back on topicListListener or errorListener, which
 * move their work to the UI thread. The scroll listener and both callbacks share the page counter,
 * the loadingMore flag and listInfo; while loadingMore is set, the result is appended instead of
 * replacing the list. For logged-out users the login panel shows and no request is made when the
 * page appears.
 */
package torritec.com.easestock.ui.fragment;

import android.content.Intent;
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
import torritec.com.easestock.model.MemberFollowChannelTopicListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMemberFollowChannelTopicListListener;
import torritec.com.easestock.ui.activity.UserActivity;
import torritec.com.easestock.ui.adapter.FocusContentListAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class FocusContentFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;

    @BindView(R.id.no_content)
    TextView tv_noContent;

    @BindView(R.id.goto_login)
    TextView tv_gotoLogin;

    @BindView(R.id.no_logIn_ll)
    LinearLayout ll_noLogIn;

    @BindView(R.id.text_list_loading_message)
    TextView textListLoadingMessage;

    @BindView(R.id.stick)
    ImageView iv_stick;

    private View rootView;

    LinearLayoutManager layoutManager;
    FocusContentListAdapter adapter;
    BaseActivity activity;
    MemberFollowChannelTopicListInfo listInfo;
    /**
     * Last requested page; it starts at 0, so a load-more before any refresh asks for page 1.
     */
    private int page = 0;

    int scrollOffset = 0;   //当前RecyclerView的滑动距离
    /**
     * Set while a next-page request is pending; the scroll listener sends no further request until
     * handleTopics or showError clears it.
     */
    boolean loadingMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recycler_list_layout_fragment_face,null,false);
        // Views must be bound before initRecyclerView and bindListeners use them.
        ButterKnife.bind(this,rootView);

        // Set before initRecyclerView, which builds the layout manager and adapter with it.
        activity = (BaseActivity) getActivity();

        initRecyclerView();

        bindListeners();

        return rootView;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView .setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        adapter = new FocusContentListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        iv_stick.setOnClickListener(this::scrollToTop);

        mRecyclerSwipe.setOnRefreshListener(this::reload);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Fires when layoutManager.findLastVisibleItemPosition() is at least the item count minus 5 and dy is positive.
            // With 20 items the threshold is 15.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //当RecyclerView滑动到倒数第5个列表项的时候，加载下一页
                if (layoutManager.findLastVisibleItemPosition()>=adapter.getItemCount()-5 && dy>0){
                    if (loadingMore)
                        return;
                    loadingMore = true;
                    loadPage(false,0);
                }

                scrollOffset += dy; //累计滑动距离
                // The top button shows once the summed scroll reaches one screen minus the status
                // bar: with screenHeight 1920 and statusBarHeight 60 it appears at 1860 px, and
                // scrolling back up lowers the sum and hides it again.
                int visbility = scrollOffset < (activity.screenHeight - activity.statusBarHeight) ? View.GONE : View.VISIBLE;
                iv_stick.setVisibility(visbility);
            }
        });

        tv_gotoLogin.setOnClickListener( v -> openLogin(v));

    }

    /**
     * 滑动到顶部
     */
    private void scrollToTop(View view) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 刷新
     */
    final void reload(){
        // Swipe refresh reloads from page 1 with refresh type 2; unlike refresh() it opens no
        // progress dialog.
        loadPage(true,2);
    }

    /**
     * 打开登录页面
     */
    private void openLogin(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, UserActivity.class);
        // Started through the activity, so the result for request code 1 goes to the activity, not
        // to this fragment.
        activity.startActivityForResult(intent,1);
    }

    /**
     * 实例化关注页面内容列表
     */
    public static FocusContentFragment newInstance(Bundle arguments) {
        FocusContentFragment fragment = new FocusContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
      super.lazyLoad();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();

        //判断登录状态
        updateLoginState();

        // This runs on every show, so each return to this page reloads from page 1 with refresh
        // type 1.
        if(appContext.isLoggedIn()) {
            LoadingProgressDialog.showProgress(activity, null, true);
            loadPage(true, 1);
        }
    }

    /**
     * 根据登录情况改变显示状态
     */
    private void updateLoginState() {
        if (appContext.isLoggedIn())
            ll_noLogIn.setVisibility(View.GONE);
        else
            ll_noLogIn.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新
     */
    public void refresh(){
        // Hides the login panel without checking login state, then reloads page 1 behind a
        // progress dialog.
        ll_noLogIn.setVisibility(View.GONE);
        LoadingProgressDialog.showProgress(activity,null,true);
        loadPage(true,2);
    }

    private void loadPage(boolean refresh, int refreshType) {
        // Example: after pages 1 and 2, a load-more sets page to 3, and a refresh resets it to 1;
        // the request goes out only once connectDomain hands over a helper.
        if (refresh)
            page = 1;
        else
            page++;
        connectDomain( helper -> requestTopics(refreshType,helper) );
    }

    private void requestTopics(int refreshType, DomainConnectHelper helper) {
        try {
            helper.getDomain().getMemberFollowChannelTopicList(getRequestId(),errorListener,topicListListener,
                            refreshType ,page,20);
        } catch (RemoteException e) {
            // A failed remote call is only printed here.
            e.printStackTrace();
        }
    }

    private IMemberFollowChannelTopicListListener topicListListener = new IMemberFollowChannelTopicListListener.Stub() {
        @Override
        public void onMemberFollowChannelTopicListUpdated(MemberFollowChannelTopicListInfo forum) throws RemoteException {
            // AIDL callbacks can arrive on a binder thread, so the view updates are posted to the
            // UI thread.
            FocusContentFragment.this.runOnUiThread( () -> handleTopics(forum) );
        }

        final void handleTopics(MemberFollowChannelTopicListInfo forum) {
            Logger.debug("关注 -> 关注 页信息获取成功");
            LoadingProgressDialog.dismissProgress(FocusContentFragment.this.getActivity());

            if (mRecyclerSwipe.isRefreshing())
                mRecyclerSwipe.setRefreshing(false);

            // A pending load-more appends the new page to the held lists; any other load replaces
            // listInfo with the answer.
            if (loadingMore) {
                listInfo.topicList.addAll(forum.topicList);
                listInfo.expertInfoList.addAll(forum.expertInfoList);
                loadingMore = false;
            } else {
                listInfo = forum;
            }

            // On every update, appended or fresh, the adapter gets both full lists under these two
            // keys.
            Map<String, Object> map = new HashMap<>();
            map.put("m_topicList", listInfo.topicList);
            map.put("m_expertInfoList" , listInfo.expertInfoList);
            adapter.setData(map);
        }
    };

    private IDomainExceptionListener errorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int code, String msg) throws RemoteException {
            // Only the dismissal and list state reset are posted to the UI thread. The base
            // handling runs at once on the calling thread.
            FocusContentFragment.this.runOnUiThread(() -> showError(code,msg));
            super.onDomainException(code, msg);
        }

        final void showError(int code, String msg) {
            Logger.debug("关注 -> 关注 页信息获取失败(%d)：%s", code, msg);
            LoadingProgressDialog.dismissProgress(FocusContentFragment.this.getActivity());
            // Undoing the increment lets the next scroll ask for the same page again: a failed
            // page 3 sets page back to 2, and the next load-more requests 3.
            if (loadingMore) {
                loadingMore = false;
                page--;
            }

            if (mRecyclerSwipe.isRefreshing())
                mRecyclerSwipe.setRefreshing(false);
        }

    };

}
