/*
 * Shows a paged list of fund-monitor records for one type on one day, both read from the launching
 * intent. start() packs the two extras, and onCreate reads them back and refuses to run without
 * them. The day also becomes the title. The inherited list machinery calls the data listener to
 * request pages of 40 from the domain service, starting at page 0. Each reply arrives on the
 * binder stub, which passes the DTO through the helper to the adapter's showFunds.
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
import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMonitorFundsListener;
import torritec.com.easestock.ui.adapter.FundsMonitorDetailAdapter;
import torritec.com.easestock.widget.ListAdapter;

/**
 * 资金监控详情页面2
 */
public class FundsMonitorDetail2Activity extends DataListActivity<IMonitorFundsListener.Stub, FundsMonitorDetailAdapter> {

	/**
	 * The key string is the same one the other funds-monitor screens use for their type extra, but
	 * each screen reads it only from its own intent.
	 */
	private static final String TYPE_EXTRA_KEY = "extra_funds_monitor_detail_type";

	private static final String DAY_EXTRA_KEY  = "extra_funds_monitor_detail_day";

	public static final int PAGE_SIZE = 40;

	private int type;

	private String day;

	/**
	 * Use this instead of a bare Intent, because onCreate throws unless both extras are present.
	 */
	public static void start(Activity activity, int type, String day) {
		Intent intent = new Intent(activity, FundsMonitorDetail2Activity.class);
		intent.putExtra(TYPE_EXTRA_KEY, type);
		intent.putExtra(DAY_EXTRA_KEY, day);
		activity.startActivity(intent);
		Logger.debug("启动资金监控详情页2，type=%d, day=%s", type, day);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_funds_monitor_detail2);
		// -1 is the default when the extra is absent, so it marks a launch that skipped start(); a
		// caller passing -1 as a real type is rejected too.
		type = getIntent().getIntExtra(TYPE_EXTRA_KEY, -1);
		day = getIntent().getStringExtra(DAY_EXTRA_KEY);
		// Failing here keeps getTitleText and fetchMonitorFunds from running with a null day.
		if (type == -1 || day == null) {
			throw new IllegalArgumentException("FundsMonitorDetail2Activity.start(Activity, int, String)启动");
		}
	}

	@Override
	protected String getTitleText() {
		return day;
	}

	@Override
	protected IMonitorFundsListener.Stub createBinder() {
		return createListener();
	}

	protected ListAdapter createListAdapter() {
		return createAdapter();
	}

	@Override
	protected int getPageSize() {
		return PAGE_SIZE;
	}

	@Override
	protected int getStartPage() {
		return 0;
	}

	protected FundsMonitorDetailAdapter createAdapter() {
		return new FundsMonitorDetailAdapter(this);
	}

	protected IMonitorFundsListener.Stub createListener() {
		return new IMonitorFundsListener.Stub() {
			@Override
			public void onMonitorFundsUpdated(MonitorFundsDto data) throws RemoteException {
				// The service calls this once per delivered page, and the helper pairs the DTO
				// with this screen's adapter through showFunds.
				helper.postData(data, FundsMonitorDetailAdapter::showFunds);
			}
		};
	}

	final void fetchMonitorFunds(IDomain domain, int pageIndex, IDomainExceptionListener exListener, IMonitorFundsListener.Stub listener, int requestFlag,
			int pageSize, boolean needCache) throws RemoteException {
		// Forwards the helper's page index, listeners, request flag and page size, and adds this
		// screen's day and type; the single-type detail screen sends null in the day slot.
		domain.monitorFunds(pageIndex, exListener, listener, requestFlag, day, type, pageSize);
	}

	@Override
	protected DataListHelper.OnStartGetDataListener<IMonitorFundsListener.Stub> createDataListener() {
		// The method reference matches OnStartGetDataListener, so the helper can call it for every
		// page request.
		return this::fetchMonitorFunds;
	}

}
