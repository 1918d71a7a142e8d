/*
 * Shows a paged list of information items for one stock in a RecyclerView, with pull-to-refresh
 * and loading of the next page as the user nears the end of the list. onCreateView reads the stock
 * id and sets up the views. lazyLoad shows a blocking progress dialog only the first time it runs,
 * then requests page 1. loadInfo picks the page and sends the request off the main thread, and the
 * result comes back on the main thread to onInfoLoaded or onLoadError. The flag loadingMore is
 * shared by these steps: it blocks duplicate next-page requests, decides whether results are
 * appended or replace the list, and decides whether a failure rolls the page back.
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
import torritec.com.easestock.ui.adapter.InformationContentAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationContentFragment extends BaseFragment {

    private View rootView;

    private String stockId;
    private MixedInfoListInfo infoList;
    InformationContentAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_content)
    TextView noContent;
    @BindView(R.id.stick)
    ImageView stick;
    /**
     * Running sum of vertical scroll deltas; it goes down again on upward scrolls and is compared
     * with the screen height to decide whether the back-to-top button shows.
     */
    public int scrollDistance = 0;

    /**
     * This is the page last requested. loadInfo sets it to 1 on reset and otherwise adds one
     * before each request; a failed next page takes it back.
     */
    private int page = 0;
    /**
     * True while a next-page request is in flight; it is set by the scroll listener and cleared by
     * both result callbacks.
     */
    boolean loadingMore = false;
    private boolean firstLoad = true;//是否第一次加载

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stock_info_face,null,false);
        ButterKnife.bind(this,rootView);
        Bundle bundle = getArguments();
        if(bundle!=null){
            stockId = bundle.getString("stockId");
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A pull-to-refresh gesture always reloads from page 1 and replaces the list.
        mRecyclerSwipe.setOnRefreshListener(this::refresh);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load the next page when scrolling down near the end of the list
                if (linearLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5 && dy > 0) {
                    // Scroll events keep arriving while a request runs, so this guard keeps the
                    // same page from being requested more than once.
                    if (loadingMore) return;
                    loadingMore = true;
                    loadInfo(false);
                }

                // show the back-to-top button once scrolled past the height
                try {
                    scrollDistance += dy;
                    // Example: on a 1920 px tall screen, the button stays hidden until the summed
                    // scroll reaches 1920 px.
                    if (scrollDistance < getResources().getDisplayMetrics().heightPixels) {
                        stick.setVisibility(View.GONE);
                    } else {
                        stick.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
        adapter = new InformationContentAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden at once; later scroll events recheck the running distance
                // as the list moves back up.
                stick.setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    final void refresh(){
        loadInfo(true);
    }

    /**
     * The bundle becomes the fragment arguments, and onCreateView reads its "stockId" entry.
     */
    public static InformationContentFragment newInstance(Bundle bundle){
        InformationContentFragment fragment = new InformationContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only the first lazy load shows the dialog, and later loads refresh quietly.
        if(firstLoad){
            LoadingProgressDialog.showProgress(getActivity(),null,true);
            firstLoad=false;
        }
        loadInfo(true);
    }

    /**
     * A reset sets page to 1, and otherwise the page goes up by one; it asks for 20 items of the
     * listed types, runs the request on the io scheduler, and delivers callbacks on the main
     * thread so they can touch views.
     */
    private void loadInfo(boolean reset){
        if(reset){
            page = 1;
        }else{
            page++;
        }
        EStockApp.getInstance().getComponents().getProcessedDomain().
                getMixedInfoList(stockId,page,20, "10001,10002,10007,10008")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(r->onInfoLoaded(r),e->onLoadError(e));

    }

    private void onLoadError(Throwable t){
        // Only a failed next page is rolled back, so the next scroll asks for the same page again;
        // e.g. page 3 fails, page returns to 2, and the retry requests 3. A failed reset leaves
        // page at 1.
        if (loadingMore) {
            page--;
        }
        loadingMore = false;
        showError();
    }

    private void showError() {
        Logger.debug("获取股票资讯api面错误");
        // The dialog and the refresh spinner are cleared on failure too, so the screen never stays
        // stuck loading.
        LoadingProgressDialog.dismissProgress(getActivity());
        mRecyclerSwipe.setRefreshing(false);
    }

    private void onInfoLoaded(MixedInfoListInfo r) {
        Logger.debug("获取股票资讯api "+"获取成功");
        LoadingProgressDialog.dismissProgress(getActivity());
        if (mRecyclerSwipe.isRefreshing()) {
            mRecyclerSwipe.setRefreshing(false);
        }

        // Appending relies on infoList already holding an earlier page, so the first load must
        // have succeeded before a next page arrives.
        if (loadingMore) {
            infoList.mixedInfoList.addAll(r.mixedInfoList);
        } else {
            infoList = r;
        }
        loadingMore = false;

        // The adapter gets the whole accumulated list each time; the expert list keeps the value
        // from the last replacing load, because appends leave it untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("mixedInfoList", infoList.mixedInfoList);
        map.put("expertInfoList", infoList.expertListInfo);
        adapter.setData(map);
    }

}
