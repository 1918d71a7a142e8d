/*
 * Ignores the duration a caller asks for and always scrolls for SCROLL_DURATION, whatever the
 * distance.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller for a ViewPager that turns every page in a fixed, slower time.
 */
public class ViewPagerScroller extends Scroller {

	/**
	 * Milliseconds for every scroll, short or long.
	 */
	private static final int SCROLL_DURATION = 1000;

	public ViewPagerScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
	}
}
