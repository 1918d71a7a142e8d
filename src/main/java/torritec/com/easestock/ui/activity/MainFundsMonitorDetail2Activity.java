/*
 * Shows a list of huge-order monitor entries for one monitor type on one day. start packs the type
 * and day into the Intent, and onCreate reads them back and refuses to run without them; the day
 * string also serves as the title. The data-list base class drives loading: the callback from
 * createDataListener forwards to requestData, which asks the IDomain service for a page filtered
 * by day and type. Results come back through the binder from createBinder, which passes each
 * MonitorHugeDto to helper.postData so the adapter receives it.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMonitorHugeListener;
import torritec.com.easestock.ui.adapter.MainFundsMonitorDetailAdapter;

/**
 * 大单监控详情2界面
 */
public class MainFundsMonitorDetail2Activity extends DataListActivity<IMonitorHugeListener.Stub, MainFundsMonitorDetailAdapter> {

    /**
     * These extra keys are shared by start and onCreate; the type key has the same string as the
     * one in MainFundsMonitorDetailActivity.
     */
    private static final String
            EXTRA_TYPE = "extra_main_funds_monitor_detail_type",
            EXTRA_DAY = "extra_main_funds_monitor_detail_day";

    /**
     * 大单监控类型
     */
    private int type;

    /**
     * 日期
     */
    private String day;

    /**
     * 启动大单监控界面
     *
     * @param activity 父界面
     * @param type 大单监控类型
     * @param day 日期
     */
    public static void start(Activity activity, int type, String day) {
        Intent intent = new Intent(activity, MainFundsMonitorDetail2Activity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DAY, day);
        activity.startActivity(intent);

        Logger.debug("启动大单监控详情页2，type=%d, day=%s", type, day);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_funds_monitor_detail2);

        // -1 is the fallback for a missing type extra, so -1 cannot be used as a real type. A null
        // day likewise means start was bypassed, and either case throws.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        day = getIntent().getStringExtra(EXTRA_DAY);
        if (type == -1 || day == null)
            throw new IllegalArgumentException("MainFundsMonitorDetail2Activity.start(Activity, int, String)启动");
    }

    @Override
    protected String getTitleText() {
        // The title is exactly the day string the caller gave to start, with no formatting applied
        // here.
        return day;
    }

    @Override
    protected boolean isAutoRefresh() {
        // requestData receives the base class's autoRefresh flag, but it does not forward that
        // flag to monitorHuge.
        return true;
    }

    @Override
    protected IMonitorHugeListener.Stub createBinder() {
        return new IMonitorHugeListener.Stub() {
            @Override
            public void onMonitorHugeUpdated(final MonitorHugeDto dto) throws RemoteException {
                // The callback hands the whole DTO to the adapter through setMonitorHugeDto rather
                // than adding single rows.
                helper.postData(dto, new DataListHelper.OnDataArrivedListener<MainFundsMonitorDetailAdapter, MonitorHugeDto>() {
                    @Override
                    public void onDataArrived(MainFundsMonitorDetailAdapter adapter, MonitorHugeDto data) {
                        adapter.setMonitorHugeDto(data);
                    }
                });
            }
        };
    }

    @Override
    protected MainFundsMonitorDetailAdapter createAdapter() {
        return new MainFundsMonitorDetailAdapter(this);
    }

    final void requestData(IDomain domain, int startId, IDomainExceptionListener exceptionListener, IMonitorHugeListener.Stub listener, int page, int perPage, boolean autoRefresh) throws RemoteException {
        // The argument order differs from this method's own parameters: page comes before day and
        // type, and perPage is last.
        domain.monitorHuge(startId, exceptionListener, listener, page, day, type, perPage);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IMonitorHugeListener.Stub> createDataListener() {
        return new DataListHelper.OnStartGetDataListener<IMonitorHugeListener.Stub>() {
            @Override
            public void requestData(IDomain domain, int startId, IDomainExceptionListener exceptionListener, IMonitorHugeListener.Stub listener, int page, int perPage, boolean autoRefresh) throws RemoteException {
                // The listener only delegates, so the request logic lives once on the activity in
                // requestData.
                MainFundsMonitorDetail2Activity.this.requestData(domain, startId, exceptionListener, listener, page, perPage, autoRefresh);
            }
        };
    }
}
