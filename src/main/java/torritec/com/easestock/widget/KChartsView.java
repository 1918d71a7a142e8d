/*
 * Draws a stock candlestick chart on top of GridChart, with an upper price region and an optional
 * lower indicator region (volume, MACD, KDJ, RSI, BOLL or WR). setData keeps the full series in
 * allData; setRangeFromList picks a window of showCount entries starting at startIndex;
 * computeVisibleData copies that window into candleList and records the price and volume extremes;
 * calculateMaLines then computes four moving averages and widens the price extremes to fit them.
 * onDraw maps prices to pixels from maxPrice and minPrice, so the window and extremes must be
 * rebuilt before any repaint that follows a data or range change. A one-finger drag moves the
 * window through scrollData, a two-finger pinch changes showCount through setViewScale, and a 500
 * ms hold turns on the crosshair. OnKChartsViewTouchListener receives crosshair positions, page
 * requests when the window nears the oldest data, and a loading flag.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.R;
import torritec.com.easestock.service.BOLLEntity;
import torritec.com.easestock.service.KDJEntity;
import torritec.com.easestock.service.MACDEntity;
import torritec.com.easestock.service.MALineEntity;
import torritec.com.easestock.service.OHLCEntity;
import torritec.com.easestock.service.RSIEntity;
import torritec.com.easestock.service.WREntity;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.ViewUtils;

/**
 * K线图
 */
public class KChartsView extends GridChart implements GridChart.OnTabClickListener {
    private static final int COLOR_RED = Color.RED;
    private static final int COLOR_YELLOW = Color.YELLOW;
    private static final int COLOR_ORANGE = Color.rgb(254, 192, 0);
    private static final int COLOR_BLUE = Color.rgb(0x4a, 0x90, 0xe2);
    /**
     * Pixels taken off the horizontal spacing between the moving-average labels drawn at the top
     * of the chart.
     */
    private static final int LABEL_GAP = 15;
    private static final Logger LOGGER = LoggerFactory.f();

    // Tab 索引
    private final static int DEFAULT_TAB_INDEX = 0;
    private final static int TAB_INDEX_SECOND = 1;
    private final static int TAB_INDEX_THIRD = 2;
    private final static int TAB_INDEX_FOURTH = 3;

    private static int sCounter = 0;

    /**
     * 当前显示的从最左边数下来的第一个蜡烛(样本数据 从0开始计数)
     */
    private int startIndex;
    /**
     * Exclusive end of the visible window in allData. clampRange and setViewScale keep it in step
     * with startIndex and showCount, and scrollData compares it with allData.size() to tell when
     * the newest data is already shown.
     */
    private int endIndex = 0;
    /**
     * 默认显示的蜡烛个数
     */
    private int x = 40;
    /**
     * 一个蜡烛图占位宽度
     */
    private double candleWidth;
    // 左边文字区域距离左边的距离
    private float leftMargin = 85.0F;
    /**
     * 当前触摸事件位置(相对整个屏幕,非相对控件)
     */

    private float touchX;
    /**
     * 当前触摸事件位置(相对整个屏幕,非相对控件)
     */
    private float touchY;
    /**
     * 最小值和最大值
     */
    private double minPrice;
    /**
     * maxPrice and minPrice start from sentinels (-9999 and Double.MAX_VALUE in initPaints, -9999
     * and 9999 elsewhere). computeVisibleData and calculateMA only widen them, so every rebuild
     * must reset them first or the old range would stay.
     */
    private double maxPrice;
    /**
     * Volume range of the visible window, filled by computeVisibleData; the volume bars and their
     * three axis labels are scaled between these two values.
     */
    private long minVolume;

    // 日期周期类型 ("1"、"2"、"3")
    private String periodType = "1";
    /**
     * Set by the long-press runnable and cleared on finger up, cancel or outside; the OHLC info
     * box in drawCrosshairInfo is drawn only while it is true.
     */
    private boolean showCrosshairInfo;
    /**
     * Gates drawCrosshairInfo as a whole and stops drawMovingAverages from drawing the
     * latest-value labels, because drawCrosshairInfo draws them instead. Touch handling never
     * clears it; setShowLowerRegion writes it directly.
     */
    private boolean longPressed;
    private long maxVolume;

    /**
     * Chooses the lower-region branch in drawLowerChart and in drawCrosshairInfo: "vol", "macd",
     * "kdj", "rsi", "boll" or "wr". Any other value draws no lower series.
     */
    private String lowerChartType = "vol"; //副图指标类型macd、rsi;kdj.....
    /**
     * When true, onDraw draws the lower region and enables touch, and setData builds the indicator
     * entities from allData.
     */
    private boolean showLowerRegion = false;
    /**
     * 数据源集合
     */
    private List<OHLCEntity> candleList;
    /**
     * Holds MA5, MA10, MA20 and MA30 in that order, each with values already sliced to the visible
     * window, so index i lines up with candleList index i.
     */
    private List<MALineEntity> maLines;
    /**
     * Number of candles in the visible window; candle width is (view width - leftMargin) /
     * showCount, and the zoom code keeps it within 10 to 365.
     */
    private int showCount; // 要显示的样本数量(蜡烛个数)
    /**
     * Full series, oldest first: the default window sits at its end, and prependData inserts older
     * pages at index 0.
     */
    private List<OHLCEntity> allData = new ArrayList<OHLCEntity>();
    private int totalDataCount;
    private String lowerChartTitle; // 要显示的下部子图标题
    /**
     * When true, the overridden postInvalidate repaints only the rectangle of the last visible
     * candle instead of the whole view.
     */
    private boolean redraw;
    /**
     * True while the long-press crosshair is shown; a second finger or finger up clears it, and
     * while it is true single-finger moves only repaint instead of scrolling.
     */
    private boolean crosshairVisible;

    /**
     * While false, onTouchEvent consumes every event and does nothing. onDraw sets it to true each
     * time the lower region is drawn.
     */
    private boolean interactive;

    // 当前价格
    private double currentPrice = 0;

    // MACD,KDJ,RSI...
    MACDEntity macd;
    KDJEntity kdj;
    RSIEntity rsi;
    BOLLEntity boll;
    WREntity wr;

    private Paint textPaint;
    private Paint gridPaint;
    private Paint risePaint;
    private Paint fallPaint;
    private Paint borderPaint;

    /**
     * Raw screen position of the previous touch event; handleSingleTouchMove measures movement
     * from it and then overwrites it, so each check compares consecutive events.
     */
    private float downRawX = -1;
    private float downRawY = -1;
    private OnKChartsViewTouchListener touchListener;

    /**
     * When true, onDraw stops after the border and horizontal grid, leaving the chart area empty.
     */
    private boolean hideChart = false;

    /**
     * Smallest window the zoom and data-setting code allows; setRangeFromList raises showCount to
     * this even when fewer entries exist.
     */
    private static final int MIN_SHOW_DATA_NUM = 10;// 最少显示数据数量
    private static final int DEFAULT_SHOW_CANDLE_NUM = 40;// 默认显示数据数量
    /**
     * Dash pattern for the current-price line: 5 px on and 5 px off, started at phase 1.
     */
    private static final PathEffect DASH_PATH_EFFECT = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);

    /**
     * Each constructor calls initPaints after the parent constructor, so paints and lists exist
     * before any data or draw call.
     */
    public KChartsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public KChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public KChartsView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Set this before data is shown: drawPriceLine, drawCrosshairInfo, onDraw's load-more notice,
     * handleSingleTouchMove and setViewScale call the listener directly.
     */
    public void setTouchListener(OnKChartsViewTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * Registers this view as the parent's tab listener, resets the range and price extremes,
     * creates empty lists and placeholder indicator entities, and builds the shared paints.
     */
    private void initPaints() {

        super.setOnTabClickListener(this);

        startIndex = 0;

        longPressed = false;
        this.maxPrice = -9999;
        this.minPrice = Double.MAX_VALUE;
        redraw = false;
        candleList = new ArrayList<OHLCEntity>();
        maLines = new ArrayList<MALineEntity>();
        // Placeholder MACD, KDJ and RSI entities built from null so these fields are non-null
        // before setData; boll and wr stay null until setData runs with the lower region shown.
        this.macd = new MACDEntity(null);
        this.kdj = new KDJEntity(null);
        this.rsi = new RSIEntity(null);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.price_base));
        textPaint.setTextSize(20);
        textPaint.setAntiAlias(true);

        risePaint = new Paint();
        risePaint.setColor(getResources().getColor(R.color.price_positive));
        risePaint.setAntiAlias(true);

        fallPaint = new Paint();
        fallPaint.setColor(getResources().getColor(R.color.price_negative));
        fallPaint.setAntiAlias(true);

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        // The grid uses the parent's dash effect and grid color, so the upper grid matches the
        // grid GridChart draws itself.
        gridPaint.setPathEffect(super.getDashPathEffect());
        gridPaint.setColor(super.getmLongiLatitudeColor());

        borderPaint = new Paint();
        borderPaint.setColor(super.getBorderColor());
        gridPaint.setAntiAlias(true);

        interactive = false;
    }

    /**
     * Draws in layers, each over the previous: parent grid, border, horizontal grid, date axis,
     * candles, moving averages, price labels, the lower region, the current-price line, and last
     * the crosshair and info box, so those stay on top of the candles.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Returning before super.onDraw means an empty data set draws nothing at all, not even the
        // parent grid.
        if (candleList == null || candleList.size() <= 0) return;//数据为空时，不需要画

        // 必须调用，调用父类的绘制方法,完成基本的表格绘制
        super.onDraw(canvas);

        int height = getHeight();
        int realTimeChartWidth = getWidth();

        // 画图表边框
        drawBorder(canvas, height, realTimeChartWidth);

        // 绘制中间的横向网格
        drawHorizontalGrid(canvas, height, realTimeChartWidth, super
                .getLatitudeSpacing());

        if (hideChart) {
            return;
        }
        // 绘制日期轴
        drawDateAxis(canvas, height, (realTimeChartWidth - this.leftMargin) / 4);

        // 绘制K线图
        drawCandles(canvas);

        // 绘制均线
        drawMovingAverages(canvas);

        // 绘制坐标轴
        drawPriceAxisLabels(canvas);

        // 绘制下部指标图
        if (showLowerRegion == true) {
            // Drawing the lower region is also what switches touch handling on, so gestures do
            // nothing until a frame is drawn with the lower region shown.
            this.lowerChartMode = 1;
            this.interactive = true;
            drawLowerChart(canvas);
        }

        drawPriceLine(canvas);
        // 长按信息
        drawCrosshairInfo(canvas);

        drawPlaceholder(canvas);

        // needLoadMore is only changed through setNeedLoadMore, so the listener is told loading is
        // in progress on every frame until the caller clears it.
        if (this.needLoadMore) {
            touchListener.onLoadingChanged(true);
        }
    }

    private void drawPlaceholder(Canvas canvas) {
        Paint placeholerP = new Paint();
        placeholerP.setAntiAlias(true);
        placeholerP.setColor(COLOR_ORANGE);
    }

    /**
     * 当前价格线
     *
     * @param canvas
     */
    private void drawPriceLine(Canvas canvas) {
        // The line's y comes from the same linear mapping as priceToY. Example: top 30, height
        // 400, max 12, min 10, price 11 gives 30 + 0.5 * 400 = 230.
        Paint currentLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentLinePaint.setStyle(Paint.Style.STROKE);
        int priceLineColor = COLOR_ORANGE;// 画笔颜色
        currentLinePaint.setColor(priceLineColor);
        currentLinePaint.setPathEffect(DASH_PATH_EFFECT);

        double verticalPosition = getTopTitleHeight()
                + ((this.maxPrice - this.currentPrice) / (this.maxPrice - this.minPrice))
                * getUperChartHeight();
        // A price outside the visible range, including the default 0 when prices are positive,
        // falls outside the upper region and no line or callback is made.
        if (verticalPosition < getTopTitleHeight()
                || verticalPosition > getUPER_CHART_BOTTOM()) {
            return;
        }

        Path priceLine = new Path();
        priceLine.moveTo(leftMargin, (float) verticalPosition);
        // Ends at leftMargin + view width, past the right edge, so the line always reaches the
        // right border; the part beyond is off the view.
        priceLine.lineTo(leftMargin + getWidth(), (float) verticalPosition);
        canvas.drawPath(priceLine, currentLinePaint);

        // Keys match those drawBitmapFromMap reads (plus "btm"), so the listener can add a bitmap
        // and hand the map back to draw a price tag at the line; refreshNow is true here and false
        // from the crosshair.
        Map paras = new HashMap<String, Object>();
        paras.put("canvas", canvas);
        paras.put("vertical", (float) verticalPosition);
        paras.put("horizontal", leftMargin);
        paras.put("value", this.currentPrice);
        touchListener.onCrosshairChanged(paras, true);
    }

    /**
     * 绘制图表边框
     *
     * @param canvas
     * @param height
     * @param realTimeChartWidth
     */
    private void drawBorder(Canvas canvas, int height, int realTimeChartWidth) {
        // 绘制边框
        canvas.drawLine(leftMargin, this.getTopTitleHeight(),
                realTimeChartWidth, this.getTopTitleHeight(), borderPaint);// 上
        // Left border runs from the top of the upper region down to UPER_CHART_BOTTOM; the right
        // border is drawn at width - 1 so it stays inside the view.
        canvas
                .drawLine(leftMargin, this.getTopTitleHeight(), leftMargin,
                        UPER_CHART_BOTTOM, borderPaint);// 左
        canvas.drawLine(realTimeChartWidth - 1, UPER_CHART_BOTTOM,
                realTimeChartWidth - 1, this.getTopTitleHeight(), borderPaint);// 右
        canvas.drawLine(leftMargin, UPER_CHART_BOTTOM,
                realTimeChartWidth, UPER_CHART_BOTTOM, borderPaint);// 下

    }

    /**
     * 绘制3条实线 将背景分为4等分
     *
     * @param canvas
     * @param height
     * @param padding
     */
    private void drawVerticalGrid(Canvas canvas, int height, float padding) {
        // Three dashed lines at leftMargin + i * padding split the width into four equal columns
        // when padding is a quarter of the plot width.
        int GRID_COUNT = 3;
        for (int i = 1; i <= GRID_COUNT; i++) {
            Path p = new Path();
            p.moveTo(leftMargin + i * padding, this
                    .getTopTitleHeight() + 2);
            p
                    .lineTo(leftMargin + i * padding,
                            UPER_CHART_BOTTOM);
            canvas.drawPath(p, gridPaint);
        }
    }

    /**
     * 绘制日期轴 start
     */
    private void drawDateAxis(Canvas canvas, int height, float padding) {
        // Date strings are read as yyyyMMdd: substring(0, 6) is year and month, (0, 4) the year
        // and (4, 6) the month. maxDate holds the last labeled year-month and dayDate1 the last
        // labeled year, both seeded from the first candle, so the first candle's own period never
        // gets a label.
        Path p = new Path();// 创建画笔路径
        String candleDate = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        // The divide-then-multiply by 10 cancels out, leaving (width - leftMargin) / showCount.
        // Example: width 1085, leftMargin 85, showCount 40 gives 25 px per candle.
        this.candleWidth = (getWidth() - this.leftMargin) / 10.0 * 10.0 / showCount;
        int maxDate, minuteDate, yearDate, dayDate1, dayDate2, interval;
        boolean isFirst = true;

        maxDate = Integer.valueOf(this.candleList.get(0).getDate().substring(0, 6));
        dayDate1 = Integer.valueOf(this.candleList.get(0).getDate().substring(0, 4));
        // Months to skip after each label in period "2": showCount / 80 rounded down, at least 2.
        // Example: showCount 240 gives 3, showCount 100 gives 2.
        interval = this.showCount / 80;
        if (interval < 2) {
            interval = 2;
        }
        for (int i = 0; i < candleList.size(); i++) {
            // 绘制日期坐标
            OHLCEntity en = candleList.get(i);
            candleDate = en.getDate();
            minuteDate = Integer.valueOf(candleDate.substring(0, 6));
            yearDate = Integer.valueOf(candleDate.substring(0, 4));
            dayDate2 = Integer.valueOf(candleDate.substring(4, 6));

            // Period "1" marks each month boundary: the first candle whose year-month exceeds
            // maxDate gets a dashed line at its center. Example: candleWidth 25, i 3, leftMargin
            // 85 gives 85 + 100 - 12 = 173.
            if (this.periodType.equals("1") && minuteDate > maxDate) {
                float startX = (float) (leftMargin + this.candleWidth * (i + 1) - (this.candleWidth - 1) / 2);
                p.moveTo(startX, this.getTopTitleHeight() + 2);
                p.lineTo(startX, UPER_CHART_BOTTOM);
                canvas.drawPath(p, gridPaint);
                // Under 180 candles every boundary shows yyyyMM, shifted 60 px left to center it;
                // with more candles only the first boundary and January show yyyyMM and the others
                // show just the month.
                if (showCount < 180)
                    canvas.drawText(this.candleList.get(i).getDate().substring(0, 6),
                            startX - 60, UPER_CHART_BOTTOM + 20, textPaint);
                else {
                    if (Integer.parseInt(candleDate.substring(4, 6)) != 1 && isFirst == false) { // 非1月只显示月份
                        canvas.drawText(candleDate.substring(4, 6), startX - 20,
                                UPER_CHART_BOTTOM + 20, textPaint);
                    } else {
                        isFirst = false;
                        canvas.drawText(candleDate.substring(0, 6), startX - 60,
                                UPER_CHART_BOTTOM + 20, textPaint);
                    }
                }
                maxDate = Integer.valueOf(candleDate.substring(0, 6));
            }
            // Period "2" labels a boundary the same way, then moves maxDate forward by interval
            // months so labels thin out. Example: boundary at 20230315 with interval 2 sets
            // maxDate to 202305, so the next label waits for a candle in 202306 or later.
            if (this.periodType.equals("2") && minuteDate > maxDate) {
                float startX = (float) (leftMargin + this.candleWidth * (i + 1) - (this.candleWidth - 1) / 2);
                p.moveTo(startX, this.getTopTitleHeight() + 2);
                p.lineTo(startX, UPER_CHART_BOTTOM);
                canvas.drawPath(p, gridPaint);
                if (showCount < 180) {
                    canvas.drawText(candleDate.substring(0, 6), startX - 60, UPER_CHART_BOTTOM
                            + 20, textPaint);
                } else {
                    // With 180 or more candles, later boundaries in months 4 to 12 show only the
                    // month, while months 1 to 3 show yyyyMM. The first boundary shows only the
                    // month if it is month 10 or later, otherwise yyyyMM.
                    if (isFirst == false && dayDate2 > 3) {
                        canvas.drawText(this.candleList.get(i).getDate()
                                        .substring(4, 6), startX - 20, UPER_CHART_BOTTOM + 20,
                                textPaint);

                    } else {
                        if (dayDate2 >= 10 && isFirst == true) {
                            canvas.drawText(this.candleList.get(i).getDate()
                                            .substring(4, 6), startX - 20, UPER_CHART_BOTTOM + 20,
                                    textPaint);
                        } else {
                            canvas.drawText(this.candleList.get(i).getDate()
                                            .substring(0, 6), startX - 60, UPER_CHART_BOTTOM + 20,
                                    textPaint);
                        }
                        isFirst = false;
                    }

                }
                // If parsing fails, candleDate is left as the candle's own date, so maxDate
                // becomes this candle's month and the next month still gets a label.
                try {
                    c.setTime(dateFormat.parse(candleDate));
                    c.add(Calendar.MONTH, interval);
                    candleDate = dateFormat.format(c.getTime());
                } catch (Exception e) {
                }
                maxDate = Integer.valueOf(candleDate.substring(0, 6));
            }
            // Period "3" labels year changes. Up to 140 candles it shows yyyyMM; from 141 to 320
            // the year only; above 320 it also sets dayDate1 to year + 1, so labels skip a year: a
            // label at 2020 means the next needs 2022.
            if (this.periodType.equals("3") && yearDate > dayDate1) {
                float startX = (float) (leftMargin + this.candleWidth * (i + 1) - (this.candleWidth - 1) / 2);
                p.moveTo(startX, this.getTopTitleHeight() + 2);
                p.lineTo(startX, UPER_CHART_BOTTOM);
                canvas.drawPath(p, gridPaint);
                if (showCount <= 140) {
                    canvas.drawText(this.candleList.get(i).getDate().substring(0, 6),
                            startX - 60, UPER_CHART_BOTTOM + 20, textPaint);
                    dayDate1 = Integer.valueOf(candleDate.substring(0, 4));
                } else if (140 < showCount && showCount <= 320) {
                    canvas.drawText(this.candleList.get(i).getDate().substring(0, 4),
                            startX - 40, UPER_CHART_BOTTOM + 20, textPaint);
                    dayDate1 = Integer.valueOf(candleDate.substring(0, 4));
                } else {
                    canvas.drawText(this.candleList.get(i).getDate().substring(0, 4),
                            startX - 40, UPER_CHART_BOTTOM + 20, textPaint);
                    dayDate1 = Integer.valueOf(candleDate.substring(0, 4)) + 1;
                }
            }

        }
    }

    /**
     * 绘制日期轴 end
     */

    /**
     * 绘制3条实线 将背景分割成四等分
     *
     * @param canvas
     * @param height
     * @param mRealWidth
     * @param padding
     */
    private void drawHorizontalGrid(Canvas canvas, int height, int mRealWidth,
                                    float padding) {

        // Three dashed lines spaced by the parent's latitude spacing split the upper region into
        // four bands, the same spacing drawPriceAxisLabels uses to place its labels.
        int GRID_COUNT = 3;
        for (int i = 1; i <= GRID_COUNT; i++) {
            Path p = new Path();
            p.moveTo(leftMargin, this
                    .getTopTitleHeight() + 1 + i * padding);
            p
                    .lineTo(mRealWidth - 1, this
                            .getTopTitleHeight()
                            + 1 + i * padding);
            canvas.drawPath(p, gridPaint);
        }

    }

    /**
     * 绘制长按的信息
     */
    private void drawCrosshairInfo(Canvas canvas) {
        // Runs on every frame while longPressed is true, even after the finger lifts: the
        // crosshair needs crosshairVisible and the info box needs showCrosshairInfo, but the MA
        // labels are drawn in any case.
        if (!longPressed) {
            return;
        }
        try {
            float realTimeChartWidth = getWidth();
            float boxEndX = leftMargin + 160;
            float boxEndY = UPER_CHART_BOTTOM;
            float boxStartX = leftMargin;
            float boxStartY = this.getTopTitleHeight();
            // 离touchX最近的蜡烛线
            int closePtIndex = 79;
            // The info box goes on the side opposite the finger: a touch in the left half puts the
            // 160 px box against the right edge.
            if (touchX < realTimeChartWidth / 2) {
                boxStartX = realTimeChartWidth - 1 - 160;
                boxEndX = realTimeChartWidth - 1;
            }

            OHLCEntity currentEntity = new OHLCEntity();

            try {

                // touchX is mapped to a window index as (touchX - leftMargin) / candleWidth.
                // Example: touchX 210, leftMargin 85, width 25 gives index 5. A touch left of the
                // plot is pinned to index 0 and right of it to the last candle; touchX 0 means the
                // last candle.
                if (touchX == 0) {
                    closePtIndex = candleList.size() - 1;
                } else if (touchX < leftMargin) {
                    touchX = leftMargin;
                    closePtIndex = 0;
                } else if (touchX > realTimeChartWidth - 1) {
                    touchX = realTimeChartWidth - 1;
                    closePtIndex = candleList.size() - 1;
                } else {
                    closePtIndex = (int) ((touchX - leftMargin) / candleWidth);
                }

                currentEntity = candleList.get(closePtIndex);

            } catch (Exception e) {
                currentEntity = candleList.get(candleList.size() - 1);
                closePtIndex = candleList.size() - 1;
            }

            if (crosshairVisible) {
                // 画蓝色的竖线
                Paint cl = new Paint();
                cl.setAntiAlias(true);
                cl.setStrokeWidth(2);
                cl.setColor(COLOR_BLUE);
                canvas.drawLine(touchX, this.getTopTitleHeight(), touchX,
                        UPER_CHART_BOTTOM, cl); // 竖线
                cl = new Paint();
                cl.setAntiAlias(true);
                cl.setColor(COLOR_BLUE);
                cl.setStrokeWidth(2);
                // The second vertical line runs from the bottom of the view up to LOWER_CHART_TOP,
                // so the crosshair crosses the lower indicator region too.
                canvas.drawLine(touchX, this.getHeight(),
                        touchX, LOWER_CHART_TOP, cl); // 竖线
                if (touchY < this.getTopTitleHeight() || touchY > this.getUPER_CHART_BOTTOM()) {
                    // 过滤逻辑，只考虑K线主图
                } else {
                    canvas.drawLine(leftMargin, touchY,
                            leftMargin + getWidth(), touchY, cl); // 横线
                    // Reverses the price-to-pixel mapping: price = max - (touchY - top) / height *
                    // (max - min). Example: max 12, min 10, height 400, touchY 130 with top 30
                    // gives 11.5.
                    double currentPrice = this.maxPrice
                            - ((touchY - this.getTopTitleHeight()) / this
                            .getUperChartHeight())
                            * (this.maxPrice - this.minPrice);
                    Map paras = new HashMap<String, Object>();
                    paras.put("canvas", canvas);
                    paras.put("vertical", touchY);
                    paras.put("horizontal", leftMargin);
                    paras.put("value", currentPrice);
                    touchListener.onCrosshairChanged(paras, false);
                }
            }


            Paint MA5paint = new Paint();
            MA5paint.setTextSize(20);
            MA5paint.setAntiAlias(true);
            // Four equal label slots across the full width, less a 15 px gap. Example: width 1080
            // gives 270 - 15 = 255 px between label starts.
            float padding_ma = realTimeChartWidth / 10 * 10 / (maLines.size());
            padding_ma = padding_ma - 15;
            // 画均线数值
            for (int i = 0; i < maLines.size(); i++) {
                MALineEntity line = maLines.get(i);
                MA5paint.setColor(line.getColor());
                if (!crosshairVisible) {
                    // Without the crosshair each MA label shows that line's latest visible value;
                    // with it, the value at the touched candle. This reassignment also changes
                    // closePtIndex for the lower-region labels below.
                    closePtIndex = line.getValues().size() - 1;
                }
                float value = line.getValues().get(closePtIndex);
                // -1 marks a candle with too little history for that average, so its label and dot
                // are skipped.
                if (value == -1) continue;
                canvas.drawText(line.getLabel() + ":" + new DecimalFormat("0.00").format(value),
                        2 + i * padding_ma + leftMargin, 20, MA5paint);
                if (crosshairVisible) {
                    float y = priceToY(value);
                    canvas.drawCircle(touchX, y, 5, MA5paint);
                }
            }
            // 画信息框
            if (touchX > leftMargin && touchX < realTimeChartWidth - 1 && showCrosshairInfo) {
                Paint rectPaint = new Paint();
                rectPaint.setColor(Color.WHITE);
                rectPaint.setAlpha(200);
                canvas.drawRect(boxStartX + 1, boxStartY, boxEndX - 1, boxEndY, rectPaint);

                canvas.drawLine(boxStartX, boxStartY, boxStartX, boxEndY, borderPaint);
                canvas.drawLine(boxStartX, boxStartY, boxEndX, boxStartY, borderPaint);
                canvas.drawLine(boxEndX, boxEndY, boxEndX, boxStartY, borderPaint);
                canvas.drawLine(boxEndX, boxEndY, boxStartX, boxEndY, borderPaint);

                Paint timePaint = new Paint();
                timePaint.setTextSize(20);
                timePaint.setAntiAlias(true);

                // Open, high, low and close are colored against the previous close: above it uses
                // the positive color, equal the base color, below it the negative color.
                double mValue = currentEntity.getPreClose();
                canvas.drawText(StringUtil.formatDashDate(currentEntity.getDate()), boxStartX + 1, boxStartY + 20, textPaint);
                double currentOpen = currentEntity.getOpen();
                canvas.drawText("开盘:", boxStartX + 1, boxStartY + 60, textPaint);
                if (currentOpen > mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_positive));
                } else if (currentOpen == mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_base));
                } else if (currentOpen < mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_negative));
                }
                canvas.drawText(new DecimalFormat("0.00").format(currentOpen), boxStartX + 1 + 50, boxStartY + 60, timePaint);

                canvas.drawText("最高:", boxStartX + 1, boxStartY + 100, textPaint);
                double currentHighest = currentEntity.getHigh();
                if (currentHighest > mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_positive));
                } else if (currentHighest == mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_base));
                } else if (currentHighest < mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_negative));
                }
                canvas.drawText(new DecimalFormat("0.00").format(currentHighest), boxStartX + 1 + 50, boxStartY + 100, timePaint);

                canvas.drawText("最低:", boxStartX + 1, boxStartY + 140, textPaint);
                double currentLowest = currentEntity.getLow();
                if (currentLowest > mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_positive));
                } else if (currentLowest == mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_base));
                } else if (currentLowest < mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_negative));
                }
                canvas.drawText(new DecimalFormat("0.00").format(currentLowest), boxStartX + 1 + 50, boxStartY + 140, timePaint);

                canvas.drawText("收盘:", boxStartX + 1, boxStartY + 180, textPaint);
                double currentClose = currentEntity.getClose();

                if (currentClose > mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_positive));
                } else if (currentClose == mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_base));
                } else if (currentClose < mValue) {
                    timePaint.setColor(getResources().getColor(R.color.price_negative));
                }
                canvas.drawText(new DecimalFormat("0.00").format(currentClose), boxStartX + 1 + 50, boxStartY + 180, timePaint);

                canvas.drawText("涨跌额:", boxStartX + 1, boxStartY + 220, textPaint);// 计算涨跌额
                // Change and percent change are both taken from the close against the previous
                // close. Example: close 10.5, previous close 10.0 gives 0.50 and a ratio of 0.05
                // passed to formatPercent.
                canvas.drawText(StringUtil.formatSignedDecimal(currentClose - mValue), boxStartX + 1 + 70, boxStartY + 220, textPaint);

                canvas.drawText("涨跌幅:", boxStartX + 1, boxStartY + 260, textPaint);// 计算涨跌幅
                canvas.drawText(StringUtil.formatPercent((currentClose - mValue) / mValue), boxStartX + 1 + 70, boxStartY + 260, textPaint);

                canvas.drawText("成交量:", boxStartX + 1, boxStartY + 300, textPaint);
                canvas.drawText(StringUtil.formatWanFromHundredthsWhole(currentEntity.getVolume() + "") + "手", boxStartX + 1 + 70, boxStartY + 300, textPaint);

            }

            //下部图标
            float textHeight = getHeight() - this.getLatitudeSpacing();
            Paint pLine1 = new Paint();
            pLine1.setColor(Color.parseColor("#497edb"));
            pLine1.setAntiAlias(true);
            pLine1.setTextSize(20);

            Paint pLine2 = new Paint();
            pLine2.setColor(Color.parseColor("#f28903"));
            pLine2.setAntiAlias(true);
            pLine2.setTextSize(20);

            Paint pLine3 = new Paint();
            pLine3.setColor(Color.parseColor("#a84cdc"));
            pLine3.setAntiAlias(true);
            pLine3.setTextSize(20);

            DecimalFormat fourDecimalPlcaesFormat = new DecimalFormat("0.00");

            // Converts the window-relative index into an allData index, because the indicator
            // lists cover the whole series. Example: startIndex 120 and window index 5 read entry
            // 125.
            closePtIndex = this.startIndex + closePtIndex;

            if (lowerChartType.equals("vol")) {
                String displayText = "VOL: " + StringUtil.formatWanFromHundredthsWhole(currentEntity.getVolume() + "") + "手";
                canvas.drawText(displayText, leftMargin + 10, textHeight - 4, textPaint);
            } else if (lowerChartType.equals("macd")) {
                List<Double> macdArray = this.macd.getMACD();
                List<Double> deaArray = this.macd.getDEA();
                List<Double> difArray = this.macd.getDIF();

                // The label paints match the line paints drawLowerChart uses for the same series,
                // so each label is the color of its line.
                String macdText = "DIF: " + fourDecimalPlcaesFormat.format(difArray.get(closePtIndex));
                canvas.drawText(macdText, leftMargin + 10, textHeight - 4, pLine2);

                String deaText = "DEA: " + fourDecimalPlcaesFormat.format(deaArray.get(closePtIndex));
                canvas.drawText(deaText, leftMargin + 10 + 120, textHeight - 4, pLine1);

                String difText = "MACD: " + fourDecimalPlcaesFormat.format(macdArray.get(closePtIndex));
                canvas.drawText(difText, leftMargin + 10 + 240, textHeight - 4, textPaint);
            } else if (lowerChartType.equals("kdj")) {
                List<Double> k = this.kdj.getKLine();
                List<Double> d = this.kdj.getDLine();
                List<Double> j = this.kdj.getJLine();

                String kText = "K: " + fourDecimalPlcaesFormat.format(k.get(closePtIndex));
                canvas.drawText(kText, leftMargin + 10, textHeight - 4, pLine2);

                String dText = "D: " + fourDecimalPlcaesFormat.format(d.get(closePtIndex));
                canvas.drawText(dText, leftMargin + 10 + 100, textHeight - 4, pLine1);

                String jText = "J: " + fourDecimalPlcaesFormat.format(j.get(closePtIndex));
                canvas.drawText(jText, leftMargin + 10 + 200, textHeight - 4, pLine3);
            } else if (lowerChartType.equals("rsi")) {

                List<Double> rsi6 = this.rsi.getKValues();
                List<Double> rsi12 = this.rsi.getDValues();
                List<Double> rsi24 = this.rsi.getJValues();

                String rsi6Text = "RSI6: " + fourDecimalPlcaesFormat.format(rsi6.get(closePtIndex));
                canvas.drawText(rsi6Text, leftMargin + 10, textHeight - 4, pLine2);

                String rsi12Text = "RS12: " + fourDecimalPlcaesFormat.format(rsi12.get(closePtIndex));
                canvas.drawText(rsi12Text, leftMargin + 10 + 140, textHeight - 4, pLine1);

                String rsi24Text = "RSI24: " + fourDecimalPlcaesFormat.format(rsi24.get(closePtIndex));
                canvas.drawText(rsi24Text, leftMargin + 10 + 280, textHeight - 4, pLine3);
            } else if (lowerChartType.equals("boll")) {

                List<Double> mid = this.boll.getMiddleBand();
                List<Double> up = this.boll.getUpperBand();
                List<Double> lo = this.boll.getLowerBand();

                String midText = "MID: " + fourDecimalPlcaesFormat.format(mid.get(closePtIndex));
                canvas.drawText(midText, leftMargin + 10, textHeight - 4, pLine2);

                String upText = "UPPER: " + fourDecimalPlcaesFormat.format(up.get(closePtIndex));
                canvas.drawText(upText, leftMargin + 10 + 140, textHeight - 4, pLine1);

                String loText = "LOWER: " + fourDecimalPlcaesFormat.format(lo.get(closePtIndex));
                canvas.drawText(loText, leftMargin + 10 + 300, textHeight - 4, pLine3);
            } else if (lowerChartType.equals("wr")) {

                List<Double> wr1 = this.wr.getWrShort();
                List<Double> wr2 = this.wr.getWrLong();

                String wr1Text = "WR1: " + fourDecimalPlcaesFormat.format(wr1.get(closePtIndex));
                canvas.drawText(wr1Text, leftMargin + 10, textHeight - 4, pLine2);

                String wr2Text = "WR2: " + fourDecimalPlcaesFormat.format(wr2.get(closePtIndex));
                canvas.drawText(wr2Text, leftMargin + 10 + 140, textHeight - 4, pLine1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Listener callback for a map built by drawPriceLine or drawCrosshairInfo with a "btm" bitmap
     * added; a missing "horizontal" or "vertical" entry throws NullPointerException when unboxed
     * to float.
     */
    public void drawBitmapFromMap(Map map) {
        Bitmap btm = (Bitmap) map.get("btm");
        float x = (Float) map.get("horizontal");
        float y = (Float) map.get("vertical");
        Canvas canvas = (Canvas) map.get("canvas");

        canvas.drawBitmap(btm, x, y, null);
    }

    /**
     * 在坐标轴上画刻度 在第一个和最后一个的位置
     *
     * @param canvas
     */
    private void drawPriceAxisLabels(Canvas canvas) {
        // Five labels from minPrice at the bottom to maxPrice at the top, one quarter of the range
        // apart. Example: min 10, max 14 gives 10.00, 11.00, 12.00, 13.00, 14.00. The +8 offsets
        // move each inner label down toward its grid line.
        DecimalFormat formatter = new DecimalFormat("0.00");
        canvas.drawText(formatter.format(minPrice), 1, UPER_CHART_BOTTOM - 1, textPaint);

        double unitPriceValue = (maxPrice - minPrice) / 4;

        canvas.drawText(formatter.format(minPrice + unitPriceValue), 1,
                UPER_CHART_BOTTOM
                        - this.getLatitudeSpacing() + 8, textPaint);
        canvas.drawText(formatter.format(minPrice + unitPriceValue * 2), 1,
                UPER_CHART_BOTTOM - this.getLatitudeSpacing()
                        * 2 + 8, textPaint);
        canvas.drawText(formatter.format(minPrice + unitPriceValue * 3), 1,
                UPER_CHART_BOTTOM - this.getLatitudeSpacing()
                        * 3 + 8, textPaint);
        canvas.drawText(formatter.format(maxPrice), 1, 10 + this.getTopTitleHeight(),
                textPaint);
    }

    /**
     * 刷新K线bounds
     */
    @Override
    public void postInvalidate() {
        // Every internal repaint in this class goes through here, so with redraw on, scrolling and
        // zooming also request only the last candle's rectangle. A non-positive left edge falls
        // back to no request at all.
        if (redraw) {
            // The rectangle is padded by one pixel on each side so anti-aliased edges are
            // repainted too.
            float[] bounds = computeCandleBounds();
            if (bounds[0] > 0) {
                super.postInvalidate((int) bounds[0] - 1, (int) bounds[1] - 1, (int) bounds[2] + 1, (int) bounds[3] + 1);
            }
        } else {
            super.postInvalidate();
        }
    }

    /**
     * 绘制均线图
     *
     * @param canvas
     */
    private void drawMovingAverages(Canvas canvas) {
        // Points are placed with the same mapping as drawCandles: y = (max - value) * ratio + 24,
        // and x at each candle's center.
        int realTimeChartWidth = getWidth();// 图表区域的宽度
        this.candleWidth = (realTimeChartWidth - this.leftMargin) / 10.0 * 10.0 / showCount;
        // Two pixels are taken off the height so the highest and lowest prices stay inside the
        // border. Example: height 402, range 2 gives 200 px per price unit.
        double ratioPixel = (getUperChartHeight() - 2) / (this.maxPrice - this.minPrice);// 每一份数据占的像素

        float padding_ma = realTimeChartWidth / 10.0F * 10.0F / (maLines.size());
        padding_ma -= LABEL_GAP;

        // 画均线
        for (int i = 0; i < maLines.size(); i++) {
            MALineEntity line = maLines.get(i);
            // 上一个点相对左边距的x坐标和y坐标
            float startX = (float) candleWidth * 0.5F;
            float startY = 0;
            boolean notStart = false;

            Paint MA5paint = new Paint();
            MA5paint.setColor(line.getColor());
            MA5paint.setTextSize(20);
            MA5paint.setAntiAlias(true);

            // Latest-value labels are skipped during a long press because drawCrosshairInfo draws
            // the same labels for the touched candle.
            if (!longPressed && line.getValues() != null && line.getValues().size() > 0) {
                float value = line.getValues().get(line.getValues().size() - 1);
                if (value != -1) {
                    canvas.drawText(line.getLabel() + ":" + new DecimalFormat("0.00").format(value),
                            2 + i * padding_ma + leftMargin, 20, MA5paint);
                }
            }

            float baseX = leftMargin;
            for (int j = 0; j < line.getValues().size(); j++) {
                float currentClosePrice = line.getValues().get(j);
                // Leading -1 entries are skipped and notStart stays false until the first real
                // value, so each line starts at the first candle with a full period. Example:
                // MA5's first segment joins window index 4 to index 5 when the window starts at
                // the beginning of the data.
                if (currentClosePrice == -1) continue;

                if (notStart) {
                    canvas.drawLine(startX + baseX, 4 + (20 + startY),
                            (float) (baseX + this.candleWidth * (j + 1) - this.candleWidth * 0.5),
                            (float) ((this.maxPrice - currentClosePrice) * ratioPixel + 20 + 4), MA5paint);
                }
                notStart = true;
                // 当前蜡烛的中心x坐标
                startX = (float) (this.candleWidth * (j + 1) - this.candleWidth * 0.5);
                startY = (float) ((this.maxPrice - currentClosePrice) * ratioPixel);
            }
        }
    }

    /**
     * 绘制蜡烛图
     *
     * @param canvas
     */
    private void drawCandles(Canvas canvas) {
        // For each candle, open, close, high and low become y values; because y grows downward,
        // startY <= endY means open >= close, a falling or flat candle.
        float realTimeChartWidth = getWidth();// 图表区域的宽度
        this.candleWidth = (realTimeChartWidth - this.leftMargin) / 10.0 * 10.0 / showCount;
        double ratioPixel = (getUperChartHeight() - 2) / (this.maxPrice - this.minPrice);

        for (int i = 0; i < candleList.size(); i++) {
            OHLCEntity mOHLCEntity = candleList.get(i);
            float startY = (float) ((maxPrice - mOHLCEntity.getOpen()) * ratioPixel + 20 + 4);// 计算y坐标轴
            float endY = (float) ((maxPrice - mOHLCEntity.getClose()) * ratioPixel + 20 + 4);// 计算y坐标轴
            float highPriceStartY = (float) ((maxPrice - mOHLCEntity.getHigh()) * ratioPixel + 20 + 4);// 计算y坐标轴
            float highPriceEndY = (float) ((maxPrice - mOHLCEntity.getLow()) * ratioPixel + 20 + 4);// 计算y坐标轴
            float endX = (float) (leftMargin + (i + 1) * candleWidth);
            float startX = (float) (leftMargin + i * candleWidth);
            float x = (float) (leftMargin + (i + 1) * candleWidth - (candleWidth - 1) / 2);
            if (startY <= endY) {
                Paint cp = this.fallPaint;// 画笔颜色
                // A flat candle is drawn with the rise paint only when it opened above the
                // previous close; other flat candles use the fall paint.
                if (mOHLCEntity.getOpen() == mOHLCEntity.getClose()
                        && mOHLCEntity.getOpen() > mOHLCEntity.getPreClose()) {
                    cp = this.risePaint;
                }
                // Example: open and close both at 10.00 give equal y values, so startY is moved up
                // 1 px to keep a visible 1 px body.
                if (Math.abs(startY - endY) < 1) {
                    // 如果绘制矩形的开始点和结束点使用同样的y坐标，则canvas会有过滤处理，无法绘制矩形，星形，圆形等带面积的形体，故强制修改startY
                    startY = endY - 1;
                }
                // The body is inset 1 px on each side so neighbouring candles are separated; the
                // wick is a line through the center from high to low.
                canvas.drawRect(startX + 1, startY, endX - 1, endY, cp);
                canvas.drawLine(x, highPriceStartY, x,
                        highPriceEndY, cp);

            } else {
                if (Math.abs(startY - endY) < 1) {
                    // 如果绘制矩形的开始点和结束点使用同样的y坐标，则canvas会有过滤处理，无法绘制矩形，星形，圆形等带面积的形体，故强制修改endY
                    endY = startY - 1;
                }
                canvas.drawRect(startX + 1, endY, endX - 1, startY, risePaint);
                canvas.drawLine(x, highPriceStartY, x,
                        highPriceEndY, risePaint);
            }
        }

    }

    /**
     * Returns left, top, right and bottom of the last visible candle's high-low box for the
     * partial repaint in postInvalidate. The position starts at leftMargin and depends only on the
     * count of visible candles.
     */
    private float[] computeCandleBounds() {
        float[] bounds = new float[]{-1, 0, 0, 0, 0};
        float realTimeChartWidth = getWidth();// 图表区域的宽度
        this.candleWidth = (realTimeChartWidth - this.leftMargin) / 10.0 * 10.0 / showCount;
        double ratioPixel = (getUperChartHeight() - 2) / (this.maxPrice - this.minPrice);
        int offset = candleList.size() < showCount ? candleList.size() : showCount;
        // offset is the smaller of candleList.size() and showCount. The candle read is the last
        // visible one, offset - 1 within candleList, and its x range starts at leftMargin.
        int dataIndex = offset - 1;

        OHLCEntity mOHLCEntity = candleList.get(dataIndex);
        // Top and bottom use the same y mapping as drawCandles, so the box covers the whole wick
        // of that candle.
        float top = (float) ((maxPrice - mOHLCEntity.getHigh()) * ratioPixel + 20 + 4);// 计算y坐标轴
        float bottom = (float) (ratioPixel * (maxPrice - mOHLCEntity.getLow()) + 20 + 4);// 计算y坐标轴
        float endX = (float) (leftMargin + candleWidth * offset);
        float startX = (float) (leftMargin + candleWidth * (offset - 1));

        bounds[0] = startX;
        bounds[1] = top;
        bounds[2] = endX;
        bounds[3] = bottom;

        return bounds;
    }

    /**
     * 绘制指标区
     *
     * @param canvas
     */

    private void drawLowerChart(Canvas canvas) {

        // The lower region is one latitude spacing tall at the bottom of the view, with
        // currentPxie as its top. A dashed line across its middle and a solid frame are drawn
        // first, then the series for lowerChartType, scaled between its own maximum and minimum.
        int mRealWidth = getWidth();// 图表区域的宽度
        double scopePrice = 0;// 表示指标的数据范围
        double ratioPixel = 0;

        // 指标区顶部y坐标
        float currentPxie = this.getHeight() - this.getLatitudeSpacing();
        float mTitleLabelPadding = this.getLatitudeSpacing();
        float rbCenterY = 0.5F * mTitleLabelPadding + currentPxie;
        Path p = new Path();
        p.moveTo(leftMargin, rbCenterY);
        p.lineTo(mRealWidth - 1, rbCenterY);
        canvas.drawPath(p, gridPaint);
        canvas.drawLine(leftMargin, currentPxie, mRealWidth - 1, currentPxie, borderPaint);
        canvas.drawLine(leftMargin, currentPxie + mTitleLabelPadding - 1,
                mRealWidth - 1, currentPxie + mTitleLabelPadding - 1, borderPaint);
        canvas.drawLine(leftMargin, currentPxie, leftMargin, currentPxie + mTitleLabelPadding,
                borderPaint);
        canvas.drawLine(mRealWidth - 1, currentPxie, mRealWidth - 1, currentPxie + mTitleLabelPadding,
                borderPaint);

        Paint pLine1 = new Paint();
        pLine1.setColor(Color.parseColor("#497edb"));
        pLine1.setAntiAlias(true);
        Paint pLine2 = new Paint();
        pLine2.setColor(Color.parseColor("#f28903"));
        pLine2.setAntiAlias(true);
        Paint pLine3 = new Paint();
        pLine3.setColor(Color.parseColor("#a84cdc"));
        pLine3.setAntiAlias(true);


        if (lowerChartType.equals("vol")) {

            // Volume scale in pixels per unit. Example: region 100 px, volume range 0 to 1000,
            // volume 250 puts the bar top at currentPxie + 75.
            double volValue = mTitleLabelPadding / (maxVolume - minVolume);
            // 画出成交量柱状图
            for (int i = 0; i < candleList.size(); i++) {
                OHLCEntity candle = candleList.get(i);
                if (candle == null) {
                    continue;
                }
                float candleTop = (float) (currentPxie + (maxVolume - candle.getVolume()) * volValue);
                float candleBottom = currentPxie + mTitleLabelPadding - 1;
                // Any non-zero volume gets a bar at least 2 px tall, so small volumes are not
                // lost.
                if (candle.getVolume() > 0 && candleTop > candleBottom - 2) {
                    candleTop = candleBottom - 2;
                }

                // Open and close are scaled only to compare them: with a positive scale, rania <=
                // currentClose means open >= close, so bars take the same rise or fall color as
                // their candles.
                float rania = (float) ((this.maxPrice - candle
                        .getOpen()) * volValue);// 日开盘价
                float currentClose = (float) ((this.maxPrice - candle
                        .getClose()) * volValue);// 日收盘价
                float candleEndX = (float) (leftMargin + (i + 1)
                        * candleWidth);// 当前柱右边线的x坐标
                float candleStartX = (float) (leftMargin + i
                        * candleWidth);// 当前柱左边线的x坐标

                if (rania <= currentClose) { // 开盘价不低于收盘价
                    // 画出下跌的柱
                    Paint cp = this.fallPaint;// 画笔颜色
                    if (candle.getOpen() == candle
                            .getClose()
                            && candle.getOpen() > candle
                            .getPreClose()) {
                        cp = this.risePaint;
                    }
                    canvas.drawRect(candleStartX + 1, candleTop, candleEndX - 1,
                            candleBottom, cp);

                } else {
                    // 画出上涨的柱
                    canvas.drawRect(candleStartX + 1, candleTop, candleEndX - 1,
                            candleBottom, risePaint);
                }
            }
            // 画坐标轴刻度
            String tpc = StringUtil.formatWanFromHundredthsWhole(maxVolume + "") + "手";
            canvas.drawText(tpc, 1, 8 + currentPxie, textPaint);
            // The middle label is the midpoint of the volume range, placed at the dashed center
            // line.
            tpc = StringUtil.formatWanFromHundredthsWhole((maxVolume - (maxVolume - minVolume) * 0.5) + "") + "手";
            canvas.drawText(tpc, 1, 0.5F * mTitleLabelPadding + currentPxie + 8,
                    textPaint);// 中间的刻度
            tpc = StringUtil.formatWanFromHundredthsWhole(minVolume + "") + "手";
            canvas.drawText(tpc, 1, currentPxie + mTitleLabelPadding - 2,
                    textPaint);
        } else if (lowerChartType.equals("macd")) {

            List<Double> macdArray = this.macd.getMACD();
            List<Double> deaArray = this.macd.getDEA();
            List<Double> difArray = this.macd.getDIF();
            // The range is seeded from DEA at startIndex, then widened over MACD, DEA and DIF for
            // the visible window; end is cut at the list length.
            double min = deaArray.get(startIndex);
            double max = min;
            int end = startIndex + showCount;
            if (end >= macdArray.size()) {
                end = macdArray.size();
            }
            for (int i = startIndex; i < end; i++) {
                min = min < macdArray.get(i) ? min : macdArray.get(i);
                min = min < deaArray.get(i) ? min : deaArray.get(i);
                min = min < difArray.get(i) ? min : difArray.get(i);
                max = max > macdArray.get(i) ? max : macdArray.get(i);
                max = max > deaArray.get(i) ? max : deaArray.get(i);
                max = max > difArray.get(i) ? max : difArray.get(i);
            }

            float spaceHeight = mTitleLabelPadding;// 指标区域的高度
            scopePrice = max - min;
            // Pixels per indicator unit; each value v is drawn at currentPxie + (max - v) *
            // ratioPixel, so max sits at the top edge and min at the bottom.
            ratioPixel = spaceHeight / scopePrice;
            // 0值所在的y坐标
            float zero = (float) (max * ratioPixel);
            zero = zero + currentPxie;
            if (zero < currentPxie) {
                zero = currentPxie;
            }
            // 画坐标轴刻度：最大值、中间值、最小值
            String tpc = new DecimalFormat("0.00").format(max);
            canvas.drawText(tpc, 8, 8 + currentPxie, textPaint);
            tpc = new DecimalFormat("0.00").format((min + max) / 2);
            canvas.drawText(tpc, 8, currentPxie + (float) (spaceHeight * 0.5)
                    + 8, textPaint);// 中间的刻度
            tpc = new DecimalFormat("0.00").format((min));
            canvas.drawText(tpc, 1, currentPxie + spaceHeight - 2, textPaint); // 画出指标区的坐标轴
            // 画出各自柱状图

            float lastEndDLinePoint = 0;
            float lastEndLinePoint = 0;
            for (int i = startIndex; i < startIndex + showCount && i < macdArray.size(); i++) {

                // Each MACD bar is a vertical line at its candle's center, from the value to the
                // zero line: the rise paint for zero and above, the fall paint below zero.
                if (macdArray.get(i) >= 0) {

                    float startxY = (float) (ratioPixel * (max - macdArray.get(i))) + currentPxie;
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startxY,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex),
                            zero, risePaint); // 画出红色的柱
                } else {

                    float startxY = (float) (ratioPixel * (max - macdArray.get(i))) + currentPxie;
                    canvas.drawLine(
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), zero,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex),
                            startxY, fallPaint);// 画出绿色的柱
                }

                // 第一个点的y坐标值
                if (i == startIndex) {
                    float endY1 = (float) (ratioPixel * (max - deaArray.get(i)));
                    lastEndDLinePoint = endY1 + currentPxie;// 记录当前dea线的y轴坐标值

                    float endY2 = (float) (ratioPixel * (max - difArray.get(i)));
                    lastEndLinePoint = endY2 + currentPxie; // 记录当前dif线的y轴坐标值
                }
                if (i < startIndex + showCount - 1 && i < macdArray.size() - 1) { //以最后一个的前面一个为分点，画直线

                    // 画DEA线和DIF线
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex),
                            lastEndDLinePoint,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - deaArray.get(i + 1))) + currentPxie,
                            pLine1);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), lastEndLinePoint,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - difArray.get(i + 1))) + currentPxie,
                            pLine2);

                    lastEndDLinePoint = (float) (ratioPixel * (max - deaArray.get(i + 1))) + currentPxie;
                    lastEndLinePoint = (float) (ratioPixel * (max - difArray.get(i + 1))) + currentPxie;
                }
            }

        } else if (lowerChartType.equals("kdj")) {

            List<Double> k = this.kdj.getKLine();
            List<Double> d = this.kdj.getDLine();
            List<Double> j = this.kdj.getJLine();
            // KDJ uses the same scaling: the range over K, D and J in the window, then one segment
            // per pair of neighbouring candles, with K on pLine2, D on pLine1 and J on pLine3.
            double min = k.get(startIndex);
            double max = min;
            for (int i = startIndex; i < startIndex + showCount && i < k.size(); i++) {
                min = min < k.get(i) ? min : k.get(i);
                min = min < d.get(i) ? min : d.get(i);
                min = min < j.get(i) ? min : j.get(i);
                max = max > k.get(i) ? max : k.get(i);
                max = max > d.get(i) ? max : d.get(i);
                max = max > j.get(i) ? max : j.get(i);
            }

            float spaceHeight = mTitleLabelPadding;// 指标区域的高度
            scopePrice = max - min;
            ratioPixel = spaceHeight / scopePrice;

            canvas.drawText(new DecimalFormat("0.00").format(max), 2,
                    8 + currentPxie, textPaint);
            canvas.drawText(new DecimalFormat("0.00").format((max + min) / 2), 2,
                    spaceHeight / 2 + currentPxie + 8, textPaint);// 中间的刻度
            canvas.drawText(new DecimalFormat("0.00").format(min), 2,
                    currentPxie + spaceHeight - 2, textPaint);// 最小值
            float startxY = 0;
            float startDy = 0;
            float startJy = 0;
            for (int i = startIndex; i < startIndex + showCount && i < k.size(); i++) {

                if (i == startIndex) {
                    startxY = (float) (ratioPixel * (max - k.get(i))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - d.get(i))) + currentPxie;
                    startJy = (float) (ratioPixel * (max - j.get(i))) + currentPxie;
                }

                if (i < startIndex + showCount - 1 && i < k.size() - 1) {
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startxY,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - k.get(i + 1))) + currentPxie,
                            pLine2);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startDy,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - d.get(i + 1))) + currentPxie,
                            pLine1);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startJy,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - j.get(i + 1))) + currentPxie,
                            pLine3);
                    startxY = (float) (ratioPixel * (max - k.get(i + 1))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - d.get(i + 1))) + currentPxie;
                    startJy = (float) (ratioPixel * (max - j.get(i + 1))) + currentPxie;
                }
            }

        } else if (lowerChartType.equals("rsi")) {

            List<Double> rsi6 = this.rsi.getKValues();
            List<Double> rsi12 = this.rsi.getDValues();
            List<Double> rsi24 = this.rsi.getJValues();
            // RSI reads getKValues, getDValues and getJValues as its three lines and scales them
            // together over the visible window.
            double min = rsi6.get(startIndex);
            double max = min;
            for (int i = startIndex; i < startIndex + showCount && i < rsi6.size(); i++) {
                min = min < rsi6.get(i) ? min : rsi6.get(i);
                min = min < rsi12.get(i) ? min : rsi12.get(i);
                min = min < rsi24.get(i) ? min : rsi24.get(i);
                max = max > rsi6.get(i) ? max : rsi6.get(i);
                max = max > rsi12.get(i) ? max : rsi12.get(i);
                max = max > rsi24.get(i) ? max : rsi24.get(i);
            }

            float spaceHeight = mTitleLabelPadding;// 指标区域的高度
            scopePrice = max - min;
            ratioPixel = spaceHeight / scopePrice;
            canvas.drawText(new DecimalFormat("0.00").format(max), 2,
                    8 + currentPxie, textPaint);
            canvas.drawText(new DecimalFormat("0.00").format((max + min) / 2), 2,
                    spaceHeight / 2 + currentPxie + 8, textPaint);// 中间的刻度
            canvas.drawText(new DecimalFormat("0.00").format(min), 2,
                    currentPxie + spaceHeight - 2, textPaint);// 最小值
            float startxY = 0;
            float startDy = 0;
            float startJy = 0;
            for (int i = startIndex; i < startIndex + showCount && i < rsi6.size(); i++) {

                if (i == startIndex) {
                    startxY = (float) (ratioPixel * (max - rsi6.get(i))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - rsi12.get(i))) + currentPxie;
                    startJy = (float) (ratioPixel * (max - rsi24.get(i))) + currentPxie;
                }

                if (i < startIndex + showCount - 1 && i < rsi6.size() - 1) {
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startxY,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - rsi6.get(i + 1))) + currentPxie,
                            pLine2);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startDy,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - rsi12.get(i + 1))) + currentPxie,
                            pLine1);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startJy,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - rsi24.get(i + 1))) + currentPxie,
                            pLine3);
                    startxY = (float) (ratioPixel * (max - rsi6.get(i + 1))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - rsi12.get(i + 1))) + currentPxie;
                    startJy = (float) (ratioPixel * (max - rsi24.get(i + 1))) + currentPxie;
                }
            }

        } else if (lowerChartType.equals("boll")) {

            List<Double> mid = this.boll.getMiddleBand();
            List<Double> up = this.boll.getUpperBand();
            List<Double> lo = this.boll.getLowerBand();
            // The middle, upper and lower bands are scaled together over the window, so the lower
            // region shows their spread, not their price level in the upper chart.
            double min = mid.get(startIndex);
            double max = min;
            for (int i = startIndex; i < startIndex + showCount && i < mid.size(); i++) {
                min = min < mid.get(i) ? min : mid.get(i);
                min = min < up.get(i) ? min : up.get(i);
                min = min < lo.get(i) ? min : lo.get(i);
                max = max > mid.get(i) ? max : mid.get(i);
                max = max > up.get(i) ? max : up.get(i);
                max = max > lo.get(i) ? max : lo.get(i);
            }

            float spaceHeight = mTitleLabelPadding;// 指标区域的高度
            scopePrice = max - min;
            ratioPixel = spaceHeight / scopePrice;
            canvas.drawText(new DecimalFormat("0.00").format(max), 2,
                    8 + currentPxie, textPaint);
            canvas.drawText(new DecimalFormat("0.00").format((max + min) / 2), 2,
                    spaceHeight / 2 + currentPxie + 8, textPaint);// 中间的刻度
            canvas.drawText(new DecimalFormat("0.00").format(min), 2,
                    currentPxie + spaceHeight - 2, textPaint);// 最小值
            float startxY = 0;
            float startDy = 0;
            float startJy = 0;
            for (int i = startIndex; i < startIndex + showCount && i < mid.size(); i++) {

                if (i == startIndex) {
                    startxY = (float) (ratioPixel * (max - mid.get(i))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - up.get(i))) + currentPxie;
                    startJy = (float) (ratioPixel * (max - lo.get(i))) + currentPxie;
                }

                if (i < startIndex + showCount - 1 && i < mid.size() - 1) {
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startxY,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - mid.get(i + 1))) + currentPxie,
                            pLine2);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startDy,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - up.get(i + 1))) + currentPxie,
                            pLine1);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startJy,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - lo.get(i + 1))) + currentPxie,
                            pLine3);
                    startxY = (float) (ratioPixel * (max - mid.get(i + 1))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - up.get(i + 1))) + currentPxie;
                    startJy = (float) (ratioPixel * (max - lo.get(i + 1))) + currentPxie;
                }
            }

        } else if (lowerChartType.equals("wr")) {

            List<Double> wr1 = this.wr.getWrShort();
            List<Double> wr2 = this.wr.getWrLong();
            // Two WR series share one scale; only pLine2 and pLine1 are used.
            double max = wr1.get(startIndex);
            double min = max;
            for (int i = startIndex; i < startIndex + showCount && i < wr1.size(); i++) {
                min = min < wr1.get(i) ? min : wr1.get(i);
                min = min < wr2.get(i) ? min : wr2.get(i);
                max = max > wr1.get(i) ? max : wr1.get(i);
                max = max > wr2.get(i) ? max : wr2.get(i);
            }

            float spaceHeight = mTitleLabelPadding;// 指标区域的高度
            scopePrice = max - min;
            ratioPixel = spaceHeight / scopePrice;
            canvas.drawText(new DecimalFormat("0.00").format(max), 2,
                    8 + currentPxie, textPaint);
            canvas.drawText(new DecimalFormat("0.00").format((max + min) / 2), 2,
                    spaceHeight / 2 + currentPxie + 8, textPaint);// 中间的刻度
            canvas.drawText(new DecimalFormat("0.00").format(min), 2,
                    currentPxie + spaceHeight - 2, textPaint);// 最小值
            float startxY = 0;
            float startDy = 0;
            for (int i = startIndex; i < startIndex + showCount && i < wr1.size(); i++) {

                if (i == startIndex) {
                    startxY = (float) (ratioPixel * (max - wr1.get(i))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - wr2.get(i))) + currentPxie;
                }

                if (i < startIndex + showCount - 1 && i < wr1.size() - 1) {

                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startxY,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - wr1.get(i + 1))) + currentPxie,
                            pLine2);
                    canvas.drawLine(leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex), startDy,
                            leftMargin + (float) candleWidth * 0.5F
                                    + (float) this.candleWidth * (i - startIndex + 1),
                            (float) (ratioPixel * (max - wr2.get(i + 1))) + currentPxie,
                            pLine1);
                    startxY = (float) (ratioPixel * (max - wr1.get(i + 1))) + currentPxie;
                    startDy = (float) (ratioPixel * (max - wr2.get(i + 1))) + currentPxie;
                }
            }

        }

    }


    /*
     * OnTouchEvent Begin
     */

    private double lastDistance = 0;//最新两点距离

    /**
     * Converts raw screen Y to the y used for the crosshair: rawY + top title height - view height
     * + UPER_CHART_BOTTOM. The 500 ms delay is the hold time before the crosshair appears.
     */
    private void startLongPress(float x, float y) {

        this.touchX = x;
        this.touchY = y + this.getTopTitleHeight() - this.getHeight() + this.getUPER_CHART_BOTTOM();
        this.postDelayed(longPressRunnable, 500);
    }

    /**
     * ACTION_DOWN records the touch and schedules the long press, then, like ACTION_MOVE, falls
     * through to the pointer-count dispatch: one pointer scrolls or moves the crosshair, two
     * pointers zoom. Up, cancel and outside end the gesture; other actions are consumed unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) { //不能交互
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                switch (event.getPointerCount()) {
                    case 1:
                        // Any pending long press is removed before a new one is scheduled, so only
                        // the latest touch can turn on the crosshair.
                        if (longPressRunnable != null) {
                            removeCallbacks(longPressRunnable);
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            startLongPress(downRawX, downRawY);
                        }
                        break;
                    case 2:
                        lastDistance = ViewUtils.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                        removeCallbacks(longPressRunnable);
                        this.crosshairVisible = false;
                        break;
                }
                break;
            // Finger up hides the crosshair and resets the pinch distance, then falls through to
            // also clear the info box.
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                this.crosshairVisible = false;
                this.lastDistance = 0;

                this.postInvalidate();
                // 继续执行下面的收尾处理
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                showCrosshairInfo = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return true;
        }
        switch (event.getPointerCount()) {
            case 1:
                // 长按超出K线左右范围
                if (event.getRawX() < 2 || event.getRawX() > getWidth() - 2) {
                    return false;//把事件传递给上层，左右滑动屏幕
                }

                handleSingleTouchMove(event);
                break;
            case 2:
                handleScaleGesture(event);
                break;
        }
        return true;
    }


    /**
     * While the crosshair is hidden, the drag scrolls the window by one step for each event that
     * moves more than deltas pixels sideways: min(10, candleWidth). While it is shown, only touchX
     * and touchY change and the view repaints, so the crosshair follows the finger.
     */
    private void handleSingleTouchMove(MotionEvent event) {
        touchY = event.getRawY() + getTopTitleHeight() - getHeight() + this.getUPER_CHART_BOTTOM();
        double moveDistance = ViewUtils.hypot(downRawX - event.getRawX(), downRawY - event.getRawY());
        if (!crosshairVisible) {
            double longPressThreshold = 10;
            int deltas = 10 < this.candleWidth ? 10 : (int) this.candleWidth;

            // Moving more than 10 px from the previous event before the 500 ms hold ends cancels
            // the long press.
            if (moveDistance > longPressThreshold && longPressRunnable != null) {
                //移动距离超过阈值，解除长按
                removeCallbacks(longPressRunnable);
            }
            if (touchX - event.getRawX() > (deltas)) {
                //左滑载入更新的数据
                scrollData(0);
            } else if (event.getRawX() - touchX > deltas) {
                // Dragging toward older data asks for another page when fewer than 50 candles
                // remain to the left, no page is loading, and the data is a whole number of
                // 160-entry pages. Example: 320 entries request page 3.
                if (this.startIndex < 50
                        && !loadingMore
                        && allData.size() % 160 == 0) {
                    touchListener.onRequestPage((allData.size() / 160) + 1);
                    this.loadingMore = true;
                }
                //右滑载入前面的数据
                scrollData(1);
            }
        } else {
            this.postInvalidate();
        }

        // touchX and the down position move to this event, so the next move is compared with this
        // one, not with the first touch.
        touchX = event.getRawX();
        downRawX = touchX;
        downRawY = event.getRawY();
    }

    /*
     * 处理双指缩放时的手势移动，实现K线压缩和拉伸
     */
    private double currentDistance = 0;
    private boolean loadingMore = false;
    private boolean needLoadMore = false;

    /**
     * Compares finger spacing with the previous event; a change over 8 px zooms. Spreading shows
     * fewer candles: under 160 divide by 1.07, never below 10 (40 becomes 37); from 160 to 365
     * divide by 1.2. Pinching shows more: from 251 to 365 multiply by 1.07, capped at 365; from 21
     * to 250 by 1.16; from 10 to 20 by 1.2.
     */
    private void handleScaleGesture(MotionEvent event) {
        removeCallbacks(longPressRunnable);

        currentDistance = ViewUtils.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (currentDistance - lastDistance > 8) { //手指间距变大则放大K线
            if (showCount < 160
                    && showCount >= MIN_SHOW_DATA_NUM) {
                double factor = 1.07;
                if (showCount / factor < MIN_SHOW_DATA_NUM) {
                    setViewScale(false, showCount / (double) MIN_SHOW_DATA_NUM);
                } else {
                    setViewScale(false, factor);
                }
            } else if (showCount <= 365
                    && showCount >= 160) {
                setViewScale(false, 1.2);
            }
        } else if (this.lastDistance - this.currentDistance > 8) { //手指间距变小则缩小K线
            if (showCount <= 365
                    && showCount > 250) {
                double factor = 1.07;
                if (showCount * factor > 365) {
                    setViewScale(true, 365 / (double) showCount);
                } else {
                    setViewScale(true, factor);
                }
            } else if (showCount <= 250
                    && showCount > DEFAULT_SHOW_CANDLE_NUM / 2) {
                setViewScale(true, 1.16);
            } else if (showCount <= DEFAULT_SHOW_CANDLE_NUM / 2
                    && showCount >= MIN_SHOW_DATA_NUM) {
                setViewScale(true, 1.2);
            }
        }

        // The reference distance moves every event, so a slow pinch under 8 px per event never
        // zooms.
        this.lastDistance = this.currentDistance;
    }

    /*
     * 滑动图表左移或右移，载入不同的数据
     */
    private void scrollData(int direction) {
        // Step size grows with zoom: showCount / 40, at least 1. Example: showCount 120 moves 3
        // candles per step.
        int stepSize = this.showCount / DEFAULT_SHOW_CANDLE_NUM;
        if (stepSize == 0) {
            stepSize = 1;
        }
        switch (direction) {
            case 0: //向较新的数据移动
                if (this.endIndex == this.allData.size()) { //已到最新
                    return;
                }

                // A step past the newest end snaps the window to the last showCount entries; a
                // negative start that gives when showCount exceeds the data is reset to 0 by
                // computeVisibleData.
                if ((this.endIndex + stepSize) > this.allData.size()) {
                    this.endIndex = this.allData.size();
                    this.startIndex = this.allData.size() - this.showCount;
                } else {
                    this.startIndex = this.startIndex + stepSize;
                    clampRange();
                }
                break;
            case 1:  //向较早的数据移动
                if (this.startIndex == 0) { //到最左边
                    return;
                }
                // A step past the oldest end snaps the window to start at 0 with endIndex at
                // showCount.
                if (this.startIndex - stepSize < 0) {
                    this.startIndex = 0;
                    this.endIndex = this.showCount;
                } else {
                    this.startIndex = this.startIndex - stepSize;
                    clampRange();
                }
                break;
        }

        refreshData();
    }

    /**
     * A single instance is reused so removeCallbacks can cancel the pending long press.
     */
    private LongPressRunnable longPressRunnable = new LongPressRunnable();

    class LongPressRunnable implements Runnable {

        /**
         * Runs on the UI thread after the 500 ms hold; it turns on the crosshair, the info box and
         * the long-press state together, then requests a repaint.
         */
        @Override
        public void run() {
            longPressed = true;
            showCrosshairInfo = true;
            crosshairVisible = true;
            postInvalidate();
        }

    }

	
	/*
     * OnTouchEvent End
	 */

    private void refreshData() {
        // Order matters: the lists and extremes are cleared, computeVisibleData sets the extremes
        // from the candles, and calculateMaLines widens them for the averages before the repaint.
        candleList.clear();
        maLines.clear();
        maxPrice = -9999;
        minPrice = 9999;

        computeVisibleData(allData);
        calculateMaLines(allData);
        postInvalidate();
    }

    private void setRangeFromList(List<OHLCEntity> entities) {
        // showCount is cut to the data size, but raised back to 10 when fewer than 10 entries
        // exist. Example: 5 entries with showCount 40 gives 5, then 10, and the window starts at
        // 0.
        if (this.showCount > entities.size()) {
            this.showCount = entities.size();
        }

        if (MIN_SHOW_DATA_NUM > entities.size()) {
            this.showCount = MIN_SHOW_DATA_NUM;
        }

        //恢复默认起始点,显示最新的数据
        if (showCount > entities.size()) {
            startIndex = 0;
        } else {
            startIndex = entities.size() - showCount;
        }

        computeVisibleData(entities);
    }

    /**
     * Appends the window entries to candleList and only widens the price and volume extremes, so
     * callers must clear candleList and reset maxPrice and minPrice first. A negative startIndex
     * is reset to 0 before any entry is read.
     */
    private void computeVisibleData(List<OHLCEntity> entities) {
        if (this.startIndex < 0) {
            this.startIndex = 0;
            clampRange();
        }
        // Volume extremes are seeded from the first visible entry, so the previous window's
        // volumes never carry over.
        this.maxVolume = entities.get(startIndex).getVolume();
        this.minVolume = this.maxVolume;
        for (int i = startIndex; i < entities.size() && i < startIndex + showCount; i++) {
            OHLCEntity tempItem = entities.get(i);  //获得第i个蜡烛图的OHLC数据
            candleList.add(tempItem);
            this.minPrice = this.minPrice < tempItem.getLow() ? this.minPrice : tempItem
                    .getLow();
            this.maxPrice = this.maxPrice > tempItem.getHigh() ? this.maxPrice : tempItem
                    .getHigh();
            this.minVolume = this.minVolume < tempItem.getVolume() ? this.minVolume
                    : tempItem.getVolume();
            this.maxVolume = this.maxVolume > tempItem
                    .getVolume() ? this.maxVolume : tempItem.getVolume(); // 设置最大值和最小值
        }
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    /**
     * 计算均线
     *
     * @param mAlllineDatas
     * @return
     */
    private List<Float> calculateMA(List<OHLCEntity> mAlllineDatas, int dateLine) {
        // Rolling average of closes over dateLine entries across the whole series: entries before
        // the first full period are -1, and after that the oldest close is subtracted as each new
        // one is added. Example: closes 1 to 6 with period 5 give -1 four times, then 3, then 4.
        // Period 1 or less, or no data, returns null.
        List<Float> datas2;
        if (dateLine <= 1 || mAlllineDatas == null || mAlllineDatas.size() <= 0) {
            return null;
        }
        List<Float> data = new ArrayList<Float>();
        float sum = 0;
        int num = 0;
        for (int i = 0; i < mAlllineDatas.size(); i++) {
            float val1 = (float) mAlllineDatas.get(i).getClose();
            if (i < dateLine - 1) {
                sum += val1;
                data.add((float) -1);
            } else if (i == dateLine - 1) {
                sum += val1;
                data.add((sum / dateLine));
            } else {
                sum = sum + val1 - (float) mAlllineDatas.get(num++).getClose();
                data.add((sum / dateLine));
            }

        }

        datas2 = new ArrayList<Float>();
        // Slices from startIndex through startIndex + showCount inclusive, so up to showCount + 1
        // values, and widens the price extremes with each real average so the lines fit in the
        // upper chart.
        for (int i = this.startIndex; i <= this.startIndex + showCount && i < data.size(); i++) {
            float ma = data.get(i);

            if (ma != -1) {
                if (ma > this.maxPrice) {
                    this.maxPrice = ma;
                }
                if (ma < this.minPrice) {
                    this.minPrice = ma;
                }
            }
            datas2.add(data.get(i));
        }
        return datas2;
    }

    /**
     * Returns candleList itself, which refreshData and setData clear and refill.
     */
    public List<OHLCEntity> getVisibleData() {
        return candleList;
    }

    /**
     * Inserts an older page at the front, rebuilds indicators quietly, then shifts startIndex by
     * the inserted count so the same candles stay in view. Example: startIndex 10 with 160 new
     * entries becomes 170. Clearing loadingMore lets the next page be requested.
     */
    public void prependData(List<OHLCEntity> mlinedata) {
        this.allData.addAll(0, mlinedata);
        setData(this.allData, true);
        this.startIndex = this.startIndex + mlinedata.size();
        clampRange();
        calculateMaLines(this.allData);

        computeVisibleData(this.allData);

        postInvalidate();
        this.loadingMore = false;
    }

    /**
     * Keeps the caller's list itself; prependData adds to it and setCurrent_price edits its last
     * entry. Indicators are built only if the lower region is already enabled. With quiet true the
     * window, averages and repaint are left to the caller.
     */
    public void setData(List<OHLCEntity> mlinedata, boolean quiet) {
        if (mlinedata == null || mlinedata.size() <= 0) {
            return;
        }
        this.allData = mlinedata;
        this.totalDataCount = this.allData.size();
        this.candleList.clear();
        this.maLines.clear();
        this.maxPrice = -9999;
        this.minPrice = 9999;

        if (showLowerRegion == true) {
            this.macd = new MACDEntity(this.allData);
            this.kdj = new KDJEntity(this.allData);
            this.rsi = new RSIEntity(this.allData);
            this.boll = new BOLLEntity(this.allData);
            this.wr = new WREntity(this.allData);
        }
        if (!quiet) {
            setRangeFromList(this.allData);

            clampRange();
            calculateMaLines(this.allData);
            postInvalidate();
        }

    }

    /**
     * Derives endIndex from startIndex and showCount, capped at the data size; when the window is
     * larger than the data it also resets startIndex to 0.
     */
    private void clampRange() {
        if (showCount > allData.size()) {
            endIndex = allData.size();
            startIndex = 0;
        } else {
            if (startIndex + showCount >= allData.size()) {
                endIndex = allData.size();
            } else {
                endIndex = startIndex + showCount;
            }
        }
    }

    /**
     * Appends four new lines to maLines without clearing it, so callers clear maLines first; each
     * calculateMA call also widens the price extremes.
     */
    private void calculateMaLines(List<OHLCEntity> alllineDatas) {
        MALineEntity ml5 = new MALineEntity();
        ml5.setLabel("MA5");
        ml5.setColor(Color.parseColor("#f28903"));
        ml5.setPeriod(5);
        ml5.setValues(calculateMA(alllineDatas, 5));

        MALineEntity ml10 = new MALineEntity();
        ml10.setLabel("MA10");
        ml10.setColor(Color.parseColor("#f65343"));
        ml10.setPeriod(10);
        ml10.setValues(calculateMA(alllineDatas, 10));

        MALineEntity ml20 = new MALineEntity();
        ml20.setLabel("MA20");
        ml20.setColor(Color.parseColor("#497edb"));
        ml20.setPeriod(20);
        ml20.setValues(calculateMA(alllineDatas, 20));

        MALineEntity ml30 = new MALineEntity();
        ml30.setLabel("MA30");
        ml30.setColor(Color.parseColor("#a84cdc"));
        ml30.setPeriod(30);
        ml30.setValues(calculateMA(alllineDatas, 30));

        this.maLines.add(ml5);
        this.maLines.add(ml10);
        this.maLines.add(ml20);
        this.maLines.add(ml30);
    }


    /**
     * Takes the title from the parent's tab title array at the clicked index and repaints.
     */
    @Override
    public void onTabClick(int newTab) {
        this.lowerChartTitle = this.getLowerChartTabTitles()[newTab];
        postInvalidate();
    }

    public boolean isRedraw() {
        return redraw;
    }

    public void setRedraw(boolean redraw) {
        this.redraw = redraw;
    }

    public int getShowCandleNum() {
        return x;
    }

    public void setShowCandleNum(int showCandleNum) {
        this.x = showCandleNum;
    }

    public String getPeriodType() {
        return this.periodType;
    }

    public void setPeriodType(String period) {
        this.periodType = period;
    }

    public String getLowerChartType() {
        return lowerChartType;
    }

    /**
     * A non-empty data set is rebuilt through prependData with an empty list, which recomputes
     * indicators, averages and the window without moving it.
     */
    public void setLowerChartType(String type) {
        this.lowerChartType = type;
        if (!this.allData.isEmpty()) {
            this.prependData(new ArrayList<OHLCEntity>());
        }

    }

    public boolean isShowLowerRegion() {
        return showLowerRegion;
    }

    /**
     * Takes effect at the next non-quiet setData, where setRangeFromList may cut or raise it.
     */
    public void setmShowDataNum(int num) {
        this.showCount = num;
    }

    /**
     * Turning the lower region on also turns on longPressed, so the MA labels move from
     * drawMovingAverages to drawCrosshairInfo.
     */
    public void setShowLowerRegion(boolean showLowerRegion) {
        this.showLowerRegion = showLowerRegion;
        // 显示下面的指标就要显示长按的浮框
        this.longPressed = showLowerRegion;
    }

    public float getLOWER_CHART_TOP() {
        return LOWER_CHART_TOP;
    }

    public float getTotalWidth() {
        return getWidth();
    }

    public float getUPER_CHART_BOTTOM() {
        return UPER_CHART_BOTTOM;
    }

    /**
     * Maps a price into the upper region. Example: top 30, height 400, max 12, min 10, price 10.5
     * gives 30 + 0.75 * 400 = 330.
     */
    private float priceToY(float price) {
        return (float) (this.getTopTitleHeight() + ((this.maxPrice - price) / (this.maxPrice - this.minPrice))
                * this.getUperChartHeight());
    }

    /**
     * 设置当前价格
     *
     * @param currentPrice
     */
    public void setCurrent_price(double currentPrice) {
        // A live price above the newest entry's high or below its low stretches that entry and
        // rebuilds the candle window, so the scale covers it. maLines keep their values; only the
        // candles and extremes are rebuilt here.
        this.currentPrice = currentPrice;

        if (allData != null
                && allData.size() != 0) {
            if (currentPrice > allData.get(allData.size() - 1).getHigh()) {
                allData.get(allData.size() - 1).setHigh(currentPrice);
                candleList.clear();
                this.maxPrice = -9999;
                this.minPrice = 9999;
                computeVisibleData(allData);
            } else if (currentPrice < allData.get(allData.size() - 1).getLow()) {
                allData.get(allData.size() - 1).setLow(currentPrice);
                candleList.clear();
                this.maxPrice = -9999;
                this.minPrice = 9999;
                computeVisibleData(allData);
            }
        }

        postInvalidate();
    }


    //放大缩小图表相关

    public void zoomIn() {
        // Shows fewer candles: from 81 to 365 divide by 1.6; from 11 to 80 halve, unless that
        // would go below 10, when the factor lands exactly on 10. Example: 15 uses 1.5 and gives
        // 10; 100 gives 62.
        if (this.showCount > 80
                && this.showCount <= 365) {
            setViewScale(false, 1.6);
        } else if (this.showCount > MIN_SHOW_DATA_NUM
                && this.showCount <= 80) {
            if (this.showCount / 2 < MIN_SHOW_DATA_NUM) {
                setViewScale(false, this.showCount / 10.0);
            } else {
                setViewScale(false, 2);
            }
        }
    }

    /**
     * Shows more candles: from 80 to 365 multiply by 1.6, capped at 365 (200 gives 320, 250 uses
     * 365 / 250); from 10 to 79 double.
     */
    public void zoomOut() {
        if (this.showCount >= 80
                && this.showCount <= 365) {
            if ((this.showCount * 1.6) > 365) {
                setViewScale(true, 365 / (double) this.showCount);
            } else {
                setViewScale(true, 1.6);
            }
        } else if (
                this.showCount >= MIN_SHOW_DATA_NUM
                        && this.showCount < 80
                ) {
            setViewScale(true, 2);
        }
    }

    /**
     * The repaint applies the flag at once; data and range are kept.
     */
    public void setHideChart(boolean hide) {
        this.hideChart = hide;
        postInvalidate();
    }

    /**
     * Outward: showCount grows by factor and half the growth, delta, is split across both ends.
     * Example: 40 times 2 gives 80, delta 20, so start 100 and end 140 become 80 and 160. Inward:
     * both ends move in by delta, and the range is applied only if the new span is at most 365.
     */
    private void setViewScale(boolean outward, double factor) {
        if (outward) {
            int beforeScale = this.showCount;
            this.showCount = (int) (this.showCount * factor);
            int delta = (this.showCount - beforeScale) / 2;
            // At the newest end the window is anchored to the last entries; with too little data
            // it shows everything from 0.
            if (this.endIndex + delta >= this.allData.size()
                    && this.allData.size() >= this.showCount) {
                // At the newest end this branch sets endIndex to size and startIndex to size -
                // showCount. adjustShowRange then matches showCount to the span.
                this.endIndex = this.allData.size();
                this.startIndex = this.allData.size() - this.showCount;
            } else if (this.endIndex + delta >= this.allData.size()
                    && this.allData.size() < this.showCount) {
                this.endIndex = this.allData.size();
                this.startIndex = 0;
            } else if (this.endIndex + delta < this.allData.size()
                    && this.startIndex - delta >= 0) {
                this.startIndex = this.startIndex - delta;
                this.endIndex = this.endIndex + delta;
            } else if (this.startIndex - delta < 0
                    && this.showCount >= this.allData.size()) {
                this.endIndex = this.showCount - 1;
                this.startIndex = 0;
            } else if (this.startIndex - delta < 0
                    && this.showCount < this.allData.size()) {
                this.endIndex = this.showCount - 1;
                this.startIndex = 0;
            }

            adjustShowRange();

            //左边要显示的K线数据如果小于50条，考虑载入更多数据
            if ((this.startIndex - delta < 50)
                    && !this.loadingMore
                    && this.allData.size() % 160 == 0) {
                touchListener.onRequestPage((allData.size() / 160) + 1);
                this.loadingMore = true;
            }

            refreshData();
        } else { //往内收缩
            int beforeScale = this.showCount;
            this.showCount = (int) (this.showCount / factor);
            int delta = (beforeScale - this.showCount) / 2;
            this.startIndex += delta;
            this.endIndex -= delta;
            if (this.endIndex - this.startIndex
                    <= 365) { //可以内收
                adjustShowRange();
                refreshData();
            }
        }
    }

    /**
     * Makes showCount equal endIndex - startIndex. A larger span first raises showCount one at a
     * time up to 365, then moves startIndex right; a smaller span lowers showCount to it. Example:
     * start 0, end 79, showCount 80 becomes 79.
     */
    private void adjustShowRange() {
        int diff = this.endIndex - this.startIndex;
        if (diff > this.showCount) {
            while (diff > this.showCount) {
                if ((this.showCount + 1) <= 365) {
                    this.showCount += 1;
                    continue;
                }
                this.startIndex += 1;
                diff -= 1;
            }
        } else if (diff < this.showCount) {
            while (diff < this.showCount) {
                this.showCount -= 1;
            }
        }
    }

    /**
     * onCrosshairChanged gets a map with "canvas", "vertical", "horizontal" and "value";
     * refreshNow is true for the current-price line and false for the crosshair. onRequestPage
     * gets the next 160-entry page number, and onLoadingChanged(true) is sent while needLoadMore
     * is set.
     */
    public interface OnKChartsViewTouchListener {
        void onCrosshairChanged(Map paras, boolean refreshNow);

        void onRequestPage(int pageNo);

        void onLoadingChanged(boolean loadingMore);
    }

}
