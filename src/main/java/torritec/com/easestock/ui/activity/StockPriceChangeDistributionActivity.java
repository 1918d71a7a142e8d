/*
 * Lists how stock rises are spread over ranges, using DataListActivity's paging. The base class
 * asks for three pieces: a Binder that receives results (an IRiseRangesListener stub), the list
 * adapter, and a data listener that starts a fetch. A fetch calls domain.riseRanges with the
 * request id, the exception listener, the stub and the page number. When onRiseRanges is called,
 * the RiseRangeDto goes to helper.postData, whose callback puts it into the adapter through
 * setDto.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.RiseRangeDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IRiseRangesListener;
import torritec.com.easestock.ui.adapter.StockPriceChangeDistributionAdapter;
import torritec.com.easestock.widget.ListAdapter;

public class StockPriceChangeDistributionActivity extends DataListActivity {

    @Override
    protected Binder createBinder() {
        return createListener();
    }

    @Override
    protected ListAdapter createAdapter() {
        return createDistributionAdapter();
    }

    /**
     * Opens the screen with no extras, so every instance shows the same distribution.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, StockPriceChangeDistributionActivity.class));
        Logger.debug("启动涨幅分布列表页面");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_price_change_distribution);
        ButterKnife.bind(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_stock_price_change_distribution;
    }

    protected StockPriceChangeDistributionAdapter createDistributionAdapter() {
        return new StockPriceChangeDistributionAdapter(this);
    }

    protected IRiseRangesListener.Stub createListener() {
        return new IRiseRangesListener.Stub() {
            @Override
            public void onRiseRanges(RiseRangeDto riseRanges) throws RemoteException {
                // Both casts hold only because createAdapter returns a
                // StockPriceChangeDistributionAdapter and this stub posts a RiseRangeDto; a
                // different adapter would fail here with ClassCastException.
                helper.postData(riseRanges, (adapter, data) -> ((StockPriceChangeDistributionAdapter) adapter).setDto((RiseRangeDto) data));
            }
        };
    }

    /**
     * Forwards requestId, the exception listener, the stub and pageNo to domain.riseRanges, and
     * lets its RemoteException pass to the caller.
     */
    static void callRiseRanges(IDomain domain, int requestId, IDomainExceptionListener domainExceptionListener, IRiseRangesListener.Stub rangesListener, int pageNo, int pageSize, boolean clearData) throws RemoteException {
        domain.riseRanges(requestId, domainExceptionListener, rangesListener, pageNo);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IRiseRangesListener.Stub> createDataListener() {
        // The lambda's parameters come in the same order callRiseRanges takes them, so each one is
        // passed straight through.
        return (domain, requestId, domainExceptionListener, rangesListener, pageNo, pageSize, clearData) -> callRiseRanges(domain, requestId, domainExceptionListener, rangesListener, pageNo, pageSize, clearData);
    }
}
