/*
 * Shows a paged, auto-refreshing list of stocks that hit buy rules, inside a collapsible top panel
 * with a header, an introduction and an update time. createBinder and createAdapter supply the
 * listener stub and adapter the base class works with. createDataListener supplies the request
 * used to fetch each page through the domain service. Each result that arrives on the stub is
 * passed to the shared helper, then the background, total, list and update time are refreshed on
 * the UI thread. The history button opens the buy history screen.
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
import torritec.com.easestock.model.dto.HitMostRulesStockList;
import torritec.com.easestock.model.dto.HitRulesStock;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitMostRulesStockListListener;
import torritec.com.easestock.ui.adapter.HitMostRulesStockListAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.TimeUtils;

/**
 * 买入命中指标列表界面
 */
public class HitMostRulesStockListBuyActivity extends CollapsibleTopPanelActivity<IHitMostRulesStockListListener.Stub, HitMostRulesStockListAdapter> {

	@Override
	protected IHitMostRulesStockListListener.Stub createBinder() {
		return createListListener();
	}

	@Override
	protected HitMostRulesStockListAdapter createAdapter() {
		return createListAdapter();
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, HitMostRulesStockListBuyActivity.class));
		Logger.debug("启动买入指标详情页面");
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The history click is routed to onBackButtonClicked, which opens the buy history screen.
		setHistoryClickListener(this::onBackButtonClicked);
		setIntroduction(ResourceUtils.getString(R.string.hit_most_rules_stock_list_buy_introduction));
		// This resource text is only the initial update time; showListOnUi replaces it once a
		// non-empty list arrives.
		setUpdateTime(ResourceUtils.getString(R.string.hit_most_rules_stock_list_buy_update_time));
	}

	private void onBackButtonClicked(View v) {
		HitMostRulesStockBuyHistoryActivity.start(this);
	}

	@Override
	protected void inflateHeader(LayoutInflater inflater, FrameLayout headerContainer) {
		inflater.inflate(R.layout.layout_hit_rules_stock_list_header, headerContainer, true);
	}

	@Override
	protected int getTitleResId() {
		return R.string.title_hit_rules_detail_buy;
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
			private final HitMostRulesStockListBuyActivity outerActivity = HitMostRulesStockListBuyActivity.this;

			@Override
			public void onHitMostRulesStockListReceived(HitMostRulesStockList result) throws RemoteException {
				// The service calls this on a binder thread, so showListOnUi is handed to the
				// helper together with the result, and it switches to the UI thread itself before
				// touching views.
				helper.postData(result, this::showListOnUi);
			}

			final void showListOnUi(HitMostRulesStockListAdapter adapter, HitMostRulesStockList result) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadBackgroundResource(R.drawable.zb_mairuzhibiao);

						// 保存数据总量
						outerActivity.setTotal(result.total);

						// 更新列表
						adapter.updateStocks(result);
						// Only the first stock's quoteDate sets the time shown. A quoteDate D
						// becomes "D 15:00:00". A blank one falls back to
						// TimeUtils.getCurrentDate() with the same suffix. An empty list leaves
						// the previous update time in place.
						if (result.hitMostRulesStockList.size() > 0) {
							HitRulesStock stock = result.hitMostRulesStockList.get(0);
							// 更新数据时间
							if (!StringUtil.isBlank(stock.quoteDate)) {
								outerActivity.setUpdateTime(stock.quoteDate + " 15:00:00");
							} else {
								outerActivity.setUpdateTime(TimeUtils.getCurrentDate() + " 15:00:00");
							}
						}
					}
				});
			}
		};
	}

	/**
	 * Requests one page of buy-rule hits. It passes true and a null day, where the sell screen
	 * passes false and its chosen day. reverseOrder is accepted for the listener signature but not
	 * forwarded. The method is static because it needs no instance state.
	 */
	static void requestHitRulesList(IDomain domain, int transId, IDomainExceptionListener exceptionListener,
							 IHitMostRulesStockListListener.Stub listener,
							 int pageNo, int pageSize, boolean reverseOrder) throws RemoteException {
		domain.hitMostRulesStockList(transId, exceptionListener, listener, pageNo,
				true, null, pageSize);
	}

	@Override
	protected DataListHelper.OnStartGetDataListener<IHitMostRulesStockListListener.Stub> createDataListener() {
		// Adapts the helper's request callback to requestHitRulesList, passing every argument
		// through unchanged.
		return (domain, tranId, exceptionListener, listener, pageNo,
				pageSize, reverseOrder) -> requestHitRulesList(domain, tranId, exceptionListener, listener, pageNo,
						pageSize, reverseOrder);
	}
}
