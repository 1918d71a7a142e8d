/*
 * Shows the history list for one main-funds monitor type, which the caller passes to start as an
 * int extra. onCreate reads that type into detailType, and the title, the adapter and every
 * history request all use it. The DataListActivity base calls the create methods: its helper
 * starts each load through fetchHistory, and the Stub from createBinder receives each
 * MonitorHistory. That Stub hands each result back to the helper, which fills the adapter. The
 * create methods read detailType, so their values are right only after onCreate has read the
 * extra.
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
import torritec.com.easestock.model.dto.MonitorHistory;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMonitorHistoryListener;
import torritec.com.easestock.ui.adapter.MainFundsMonitorHistoryAdapter;
import torritec.com.easestock.utils.ResourceUtils;

/**
 * 大单监控-历史
 */
public class MainFundsMonitorHistoryActivity
        extends DataListActivity<IMonitorHistoryListener.Stub, MainFundsMonitorHistoryAdapter> {

    /**
     * Key of the int extra that carries the monitor type. start writes it and onCreate reads it.
     */
    private static final String EXTRA_DETAIL_TYPE = "extra_main_funds_monitor_detail_type";

    /**
     * Index into R.array.main_funds_monitor_names, also passed to the adapter and to each domain
     * request. A value of -1 means the extra was missing.
     */
    private int detailType;

    /**
     * 启动大单监控历史页面
     *
     * @param activity   启动当前页面的Activity
     * @param detailType 具体的监控类型，用于获取类型的中文名
     */
    public static void start(Activity activity, int detailType) {
        Intent starter = new Intent(activity, MainFundsMonitorHistoryActivity.class);
        starter.putExtra(EXTRA_DETAIL_TYPE, detailType);
        activity.startActivity(starter);

        Logger.debug("启动大单监控历史页面，type=%d", detailType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_funds_monitor_history);
        // The default of -1 marks a missing extra. For example, start(activity, 2) gives 2, while
        // an Intent without the extra gives -1 and throws, as does an explicit -1.
        detailType = getIntent().getIntExtra(EXTRA_DETAIL_TYPE, -1);
        if (detailType == -1) {
            throw new IllegalArgumentException("请用MainFundsMonitorHistoryActivity.start(Activity, int)启动");
        }
    }

    @Override
    protected String getTitleText() {
        // Fills the shared history title format with the entry at index detailType of the monitor
        // names array; detailType 0 picks the first name.
        return ResourceUtils.formatString(R.string.title_common_history,
                ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_names, detailType));
    }

    /**
     * 创建Adapter
     */
    @Override
    protected MainFundsMonitorHistoryAdapter createAdapter() {
        return new MainFundsMonitorHistoryAdapter(this, detailType);
    }

    /**
     * 创建消息监听器
     */
    @Override
    protected IMonitorHistoryListener.Stub createBinder() {
        return new IMonitorHistoryListener.Stub() {
            @Override
            public void onMonitorHistoryUpdated(MonitorHistory history) throws RemoteException {
                // Gives the received history to the helper together with the step that stores it
                // in the adapter. The helper decides when and on which thread that step runs.
                helper.postData(history, (adapter, data) -> adapter.setMonitorHistory(data));
            }
        };
    }

    final void fetchHistory(IDomain domain, int actionId, IDomainExceptionListener errorListener,
                            IMonitorHistoryListener.Stub listener,
                            int startRecord, int recordCount, boolean ascending) throws RemoteException {
        // Passes the action id, both listeners, startRecord and detailType to the domain service;
        // detailType chooses whose history is returned. Results arrive in onMonitorHistoryUpdated
        // and errors arrive in errorListener.
        domain.monitorHistory(actionId, errorListener, listener, startRecord, detailType);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IMonitorHistoryListener.Stub> createDataListener() {
        // The method reference matches OnStartGetDataListener's signature, so the helper calls
        // fetchHistory whenever it starts a load.
        return this::fetchHistory;
    }
}
