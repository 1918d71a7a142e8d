/*
 * A LinearLayoutManager with auto-measure turned on, so the RecyclerView can size itself to its
 * rows.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list layout whose RecyclerView takes the height of all its rows when its height is
 * wrap_content, e.g. inside a scroll view.
 */
public class AutoHeightLayoutManager extends LinearLayoutManager {

	public AutoHeightLayoutManager(Context context) {
		super(context);
	}

	@Override
	public boolean isAutoMeasureEnabled() {
		return true;
	}
}
