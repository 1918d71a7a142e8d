/*
 * Watches touches as they pass through dispatchTouchEvent. It records where the finger went down
 * and, on release, checks for an upward move larger than the touch slop. Such a move starts a
 * load-more if canLoadMore allows it. The loadMore flag set at that point blocks repeats until the
 * caller clears it, and both listener types are called.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh layout that also loads more: pulling up once its list can scroll no further
 * calls the load-more listener, and no further load starts until setLoadMore(false).
 */
public class MySwipeRefreshLoadLayout extends SwipeRefreshLayout {

	/**
	 * The system touch slop in pixels: the smallest finger travel that counts as a drag.
	 */
	private final int touchSlop;
	private float downY;
	private boolean loadMore;
	private LoadMoreListener loadMoreListener;
	private OnLoadListener onLoadListener;

	public interface LoadMoreListener {
		void onLoadMore();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	public MySwipeRefreshLoadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setRefreshListener(OnRefreshListener listener) {
		setOnRefreshListener(listener);
	}

	public void setLoadMoreListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * Sets the same field as setLoadMoreListener, so whichever is called last wins.
	 */
	public void setOnLoadMoreListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	public void setOnLoadListener(OnLoadListener listener) {
		this.onLoadListener = listener;
	}

	/** Marks whether a load-more is running; callers pass false when it ends. */
	public void setLoadMore(boolean loadMore) {
		this.loadMore = loadMore;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:
				// downY minus the release y is positive for an upward pull: a press at 800
				// released at 700 gives 100, which starts a load if the slop is smaller.
				if (downY - ev.getY() > touchSlop && canLoadMore()) {
					// The flag is set before the listeners run, so a listener that calls
					// setLoadMore(false) synchronously is not overwritten.
					loadMore = true;
					if (loadMoreListener != null) loadMoreListener.onLoadMore();
					if (onLoadListener != null) onLoadListener.onLoad();
				}
				break;
		}
		// Every event still goes to super, so refreshing and list scrolling work as usual;
		// load-more only observes.
		return super.dispatchTouchEvent(ev);
	}

	private boolean canLoadMore() {
		// No load starts while one is running, while refreshing, or when there is no listener to
		// call.
		if (loadMore || isRefreshing() || (loadMoreListener == null && onLoadListener == null)) {
			return false;
		}
		// The refresh spinner is the first child; the list is the last one.
		View target = getChildAt(getChildCount() - 1);
		// With only one child there is no list, so nothing loads. canScrollVertically(1) returning
		// false means the list is at its bottom.
		return getChildCount() > 1 && !target.canScrollVertically(1);
	}
}
