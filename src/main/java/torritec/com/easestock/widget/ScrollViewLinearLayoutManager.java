/*
 * A LinearLayoutManager that turns off vertical scrolling, so the surrounding scroll view moves
 * the list.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Layout manager for a list that sits inside a scroll view: the list does not scroll vertically
 * itself, so the enclosing scroll view moves it with the rest of the page.
 */
public class ScrollViewLinearLayoutManager extends LinearLayoutManager {

	public ScrollViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public boolean canScrollVertically() {
		// Returning false stops the RecyclerView from scrolling vertically on its own; the page's
		// scroll view moves it instead.
		return false;
	}
}
