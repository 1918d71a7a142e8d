/*
 * Lets a pull-to-refresh layout hand sideways gestures to its child: a move that drifts more than
 * the system touch slop horizontally from its down point is not intercepted. Smaller or vertical
 * moves fall through to the parent's own interception logic.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 自定义下拉刷新布局
 * 横向滑动超过最小有效距离时不拦截事件，交给子控件处理
 *
 */
public class CustomSwipeToRefresh extends MySwipeRefreshLoadLayout {
	
	// 滑动最小有效距离
	private int touchSlop;

	// 每次 DOWN 的时候，立刻记录 x 坐标到这里
	private float downX;

	public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Recorded on each down so that later moves measure their horizontal distance from the
			// start of the gesture.
			downX = MotionEvent.obtain(ev).getX();
			break;
		case MotionEvent.ACTION_MOVE:
			final float x = ev.getX();
			final float xDiff = Math.abs(x - downX);
			// 横向滑动时不拦截
			if(xDiff > touchSlop) {
				return false;
			}
			break;
		}
		
		return super.onInterceptTouchEvent(ev);
	}
}
