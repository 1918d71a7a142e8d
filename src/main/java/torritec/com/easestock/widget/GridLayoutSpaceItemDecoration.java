/*
 * Gives every grid item spacing on its left and bottom, except that items at layout positions 0,
 * 3, 6 and so on get no left spacing, treating each row as three items.
 */
package torritec.com.easestock.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridLayoutSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;

        if(parent.getChildLayoutPosition(view) % 3 == 0){// first item of each row of three
            outRect.left = 0;
        }
    }
}
