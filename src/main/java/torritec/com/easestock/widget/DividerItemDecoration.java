/*
 * Draws a divider drawable between RecyclerView items and reserves room for it. The drawable comes
 * from the theme's listDivider attribute unless setDivider replaces it. The orientation, set in
 * the constructor or through setOrientation, chooses the layout: VERTICAL puts a strip below each
 * child across the padded width, and HORIZONTAL puts one to the right of each child across the
 * padded height. getItemOffsets reserves the divider's intrinsic height or width on the matching
 * side, so each drawn strip sits in space kept free next to its item.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[] {
			android.R.attr.listDivider
	};

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private Drawable divider;
	private int orientation;

	public DividerItemDecoration(Context context, int orientation) {
		// 下面两句用于获取一个分隔线
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		// Index 0 matches the single entry in ATTRS; the TypedArray is recycled once the drawable
		// has been read.
		divider = a.getDrawable(0);
		a.recycle();
		setOrientation(orientation);
	}

	/**
	 * 分割线的朝向
	 * @param orientation
	 */
	public void setOrientation(int orientation) {
		// Only 0 and 1 are accepted; any other value throws, including when it comes through the
		// constructor.
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException("invalid orientation");
		}
		this.orientation = orientation;
	}

	/**
	 *  设置分割线
	 * 	@param divider
	 */
	public void setDivider(Drawable divider) {
		this.divider = divider;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		if (orientation == VERTICAL) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	// 垂直方向绘制
	public void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The strip starts below the child's bottom margin and is one intrinsic height tall; a
			// child bottom of 100, a margin of 4 and a 2 px divider give top 104 and bottom 106.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	// 水平方向绘制
	public void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// A child right of 200, a margin of 0 and a 3 px divider give left 200 and right 203.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + divider.getIntrinsicWidth();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		// 判断方向，设置偏移
		if (orientation == VERTICAL) {
			// The space is added only below (VERTICAL) or to the right (HORIZONTAL) of each item,
			// which matches where the dividers are drawn.
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}
}
