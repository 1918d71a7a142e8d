/*
 * Lays out one TextView for each added Tag, left to right, and wraps to a new row when the next
 * label would pass the right padding edge. tags and the child views are kept in the same order:
 * addTag appends to both, and remove(position) drops the same index from both. onMeasure and
 * onLayout wrap by the same rule.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags as labels that wrap onto new rows when a row is full.
 */
public class TagView extends ViewGroup {

	private final List<Tag> tags = new ArrayList<Tag>();
	private final int spacing;
	private OnTagClickListener onTagClickListener;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 8 dp in pixels, e.g. 16 at density 2; used as the gap between labels and between rows,
		// and for label padding.
		spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void addTag(final Tag tag) {
		TextView label = new TextView(getContext());
		label.setText(tag.text);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
		label.setTextColor(tag.tagTextColor);
		if (tag.background != null) {
			label.setBackgroundDrawable(tag.background);
		}
		label.setPadding(spacing, spacing / 2, spacing, spacing / 2);
		label.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onTagClickListener != null) {
					// The position is looked up at click time, so it stays right after earlier
					// tags are removed; if the same Tag object was added twice, indexOf gives the
					// first.
					onTagClickListener.onTagClick(tag, tags.indexOf(tag));
				}
			}
		});
		tags.add(tag);
		addView(label);
	}

	public void remove(int position) {
		tags.remove(position);
		removeViewAt(position);
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		this.onTagClickListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int x = 0, rowHeight = 0, height = 0, width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// A label that is first in its row (x is 0) never wraps, so a label wider than the row
			// still gets a row; with an unspecified width nothing wraps.
			if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
				height += rowHeight + spacing;
				x = 0;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + spacing;
			// x includes the spacing after the last label, so that spacing is taken off for width,
			// e.g. labels 50 and 60 wide with spacing 16 give x = 132 and width 110.
			width = Math.max(width, x - spacing);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// Rows are added to height only when the next row starts, so the last row is added here.
		height += rowHeight;
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + child.getMeasuredHeight());
			x += w + spacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
