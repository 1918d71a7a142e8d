/*
 * Shows the huge-order monitor list for one type inside a collapsible top panel, with a custom
 * header, an introduction, an update time and a total. start passes the type and onCreate reads
 * it; onPostCreate then fills the panel text from string arrays indexed by that type, and the same
 * index picks the title. Loading follows the data-list pattern: the data listener calls
 * requestData, which asks IDomain.monitorHuge for a page of that type with a null day. Each result
 * arriving on the binder goes through helper.postData to showData, which updates the panel and the
 * adapter on the UI thread. The history button opens MainFundsMonitorHistoryActivity for the same
 * type.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMonitorHugeListener;
import torritec.com.easestock.ui.adapter.MainFundsMonitorDetailAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

/**
 * 大单监控详情界面
 */
public class MainFundsMonitorDetailActivity extends CollapsibleTopPanelActivity<IMonitorHugeListener.Stub, MainFundsMonitorDetailAdapter> {

    private static final String EXTRA_TYPE = "extra_main_funds_monitor_detail_type";

    /**
     * 大单监控类型
     */
    private int type;

    /**
     * 启动大单监控界面
     *
     * @param activity 父界面
     * @param type 大单监控类型
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, MainFundsMonitorDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);

        Logger.debug("启动大单监控详情页面，type=%d", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing extra, so launching without start, or with type -1, throws here
        // before any panel text is looked up.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        if (type == -1)
            throw new IllegalArgumentException("请用MainFundsMonitorDetailActivity.start(Activity, int)启动");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // This runs after onCreate, so type is already set when it is used below as an array
        // index.
        super.onPostCreate(savedInstanceState);

        setHistoryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the history page for the current type; it does not close this
                // screen.
                onBackButtonClicked(v);
            }
        });

        // type indexes the introductions and update-times arrays directly, so type 2 picks the
        // third entry of each. The update time set here is a default, which showData replaces when
        // the server sends a non-blank updateTime.
        setIntroduction(ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_introductions, type));
        setUpdateTime(ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_update_times, type));
    }

    /**
     * 打开大单监控历史界面
     *
     * @param view 被点击的视图
     */
    private void onBackButtonClicked(View view) {
        MainFundsMonitorHistoryActivity.start(this, type);
    }

    @Override
    protected String getTitleText() {
        // The title uses the same type index, into the names array, so all three arrays must list
        // types in the same order.
        return ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_names, type);
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected void inflateHeader(LayoutInflater inflater, FrameLayout parent) {
        // Because attachToRoot is true, the header view is added straight into the panel's parent
        // frame.
        inflater.inflate(R.layout.layout_main_funds_monitor_detail_header, parent, true);
    }

    @Override
    protected IMonitorHugeListener.Stub createBinder() {
        return new IMonitorHugeListener.Stub() {
            @Override
            public void onMonitorHugeUpdated(final MonitorHugeDto dto) throws RemoteException {
                // postData receives the DTO together with a callback, and that callback gets the
                // adapter back to pass on to showData.
                helper.postData(dto, new DataListHelper.OnDataArrivedListener<MainFundsMonitorDetailAdapter, MonitorHugeDto>() {
                    @Override
                    public void onDataArrived(MainFundsMonitorDetailAdapter adapter, MonitorHugeDto data) {
                        showData(adapter, data);
                    }
                });

            }

            /**
             * 在UI线程上更新数据
             */
            final void showData(final MainFundsMonitorDetailAdapter adapter, final MonitorHugeDto dto) {
                // The panel views and the adapter are touched only inside this Runnable, so they
                // are updated on the UI thread whichever thread delivered the binder call.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each arriving result sets the background and the total again, so the
                        // panel always reflects the latest DTO.
                        loadBackgroundResource(R.drawable.zb_zhulijiankong);
                        setTotal(dto.total);
                        adapter.setMonitorHugeDto(dto);
                        // A blank updateTime leaves the array default from onPostCreate on screen
                        // instead of clearing it.
                        if (!StringUtil.isBlank((CharSequence) dto.updateTime))
                            setUpdateTime(dto.updateTime);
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
        // Passes null where MainFundsMonitorDetail2Activity passes its day; page comes before the
        // type and perPage is last.
        domain.monitorHuge(startId, exceptionListener, listener, page, null, type, perPage);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IMonitorHugeListener.Stub> createDataListener() {
        return new DataListHelper.OnStartGetDataListener<IMonitorHugeListener.Stub>() {
            @Override
            public void requestData(IDomain domain, int startId, IDomainExceptionListener exceptionListener, IMonitorHugeListener.Stub listener, int page, int perPage, boolean autoRefresh) throws RemoteException {
                // The listener only delegates, keeping the request call in the single requestData
                // method.
                MainFundsMonitorDetailActivity.this.requestData(domain, startId, exceptionListener, listener, page, perPage, autoRefresh);
            }
        };
    }
}
