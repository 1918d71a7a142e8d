/*
 * Builds, in code, a popup half the screen wide and full height that holds a keyword EditText, an
 * upper ListView for search results or history, a grey title and a lower ListView of favourites.
 * After each edit, the whole text of the box goes to the listener. A tap on either list reports
 * the row position, and a finger-driven scroll asks for the soft keyboard to be hidden. Callers
 * fill the lists through setSearchResultList, setHistoryList and setFavoriteList, and each call
 * replaces all rows, so a reported position matches the order of the list passed in last.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.VO.StockListVO;

/**
 * Side panel for switching stocks: a keyword box over a list of search results (or the search
 * history while the box is empty) and the user's favourite stocks. Choices go to the
 * OnStockSelectListener by their index in the list shown.
 */
public class StockSearchPopupWindow extends PopupWindow {

	/**
	 * Receives every event of the panel from view listeners on the UI thread; while no listener is
	 * set, no event is sent.
	 */
	public interface OnStockSelectListener {
		void onSearchKeyChanged(String keyWords);

		/**
		 * index is the row position in the upper list, which equals the index in the list last
		 * given to setSearchResultList or setHistoryList.
		 */
		void onStockItemSelected(int index);

		void onFavoriteItemSelected(int index);

		void onSoftInputHideRequested(boolean hide);
	}

	private final ArrayAdapter<String> stockAdapter;
	private final ArrayAdapter<String> favoriteAdapter;
	/**
	 * May stay null; every callback checks it first, so events before setOnStockSelectListener are
	 * dropped.
	 */
	private OnStockSelectListener listener;

	public StockSearchPopupWindow(Activity activity) {
		super(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);

		EditText keyInput = new EditText(activity);
		keyInput.setSingleLine(true);
		keyInput.setHint("股票代码/名称");
		keyInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// afterTextChanged runs on every edit, including deletions down to an empty box,
				// so the listener gets each keyword along the way, e.g. "6", "60", "600".
				if (listener != null) listener.onSearchKeyChanged(s.toString());
			}
		});
		content.addView(keyInput);

		stockAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		// Height 0 with weight 1 on both lists splits the space left after the input and the title
		// equally between them.
		content.addView(list(activity, stockAdapter, false), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		TextView favoriteTitle = new TextView(activity);
		favoriteTitle.setText("自选股");
		favoriteTitle.setPadding(16, 8, 16, 8);
		favoriteTitle.setBackgroundColor(Color.LTGRAY);
		content.addView(favoriteTitle);
		favoriteAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		content.addView(list(activity, favoriteAdapter, true), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		setContentView(content);
		// Half the screen width in pixels, e.g. 540 on a display 1080 pixels wide.
		setWidth(activity.getResources().getDisplayMetrics().widthPixels / 2);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Focusable lets the EditText take keyboard input; with outside touch and a background
		// drawable set, a touch outside dismisses the popup.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	/**
	 * Builds one of the two lists; favorites picks which listener method a tap goes to, and it is
	 * final because the anonymous listener captures it.
	 */
	private ListView list(Activity activity, ArrayAdapter<String> adapter, final boolean favorites) {
		ListView listView = new ListView(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener == null) return;
				if (favorites) {
					listener.onFavoriteItemSelected(position);
				} else {
					listener.onStockItemSelected(position);
				}
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only SCROLL_STATE_TOUCH_SCROLL, a finger dragging the list, asks to hide the
				// keyboard; flings and the return to idle do not.
				if (listener != null && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					listener.onSoftInputHideRequested(true);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		return listView;
	}

	public void setOnStockSelectListener(OnStockSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * History uses the same path and the same upper list as search results, so a later search
	 * result replaces the history rows.
	 */
	public void setHistoryList(List<SearchStockListVO> history) {
		setSearchResultList(history);
	}

	/** History and search results share the upper list. */
	public void setSearchResultList(List<SearchStockListVO> results) {
		List<String> labels = new ArrayList<String>();
		// A null list is treated as empty, which clears the rows.
		for (SearchStockListVO stock : results != null ? results : Collections.<SearchStockListVO>emptyList()) {
			// Each row reads name, two spaces, symbol, e.g. "ABC  600000".
			labels.add(stock.getName() + "  " + stock.getSymbol());
		}
		show(stockAdapter, labels);
	}

	public void setFavoriteList(List<StockListVO> favorites) {
		List<String> labels = new ArrayList<String>();
		for (StockListVO stock : favorites != null ? favorites : Collections.<StockListVO>emptyList()) {
			labels.add(stock.getName() + "  " + stock.getSymbol());
		}
		show(favoriteAdapter, labels);
	}

	/**
	 * Clears and then adds all labels; an ArrayAdapter notifies its list on each change by
	 * default, so the list redraws without an explicit notifyDataSetChanged.
	 */
	private static void show(ArrayAdapter<String> adapter, List<String> labels) {
		adapter.clear();
		adapter.addAll(labels);
	}
}
