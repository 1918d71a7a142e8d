/*
 * Shows the stocks and modules related to one stock, loaded 20 at a time from the processed domain
 * layer on an IO thread, with results handled on the main thread. onCreateView reads the stock id
 * and sets up two lists. lazyLoad reloads from page 1, and scrolling the module list near its end
 * appends the next page. pageIndex and the appending flag are shared by the scroll listener,
 * loadData and both callbacks. An append merges only module items into the current result, and a
 * failed append rolls the page back. A stick button appears once the list has scrolled past a
 * third of the screen.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.StockDetailRelateInfo;
import torritec.com.easestock.ui.adapter.RelevanceModuleAdapter;
import torritec.com.easestock.ui.adapter.RelevanceStockAdapter;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.FullyLinearLayoutManager;
import torritec.com.easestock.widget.LoadingProgressDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RelevanceFragment extends BaseFragment {
    private View rootView;
    /**
     * Replaced in onCreateView by the "stockId" argument converted through
     * StringUtil.toExchangeCode, when arguments are present.
     */
    private String stockId = new String();
    /**
     * Last page requested: 1 after a refresh, incremented for each append and decremented again if
     * that append fails.
     */
    private int pageIndex = 0;
    /**
     * Running sum of dy over module-list scroll events, compared with a third of the screen height
     * to toggle the stick button.
     */
    public int scrollOffset = 0;
    /**
     * True while an append request is outstanding; it blocks further scroll-triggered loads and
     * tells onDataLoaded to merge instead of replace.
     */
    boolean appending = false;
    private RelevanceStockAdapter stockAdapter;
    RelevanceModuleAdapter moduleAdapter;
    Activity activity;
    /**
     * Result of the latest refresh, with the module items of each later page appended to its
     * relateItemList.
     */
    private StockDetailRelateInfo relateInfo;
    /**
     * Limits the progress dialog to the first lazyLoad; later reloads run without it.
     */
    private boolean firstLoad = true;
    @BindView(R.id.recycler_view_stock)
    RecyclerView mRecyclerViewStock;
    @BindView(R.id.recycler_view_module)
    RecyclerView mRecyclerViewModule;
    @BindView(R.id.stick)
    ImageView stick;
    FullyLinearLayoutManager moduleLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_relevance, null, false);
        ButterKnife.bind(this, rootView);
        activity = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            stockId = StringUtil.toExchangeCode(bundle.getString("stockId"));
        }

        initViews();
        return rootView;
    }

    private void initViews() {
        mRecyclerViewStock.setHasFixedSize(true);
        mRecyclerViewStock.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewStock.setItemAnimator(new DefaultItemAnimator());
        stockAdapter = new RelevanceStockAdapter(this);
        mRecyclerViewStock.setAdapter(stockAdapter);

        moduleLayoutManager = new FullyLinearLayoutManager(getActivity());
        mRecyclerViewModule.setHasFixedSize(true);
        mRecyclerViewModule.setLayoutManager(moduleLayoutManager);
        mRecyclerViewModule.setItemAnimator(new DefaultItemAnimator());
        moduleAdapter = new RelevanceModuleAdapter(this);
        mRecyclerViewModule.setAdapter(moduleAdapter);
        mRecyclerViewModule.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Request the next page when scrolling down near the end of the module list
                if (moduleLayoutManager.findLastVisibleItemPosition() >= (moduleAdapter.getItemCount() - 5) && dy > 0) {
                    // Skips the request while an append is in flight. With 20 items the check
                    // passes from position 15 onward, so consecutive scroll events would otherwise
                    // request the same next page several times.
                    if (appending)
                        return;
                    loadData(false);
                }
                if (null != activity) {
                    activity.runOnUiThread(() -> updateStickVisibility(dy));
                }
            }

            // Shows the back-to-top button once scrolled past a third of the screen height
            void updateStickVisibility(int dy) {
                try{
                    // Example: on a 1920-pixel-tall screen the threshold is 640. The button shows
                    // once the summed dy reaches 640 and hides again if scrolling back brings the
                    // sum below it.
                    scrollOffset += dy;
                    int height = getResources().getDisplayMetrics().heightPixels;
                    if(scrollOffset < height/3)
                    {
                        stick.setVisibility(View.GONE);
                    }
                    else
                    {
                        stick.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e)
                {

                }


            }
        });

        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stick.setVisibility(View.GONE);
                mRecyclerViewStock.smoothScrollToPosition(0);
            }
        });
    }



    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Every lazyLoad call reloads from page 1. Only the first also shows the progress dialog,
        // which either callback dismisses.
        if(firstLoad)
        {
            LoadingProgressDialog.showProgress(getActivity(),null,true);
            firstLoad =false;
        }
        loadData(true);
    }

    /**
     * Requests page pageIndex with 20 items for stockId. For example, after a refresh the page is
     * 1, and two appends request pages 2 and then 3. Because results are observed on the main
     * thread, the callbacks can touch views and adapters directly.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        appending = !isRefresh;

        EStockApp.getInstance().getComponents().getProcessedDomain()
                .getStockDetailRelate(pageIndex, 20, stockId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (StockDetailRelateInfo n) -> {
                            onDataLoaded(n);
                        }, (Throwable t) -> {
                            onLoadError(t);
                        }
                );
    }


    private void onLoadError(Throwable e) {
        // Only an append is undone, so the next scroll retries the same page; after a failed
        // refresh pageIndex stays at 1.
        if (appending) {
            pageIndex--;
            appending = false;
        }
        handleLoadError();
    }

    private void handleLoadError() {
        Logger.debug("关联 页信息获取失败");
        LoadingProgressDialog.dismissProgress(getActivity());
    }

    private void onDataLoaded(StockDetailRelateInfo n) {
        Logger.debug("关联 页信息获取成功");
        LoadingProgressDialog.dismissProgress(getActivity());
        // An append keeps the first page's related stocks and extends only the module items. A
        // refresh replaces the whole result.
        if (appending) {
            relateInfo.relateItemList.addAll(n.relateItemList);
            appending = false;
        } else {
            relateInfo = n;
        }

        // Both adapters receive the full accumulated lists, not just the page that just arrived.
        stockAdapter.setData(relateInfo.relateStockList);
        moduleAdapter.setData(relateInfo.relateItemList);
    }

    /**
     * Callers pass a bundle whose "stockId" entry names the stock; onCreateView reads it from the
     * fragment arguments.
     */
    public static RelevanceFragment newInstance(Bundle data) {
        RelevanceFragment researchFragment = new RelevanceFragment();
        researchFragment.setArguments(data);
        return researchFragment;
    }

}
