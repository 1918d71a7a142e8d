/*
 * Shows the stocks inside one rise range, picked by a RiseRange passed in the starting intent.
 * start puts the range under EXTRA_RANGE; onCreate reads it back and throws if it is absent, and
 * the title and each page request then use it. Data flows as on the distribution list: the data
 * listener calls domain.riseRangeDetail with the page number, range.rangeId and the page size. The
 * IRiseRangeDetailListener stub posts each RiseRangeDetailDto through helper.postData into the
 * adapter. isAutoRefresh returns true, and the base class decides what that turns on.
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
import torritec.com.easestock.model.dto.RiseRange;
import torritec.com.easestock.model.dto.RiseRangeDetailDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IRiseRangeDetailListener;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.adapter.StockPriceChangeDistributionDetailAdapter;
import torritec.com.easestock.widget.ListAdapter;

public class StockPriceChangeDistributionDetailActivity extends DataListActivity {

    @Override
    protected Binder createBinder() {
        return createListener();
    }

    @Override
    protected ListAdapter createAdapter() {
        return createDetailAdapter();
    }

    /**
     * The key string differs from the constant's name; start and onCreate both go through this
     * constant, so they stay in step.
     */
    public static final String EXTRA_RANGE = "extra_stock_change_count";

    private RiseRange range;

    /**
     * riseRange must not be null, since its rangeId is read for the log line before the intent is
     * built.
     */
    public static void start(Activity activity, RiseRange riseRange) {
        Logger.debug("启动涨幅分布详情页面，ID:%d", riseRange.rangeId);
        Intent intent = new Intent(activity, StockPriceChangeDistributionDetailActivity.class);
        intent.putExtra(EXTRA_RANGE, riseRange);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_price_change_distribution_detail);
        ButterKnife.bind(this);
        range = getIntent().getParcelableExtra(EXTRA_RANGE);
        // A launch that skips start, or that passes no range, ends here with
        // IllegalArgumentException rather than a later NullPointerException in the title or a
        // request.
        if (range == null) {
            throw new IllegalArgumentException("错误的参数值'extra_stock_change_count'：null");
        }
    }

    @Override
    protected String getTitleText() {
        // Relies on range being set, which onCreate checks.
        return AppUIUtils.getRiseRangeTitle(range);
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    protected StockPriceChangeDistributionDetailAdapter createDetailAdapter() {
        return new StockPriceChangeDistributionDetailAdapter(this);
    }

    protected IRiseRangeDetailListener.Stub createListener() {
        return new IRiseRangeDetailListener.Stub() {
            @Override
            public void onRiseRangeDetail(RiseRangeDetailDto riseRangeDetail) throws RemoteException {
                helper.postData(riseRangeDetail, (adapter, data) -> ((StockPriceChangeDistributionDetailAdapter) adapter).setRiseRangeDetail((RiseRangeDetailDto) data));
            }
        };
    }

    /**
     * Being final, this method cannot be overridden, so the range id and page size sent are always
     * those of this screen; range must already be set, as onCreate ensures.
     */
    final void callRiseRangeDetail(IDomain domain, int requestId, IDomainExceptionListener domainExceptionListener, IRiseRangeDetailListener.Stub detailListener, int pageNo, int pageSize, boolean clearData) throws RemoteException {
        domain.riseRangeDetail(requestId, domainExceptionListener, detailListener, pageNo, range.rangeId, pageSize);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IRiseRangeDetailListener.Stub> createDataListener() {
        return (domain, requestId, domainExceptionListener, detailListener, pageNo, pageSize, clearData) -> callRiseRangeDetail(domain, requestId, domainExceptionListener, detailListener, pageNo, pageSize, clearData);
    }
}
