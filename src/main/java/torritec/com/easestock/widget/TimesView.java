/*
 * Draws an intraday price chart of up to 241 one-minute points on top of GridChart's frame. Data
 * enters through setTimesEntities or updateDataRange, which keep the list and fix the base price,
 * the largest price distance from it and the largest volume. Each onDraw derives pixel scales from
 * the current view size and those ranges, then draws borders, dashed grid, price line, price and
 * time labels, and, while active, a crosshair with price and percent change. When touch is
 * enabled, down and move events record an x position and request a redraw, so the crosshair
 * follows the finger.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.R;
import torritec.com.easestock.service.TimesEntity;

public class TimesView extends GridChart {
    private static final Logger logger= LoggerFactory.f();
    private boolean touchActive;    // whether the crosshair is shown
    /**
     * Raw screen x of the last touch; 0 until a touch arrives, which the crosshair reads as the
     * latest point.
     */
    private float touchX;
    private List<TimesEntity> entities;
    
    private static Canvas sCanvas;
    private final int minutesCount = 241;
    /**
     * Taken from the first entry; 1 draws a flat line at the base price instead of the price
     * curve.
     */
    private int chartType = 0;
    /**
     * Set so that a price range of twice maxPriceDelta, centred on the base price, fills
     * upperChartDrawHeight.
     */
    private float priceScale;         // how many pixels to draw price 1 unit
    private float volumeScale;        // how many pixels in the volume display represents 1 volume
    /**
     * 240 gaps between 241 points; a 1075 px wide view gives (1075 - 75 - 80) / 240 ≈ 3.83 px.
     */
    private float xStep;              // horizontal step 1 datapoint is
    private float leftMargin = 75;    // left margin for drawing
    private float rightMargin = 80;   // right margin for drawing

    /**
     * Base price of the first entry; the middle grid line and the 0.00% label stand for it.
     */
    private double basePrice;
    /**
     * Largest absolute distance of any price from basePrice; updateDataRange never lowers it, so
     * it carries over between data sets.
     */
    private float maxPriceDelta;
    private float maxVolume;
    private boolean touchEnabled;
    private float priceBaseY;
    private float upperChartDrawHeight;
    private float chartBottom;
    private float lowerChartDrawHeight;
    public TimesView(Context context) {
        super(context);
        initDefaults();
    }

    public TimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public TimesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();
    }

    public void setTimesEntities(List<TimesEntity> entities) {

        // Ranges are computed on the calling thread before the redraw is queued.
        updateDataRange(entities);

        new Thread(
                new UIUpdateThread()).start();
    }

    class UIUpdateThread implements Runnable {
        /**
         * The Handler is created when UIUpdateThread is constructed, on the thread that calls
         * setTimesEntities, so invalidate runs on that thread's looper and not on the worker
         * thread.
         */
        final Handler handler = new Handler();

        @Override
        public void run() {
            handler.post(invalidateTask);
        }

        final Runnable invalidateTask = new Runnable() {
            @Override
            public void run() {
                invalidate();

            }
        };

    }

    /**
     * Set some default values for the display
     */
    private void initDefaults() {
        // The chart starts without lower tabs and top titles; setEnableTouch turns titles on.
        super.setShowLowerChartTabs(false);
        super.setShowTopTitles(false);
        entities = null;
        priceBaseY = 0;
        upperChartDrawHeight = 0;
        chartBottom = 0;
        lowerChartDrawHeight = 0;
        xStep = 0;
        basePrice = 0;
        maxPriceDelta = 0;
        maxVolume = 0;
        priceScale = 0;
        volumeScale = 0;
        touchActive = false;
        touchX  = 0;
        touchEnabled = false;
    }

    /**
     * The method draws the borders, grid, price line, labels and crosshair onto the canvas.
     * @param canvas the canvas object that is drawn onto.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without data, only GridChart's own drawing appears.
        if(entities == null || entities.size() <= 0)
            return;

        priceBaseY = upperChartBottom- 2;
        upperChartDrawHeight = getUperChartHeight() - 4;
        chartBottom = getHeight() - 3;
        lowerChartDrawHeight = getLowerChartHeight() - 2;

        xStep = (getWidth() - leftMargin - rightMargin)/240f;
        // With a zero range the scale keeps its last value, which avoids dividing by zero.
        if (maxPriceDelta > 0) priceScale = upperChartDrawHeight / maxPriceDelta / 2;
        if (maxVolume > 0) volumeScale = lowerChartDrawHeight / maxVolume;

        int height = this.getHeight();
        int width = this.getWidth();

        drawBorders(canvas, height, width);
        drawHorizontalGrid(canvas, height, width, super.getLatitudeSpacing());
        // A quarter of the plot width, so three dashed lines split the day at 1/4, 1/2 and 3/4,
        // the middle one under the 11:30/13:00 label.
        drawVerticalGrid(canvas, height, (getWidth() - leftMargin - rightMargin)/4);
        drawPriceLine(canvas);
        drawPriceLabels(canvas);
        drawCrosshair(canvas);
    }

    /**
     * Draw the borders of the upper graph; the top border only when touch is enabled
     * @param canvas canvas
     * @param height height
     * @param width width
     */
    private void drawBorders(Canvas canvas, int height, int width) {
        Paint paint = new Paint();
        paint.setColor(super.getBorderColor());
        paint.setStrokeWidth(1);
        if(touchEnabled)
            canvas.drawLine(leftMargin, super.getTopTitleHeight(), width - rightMargin, super.getTopTitleHeight(), paint);
        canvas.drawLine(leftMargin, super.getTopTitleHeight(), leftMargin, upperChartBottom, paint);
        canvas.drawLine(width - rightMargin, upperChartBottom, width - rightMargin, super.getTopTitleHeight(), paint);
        canvas.drawLine(leftMargin, upperChartBottom, width - rightMargin, upperChartBottom, paint);
    }


    /**
     * Draws the horizontal lines
     * @param canvas canvas objects
     * @param height how high is the drawing
     * @param width how wide is the drawing
     * @param spacing what is the spacing
     */
    private void drawHorizontalGrid(Canvas canvas, int height, int width, float spacing) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // Three lines at 1, 2 and 3 spacings below the title split the upper chart into four price
        // bands.
        for (int wangeIndex = 1; wangeIndex <= 3; wangeIndex++) {
            // the middle line is the solid base price line
            if(wangeIndex == 2){
                paint.setPathEffect(null);
                paint.setColor(super.getmBaseLineColor());
            }
            else {
                paint.setPathEffect(super.getDashPathEffect());
                paint.setColor(super.getmLongiLatitudeColor());
            }

            Path portfolioTrendLine = new Path();
            portfolioTrendLine.moveTo(leftMargin, super.getTopTitleHeight() + 1f + wangeIndex * spacing);
            portfolioTrendLine.lineTo(width - rightMargin, super.getTopTitleHeight() + 1f + wangeIndex * spacing);
            canvas.drawPath(portfolioTrendLine, paint);
        }

    }

    private void drawVerticalGrid(Canvas canvas, int height, float spacing) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(super.getmLongiLatitudeColor());
        paint.setPathEffect(super.getDashPathEffect());
        for (int wangeIndex = 1; wangeIndex <= 3; wangeIndex++) {
            Path portfolioTrendLine = new Path();
            // Each line runs from just under the title band to the bottom of the upper chart.
            portfolioTrendLine.moveTo(leftMargin + wangeIndex * spacing, super.getTopTitleHeight() + 2);
            portfolioTrendLine.lineTo(leftMargin + wangeIndex * spacing, upperChartBottom);
            canvas.drawPath(portfolioTrendLine, paint);
        }


    }

    private void drawCrosshair(Canvas canvas) {
        if(!touchActive)
            return;
        float viewWidth = getWidth();
        TimesEntity entity = new TimesEntity();
        try {
            // A touchX of 0 means no touch yet, for example right after setEnableTouch(true), and
            // shows the latest point.
            if( touchX == 0){
                entity = entities.get(entities.size()-1);
            }
            else if(touchX < leftMargin){
                // Touches outside the plot are clamped to its edge and show the first or last
                // point.
                touchX = leftMargin;
                entity = entities.get(0);
            }
            else if(touchX > viewWidth - rightMargin){
                touchX = viewWidth - rightMargin;
                entity = entities.get(entities.size()-1);
            }
            else
                entity = entities.get((int)((touchX - leftMargin + 2) / xStep));
        }
        catch (Exception e){
            // An index past the end of a list shorter than 241 falls back to the latest point.
            entity = entities.get(entities.size()-1);
        }
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        canvas.drawLine(touchX, super.getTopTitleHeight(), touchX, upperChartBottom, paint);

        Paint unitPaint = new Paint();
        unitPaint.setTextSize(20);
        unitPaint.setColor(getResources().getColor(R.color.price_base));
        unitPaint.setAntiAlias(true);

        // The readout is drawn in the title band just above the chart, which setEnableTouch makes
        // visible.
        canvas.drawText("价格:", viewWidth / 2 - 140, super.getTopTitleHeight() - 5, unitPaint);
        canvas.drawText(new DecimalFormat("0.00").format(entity.getPrice()), viewWidth / 2 - 80, super.getTopTitleHeight() - 5, unitPaint);

        canvas.drawText("涨跌幅:", viewWidth / 2, super.getTopTitleHeight() - 5,unitPaint);
        // Price 10.50 on base 10.00 gives 0.05, printed as 5.00%.
        double percent = (entity.getPrice() - entity.getBasePrice()) / entity.getBasePrice();
        canvas.drawText( new DecimalFormat("0.00%").format(percent), viewWidth / 2 + 80, super.getTopTitleHeight() -5 , unitPaint);

    }

    private void drawPriceLabels(Canvas canvas) {
        float viewWidth = getWidth();

        //upper graph labels
        Paint unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(20);
        unitPaint.setColor(getResources().getColor(R.color.price_negative));

        // Five rows run from basePrice - maxPriceDelta at the bottom to basePrice + maxPriceDelta
        // at the top, with the price on the left and the percent change on the right.
        canvas.drawText(new DecimalFormat("0.00").format(basePrice -maxPriceDelta), 2, priceBaseY, unitPaint);
        String w = new DecimalFormat("0.00%").format(-maxPriceDelta / basePrice);
        // The right-hand x assumes about 10 px per character; "-1.25%" has 6 characters, so it
        // starts 60 px left of viewWidth - 5.
        canvas.drawText( w, viewWidth - 5 - w.length()*20/2, priceBaseY, unitPaint);

        canvas.drawText(new DecimalFormat("0.00").format(basePrice -maxPriceDelta * 0.5f), 2, priceBaseY - getLatitudeSpacing() + 8, unitPaint);
        w = new DecimalFormat("0.00%").format(-maxPriceDelta * 0.5f / basePrice);
        canvas.drawText(w, viewWidth - 5 - w.length()*20/2, priceBaseY - getLatitudeSpacing() + 8, unitPaint);

        unitPaint.setColor(getResources().getColor(R.color.price_base));
        canvas.drawText(new DecimalFormat("0.00").format(basePrice), 2, priceBaseY - getLatitudeSpacing() * 2 + 8, unitPaint);
        w = "0.00%";
        canvas.drawText(w, viewWidth - 5 - w.length()*20/2, priceBaseY - getLatitudeSpacing() * 2 + 8, unitPaint);

        unitPaint.setColor(getResources().getColor(R.color.price_positive));
        canvas.drawText(new DecimalFormat("0.00").format(maxPriceDelta * 0.5f + basePrice), 2, priceBaseY - getLatitudeSpacing() * 3 + 8, unitPaint);
        w = new DecimalFormat("0.00%").format(maxPriceDelta * 0.5f / basePrice);
        canvas.drawText(w, viewWidth - 5 - w.length()*20/2, priceBaseY - getLatitudeSpacing() * 3 + 8, unitPaint);

        canvas.drawText(new DecimalFormat("0.00").format(maxPriceDelta + basePrice), 2, super.getTopTitleHeight() + 20, unitPaint);
        w = new DecimalFormat("0.00%").format(maxPriceDelta / basePrice);
        canvas.drawText(w, viewWidth - 5 - w.length()*20/2, super.getTopTitleHeight() + 20, unitPaint);

        unitPaint.setColor(getResources().getColor(R.color.price_base));
        canvas.drawText("09:30", leftMargin, priceBaseY  + 20, unitPaint);
        canvas.drawText("11:30/13:00", leftMargin + (viewWidth - leftMargin - rightMargin)/2 - 50 -5  , priceBaseY + 20, unitPaint);
        canvas.drawText("15:00", viewWidth - rightMargin - 50, priceBaseY + 20, unitPaint);
    }

    private void drawPriceLine(Canvas canvas) {
        float xpos = leftMargin + 2;
        float ypos = 0;
        Paint unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setColor(Color.BLACK);

        Paint paint = new Paint();
        paint.setTextSize(20);
        paint.setColor(getResources().getColor(R.color.price_base));
        paint.setAntiAlias(true);

        for (int i = 0; i < entities.size() && i < 241; i++) {
            TimesEntity entity = entities.get(i);
            // basePrice - maxPriceDelta maps to priceBaseY; with base 10, delta 0.5 and priceScale
            // 200, price 10.25 sits (10.25 + 0.5 - 10) × 200 = 150 px above it.
            float newY = (float) (priceBaseY - (entity.getPrice() + maxPriceDelta - basePrice) * priceScale);

            // The first point only seeds ypos; each later point draws a segment from the previous
            // point to itself.
            if (i != 0) {
                // chart type 1 draws a flat line at the base price
                if(chartType == 1){
                    canvas.drawLine(xpos, priceBaseY - getLatitudeSpacing() * 2, leftMargin + xStep * i,
                            priceBaseY - getLatitudeSpacing() * 2, unitPaint);
                }else {
                    canvas.drawLine(xpos, ypos, leftMargin + xStep * i, newY, unitPaint);
                }
                // Only the first segment starts at leftMargin + 2; each later one starts where the
                // last one ended.
                xpos = leftMargin + xStep * i;
            }
            ypos = newY;


        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touchEnabled)
        {
            logger.b( event);
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // getRawX is a screen coordinate, yet it is compared with the view's width and
                    // margins directly.
                    touchX = event.getRawX();
                    // Touches within 2 px of either edge are ignored and returned as not handled.
                    if(touchX < 2 || touchX > this.getWidth()  - 2)
                        return false;
                    // touchActive is not cleared on up, so the crosshair stays at the last
                    // position.
                    touchActive = true;
                    postInvalidate();
                    break;
                default:
                    break;
            }

        }
        // Every other event counts as consumed, even while touch is disabled.
        return true;
    }



    public void updateDataRange(List<TimesEntity> entities) {

        // Null or empty input keeps the current list and ranges.
        if(entities == null || entities.size() <= 0)
            return;
        this.entities = entities;
        TimesEntity entity = entities.get(0);
        chartType = entity.getChartType();
        // The base price comes from the first entry; entries 0 to 240 widen the price and
        // volume ranges.
        double minimumPrice =entity.getBasePrice();
        entity.getMaxPrice();
        // maxVolume is reset to the first entry's volume, unlike maxPriceDelta, which is never
        // reset here.
        int maximumVolume = entity.getVolume();

        basePrice = minimumPrice;
        maxVolume = maximumVolume;

        // Only the first 241 entries, one trading day of minutes, affect the ranges, matching what
        // drawPriceLine draws.
        for (int sampleIndex = 0; sampleIndex < entities.size()
                && sampleIndex < 241; sampleIndex++) {
            entity = entities.get(sampleIndex);
            double price = entity.getPrice();
            entity.getMaxPrice();
            int volume = entity.getVolume();

            maxPriceDelta = (float) ((maxPriceDelta > Math.abs(price - basePrice)) ? maxPriceDelta
                    : Math.abs(price - basePrice));
            maxVolume = (maxVolume > volume) ? maxVolume : volume;

        }
        postInvalidate();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.touchEnabled = enableTouch;
        if(enableTouch)
        {
            // The title band holds the crosshair readout, so it is shown exactly while touch is
            // enabled.
            super.setShowTopTitles(true);
            touchActive = true;
        }
        else
        {
            super.setShowTopTitles(false);
            touchActive = false;
        }

    }
}
