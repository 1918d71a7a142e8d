/*
 * Lists the history for one fund-monitor type, which is read from the launching intent and also
 * handed to the adapter. The title formats a shared history string around the type's name from the
 * funds_monitor_names array. The inherited list helper calls fetchHistory to subscribe to history
 * from the domain service. Each MonitorHistory arriving on the binder stub goes through the helper
 * to the adapter's showHistory. Page size and start page are not set here, so whatever the base
 * class defines applies.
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
import torritec.com.easestock.ui.adapter.FundsMonitorHistoryAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

/**
 * 资金监控历史
 */
public class FundsMonitorHistoryActivity extends DataListActivity<IMonitorHistoryListener.Stub, FundsMonitorHistoryAdapter> {

	private static final String TYPE_EXTRA_KEY = "extra_funds_monitor_detail_type";

	private int type;

	public static void start(Activity activity, int type) {
		Intent intent = new Intent(activity, FundsMonitorHistoryActivity.class);
		intent.putExtra(TYPE_EXTRA_KEY, type);
		activity.startActivity(intent);
		Logger.debug("启动资金监控历史页面，type=%d", type);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_funds_monitor_history);
		// -1 is the default for an absent extra and marks a launch that skipped start().
		type = getIntent().getIntExtra(TYPE_EXTRA_KEY, -1);
		if (type == -1) {
			throw new IllegalArgumentException("请用FundsMonitorHistoryActivity.start(Activity, int)启动");
		}
	}

	@Override
	protected String getTitleText() {
		// The type picks the name from the same array the detail screen uses for its title, and
		// that name is inserted into the common history title.
		return ResourceUtils.formatString(R.string.title_common_history, ResourceUtils.getStringArrayItem(R.array.funds_monitor_names, type));
	}

	@Override
	protected IMonitorHistoryListener.Stub createBinder() {
		return createListener();
	}

	protected ListAdapter createListAdapter() {
		return createAdapter();
	}

	protected FundsMonitorHistoryAdapter createAdapter() {
		// The adapter is built with the same type used for the title and the request.
		return new FundsMonitorHistoryAdapter(this, type);
	}

	protected IMonitorHistoryListener.Stub createListener() {
		return new IMonitorHistoryListener.Stub() {
			@Override
			public void onMonitorHistoryUpdated(MonitorHistory data) throws RemoteException {
				helper.postData(data, FundsMonitorHistoryAdapter::showHistory);
			}
		};
	}

	/**
	 * The helper's first argument goes to subscribeMonitorHistory as-is, along with both
	 * listeners, the request flag and this screen's type.
	 */
	final void fetchHistory(IDomain domain, int pageSize, IDomainExceptionListener exListener, IMonitorHistoryListener.Stub listener, int requestFlag,
			int limit, boolean needCache) throws RemoteException {
		domain.subscribeMonitorHistory(pageSize, exListener, listener, requestFlag, type);
	}

	@Override
	protected DataListHelper.OnStartGetDataListener<IMonitorHistoryListener.Stub> createDataListener() {
		return this::fetchHistory;
	}

}
