/*
 * Shows recommended items, expert info and member info in a RecyclerView with pull-to-refresh,
 * load-more on scroll, and a scroll-to-top button. fetchPage sets the page number, connects to the
 * domain service and requests 20 items. Replies reach listener and failures reach errorListener;
 * both move their UI work to the main thread with runOnUiThread. loadingMore and page are shared
 * between the scroll listener, the reply and the error handler. The flag is set before a load-more
 * request and cleared by either outcome, and an error also rolls page back. onStart requests page
 * 1 with type 1, pull-to-refresh requests page 1 with type 2, and load-more requests the next page
 * with type 0.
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
import android.widget.RelativeLayout;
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
import torritec.com.easestock.model.RecommendItemListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IRecommendItemListListener;
import torritec.com.easestock.ui.activity.UserActivity;
import torritec.com.easestock.ui.adapter.RecommendListAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class HotTopicFragment extends BaseFragment {
    @BindView(R.id.stick)
    ImageView iv_stick;

    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.region_loading_data)
    RelativeLayout rl_regionLoadingData; //数据区
    @BindView(R.id.goto_login)
    TextView tv_gotoLogin; //未登录时的View
    @BindView(R.id.no_content)
    TextView tv_noContent; //加载失败或无数据时提示
    @BindView(R.id.no_logIn_ll)
    LinearLayout ll_noLogIn; //未登录时提示界面
    @BindView(R.id.text_list_loading_message)
    TextView textListLoadingMessage;

    RecommendListAdapter adapter;
    LinearLayoutManager layoutManager;
    int scrollOffset = 0; //列表单纯滑动时总位移
    /**
     * True from the moment a load-more request is issued until its reply or error is handled; it
     * decides whether a reply is appended or replaces the data.
     */
    boolean loadingMore = false;
    BaseActivity activity;
    /**
     * Null until the first reply; load-more replies are merged into this object.
     */
    RecommendItemListInfo itemListInfo;
    /**
     * Starts at 0; every fetch sets it before requesting, so the first request is always page 1.
     */
    private int page = 0;
    private View rootView;
    private IRecommendItemListListener listener = new IRecommendItemListListener.Stub() {
        @Override
        public void onRecommendItemList(final RecommendItemListInfo recommendItemListInfo) throws RemoteException {
            HotTopicFragment.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("关注 -> 推荐 页信息获取成功");
                    if (mRecyclerSwipe.isRefreshing())
                        mRecyclerSwipe.setRefreshing(false);
                    if (rl_regionLoadingData.getVisibility() == View.VISIBLE) {
                        rl_regionLoadingData.setVisibility(View.GONE);
                    }
                    // When loading more, the three lists of the new page are appended to the held
                    // ones; otherwise the reply replaces everything. For example, 20 items held
                    // plus a 20-item page gives 40.
                    if (loadingMore) {
                        itemListInfo.recommendList.addAll(recommendItemListInfo.recommendList);
                        itemListInfo.expertInfo.addAll(recommendItemListInfo.expertInfo);
                        itemListInfo.mMemberInfoList.addAll(recommendItemListInfo.mMemberInfoList);
                        loadingMore = false;
                    } else {
                        itemListInfo = recommendItemListInfo;
                    }

                    // The adapter always receives all three lists from itemListInfo, including
                    // after a merge.
                    Map<String, Object> info = new HashMap<>();
                    info.put("m_recommendList", itemListInfo.recommendList);
                    info.put("m_expertInfo", itemListInfo.expertInfo);
                    info.put("m_memberInfo", itemListInfo.mMemberInfoList);

                    adapter.setData(info);
                }
            });
        }
    };
    private IDomainExceptionListener errorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(final int code, final String message) throws RemoteException {
            // showError is posted to the main thread, while super.onDomainException runs right
            // away on the calling thread without waiting for it.
            HotTopicFragment.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showError(code, message);
                }
            });
            super.onDomainException(code, message);
        }

        void showError(int code, String message) {
            Logger.debug("关注 -> 推荐 页信息获取失败(%d)：%s", code, message);
            // The error text appears only while the loading region is still visible, that is,
            // before any data has been shown.
            if (rl_regionLoadingData.getVisibility() == View.VISIBLE) {
                textListLoadingMessage.setText(message);
            }
            if (loadingMore) {
                loadingMore = false;
                // Undoes the increment from fetchPage so the next scroll retries the same page: a
                // failed page 3 sets page back to 2, and the next load-more asks for 3 again.
                --page;
            }
            if (mRecyclerSwipe.isRefreshing())
                mRecyclerSwipe.setRefreshing(false);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recycler_list_layout_fragment_face, null, false);
        // Binding must come before initRecyclerView and initListeners, which use the bound fields.
        ButterKnife.bind(this, rootView);

        // The host must be a BaseActivity; its screenHeight and statusBarHeight are read in the
        // scroll listener.
        activity = (BaseActivity) getActivity();
        initRecyclerView();
        initListeners();

        return rootView;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        adapter = new RecommendListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 滚动至顶
     */
    final void scrollToTop(@SuppressWarnings("UnusedParameters") View v) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void initListeners() {
        //置顶
        iv_stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop(v);
            }
        });
        mRecyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HotTopicFragment.this.onRefresh();
            }
        });
        //滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is requested when findLastVisibleItemPosition() comes within five items of the end while
                // scrolling down. loadingMore blocks a second request until a reply or error arrives.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5 && dy > 0) {
                    if (loadingMore) {
                        return;
                    }
                    loadingMore = true;
                    fetchPage(false, 0);
                }
                // dy is negative when scrolling up, so scrollOffset tracks the net distance from
                // the top. With a screenHeight of 1920 and a statusBarHeight of 60, the button
                // appears once the offset reaches 1860.
                scrollOffset += dy; //累加
                int visibility = scrollOffset < activity.screenHeight - activity.statusBarHeight ? View.GONE : View.VISIBLE;
                iv_stick.setVisibility(visibility);
            }
        });

        tv_gotoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClick(v);
            }
        });
    }

    final void onRefresh() {
        // A refresh restarts at page 1, so the reply replaces the list unless a load-more is still
        // pending.
        fetchPage(true, 2);
    }

    /**
     * 去登录界面
     */
    private void onLoginClick(@SuppressWarnings("UnusedParameters") View v) {
        Intent intent = new Intent();
        intent.setClass(activity, UserActivity.class);
        // Opens UserActivity with request code 1; any result is delivered to the activity.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loading region is shown only when no data is held yet, but page 1 is fetched on
        // every start.
        if (itemListInfo == null)
            rl_regionLoadingData.setVisibility(View.VISIBLE);
        fetchPage(true, 1);
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Redraws the held data when the fragment becomes visible again; nothing is refetched
        // here.
        if (itemListInfo != null && adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void fetchPage(boolean refresh, final int type) {
        // page is updated before connecting, and requestRecommendList reads the field when the
        // connection callback runs, not a captured copy.
        if (refresh) {
            page = 1;
        } else
            ++page;
        connectDomain(new DomainConnectHelper.OnDomainConnectedListener() {
            @Override
            public void onConnected(DomainConnectHelper helper) {
                requestRecommendList(type, helper);
            }
        });
    }

    private void requestRecommendList(int type, DomainConnectHelper helper) {
        try {
            // The page size is fixed at 20; page is the value current at the time of the call.
            helper.getDomain().recommendItemList(getRequestId(), errorListener, listener, type, page, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The given bundle becomes the fragment's arguments as-is.
     */
    public static HotTopicFragment newInstance(Bundle bundle) {
        HotTopicFragment fragment = new HotTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
