/*
 * Lists past rise-limit tracking records in a DataListActivity that uses the
 * activity_funds_monitor_history layout. Its overrides give the base list machinery a
 * HardenStockHistoryAdapter, a binder stub and a request hook. The hook asks IDomain for a page of
 * history; the service delivers it to the stub, and the stub passes it through helper.postData to
 * the adapter's updateHistory. HardenRelatedStockListDetailActivity's history button opens this
 * page.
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
import torritec.com.easestock.model.dto.HardenStockHistory;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHardenStockHistoryListener;
import torritec.com.easestock.ui.adapter.HardenStockHistoryAdapter;
import torritec.com.easestock.widget.ListAdapter;

public class HardenStockHistoryActivity extends DataListActivity {

    /**
     * Starts with no intent extras, so the content depends only on the page number and count the
     * list helper requests.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HardenStockHistoryActivity.class);
        activity.startActivity(intent);
        Logger.debug("启动涨幅追踪历史页面");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set only after super.onCreate has returned.
        setContentView(R.layout.activity_funds_monitor_history);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_harden_stock_history;
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHardenStockHistoryListener.Stub> createDataListener() {
        return HardenStockHistoryActivity::requestHistory;
    }

    @Override
    protected ListAdapter createAdapter() {
        return newAdapter();
    }

    protected HardenStockHistoryAdapter newAdapter() {
        return new HardenStockHistoryAdapter(this);
    }

    @Override
    protected Binder createBinder() {
        return newBinderStub();
    }

    protected IHardenStockHistoryListener.Stub newBinderStub() {
        return new IHardenStockHistoryListener.Stub() {
            @Override
            public void onHardenStockHistoryReceived(HardenStockHistory relatedStockHistory) throws RemoteException {
                // Called on the binder when history arrives. The lambda's casts hold only while
                // the adapter is the HardenStockHistoryAdapter from newAdapter and the data is the
                // HardenStockHistory posted here.
                helper.postData(relatedStockHistory, (adapter, relatedStockHistory1) -> ((HardenStockHistoryAdapter) adapter).updateHistory((HardenStockHistory) relatedStockHistory1));
            }
        };
    }

    static void requestHistory(IDomain domain, int requestCode, IDomainExceptionListener exceptionListener, IHardenStockHistoryListener.Stub listener, int pageNo, int count, boolean isUpDirection) throws RemoteException {
        // Forwards only the page number and count; the isUpDirection flag is not passed on, so the
        // direction of paging has no effect on the request.
        domain.hardenStockHistory(requestCode, exceptionListener, listener, pageNo, count);
    }
}
