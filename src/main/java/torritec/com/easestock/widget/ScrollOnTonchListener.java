/*
 * A touch listener for a NestedScrollView that, on each finger release, reports to one optional
 * listener whether the visible area reaches the end of the first child.
 */
package torritec.com.easestock.widget;

import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a scroll view that tells, when a drag ends, whether the view has reached the
 * bottom of its content. It consumes no event, so the view still scrolls.
 */
public class ScrollOnTonchListener implements View.OnTouchListener {

	public interface OnBottomListener {
		void onBottom(boolean isBottom);
	}

	private final NestedScrollView scrollView;
	private OnBottomListener bottomListener;

	public ScrollOnTonchListener(NestedScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public void setBottomListener(OnBottomListener listener) {
		bottomListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && bottomListener != null) {
			View content = scrollView.getChildAt(0);
			// The bottom is reached when the scroll offset plus the visible height covers the
			// child's measured height, for example 1500 + 500 >= 2000. With no child the result is
			// false. The position is read at release, before any fling moves the view further.
			bottomListener.onBottom(content != null
					&& scrollView.getScrollY() + scrollView.getHeight() >= content.getMeasuredHeight());
		}
		return false;
	}
}
