/*
 * Lays out the chart regions from the view size. The height below the optional title strip is cut
 * into six equal rows: four for the upper chart, one for the axis and tabs, and one for the lower
 * chart. onDraw stores the two boundaries that onTouchEvent uses to find the axis row, so no tap
 * can hit that row before the first draw. Subclasses draw on top and set lowerChartMode; they read
 * colours and path effects through the getters.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of the chart views: splits the view into a top title strip, an upper chart of four grid
 * rows, an axis row and a lower chart of one row; a tap in the axis row picks a lower-chart tab.
 */
public class GridChart extends View {

	/** Height of the top title strip while top titles are shown. */
	private static final float TOP_TITLE_HEIGHT = 24;
	/** Upper chart rows, plus the axis row and the lower chart row. */
	private static final int LATITUDE_ROWS = 4 + 1 + 1;
	/**
	 * The order matters: a tap's tab index is its position in this array, and the axis row is
	 * split into one equal-width slot per entry.
	 */
	private static final String[] LOWER_CHART_TAB_TITLES = {"VOL", "MACD", "KDJ", "RSI", "BOLL", "WR"};

	/** Bottom of the upper chart and top of the lower chart, set on each draw. */
	protected float UPER_CHART_BOTTOM;
	protected float LOWER_CHART_TOP;
	/** 1 while the subclass draws the lower chart; the tabs answer taps only then. */
	protected int lowerChartMode;

	private boolean showTopTitles = true;
	private boolean showLowerChartTabs = true;
	private OnTabClickListener onTabClickListener;
	/**
	 * One dash effect, 5 on and 5 off, is shared by both effect getters.
	 */
	private final PathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5}, 0);

	public interface OnTabClickListener {
		void onTabClick(int newTab);
	}

	public GridChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GridChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridChart(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Recomputed on every draw so the boundaries follow size changes and title toggles. For
		// example, a height of 624 with titles gives rows of (624-24)/6=100, an upper-chart bottom
		// of 24+400=424 and a lower-chart top of 624-100=524.
		UPER_CHART_BOTTOM = getTopTitleHeight() + getUperChartHeight();
		LOWER_CHART_TOP = getHeight() - getLowerChartHeight();
	}

	/** A tap in the axis row picks the tab under it. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (showLowerChartTabs && lowerChartMode == 1 && event.getAction() == MotionEvent.ACTION_UP
				&& event.getY() > UPER_CHART_BOTTOM && event.getY() < LOWER_CHART_TOP) {
			// Maps x to one of six equal slots: on a 600-wide view, x=250 gives 250*6/600=2.5,
			// which truncates to 2, "KDJ".
			int tab = (int) (event.getX() * LOWER_CHART_TAB_TITLES.length / getWidth());
			// The range check drops releases outside the view, such as a drag that ends past
			// either edge.
			if (onTabClickListener != null && tab >= 0 && tab < LOWER_CHART_TAB_TITLES.length) {
				onTabClickListener.onTabClick(tab);
			}
			return true;
		}
		// Returning true while the tabs are active keeps the gesture coming, so the ACTION_UP
		// arrives here; otherwise the view ignores touches.
		return showLowerChartTabs && lowerChartMode == 1;
	}

	public void setOnTabClickListener(OnTabClickListener listener) {
		this.onTabClickListener = listener;
	}

	/**
	 * Returns the shared static array itself, so changing an entry changes the titles of every
	 * chart.
	 */
	public String[] getLowerChartTabTitles() {
		return LOWER_CHART_TAB_TITLES;
	}

	public void setShowLowerChartTabs(boolean showLowerChartTabs) {
		this.showLowerChartTabs = showLowerChartTabs;
	}

	public void setShowTopTitles(boolean showTopTitles) {
		this.showTopTitles = showTopTitles;
	}

	public float getTopTitleHeight() {
		// When the titles are hidden, the six rows share the full height.
		return showTopTitles ? TOP_TITLE_HEIGHT : 0;
	}

	/** Height of one grid row. */
	public float getLatitudeSpacing() {
		return (getHeight() - getTopTitleHeight()) / LATITUDE_ROWS;
	}

	/** Width of one of the four grid columns. */
	public float getLongitudeSpacing() {
		return getWidth() / 4f;
	}

	public float getUperChartHeight() {
		return getLatitudeSpacing() * 4;
	}

	public float getLowerChartHeight() {
		return getLatitudeSpacing();
	}

	public int getBorderColor() {
		return Color.LTGRAY;
	}

	public int getmLongiLatitudeColor() {
		return Color.LTGRAY;
	}

	public int getmBaseLineColor() {
		return Color.GRAY;
	}

	public PathEffect getDashPathEffect() {
		return dashPathEffect;
	}

	public PathEffect getLongitudeLineEffect() {
		return dashPathEffect;
	}
}
