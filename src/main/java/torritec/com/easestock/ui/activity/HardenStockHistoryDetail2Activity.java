/*
 * Shows one day's stock list from the gain-tracking history, paged from zero. start puts the day
 * into the launching Intent, onCreate reads it back and fails fast without it, and onPostCreate
 * shows it as the title. The inherited list machinery calls createBinder, createAdapter and
 * createDataListener. The data listener forwards each page request to loadRelatedStocks, which
 * asks the IDomain for that day's list and names the stub as the receiver, and the stub hands each
 * received list to the helper for the adapter.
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
import torritec.com.easestock.model.dto.HardenRelatedStockList;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHardenRelatedStockListListener;
import torritec.com.easestock.ui.adapter.HardenRelatedStockListDetailAdapter;

/**
 * Description:<br>
 * 涨幅追踪历史, 每日涨幅详情页面
 */
public class HardenStockHistoryDetail2Activity extends DataListActivity<IHardenRelatedStockListListener.Stub, HardenRelatedStockListDetailAdapter> {

    /**
     * Only start writes this extra, and onCreate rejects an Intent that lacks it.
     */
    private static final String EXTRA_DAY_KEY = "extra_harden_related_stock_list_day";

    //涨幅追踪历史列表中的天
    private String day;

    @Override
    protected IHardenRelatedStockListListener.Stub createBinder() {
        return newListener();
    }

    @Override
    protected HardenRelatedStockListDetailAdapter createAdapter() {
        return newAdapter();
    }

    /**
     * @param day 获取某一天涨幅追踪列表数据的天
     */
    public static void start(Activity activity, String day) {
        Intent intent = new Intent(activity, HardenStockHistoryDetail2Activity.class);
        intent.putExtra(EXTRA_DAY_KEY, day);
        activity.startActivity(intent);
        Logger.debug("启动涨幅追踪历史详情页面, day=%s", day);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harden_stock_history_detail2);
        // A null day means the Activity was launched some other way than start, so creation stops
        // with an exception instead of loading with no date.
        day = getIntent().getStringExtra(EXTRA_DAY_KEY);
        if (day == null) {
            throw new IllegalArgumentException("请用HardenStockHistoryDetail2Activity.start(Activity, String)启动");
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onCreate has already run by this point and would have thrown on a missing extra, so day
        // is non-null here.
        setTitleText(day);    //设置标题
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected int getStartPage() {
        return 0;
    }

    protected HardenRelatedStockListDetailAdapter newAdapter() {
        return new HardenRelatedStockListDetailAdapter(this);
    }

    protected IHardenRelatedStockListListener.Stub newListener() {
        return new IHardenRelatedStockListListener.Stub() {
            @Override
            public void onHardenRelatedStockListReceived(HardenRelatedStockList stockList) throws RemoteException {
                // The list is not given to the adapter directly; helper.postData receives it
                // together with a callback that calls setStockList with the data.
                helper.postData(stockList, (adapter, data) -> adapter.setStockList(data));
            }
        };
    }

    final void loadRelatedStocks(IDomain domain,
                                 int requestId,
                                 IDomainExceptionListener exceptionListener,
                                 IHardenRelatedStockListListener.Stub listener,
                                 int page,
                                 int pageCount,
                                 @SuppressWarnings("unused") boolean isRefresh) throws RemoteException {
        // The remote call takes day between page and pageCount, so its argument order differs from
        // this method's own parameters.
        domain.hardenRelatedStockList(requestId, exceptionListener, listener, page, day, pageCount);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHardenRelatedStockListListener.Stub> createDataListener() {
        return (domain, requestId, exceptionListener, listener, page, pageCount, isRefresh) ->
                loadRelatedStocks(domain, requestId, exceptionListener, listener, page, pageCount, isRefresh);
    }
}
