/*
 * Shows market index stocks and the user's favorite stocks in one RecyclerView, driven by a
 * presenter through the MyStockView callbacks. onCreateView binds the views, onViewCreated builds
 * the adapter around the presenter, and each onFragmentShow asks the presenter to load favorites,
 * which it renders through showStockLists. Other callbacks open detail, add, reminder and report
 * screens, or show a per-stock popup menu. The lazily built PopupMenuHolder and the current popup
 * are shared state: showStockMenu fills them, and the holder's handlers dismiss that popup and act
 * on the stock it holds.
 */
package torritec.com.easestock.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.base.PresenterFragment;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.AddStockActivity;
import torritec.com.easestock.ui.activity.MyStockListActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.StockPriceReminderActivity;
import torritec.com.easestock.ui.activity.ThemeListActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.ui.adapter.MyStockAdapter;
import torritec.com.easestock.ui.fragment.presenter.MyStockPresenter;
import torritec.com.easestock.ui.fragment.view.MyStockView;
import torritec.com.easestock.widget.AutoHeightLayoutManager;
import torritec.com.easestock.widget.DividerItemDecoration;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;

public class MyStockFragment extends PresenterFragment<MyStockPresenter> implements MyStockView {
	@InjectView(R.id.list_stock)
	RecyclerView mListStock;

	@InjectView(R.id.region_to_add_favorite_stock)
	RelativeLayout mRegionToAddFavoriteStock;

	private final Logger logger = LoggerFactory.f();

	private MyStockAdapter adapter;

	private PopupMenuHolder popupHolder;

	private FullWindowBackgroundPopup popup;

	/**
	 * Both factories return a fragment with an empty argument bundle.
	 */
	public static MyStockFragment newInstance() {
		return newInstance(null, null);
	}

	public static MyStockFragment newInstance(Integer sortIndex, Integer sort) {
		Bundle args = new Bundle();
		MyStockFragment fragment = new MyStockFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public void updateArguments(Integer sortIndex, Integer sort) {
		presenter.setSort(sortIndex, sort);
	}

	@Nullable
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_stock, container, false);
		// This must run before onViewCreated reads mListStock. inject fills it and the add-region
		// field and wires the add button.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		logger.c("onViewCreated");
		super.onViewCreated(view, savedInstanceState);
		mListStock.setLayoutManager(new AutoHeightLayoutManager(getActivity()));
		mListStock.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
		// The adapter gets the presenter, so row interactions go back to it. Rows arrive later
		// through showStockLists.
		adapter = new MyStockAdapter(getActivity(), presenter);
		mListStock.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// reset nulls mListStock and mRegionToAddFavoriteStock. The popup fields are cleared so
		// the next showStockMenu inflates the popup again for the new view.
		ButterKnife.reset(this);
		popupHolder = null;
		popup = null;
	}

	@Override protected void onFragmentShow() {
		// Each time the fragment is shown, the presenter is asked to load the favorites again.
		presenter.loadFavoriteStocks();
	}

	@OnClick(R.id.button_to_add_favorite_stock)
	void onToAddFavoriteStockButtonClicked() {
		openAddStock();
	}

	@Override public void openStock(String stockId) {
		// The id -999 marks a row that opens the theme list instead of a stock detail. Both
		// branches start through the host activity with request code 1, so any result goes to the
		// activity, not to this fragment.
		if("-999".equalsIgnoreCase(stockId)) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), ThemeListActivity.class);
			getActivity().startActivityForResult(intent, 1);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("stockId", stockId);
			bundle.putString("commentType", Integer.toString(3) );
			Intent intent = new Intent();
			intent.setClass(getActivity(), StockDetailActivity.class);
			intent.putExtras(bundle);
			getActivity().startActivityForResult(intent, 1);
		}
	}

	/**
	 * Builds a flat list: position 0 is the index block, position 1 the header, then one entry per
	 * favorite. For example, 3 favorites give 5 items, while null or empty gives 2 items and shows
	 * the add-stock region.
	 */
	@Override public void showStockLists(List<StockListVO> indexStocks, List<StockListVO> favoriteStocks) {
		List<Object> items = new ArrayList<Object>();
		items.add(new MyStockAdapter.Index(indexStocks));
		items.add(new MyStockAdapter.Header());
		if(favoriteStocks == null || favoriteStocks.isEmpty()) {
			setAddStockRegionVisible(true);
		} else {
			setAddStockRegionVisible(false);
			items.addAll(favoriteStocks);
		}

		adapter.setItems(items);
		// The whole list was replaced, so every row is redrawn.
		adapter.notifyDataSetChanged();
	}

	@Override public void openAddStock() {
		Intent intent = new Intent(getActivity(), AddStockActivity.class);
		startActivity(intent);
	}

	@Override public void setAddStockRegionVisible(boolean visible) {
		mRegionToAddFavoriteStock.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Writes straight into views owned by the host, so the fragment must sit in a
	 * MyStockListActivity or the cast fails.
	 */
	@Override public void showWeeklyReport(boolean visible, String url, String title) {
		((MyStockListActivity)getActivity()).mWeeklyReport.setVisibility(visible ? View.VISIBLE : View.GONE);
		((MyStockListActivity)getActivity()).mWeeklyReportContent.setText(title);
	}

	/**
	 * Replaces any earlier listener on the report view. A click opens the url and share title
	 * captured when this method was last called.
	 */
	@Override public void setWeeklyReportLink(final String url, final String shareTitle) {
		((MyStockListActivity)getActivity()).mWeeklyReport.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), URLDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", getActivity().getString(R.string.weekly_report));
				bundle.putString("share_title", shareTitle);
				bundle.putString("url", url);
				intent.putExtras(bundle);
				getActivity().startActivityForResult(intent, 1);
			}
		});
	}

	@SuppressLint("InflateParams")
	@Override public void showStockMenu(StockListVO stock, boolean canRemind) {
		// The popup view is inflated and bound only once and then reused. Per call, only the
		// remind row's visibility and the target stock change. onDestroyView clears the holder, so
		// the next call inflates it again.
		if(popupHolder == null) {
			View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_dialog, null);
			popupHolder = new PopupMenuHolder(popupView);
			popupHolder.mText1.setText(R.string.remind);
			popupHolder.mText2.setText(R.string.delete);
		}
		popupHolder.mText1.setVisibility(canRemind ? View.VISIBLE : View.GONE);
		// The holder's click handlers read this stock, so it is set before the popup is shown.
		popupHolder.stock = stock;
		// Each call wraps the same root view in a new popup. This field is the popup that the
		// holder's handlers dismiss.
		popup = new FullWindowBackgroundPopup(popupHolder.rootView, R.id.region_popup, true);
		popup.showFullScreen(getActivity());
	}

	@Override public void openPriceReminder(String stockId, String name, String symbol, String current, String range) {
		Intent intent = new Intent(getActivity(), StockPriceReminderActivity.class);
		intent.putExtra("stock_id", stockId);
		intent.putExtra("stock_name", name);
		intent.putExtra("stock_symbol", symbol);
		intent.putExtra("stock_current_price", current);
		intent.putExtra("extra_stock_price_change_ratio", range);
		startActivity(intent);
	}

	public void scrollToTop() {
		mListStock.smoothScrollToPosition(0);
	}

	class PopupMenuHolder {
		StockListVO stock;
		View rootView;
		@InjectView(R.id.text1)
		TextView mText1;
		@InjectView(R.id.text2)
		TextView mText2;

		PopupMenuHolder(View view) {
			rootView = view;
			ButterKnife.inject(this, rootView);
		}

		@OnClick(R.id.text1) void onRemindClicked() {
			// popup is not null here because showStockMenu set it before the menu could be tapped.
			// The menu is dismissed before the reminder screen opens.
			Analytics.trackOptionalPriceAlert(getActivity());
			popup.dismiss();
			openPriceReminder(stock.getStockId(), stock.getName(), stock.getSymbol(), stock.getCurrent(), stock.getRange());
		}

		@OnClick(R.id.text2) void onRemoveClicked() {
			popup.dismiss();
			// Only the stock id is passed, and the presenter carries out the removal.
			presenter.removeStock(stock.getStockId());
		}
	}
}
