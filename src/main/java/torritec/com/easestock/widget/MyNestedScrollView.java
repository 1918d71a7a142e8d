/*
 * Passes every scroll-position change to one optional listener, after NestedScrollView has handled
 * it.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports each change of its scroll position to one listener.
 */
public class MyNestedScrollView extends NestedScrollView {

	public interface OnScrollListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	private OnScrollListener onScrollListener;

	public MyNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		// A new listener replaces the previous one; passing null stops the reports.
		this.onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// super runs first, so the listener sees the offsets after the view has done its own
		// handling; l and t are the new x and y, and oldl and oldt are the previous ones.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			onScrollListener.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
