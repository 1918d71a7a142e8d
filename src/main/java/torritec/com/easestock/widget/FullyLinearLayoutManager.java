/*
 * Sizes the RecyclerView from its items: each item is fetched from the recycler, measured with its
 * margins, and added up along the orientation, with the first item giving the size across it. An
 * exact spec replaces the computed value in that dimension, while AT_MOST and UNSPECIFIED leave
 * the summed total unclamped.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * LinearLayoutManager that measures itself to the total size of its items,
 * unless a dimension is given exactly.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = FullyLinearLayoutManager.class.getSimpleName();
    /**
     * Scratch buffer reused for every item: index 0 holds width plus horizontal margins, and index
     * 1 holds height plus vertical margins.
     */
    private int[] measuredDims = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Example, vertical: items 100, 120 and 80 high give a height of 300, and the width is
        // item 0's width; the widths of later items are not considered.
        for (int i = 0; i < getItemCount(); i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredDims);
            if (getOrientation() == HORIZONTAL) {
                width = width + measuredDims[0];
                if (i == 0) {
                    height = measuredDims[1];
                }
            } else {
                height = height + measuredDims[1];
                if (i == 0) {
                    width = measuredDims[0];
                }
            }
        }
        // The cases fall through without break and only EXACTLY changes the value, so an AT_MOST
        // limit smaller than the total is not applied.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            // Views come from the recycler and go back to it right after measuring, so the real
            // layout can reuse them.
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
