/*
 * Full-width popup, as high as its content, whose RecyclerView is filled by a
 * TechnicalIndexAdapter built with this window and the current index name. onIndexSelected passes
 * the chosen name to the listener, if one is set, and then dismisses the window. getContext
 * returns the activity given to the constructor.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import torritec.com.easestock.ui.adapter.TechnicalIndexAdapter;

/**
 * Bottom sheet of the K-line chart listing the technical indices (TechnicalIndexAdapter); the
 * current one is marked, and picking another tells the listener and closes the sheet.
 */
public class TechnicalIndexPopupWindow extends PopupWindow {

	public interface OnIndexSelectedListener {
		void onIndexSelected(String indexName);
	}

	private final Context context;
	private OnIndexSelectedListener indexSelectedListener;

	/**
	 * technicalName goes straight to the adapter; the window keeps no copy of it.
	 */
	public TechnicalIndexPopupWindow(Activity activity, String technicalName) {
		super(activity);
		context = activity;
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(new TechnicalIndexAdapter(this, technicalName));
		setContentView(list);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public Context getContext() {
		return context;
	}

	public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
		indexSelectedListener = listener;
	}

	public void onIndexSelected(String indexName) {
		if (indexSelectedListener != null) {
			indexSelectedListener.onIndexSelected(indexName);
		}
		// Dismisses even without a listener, so a selection always closes the sheet.
		dismiss();
	}
}
