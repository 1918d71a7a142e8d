/*
 * Gives items a gap of dividerSize after them and paints a solid ColorDrawable into that gap.
 * getItemOffsets reserves the gap at the bottom for vertical layouts and at the right otherwise.
 * onDrawOver fills it across the parent's width or height, less the parent padding and the start
 * and end insets. Orientation is read from the layout manager on each call; drawLastDivider and
 * drawOutside decide which children get a painted divider.
 */
package torritec.com.easestock.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Divider for RecyclerView ItemDecoration, support Linear, Grid, LinearHorizontal
 *
 *
 * recyclerView.addItemDecoration(new DividerDecoration(Color.LTGRAY, 2));
 *
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private ColorDrawable divider;
    private int dividerSize;
    private int paddingEnd;
    private int paddingStart;
    /**
     * By default the last item's divider is drawn, and children outside the adapter range get
     * none.
     */
    private boolean drawLastDivider = true;
    private boolean drawOutside = false;

    public DividerDecoration(int color, int size) {
        divider = new ColorDrawable(color);
        dividerSize = size;
    }

    public DividerDecoration(int color, int size, int paddingStart, int paddingEnd) {
        divider = new ColorDrawable(color);
        dividerSize = size;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    /**
     * Draw dividers also for children outside the adapter's item range.
     */
    public void setDrawOutside(boolean drawOutside) {
        this.drawOutside = drawOutside;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // Stays 0, the horizontal orientation constant, when the layout manager is none of the
        // three known types, so the gap then goes to the right.
        int orientation = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        // The last item gets the gap here even when drawLastDivider is false, since that flag only
        // affects painting; children with NO_POSITION, such as views being removed, get it only
        // with drawOutside.
        if ((pos >= 0 && pos < parent.getAdapter().getItemCount() - 0) || drawOutside) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.bottom = dividerSize;
            } else {
                outRect.right = dividerSize;
            }
        }
    }

    // Draws the divider after each child, below it when vertical or to its right otherwise
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dataCount = parent.getAdapter().getItemCount();

        int orientation = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        int minLimit;
        int maxLimit;
        // Example: vertical, parent width 1080 with no padding, paddingStart 32 and paddingEnd 16
        // gives a divider from x 32 to x 1064.
        if (orientation == LinearLayoutManager.VERTICAL) {
            minLimit = parent.getPaddingLeft() + paddingStart;
            maxLimit = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        } else {
            minLimit = parent.getPaddingTop() + paddingStart;
            maxLimit = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
        }

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);

            // Every item but the last gets a divider, the last one only with drawLastDivider, and
            // positions outside [0, dataCount) only with drawOutside.
            if ((pos >= 0 && pos < dataCount - 1)
                    || (pos == dataCount - 1 && drawLastDivider)
                    || ((pos < 0 || pos >= dataCount) && drawOutside)) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Starting below the bottom margin puts the divider at the start of the gap
                    // reserved by getItemOffsets, which RecyclerView places outside the child's
                    // margins.
                    int offset = ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                    int top = child.getBottom() + offset;
                    int bottom = top + dividerSize;

                    divider.setBounds(minLimit, top, maxLimit, bottom);
                    divider.draw(c);
                } else {
                    int offset = ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
                    int left = child.getRight() + offset;
                    int right = left + dividerSize;

                    divider.setBounds(left, minLimit, right, maxLimit);
                    divider.draw(c);
                }
            }
        }
    }
}
