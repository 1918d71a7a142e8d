/*
 * Shows the paged, auto-refreshing sell-rule hit list for one day, using that day as the screen
 * title. start stores the day in the intent, and onCreate reads it back and throws if it is
 * absent. requestSellList then sends the day with every page request. Results arriving on the
 * listener stub go through the shared helper straight into the adapter.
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
import torritec.com.easestock.model.dto.HitMostRulesStockList;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitMostRulesStockListListener;
import torritec.com.easestock.ui.adapter.HitMostRulesStockListAdapter;

/**
 * 指定日期的卖出指标列表界面
 */
public class HitMostRulesStockListSell2Activity extends DataListActivity<IHitMostRulesStockListListener.Stub, HitMostRulesStockListAdapter> {
	/**
	 * Intent key written by start and read back in onCreate; both must use this same constant.
	 */
	private static final String EXTRA_DAY = "extra_day";
	/**
	 * Set in onCreate; getTitleText and requestSellList read it, so they depend on onCreate having
	 * run first.
	 */
	private String day;

	@Override
	protected IHitMostRulesStockListListener.Stub createBinder() {
		return createListListener();
	}

	@Override
	protected HitMostRulesStockListAdapter createAdapter() {
		return createListAdapter();
	}

	public static void start(Activity activity, String day) {
		Intent intent = new Intent(activity, HitMostRulesStockListSell2Activity.class);
		intent.putExtra(EXTRA_DAY, day);
		activity.startActivity(intent);
		Logger.debug("启动卖出指标详情页面2, day=%s", day);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hit_most_rules_stock_list_detail2);
		this.day = getIntent().getStringExtra(EXTRA_DAY);
		// A missing extra means the screen was not opened through start. Throwing here keeps later
		// page requests from sending a null day, which is the value the buy request uses.
		if (day == null) {
			throw new IllegalArgumentException("HitMostRulesStockListSell2Activity.start()启动");
		}
	}

	@Override
	protected String getTitleText() {
		return day;
	}

	@Override
	protected int getStartPage() {
		return 0;
	}

	@Override
	protected boolean isAutoRefresh() {
		return true;
	}

	protected HitMostRulesStockListAdapter createListAdapter() {
		return new HitMostRulesStockListAdapter(this);
	}

	protected IHitMostRulesStockListListener.Stub createListListener() {
		return new IHitMostRulesStockListListener.Stub() {
			@Override
			public void onHitMostRulesStockListReceived(HitMostRulesStockList result) throws RemoteException {
				// Unlike the buy screen, only the adapter is updated here: no total, background or
				// update time is set.
				helper.postData(result, (adapter, model) -> adapter.updateStocks(model));
			}
		};
	}

	/**
	 * An instance method, unlike the buy version, because it reads day. It passes false and day
	 * where the buy request passes true and null. reverseOrder is not forwarded.
	 */
	final void requestSellList(IDomain domain, int transId, IDomainExceptionListener exceptionListener,
							   IHitMostRulesStockListListener.Stub listener,
							   int pageNo, int pageSize, boolean reverseOrder) throws RemoteException {
		domain.hitMostRulesStockList(transId, exceptionListener, listener, pageNo,
				false, day, pageSize);
	}

	@Override
	protected DataListHelper.OnStartGetDataListener<IHitMostRulesStockListListener.Stub> createDataListener() {
		// The lambda captures this so that requestSellList can read the current day for every page
		// request.
		return (domain, tranId, exceptionListener, listener, pageNo,
				pageSize, reverseOrder) -> requestSellList(domain, tranId, exceptionListener, listener, pageNo,
						pageSize, reverseOrder);
	}
}
