/*
 * Shows a stock's latest announcements in a swipe-refresh RecyclerView, fetched 20 per page.
 * lazyLoad starts the first load of page 1, pull-to-refresh reloads page 1, and scrolling down
 * near the end asks for the next page. Requests run on the io scheduler and deliver on the main
 * thread to onLoadSuccess or onLoadError. The loading flag both blocks overlapping next-page
 * requests and tells onLoadSuccess whether to append to or replace the held info. A back-to-top
 * image shows once the summed scroll distance reaches one screen height.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;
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
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.MixedInfoListInfo;
import torritec.com.easestock.ui.adapter.AnnouncementAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个股最新公告页面
 */
public class AnnouncementFragment extends BaseFragment {
    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_content)
    TextView noContent;
    @BindView(R.id.stick)
    ImageView stick;
    private View rootView;
    AnnouncementAdapter adapter;
    LinearLayoutManager layoutManager;
    private String stockId;  //股票ID
    private MixedInfoListInfo info;
    /**
     * Last requested page number: it becomes 1 on each refresh and grows by one per next-page
     * request.
     */
    private int page = 0;
    /**
     * Running sum of vertical scroll deltas; scrolling up subtracts, so returning to the top
     * brings it back toward 0.
     */
    public int scrollOffset = 0;
    /**
     * Set true when a next-page request starts; onLoadSuccess also reads it to decide between
     * appending and replacing.
     */
    boolean loading = false;    //是否正在加载
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without a parent and not attached; the fragment's container
        // attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_stock_info_face, null, false);
        ButterKnife.bind(this, rootView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments stockId stays null and is still passed to the request.
            stockId = arguments.getString("stockId");
        }


        initViews();
        return rootView;
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //设置列表下拉刷新监听
        mRecyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // 加入滑动监听，加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) count; for example, with 40 items a last visible
                // position of 35 or more (40 - 5) starts the next page.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5 && dy > 0) {
                    if (loading) {
                        return;
                    }
                    loading = true;
                    loadData(false);
                }
                try {
                    AnnouncementFragment.this.scrollOffset = AnnouncementFragment.this.scrollOffset + dy;
                    // For example, on a 1920-pixel-high screen an offset of 2000 shows the button,
                    // and scrolling back up below 1920 hides it again.
                    if (AnnouncementFragment.this.scrollOffset < AnnouncementFragment.this.getResources().getDisplayMetrics().heightPixels) {
                        AnnouncementFragment.this.stick.setVisibility(View.GONE);
                    } else {
                        AnnouncementFragment.this.stick.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while reading resources or changing the button is ignored, so
                    // the button keeps its previous visibility.
                    ;
                }
            }
        });

        adapter = new AnnouncementAdapter(this);
        mRecyclerView.setAdapter(adapter);
        //添加回到顶部按钮
        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once instead of waiting for the scroll callbacks to bring the offset
                // back under one screen height.
                stick.setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * The bundle is expected to carry the "stockId" string that onCreateView reads.
     */
    public static AnnouncementFragment newInstance(Bundle bundle) {
        AnnouncementFragment fragment = new AnnouncementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 仅首次加载时显示进度框
        if (firstLoad) {
            // Later lazyLoad calls still reload page 1, but without the dialog.
            LoadingProgressDialog.showProgress(getActivity(), null, true);
            firstLoad = false;
        }

        //加载网络数据
        loadData(true);
    }

    /**
     * Trace: a refresh sets page to 1, two next-page loads make it 3, and if page 3 fails the
     * error path sets it back to 2 so the next scroll asks for 3 again.
     */
    private void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // Stock id, page number and a page size of 20 go to the request; work runs on the io
        // scheduler and results come back on the main thread.
        EStockApp.getInstance().getComponents().getProcessedDomain().getMixedInfoList(stockId, page, 20, "10006")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<MixedInfoListInfo>() {
                            @Override
                            public void call(MixedInfoListInfo mixedInfoListInfo) {
                                // A next-page result leaves loading true so onLoadSuccess appends;
                                // a refresh result sets it false so the list is replaced.
                                loading = !refresh;
                                onLoadSuccess(mixedInfoListInfo);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (!refresh) {
                                    page--;
                                }
                                onLoadError(throwable);
                            }
                        });

    }

    /**
     * 加载失败
     *
     * @param throwable
     */
    private void onLoadError(Throwable throwable) {
        // Clearing the flag lets the next downward scroll retry.
        loading = false;
        showLoadError();
    }

    /**
     * 加载出错
     */
    private void showLoadError() {
        Logger.debug("\u83b7\u53d6\u80a1\u7968\u516c\u544aapi\u9762\u9519\u8bef");
        // The list keeps what it showed; only the dialog and the refresh spinner are stopped.
        LoadingProgressDialog.dismissProgress(getActivity());
        mRecyclerSwipe.setRefreshing(false);
    }

    /**
     * 获取数据成功
     */
    private void onLoadSuccess(MixedInfoListInfo info) {
        Logger.debug("\u83b7\u53d6\u80a1\u7968\u516c\u544aapi \u83b7\u53d6\u6210\u529f");
        LoadingProgressDialog.dismissProgress(getActivity());

        if (mRecyclerSwipe.isRefreshing()) {
            mRecyclerSwipe.setRefreshing(false);
        }
        // Appending adds to the list held from earlier pages, so the adapter always gets the full
        // accumulated list.
        if (loading) {
            this.info.mixedInfoList.addAll(info.mixedInfoList);
        } else {
            this.info = info;
        }
        loading = false;
        // The adapter receives the whole list under fixed key names, not only the new page.
        Map data = new HashMap();
        data.put("mixedInfoList", this.info.mixedInfoList);
        data.put("expertInfoList", this.info.expertListInfo);
        adapter.setData(data);
    }
}
