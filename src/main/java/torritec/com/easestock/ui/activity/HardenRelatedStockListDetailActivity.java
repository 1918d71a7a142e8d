/*
 * Shows the daily rise-limit related stock list inside a collapsible top-panel page by filling in
 * the hook methods of CollapsibleTopPanelActivity. The overrides supply an adapter, a binder stub
 * and a request hook. The hook asks the IDomain service for a page, and the service answers on the
 * stub. The stub hands the list to helper.postData, whose callback reaches showList, and showList
 * updates the total, background, adapter and update time on the UI thread. The history button
 * opens HardenStockHistoryActivity.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.CollapsibleTopPanelActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HardenRelatedStockList;
import torritec.com.easestock.model.dto.HardenRelatedStockListEntity;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHardenRelatedStockListListener;
import torritec.com.easestock.ui.adapter.HardenRelatedStockListDetailAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.ListAdapter;

public class HardenRelatedStockListDetailActivity extends CollapsibleTopPanelActivity {

    /**
     * Launches with a plain intent carrying no extras, so every launch shows the same list; only
     * the launch itself is logged.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HardenRelatedStockListDetailActivity.class);
        activity.startActivity(intent);
        Logger.debug("启动涨幅追踪详情页面");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setHistoryClickListener(this::onBackButtonClicked);
        setIntroduction(ResourceUtils.getString(R.string.harden_related_stock_list_detail_introduction));
        // This resource text is only a default; showList replaces it with the first entry's
        // hardenTime when that value is present.
        setUpdateTime(ResourceUtils.getString(R.string.harden_related_stock_list_detail_update_time));
    }

    private void onBackButtonClicked(View backButton) {
        HardenStockHistoryActivity.start(this);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.title_harden_related_stock_list);
    }

    @Override
    protected int getStartPage() {
        // Paging for this list begins at page 0.
        return 0;
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected String getCountName() {
        return ResourceUtils.getString(R.string.stock_count_name_daily_rise_limit);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHardenRelatedStockListListener.Stub> createDataListener() {
        // The method reference matches the listener's parameter list; pageNo and count pass
        // through to the service, while isUpDirection is dropped in requestRelatedStockList.
        return HardenRelatedStockListDetailActivity::requestRelatedStockList;
    }

    @Override
    protected ListAdapter createAdapter() {
        return newAdapter();
    }

    protected HardenRelatedStockListDetailAdapter newAdapter() {
        return new HardenRelatedStockListDetailAdapter(this);
    }

    @Override
    protected Binder createBinder() {
        return newBinderStub();
    }

    protected IHardenRelatedStockListListener.Stub newBinderStub() {
        return new IHardenRelatedStockListListener.Stub() {
            @Override
            public void onHardenRelatedStockListReceived(HardenRelatedStockList stockList) throws RemoteException {
                // Runs when the service replies on the binder. The lambda casts the generic
                // adapter and data back to their concrete types, which holds only while
                // createAdapter returns the adapter built by newAdapter.
                helper.postData(stockList, (adapter, stocks) -> showList((HardenRelatedStockListDetailAdapter) adapter, (HardenRelatedStockList) stocks));
            }

            final void showList(HardenRelatedStockListDetailAdapter adapter
                    , HardenRelatedStockList stockList) {
                // Binder callbacks do not run on the main thread, so the total, background,
                // adapter and update time are all changed inside a Runnable posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTotal(stockList.total);
                        loadBackgroundResource(R.drawable.zb_zhangtingzhuizhong);
                        adapter.setStockList(stockList);
                        List<HardenRelatedStockListEntity> relatedStockList = stockList.hardenRelatedStockList;
                        // Only the first entry's hardenTime is read. An empty list, or a blank
                        // time on that first entry, leaves the previously set update time
                        // unchanged.
                        if (relatedStockList.size() > 0) {
                            HardenRelatedStockListEntity hardenRelatedStockListEntity = relatedStockList.get(0);
                            if (!StringUtil.isBlank(hardenRelatedStockListEntity.hardenTime)) {
                                setUpdateTime(hardenRelatedStockListEntity.hardenTime);
                            }
                        }
                    }
                });
            }
        };
    }

    static void requestRelatedStockList(IDomain domain, int requestCode, IDomainExceptionListener exceptionListener, IHardenRelatedStockListListener.Stub listener, int pageNo, int count, boolean isUpDirection) throws RemoteException {
        // Sends null as the fifth argument and ignores isUpDirection, so only the page number and
        // count differ from one request to the next.
        domain.hardenRelatedStockList(requestCode, exceptionListener, listener, pageNo, null, count);
    }
}
