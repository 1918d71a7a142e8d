/*
 * Shows the buy-indicator stock list for one day chosen on the discovery page, paged from zero.
 * start stores the day in the Intent, onCreate reads it and throws if it is absent, and
 * getTitleText returns it as the title. The inherited list machinery builds the listener stub,
 * adapter and data listener from the create methods. Each page request runs loadStockList against
 * the IDomain with the stored day, and every received HitMostRulesStockList is handed to the
 * helper with a callback that calls updateStocks on the adapter.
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
import torritec.com.easestock.model.dto.HitMostRulesStockList;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitMostRulesStockListListener;
import torritec.com.easestock.ui.adapter.HitMostRulesStockListAdapter;

/**
 * Description:<br>
 * 指标列表详情2
 */
public class HitMostRulesStockListBuy2Activity extends DataListActivity<IHitMostRulesStockListListener.Stub, HitMostRulesStockListAdapter> {

    /**
     * The key is shared only between start and onCreate in this class.
     */
    private static final String EXTRA_DAY_KEY = "extra_day";

    //发现页面，买入指标列表中的日期
    private String day;

    @Override
    protected IHitMostRulesStockListListener.Stub createBinder() {
        return newListener();
    }

    @Override
    protected HitMostRulesStockListAdapter createAdapter() {
        return newAdapter();
    }

    /**
     * @param day 发现页面，买入指标列表中的日期
     */
    public static void start(Activity activity, String day) {
        Intent intent = new Intent(activity, HitMostRulesStockListBuy2Activity.class);
        intent.putExtra(EXTRA_DAY_KEY, day);
        activity.startActivity(intent);
        Logger.debug("启动买入指标详情页面2, day=%s", day);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hit_most_rules_stock_list_detail2);
        day = getIntent().getStringExtra(EXTRA_DAY_KEY);
        // Without the extra there is no day to request or show, so the Activity refuses to
        // continue rather than query with a null date.
        if (day == null) {
            throw new IllegalArgumentException("HitMostRulesStockListBuy2Activity.start()启动");
        }
    }

    @Override
    protected String getTitleText() {
        // Non-null once onCreate has finished, since onCreate throws otherwise.
        return day;
    }

    @Override
    protected int getStartPage() {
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
            public void onHitMostRulesStockListReceived(HitMostRulesStockList stockList) throws RemoteException {
                // The received list goes to helper.postData along with a callback that passes it
                // to updateStocks on the adapter.
                helper.postData(stockList, (adapter, data) -> adapter.updateStocks(data));
            }
        };
    }

    final void loadStockList(IDomain domain,
                             int requestId,
                             IDomainExceptionListener listener,
                             IHitMostRulesStockListListener.Stub dataListener,
                             int page,
                             int pageCount,
                             @SuppressWarnings("unused") boolean isRefresh) throws RemoteException {
        // The fixed true sits between page and day, and day comes before pageCount, so the remote
        // parameter order differs from this method's.
        domain.hitMostRulesStockList(requestId, listener, dataListener, page, true, day, pageCount);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHitMostRulesStockListListener.Stub> createDataListener() {
        return (domain, requestId, listener, dataListener, page, pageCount, isRefresh) ->
                loadStockList(domain, requestId, listener, dataListener, page, pageCount, isRefresh);
    }
}
