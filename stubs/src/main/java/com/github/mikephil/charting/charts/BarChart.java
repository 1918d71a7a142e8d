// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart 2.x members the app calls):
// draws the bars of its data set; no zooming or highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private BarData data;
    private String description = "";
    private boolean drawGridBackground = true;
    private float minOffsetDp = 15f;
    // recorded only: this chart neither zooms nor highlights
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean highlightPerDrag = true;
    private boolean highlightPerTap = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** the least space, in dp, around the drawing area */
    public void setMinOffset(float dp) {
        minOffsetDp = dp;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float offset = minOffsetDp * density;
        float labelSize = 10 * density;
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean showLegend = legend.isEnabled() && data.getLabel() != null;
        RectF content = new RectF(getPaddingLeft() + offset, getPaddingTop() + offset,
                getWidth() - getPaddingRight() - offset,
                getHeight() - getPaddingBottom() - offset - (labels ? labelSize * 1.5f : 0) - (showLegend ? labelSize * 1.5f : 0));
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        int slots = Math.max(data.getXValCount(), data.getEntryCount());
        float slot = content.width() / slots;
        // values start at 0 and leave 10% room on top, as the axis does by default
        float yMax = data.getYMax() * 1.1f;
        float barWidth = slot * (1f - data.getBarSpacePercent() / 100f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getEntryCount(); i++) {
            BarEntry entry = data.getEntry(i);
            float center = content.left + slot * (entry.getXIndex() + 0.5f);
            // A negative value clamps to 0, so its bar has no height here; the library draws such
            // bars downward from zero.
            float top = yMax <= 0 ? content.bottom : content.bottom - content.height() * Math.max(0, entry.getVal()) / yMax;
            paint.setColor(data.getColor(i));
            canvas.drawRect(center - barWidth / 2, top, center + barWidth / 2, content.bottom, paint);
            if (data.isDrawValuesEnabled()) {
                paint.setColor(Color.BLACK);
                paint.setTextSize(data.getValueTextSize() * density);
                // String.valueOf prints 12 as 12.0 here; the library formats drawn values through
                // a value formatter instead.
                canvas.drawText(String.valueOf(entry.getVal()), center, top - 2 * density, paint);
            }
        }

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        if (xAxis.isEnabled()) {
            for (int i = 0; xAxis.isDrawGridLinesEnabled() && i <= slots; i++) {
                float x = content.left + slot * i;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            paint.setTextSize(labelSize);
            for (int i = 0; labels && i < data.getXValCount(); i++) {
                String label = data.getXVal(i);
                if (label != null) canvas.drawText(label, content.left + slot * (i + 0.5f), content.bottom + labelSize * 1.2f, paint);
            }
        }
        // An enabled y axis draws only its line in this stub; the library's YAxis also draws value
        // labels and grid lines.
        if (axisLeft.isEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (axisRight.isEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);

        float textBottom = getHeight() - getPaddingBottom() - offset;
        paint.setTextSize(labelSize);
        if (showLegend) {
            paint.setColor(data.getColor(0));
            canvas.drawRect(content.left, textBottom - labelSize, content.left + labelSize, textBottom, paint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(data.getLabel(), content.left + labelSize * 1.5f, textBottom, paint);
        }
        if (!description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, content.right, textBottom, paint);
        }
    }
}
