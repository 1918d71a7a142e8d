/*
 * Shows a paged, auto-refreshing list of stocks for the sell indicator inside a collapsible top
 * panel. The listener built by createDataListener asks IDomain for a page of stocks, with a Binder
 * stub from newListener as the callback. When the service answers, the stub hands the result to
 * the inherited helper, whose consumer switches to the UI thread to set the background, total,
 * adapter rows and update time. onPostCreate fills the panel's introduction and default update
 * time, and wires the history control to open HitMostRulesStockSellHistoryActivity.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import torritec.com.easestock.R;
import torritec.com.easestock.base.CollapsibleTopPanelActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HitMostRulesStockList;
import torritec.com.easestock.model.dto.HitRulesStock;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitMostRulesStockListListener;
import torritec.com.easestock.ui.adapter.HitMostRulesStockListAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.TimeUtils;
import torritec.com.easestock.widget.ListAdapter;

public class HitMostRulesStockListSellActivity extends CollapsibleTopPanelActivity {
    @Override
    protected Binder createBinder() {
        // Each call builds a new stub from newListener; its callback is the path by which received
        // lists reach showListOnUiThread.
        return newListener();
    }

    @Override
    protected ListAdapter createAdapter() {
        return newAdapter();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HitMostRulesStockListSellActivity.class));
        Logger.debug("启动卖出指标详情页面");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Tapping the history control opens the sell history page through onBackButtonClicked.
        setHistoryClickListener(this::onBackButtonClicked);
        setIntroduction(ResourceUtils.getString(R.string.hit_most_rules_stock_list_sell_introduction));
        // This resource text is only a default; showListOnUiThread replaces it once a non-empty
        // list arrives.
        setUpdateTime(ResourceUtils.getString(R.string.hit_most_rules_stock_list_sell_update_time));
    }

    private void onBackButtonClicked(View v) {
        HitMostRulesStockSellHistoryActivity.start(this);
    }

    @Override
    protected void inflateHeader(LayoutInflater inflater, FrameLayout parent) {
        inflater.inflate(R.layout.layout_hit_rules_stock_list_header, parent, true);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_hit_rules_stock_sell_detail;
    }

    @Override
    protected int getStartPage() {
        // The first page index reported to the base class is 0.
        return 0;
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    protected HitMostRulesStockListAdapter newAdapter() {
        return new HitMostRulesStockListAdapter(this);
    }

    protected IHitMostRulesStockListListener.Stub newListener() {
        return new IHitMostRulesStockListListener.Stub() {
            @Override
            public void onHitMostRulesStockListReceived(final HitMostRulesStockList list) throws RemoteException {
                // The binder callback does not touch views itself; it gives the list to
                // helper.postData with a consumer that casts the adapter and data back to their
                // concrete types before calling showListOnUiThread.
                helper.postData(list, (adapter, data) -> showListOnUiThread((HitMostRulesStockListAdapter) adapter, (HitMostRulesStockList) data));
            }

            final void showListOnUiThread(final HitMostRulesStockListAdapter adapter, final HitMostRulesStockList list) {
                // View updates are posted to the main thread because binder callbacks can run on a
                // binder thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadBackgroundResource(R.drawable.zb_maichuzhibiao);
                        setTotal(list.total);
                        adapter.updateStocks(list);
                        // With an empty list, the update time keeps its previous value, such as
                        // the default set in onPostCreate.
                        if (list.hitMostRulesStockList.size() > 0) {
                            final HitRulesStock stock = list.hitMostRulesStockList.get(0);
                            // The shown time is the first stock's quoteDate with a fixed "
                            // 15:00:00" suffix: a quoteDate of "D" shows "D 15:00:00", while a
                            // blank quoteDate uses the current date from TimeUtils instead.
                            if (!StringUtil.isBlank(stock.quoteDate)) {
                                setUpdateTime(stock.quoteDate + " 15:00:00");
                            } else {
                                setUpdateTime(TimeUtils.getCurrentDate() + " 15:00:00");
                            }
                        }
                    }
                });
            }
        };
    }

    static void requestStockList(final IDomain domain, final int requestId, final IDomainExceptionListener exceptionListener,
                                 final IHitMostRulesStockListListener.Stub listener, final int startPage, final int pageSize,
                                 boolean isUpDirection) throws RemoteException {
        // Only startPage and pageSize come from the caller; the second and third request arguments
        // are fixed to false and null, and isUpDirection is not passed on.
        domain.hitMostRulesStockList(requestId, exceptionListener,
                listener, startPage, false, null, pageSize);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHitMostRulesStockListListener.Stub> createDataListener() {
        // Adapts requestStockList to the OnStartGetDataListener shape by forwarding all seven
        // arguments unchanged.
        return (domain, requestId, exceptionListener, listener, startPage, pageSize, isUpDirection) ->
                requestStockList(domain, requestId, exceptionListener, listener, startPage, pageSize, isUpDirection);
    }
}
