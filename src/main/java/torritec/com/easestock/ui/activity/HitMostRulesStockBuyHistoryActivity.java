/*
 * Shows the paged history of the buy-indicator stock lists and takes no launch arguments. The
 * inherited list machinery gets its listener stub, adapter and data listener from the create
 * methods here. Each page request goes through loadBuyHistory to the IDomain, and each
 * HitRulesHistory the stub receives is passed to the helper with a callback that calls
 * setHistoryList on the adapter. No start page is set here, so the base class default applies.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HitRulesHistory;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitRulesHistoryListener;
import torritec.com.easestock.ui.adapter.HitRulesMostStockHistoryAdapter;
import torritec.com.easestock.utils.ResourceUtils;

/**
 * Description:<br>
 * 【买入指标】历史页面
 */
public class HitMostRulesStockBuyHistoryActivity extends DataListActivity<IHitRulesHistoryListener.Stub, HitRulesMostStockHistoryAdapter> {
    @Override
    protected IHitRulesHistoryListener.Stub createBinder() {
        return newListener();
    }

    @Override
    protected HitRulesMostStockHistoryAdapter createAdapter() {
        return newAdapter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HitMostRulesStockBuyHistoryActivity.class);
        activity.startActivity(intent);
        Logger.debug("启动买入指标详情历史页");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_title_and_list);
    }

    @Override
    protected String getTitleText() {
        // The title is formatted from the common history string resource, with the buy-indicator
        // title resource as its argument.
        return ResourceUtils.formatString(R.string.title_common_history, R.string.title_hit_rules_detail_buy);
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    protected HitRulesMostStockHistoryAdapter newAdapter() {
        // This true flag matches the fixed true that loadBuyHistory sends to
        // hitRulesHistoryByFlag.
        return new HitRulesMostStockHistoryAdapter(this, true);
    }

    protected IHitRulesHistoryListener.Stub newListener() {
        return new IHitRulesHistoryListener.Stub() {
            @Override
            public void onHitRulesHistory(HitRulesHistory hitRulesHistory) throws RemoteException {
                // The received history goes to helper.postData with a callback that stores it in
                // the adapter through setHistoryList.
                helper.postData(hitRulesHistory, (adapter, data) -> adapter.setHistoryList(data));
            }
        };
    }

    /**
     * Static and reading no fields, so its request depends only on its arguments; the lambda in
     * createDataListener is its caller here.
     */
    static void loadBuyHistory(IDomain domain,
                               int requestId,
                               IDomainExceptionListener listener,
                               IHitRulesHistoryListener.Stub dataListener,
                               int pageIndex,
                               int pageCount,
                               boolean refresh) throws RemoteException {
        // The flag argument is fixed at true, so every page asks for the same flagged history,
        // while pageIndex and pageCount come straight from the list machinery.
        domain.hitRulesHistoryByFlag(requestId, listener, dataListener, pageIndex, true, pageCount);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHitRulesHistoryListener.Stub> createDataListener() {
        return (domain, requestId, listener, dataListener, pageIndex, pageCount, refresh) ->
                loadBuyHistory(domain, requestId, listener, dataListener, pageIndex, pageCount, refresh);
    }
}
