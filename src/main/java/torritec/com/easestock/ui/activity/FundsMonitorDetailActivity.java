/*
 * Shows the fund-monitor list for one type inside a collapsible top panel. The type is read from
 * the launching intent and used as an index into string arrays for the title, introduction and
 * update time. The inherited list helper calls fetchMonitorFunds for pages of 40 from page 0 and
 * sends no day. Each reply on the binder stub goes through the helper to updateAdapter, which on
 * the UI thread sets the background, the clamped total and the rows, and swaps in the reply's
 * update time if it has one. The panel's history button opens the history screen for the same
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
import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMonitorFundsListener;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.adapter.FundsMonitorDetailAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.ListAdapter;

/**
 * 资金监控详情页面
 */
public class FundsMonitorDetailActivity extends CollapsibleTopPanelActivity<IMonitorFundsListener.Stub, FundsMonitorDetailAdapter> {

	private static final String TYPE_EXTRA_KEY = "extra_funds_monitor_detail_type";

	public static final int PAGE_SIZE = 40;

	private int type;

	public static void start(Activity activity, int type) {
		Intent intent = new Intent(activity, FundsMonitorDetailActivity.class);
		intent.putExtra(TYPE_EXTRA_KEY, type);
		activity.startActivity(intent);
		Logger.debug("启动资金监控详情页面，type=%d", type);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra yields the -1 default, which the check below treats as an invalid
		// launch.
		type = getIntent().getIntExtra(TYPE_EXTRA_KEY, -1);
		if (type == -1) {
			throw new IllegalArgumentException("请用FundsMonitorDetailActivity.start(Activity, int)启动");
		}
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after onCreate has set type, so the array lookups below get the index
		// the caller passed.
		setHistoryClickListener(this::onBackButtonClicked);
		setIntroduction(ResourceUtils.getStringArrayItem(R.array.funds_monitor_introductions, type));
		// This is the fallback text from resources; updateAdapter overwrites it when a reply
		// carries a non-blank updateTime.
		setUpdateTime(ResourceUtils.getStringArrayItem(R.array.funds_monitor_update_times, type));
	}

	/**
	 * Despite its name, this is wired to the history button and opens the history screen for the
	 * current type.
	 */
	private void onBackButtonClicked(View historyButton) {
		FundsMonitorHistoryActivity.start(this, type);
	}

	@Override
	protected String getTitleText() {
		return ResourceUtils.getStringArrayItem(R.array.funds_monitor_names, type);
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

	@Override
	protected void inflateHeader(LayoutInflater inflater, FrameLayout header) {
		inflater.inflate(R.layout.layout_funds_monitor_detail_header, header, true);
	}

	protected FundsMonitorDetailAdapter createAdapter() {
		return new FundsMonitorDetailAdapter(this);
	}

	protected IMonitorFundsListener.Stub createListener() {
		return new IMonitorFundsListener.Stub() {
			@Override
			public void onMonitorFundsUpdated(MonitorFundsDto data) throws RemoteException {
				// The helper supplies the adapter, and updateAdapter receives it together with the
				// DTO, matching the helper's two-argument callback.
				helper.postData(data, this::updateAdapter);
			}

			// All view changes are posted to the UI thread, because this runs from the binder
			// callback rather than from an Activity lifecycle method.
			final void updateAdapter(FundsMonitorDetailAdapter adapter, MonitorFundsDto dto) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadBackgroundResource(R.drawable.zb_zhulijiankong);
						// The total passes through clampCount before it reaches the panel, so the
						// panel shows the clamped value rather than the raw one.
						setTotal(AppUIUtils.clampCount(dto.total));
						adapter.showFunds(dto);
						// A blank or missing updateTime leaves the text set from resources in
						// onPostCreate.
						if (!StringUtil.isBlank((CharSequence) dto.updateTime)) {
							setUpdateTime(dto.updateTime);
						}
					}
				});
			}

		};
	}

	final void fetchMonitorFunds(IDomain domain, int pageIndex, IDomainExceptionListener exListener, IMonitorFundsListener.Stub listener, int requestFlag,
			int pageSize, boolean needCache) throws RemoteException {
		// Passes null where the dated detail screen passes its day, with the same paging values
		// from the helper.
		domain.monitorFunds(pageIndex, exListener, listener, requestFlag, null, type, pageSize);
	}

	@Override
	protected DataListHelper.OnStartGetDataListener<IMonitorFundsListener.Stub> createDataListener() {
		return this::fetchMonitorFunds;
	}

}
