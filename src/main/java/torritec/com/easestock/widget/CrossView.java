/*
 * Arranges the views from a CrossViewAdapter into rows: each row is a horizontal LinearLayout
 * stacked inside this vertical one. A new row starts when the next view would overflow the
 * measured width or the current row has reached the column limit. Once the line limit is reached
 * no more rows are made, and views needing one are not added. Rows are built lazily in onLayout,
 * after measuring, and reset tears them down for another pass.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Cross View
 * 横排优先 纵排其次
 */
public class CrossView extends LinearLayout {
    private CrossViewAdapter adapter;

    private int verticalSpace = 0;
    private int horizontalSpace = 0;
    /**
     * A limit of 0 or below disables it; isLineFull and isColumnFull both check for this.
     */
    private int limitLine = 0;
    private int limitColumn = 0;

    /**
     * Set once the rows are built, so later onLayout calls do not rebuild them; reset clears it.
     */
    private boolean laidOut = false;
    /**
     * Each of these LayoutParams instances is shared by all views placed with it, so one margin
     * change affects every one of them.
     */
    private LinearLayout.LayoutParams weightedCellParams, weightedLastCellParams, wrapParams, lineParams, lastCellParams;

    public CrossView(Context context) {
        super(context);
        initParams();
    }

    public CrossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams();
    }

    private void initParams() {
        setOrientation(LinearLayout.VERTICAL);
        // The first cell of a row uses weightedCellParams, which has no margin, and later cells in
        // the same row use weightedLastCellParams, which carries the horizontal space as a left
        // margin; both have weight 1, so the row's spare width is shared among them.
        weightedCellParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, 1.0f);
        weightedLastCellParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, 1.0f);
        lineParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);//行
        wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);//cell
        // Used without weight when the last adapter view opens a row, so it keeps its own width
        // instead of stretching.
        lastCellParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);//最后一个cell
    }

    public abstract static class CrossViewAdapter {
        public abstract int getCount();

        public abstract View getView(int index);
    }

    public int getLimitColumn() {
        return limitColumn;
    }

    public void setLimitColumn(int limitColumn) {
        this.limitColumn = limitColumn;
    }

    public int getLimitLine() {
        return limitLine;
    }

    public void setLimitLine(int limitLine) {
        this.limitLine = limitLine;
    }

    public int getVerticalSpace() {
        return verticalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;

        // Applied as the top margin of every row except the first, which is added with its own
        // params and has no gap above it.
        lineParams.topMargin = verticalSpace;
    }

    public int getHorizontalSpace() {
        return horizontalSpace;
    }

    /**
     * 横向间隔。
     */
    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;

        weightedLastCellParams.leftMargin = horizontalSpace;
    }

    public void setCrossViewAdapter(CrossViewAdapter adapter) {
        this.adapter = adapter;
    }

    private void layoutChildren() {
        if (adapter != null) {
            laidOut = true;
            int count = adapter.getCount();
            LinearLayout lineLayout = null;

            // currentLineWidth sums the measured widths of the cells in the current row, and
            // totalWithSpace sums the horizontal spaces between them; both feed the overflow test.
            int currentLineWidth = 0;
            int totalLine = 0;
            int totalCell = 0;
            int totalWithSpace = 0;

            for (int i = 0; i < count; i++) {
                View view = adapter.getView(i);

                // measureChild reads the child's layout params, so a view without any is given
                // wrapParams first.
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(wrapParams);
                }

                measureChild(view, getMeasuredWidthAndState(),
                        getMeasuredHeightAndState());

                if (i == 0) {//first child
                    lineLayout = getLineLayout();//lineLayout_0
                    addView(lineLayout, new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    if (count == 1) {//第一个子元素--只有1个子元素
                        lineLayout.addView(view, lastCellParams);
                    } else {
                        lineLayout.addView(view, weightedCellParams);
                    }

                    // Widths are reset to 0 here because the new view's width is added at the
                    // bottom of the loop.
                    currentLineWidth = 0;
                    totalWithSpace = 0;

                    totalCell = 1;
                    totalLine++;
                } else {//not first child
                    // Example: width 1080, no padding, no horizontal space, two 400px cells on the
                    // line; a 300px view needs 1100 and starts a new line.
                    if (currentLineWidth + totalWithSpace + view.getMeasuredWidth()
                            + getPaddingRight() + getPaddingLeft() > getMeasuredWidth()) {//global width
                        // When the line limit is already reached, the view is attached to no row.
                        if (!isLineFull(totalLine)) {//lines not yet full, start a new line
                            lineLayout = getLineLayout();//lineLayout_newLine
                            addView(lineLayout, lineParams);

                            if (i == count - 1) {//current view is children of lineLayout that the last element of container
                                lineLayout.addView(view, lastCellParams);
                            } else {
                                lineLayout.addView(view, weightedCellParams);
                            }

                            //reset flag
                            currentLineWidth = 0;
                            totalWithSpace = 0;

                            totalCell = 1;
                            totalLine++;
                        }
                    } else {//global has empty space
                        // Example: with limitColumn 3 and a row holding three cells, a fourth view
                        // that still fits by width opens a new row instead.
                        if (isColumnFull(totalCell)) {//each wrap of horizontal is full
                            if (!isLineFull(totalLine)) {
                                lineLayout = getLineLayout();//lineLayout_newLine
                                addView(lineLayout, lineParams);

                                if (i == count - 1) {
                                    lineLayout.addView(view, lastCellParams);
                                } else {
                                    lineLayout.addView(view, weightedCellParams);
                                }

                                currentLineWidth = 0;
                                totalWithSpace = 0;

                                totalCell = 1;
                                totalLine++;
                            }
                        } else {
                            // Joining the current row adds one horizontal space to the total, so
                            // the next fit test counts the margin this cell carries.
                            lineLayout.addView(view, weightedLastCellParams);

                            totalWithSpace += horizontalSpace;
                            totalCell++;
                        }
                    }
                }

                currentLineWidth += view.getMeasuredWidth();
            }
        }
    }

    /**
     * Whether the number of line layouts has reached the line limit.
     */
    private boolean isLineFull(int numOfLine) {
        if (limitLine > 0 && numOfLine >= limitLine) {
            return true;
        }
        return false;
    }

    /**
     * Whether the number of views in a line layout has reached the column limit.
     */
    private boolean isColumnFull(int numOfColumn) {
        if (limitColumn > 0 && numOfColumn >= limitColumn) {
            return true;
        }
        return false;
    }

    private LinearLayout getLineLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!laidOut)
            layoutChildren();
    }

    public void reset() {
        // Removes all rows and clears the flag so the next layout pass rebuilds them from the
        // adapter.
        this.removeAllViews();
        laidOut = false;
        requestLayout();
    }
}
