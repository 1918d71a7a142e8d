/*
 * Shows an auto-refreshing, paged history list for the sell indicator, opened from the history
 * control of HitMostRulesStockListSellActivity. createDataListener supplies a request that calls
 * IDomain.hitRulesHistoryByFlag with the caller's page and size and a Binder stub from newListener
 * as the callback. When the HitRulesHistory arrives, the stub passes it to the inherited helper,
 * whose consumer loads it into the adapter through setHistoryList.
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
import torritec.com.easestock.widget.ListAdapter;

public class HitMostRulesStockSellHistoryActivity extends DataListActivity {
    @Override
    protected Binder createBinder() {
        return newListener();
    }

    @Override
    protected ListAdapter createAdapter() {
        return newAdapter();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HitMostRulesStockSellHistoryActivity.class));
        Logger.debug("启动卖出指标详情历史页");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_title_and_list);
    }

    @Override
    protected String getTitleText() {
        // The title is the common history template filled in with the sell detail title string.
        return ResourceUtils.formatString(R.string.title_common_history, R.string.title_hit_rules_detail_sell);
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    protected HitRulesMostStockHistoryAdapter newAdapter() {
        // Built with a false flag, the same literal that requestHistory passes to
        // hitRulesHistoryByFlag.
        return new HitRulesMostStockHistoryAdapter(this, false);
    }

    protected IHitRulesHistoryListener.Stub newListener() {
        return new IHitRulesHistoryListener.Stub() {
            @Override
            public void onHitRulesHistory(HitRulesHistory historyList) throws RemoteException {
                // The consumer casts the helper's adapter and data back to their concrete types
                // and hands the received history to setHistoryList.
                helper.postData(historyList, (adapter, data) -> ((HitRulesMostStockHistoryAdapter) adapter).setHistoryList((HitRulesHistory) data));
            }
        };
    }

    static void requestHistory(IDomain domain, int requestId, IDomainExceptionListener exceptionListener, IHitRulesHistoryListener.Stub listener, int startPage, int pageSize, boolean isUpDirection) throws RemoteException {
        // A fixed false sits between startPage and pageSize; isUpDirection is not forwarded.
        domain.hitRulesHistoryByFlag(requestId, exceptionListener, listener, startPage, false, pageSize);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHitRulesHistoryListener.Stub> createDataListener() {
        // Forwards every argument unchanged to requestHistory so the base class can start a page
        // request.
        return (domain, requestId, exceptionListener, listener, startPage, pageSize, isUpDirection) ->
                requestHistory(domain, requestId, exceptionListener, listener, startPage, pageSize, isUpDirection);
    }
}
