/*
 * Draws an intraday chart as a custom view, with a price area above a volume bar area and a row of
 * time labels below both. The price area holds a price line, an average line and a shaded fill.
 * Each onDraw first lays out the three rects from the view size, then draws price levels, which
 * set the price and volume scale bounds that the point layout reads, so that step must come before
 * the chart step. The chart step rebuilds the list of point positions, and touch handling, the
 * crosshair and the tip box all search that list for the point nearest the finger. Touches record
 * the finger position and request a redraw; the chosen point and label positions go out through
 * two listener interfaces.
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
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.service.MinutesChartDataEntry;
import torritec.com.easestock.service.MinutesChartDataEntry.MinutesData;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.TimeUtils;

/**
 * 分时线图表，分为两部分，上部为价格走势，下部为成交量柱图
 */
public class MinutesChart extends View {
    // ---------- private constant ----------
    /**
     * 弹出的tips宽度
     */
    private static final int TIP_WIDTH = 160;


    /**
     * 标签高度
     */
    private static final int LABEL_HEIGHT = 20;
    /**
     * 纵坐标高度的百分比，价格纵坐标高度占纵坐标部分总高度的百分比
     */
    private static final float PRICE_AREA_RATIO = 0.7f;


    /**
     * 边距
     */
    private static final int MARGIN = 10;

    /**
     * 横坐标缩放比例
     */
    private static final float UNIT_SCALE = 1f;

    /**
     * 成交量柱之间的间隔宽度
     */
    private static final float UNIT_WIDTH = 1f;

    /**
     * 图表分隔格线颜色
     */
    private static final int GRID_COLOR = Color.GRAY;

    /**
     * 坐标线颜色
     */
    private static final int AXIS_COLOR = Color.GRAY;

    /**
     * 标签（价格和百分比）文字颜色
     */
    private static final int LABEL_COLOR = Color.GRAY;

    /**
     * 用于成交量，无涨跌时的颜色
     */
    private static final int NEUTRAL_COLOR = Color.GRAY;

    /**
     * 短间隔虚线效果
     */
    private static final PathEffect DASH_SHORT_EFFECT = new DashPathEffect(new float[]{3, 3, 3, 3}, 1);

    /**
     * 长间隔虚线效果
     */
    private static final PathEffect DASH_LONG_EFFECT = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);

    /**
     * 默认文本颜色
     */
    private static final int DEFAULT_TEXT_COLOR = Color.rgb(92, 97, 101);


    /**
     * 价格上涨后 数字颜色
     */
    private static final int RISE_COLOR = Color.rgb(246, 83, 67);
    /**
     * 价格下跌后  数字颜色
     */
    private static final int FALL_COLOR = Color.rgb(63, 174, 91);
    /**
     * tip显示的背景颜色
     */
    private static final int TIP_BACKGROUND_COLOR = Color.argb(200, 255, 255, 255);


    /**
     * 价格线的颜色，整个图形的颜色
     */
    private static final int PRICE_LINE_COLOR = Color.argb(128, 74, 144, 226);
    /**
     * 价格线填充的颜色，整个图形的填充颜色
     */
    private static final int PRICE_FILL_COLOR = Color.argb(25, 74, 144, 226);
    /**
     * 均价线、当前价虚线和均价点的颜色
     */
    private static final int HIGHLIGHT_COLOR = Color.rgb(254, 192, 0);
    /**
     * 坐标上点击时的mark点，参考线颜色，点击时的参考线和参考点的颜色
     */

    private static final int MARKER_COLOR = Color.rgb(74, 144, 226);

    // ---------- interface ----------

    static public interface MinutesChartTouchEventListener {
        /**
         * 当手指显示点变化回调方法
         *
         * @param isShow true时表明显示，false为不显示  数据就没有什么参考意义，可能为null
         * @param data   监听的数据
         */
        public void onPointSelected(boolean isShow, MinutesData data);
    }

    /**
     * Receives label requests as raw maps that hold a text under "content", an x under "level", a
     * y under "vertical" and the Canvas being drawn under "canvas"; that canvas is only usable
     * during the draw that built the map.
     */
    static public interface OnMinutesChartMoveListener {
        /**
         * Called from the crosshair with the time of the nearest point, an x taken from the finger
         * or from the last point, and the bottom of the volume area as y.
         */
        void onTipUpdate(Map m);

        /**
         * needDrawTriangle is true when the call comes from the current price line and false when
         * it comes from the horizontal crosshair line; both place the label at x 10.
         */
        void onPriceLevelChanged(Map m, boolean needDrawTriangle);

        /**
         * Same map layout as the price call, but the content is a percentage against the reference
         * price and x is the price area width plus 10.
         */
        void onPercentLevelChanged(Map m, boolean needDrawTriangle);

    }


    // ---------- private var ----------
    /**
     * 价格坐标的最高值
     */
    private double firstPrice;
    /**
     * 价格坐标的最低值
     */
    private double lastPrice;
    /**
     * 成交量刻度第一个
     */
    private double firstVolume;
    /**
     * 成交量刻度最后一个
     */
    private double lastVolume;

    /**
     * 当前价格，-1表示未设置
     */
    private double current_price = -1;
    /**
     * 数据存储的地方
     */
    private MinutesChartDataEntry data = new MinutesChartDataEntry();
    /**
     * 是否能够操作，即手指按在屏幕后显示相关信息，默认不能操作
     */
    private boolean touchEnabled = false;
    /**
     * 是否显示十字， 即手指点到屏幕后十字线是否显示
     */
    private boolean crosshairVisible = false;
    /**
     * 是否在图表上显示选择的tips
     */
    private boolean drawTips = false;
    /**
     * 分时线tips是否固定的
     */
    private boolean tipFixed = false;
    /**
     * 图表顶部的偏移，为了在图表顶部画数字tips不出界此时需要大于0
     */
    private int chartTopOffset = 0;


    /**
     * 每一个点的位置信息，包含价格点、均价点、成交量区域和涨跌差额
     */
    private List<ChartElementPosition> positions = new ArrayList<ChartElementPosition>();


    /**
     * 手指移动时的x位置，默认不显示
     */
    private float touchX = -1;
    /**
     * 十字线横线的纵坐标
     */
    private float touchCrossY = -1;


    /**
     * 手指按下时的x位置
     */
    private float downX = -1;
    /**
     * 手指按下时的y位置
     */
    private float downY = -1;

    /**
     * 两个触点的中心位置
     */
    private float pinchCenterX = -1;
    /**
     * 两个触点的中心位置
     */
    private float pinchCenterY = -1;


    /**
     * 绘制价格走势图的区域
     */
    private Rect priceRect;
    /**
     * 绘制成交量的区域
     */
    private Rect volumeRect;
    /**
     * 时间坐标标签所占区域
     */
    private Rect timeRect;

    /**
     * 图形高度，即一个坐标Rect的高度
     */
    private int priceHeight = 0;
    /**
     * 下部分成交量图的高度
     */
    private int volumeHeight = 0;
    /**
     * 是否显示头部
     */
    private boolean showHeader = false;

    /**
     * 分时线部分，每分钟的横坐标距离
     */
    private float minutePixelWidth;

    /**
     * Notified with the nearest point on each touch down or move inside the price area, and with
     * false and null when the touch ends or is cancelled.
     */
    private MinutesChartTouchEventListener touchListener;
    /**
     * The current price line, the crosshair and the cross line label call it directly while
     * drawing, so it has to be set before any of them can appear.
     */
    private OnMinutesChartMoveListener moveListener;


    // ---------- Constructors ----------
    public MinutesChart(Context context) {
        super(context, null);
    }

    public MinutesChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MinutesChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    // ---------- public method ----------

    /**
     * 设置数据实体并更新绘制图表
     *
     * @param entry 数据实体
     */
    public void setData(MinutesChartDataEntry entry) {
        // Keeps a reference to the caller's entry; postInvalidate schedules onDraw, which lays out
        // again and rebuilds all positions from the new entry, and it can be called off the UI
        // thread.
        this.data = entry;
        postInvalidate();
    }

    /**
     * 设置是否响应触摸
     *
     * @param enabled enabled参数
     */
    public void setTouchEnabled(boolean enabled) {
        // When false, onTouchEvent still consumes every event but changes no state.
        this.touchEnabled = enabled;
    }

    /**
     * 监听选中点变化
     *
     * @param touchListener listener
     */
    public void setTouchEventListener(MinutesChartTouchEventListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setMoveListener(OnMinutesChartMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * 当手指操作的时候，绘制顶部的tips内容
     *
     * @param drawTouchTips 是否绘制tips
     */
    public void setDrawTips(boolean drawTouchTips) {
        this.drawTips = drawTouchTips;
        // Turning tips on reserves a 30 px band above the price area for the info line and the
        // header; turning them off leaves the earlier offset in place.
        if (this.drawTips) {
            this.chartTopOffset = 30;
        }
    }


    /**
     * 分时线tip是否固定的
     *
     * @param fixed 分时线tip是否固定的
     */
    public void setTipFixed(boolean fixed) {
        // When true, the tip box is drawn and the crosshair's vertical line uses the marker color;
        // the flag is also passed to the entry when price labels are requested.
        this.tipFixed = fixed;
    }

    public void drawMarkerBitmap(Map m) {
        // Reads the same keys the chart puts into listener maps, plus a Bitmap under "btm"; level
        // and vertical must be boxed Float values because the casts unbox them, and the bitmap's
        // top-left corner is drawn at that point with no paint.
        Bitmap btm = (Bitmap) m.get("btm");
        float level = (float) m.get("level");
        float vertical = (float) m.get("vertical");
        Canvas canvas = (Canvas) m.get("canvas");
        canvas.drawBitmap(btm, level, vertical, null);
    }

    /**
     * 设置最新价，此方法需要在更新价格后调用，用于分时线的实时更新
     *
     * @param price 最新价
     */
    public void setCurrent_price(double price) {
        // Stored for the next draw, where it feeds the price label request, the dashed current
        // price line with its side labels, and the line extension during trading time.
        this.current_price = price;
        postInvalidate();
    }

    /**
     * 用于控制图表的点击行为的变化。如显示参考线等
     *
     * @param event 点击手势的内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            // A one-point entry is ignored, in line with onDraw, which draws nothing in that case;
            // the event is still consumed.
            if (data == null || data.getCount() == 1) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only records the raw screen position, then leaves the switch to reach the
                    // shared path below that shows the crosshair.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;


                // There is no break here: after the redraw request, control falls into the cancel
                // cases, so lifting the finger hides the crosshair and tells the listener that
                // nothing is selected.
                case MotionEvent.ACTION_UP:
                    // 刷新重置，然后按取消处理
                    postInvalidate();

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    crosshairVisible = false;
                    postInvalidate();
                    if (touchListener != null) {
                        touchListener.onPointSelected(false, null);
                    }
                    return true;

                case MotionEvent.ACTION_MOVE:
                    break;
                // Any other action, such as an extra pointer going down, is consumed without
                // effect.
                default:
                    return true;
            }
            // 按下和移动时都显示十字线
            if (priceRect != null) {
                // Only the horizontal position is checked. A touch left or right of the price area
                // returns false and leaves the crosshair state unchanged, while a touch above or
                // below it still shows the crosshair.
                if (event.getX() < priceRect.left
                        || event.getX() > priceRect.right) {
                    return false;
                }
            }


            // positions come from the last draw, so the point found here matches what is on
            // screen; the redraw requested here will use the new touchX.
            crosshairVisible = true;
            postInvalidate();

            // 将内容添加到tips，以及显示在屏幕上
            touchX = event.getX();
            if (touchListener != null && !positions.isEmpty()) {
                // touchX already holds the x of this event, so the reported point is the one
                // nearest the current touch.
                int selectedPosition = findNearestIndex();
                // The index comes from positions built in the previous draw, so it is checked
                // against the current minute list in case setData has replaced the entry since
                // then.
                if (selectedPosition < data.getMinutes().size()) {
                    MinutesData nearestData = data.getMinutes().get(selectedPosition);
                    touchListener.onPointSelected(true, nearestData);
                }
            }

            downX = event.getRawX();
            downY = event.getRawY();
            // This y, in view coordinates, drives the horizontal crosshair line and the price that
            // drawCrossLineInfo reads off it.
            touchCrossY = event.getY();
            return true;
        }
        return true;
    }

    private void updatePinchCenter(MotionEvent event) {
        // Midpoint of the first two pointers, e.g. x 100 and 300 give 200; the event must carry at
        // least two pointers or getX(1) throws.
        pinchCenterX = (event.getX(0) + event.getX(1)) / 2;
        pinchCenterY = (event.getY(0) + event.getY(1)) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returns before layout, so the rects and positions keep the values from the last draw
        // that had more than one point.
        if (data.getCount() == 1) {
            // 节点数为1时不显示分时线图
            return;
        }
        // 开始画图
        // 处理基本坐标后，开始处理其他图形内容
        super.onDraw(canvas);
        // Must run first, because every later step reads the rects and heights it sets.
        layoutRects(canvas);
        // 矩形边框
        drawGrid(canvas);
        // 时间刻度
        drawTimeLabels(canvas);
        // 提示标签，即左边价格和右侧百分比
        drawPriceLevels(canvas);
        // 画价格曲线
        drawPriceChart(canvas);
        if (showHeader) {
            drawHeader(canvas);
        }
        // Drawn after the price chart so the dashed line lies over the fill.
        drawCurrentPriceLine(canvas);
        // 画手指点击的位置相关的十字架信息
        if (crosshairVisible) {
            drawTouchCrosshair(canvas);
            // Draws nothing unless tipFixed is set; when it is set, the box covers part of the
            // crosshair.
            drawTipBox(canvas);
        }
    }

    //头部的状态和时间信息
    private void drawHeader(Canvas canvas) {
        String openStatus = data.getOpenLabel();
        String updateTime = data.getUpdateTime();
        // The trading status label becomes the open label. A closed label becomes the midday break
        // label when the hour at characters 11 to 12 of the update time is 11 to 13 inclusive, and
        // the close label otherwise. Any other status is shown unchanged.
        if (openStatus.equals("交易中")) {
            openStatus = "开盘";
        } else if (openStatus.equals("收市") && updateTime.length() > 13) {
            // Those characters must be digits, or parseInt throws NumberFormatException.
            int hour = Integer.parseInt(updateTime.substring(11, 13).trim());
            if (hour >= 11 && hour <= 13) {
                openStatus = "午间休市";
            } else {
                openStatus = "收盘";
            }
        }
        // Keeps only the first 16 characters of the update time.
        if (updateTime.length() > 16) {
            updateTime = updateTime.substring(0, 16);
        }
        String status = openStatus + "  " + updateTime;
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(20.0F);
        // Placed at 70% of the price width. With an offset of 30 and the price area starting at
        // 30, the baseline is y 20, inside the reserved band; with no offset it lands 5 px below
        // the top of the price area.
        float baseMarginHorizontal = priceRect.width() * 0.7F;
        float baseMarginVertical = priceRect.top - (chartTopOffset / 2) + 5;
        canvas.drawText(status, baseMarginHorizontal, baseMarginVertical, textPaint);
    }

    /**
     * 画tips box
     *
     * @param canvas canvas
     */
    private void drawTipBox(Canvas canvas) {
        if (!tipFixed)
            return;

        // By default the 160 px box is flush with the right edge of the price area.
        int left = priceRect.right - TIP_WIDTH;
        if (!positions.isEmpty()) {
            int touchPostion = findNearestIndex();
            // The box moves to the left edge when both the finger and the last data point are past
            // the middle of the view, so it ends up on the side away from the finger. For a view
            // width of 800 and a left of 10, the threshold is 10 + 400 - 10 = 400.
            if (touchX > priceRect.left + getWidth() / 2 - MARGIN
                    && positions.get(positions.size() - 1).startPoint.x > priceRect.left + getWidth() / 2
                    - MARGIN) {
                left = priceRect.left;

            }

            // White at alpha 200 with the default FILL style, so the closed path becomes a
            // translucent panel; the grid color is then used only for its two side lines.
            Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rectPaint.setColor(Color.WHITE);
            rectPaint.setAlpha(200);
            rectPaint.setStrokeWidth(1);

            Path rectPath = new Path();
            rectPath.moveTo(left, priceRect.top);
            rectPath.lineTo(left + TIP_WIDTH, priceRect.top);
            rectPath.lineTo(left + TIP_WIDTH, priceRect.bottom);
            rectPath.lineTo(left, priceRect.bottom);
            rectPath.lineTo(left, priceRect.top);
            rectPath.close();
            canvas.drawPath(rectPath, rectPaint);

            // Baseline of the first text row; each later row is 40 px lower, for six rows ending
            // at hIndex + 200. A top of 30 gives baselines 50 to 250.
            float hIndex = priceRect.top + LABEL_HEIGHT;// 文字高度
            // ------- draw tip ------
            // border
            rectPaint.setColor(GRID_COLOR);
            canvas.drawLine(left, priceRect.top, left, priceRect.bottom, rectPaint);
            canvas.drawLine(left + TIP_WIDTH, priceRect.top, left + TIP_WIDTH, priceRect.bottom,
                    rectPaint);
            // text
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(LABEL_HEIGHT);
            textPaint.setColor(getResources().getColor(R.color.price_base));


            // positions has one entry per minute, so the nearest index from findNearestIndex
            // indexes the minute list directly.
            MinutesData touchedData = data.getMinutes().get(touchPostion);
            String time = TimeUtils.formatMonthDay() + " " + touchedData.getTime();
            canvas.drawText(time, left + 1, hIndex, textPaint);

            canvas.drawText("价格:", left + 1, hIndex + 40, textPaint);
            canvas.drawText("均价:", left + 1, hIndex + 80, textPaint);
            canvas.drawText("涨跌幅:", left + 1, hIndex + 120, textPaint);
            canvas.drawText("涨跌额:", left + 1, hIndex + 160, textPaint);

            // Volume row: getHigh is divided by 100 and rounded to a whole number with
            // DecimalFormat's default half-even rounding. For example, 12345 becomes 123.45 and
            // shows as 123手; a result too large for an int fails in parseInt.
            DecimalFormat formater = new DecimalFormat("0");
            String highStr = formater.format((touchedData.getHigh() / 100));
            canvas.drawText("成交量:  " + Integer.parseInt(highStr) + "手", left + 1, hIndex + 200,
                    textPaint);

            // The price and average rows show getLow and getClose, each colored rise, fall or gray
            // against the reference price.
            Double Price = data.getReferencePrice();

            if (touchedData.getLow() > Price) {
                textPaint.setColor(RISE_COLOR);
            } else if ((touchedData.getLow()) < Price) {
                textPaint.setColor(FALL_COLOR);
            } else if ((touchedData.getLow()) == Price) {
                textPaint.setColor(Color.GRAY);
            }
            canvas.drawText("" + touchedData.getLow(), left + 51, hIndex + 40, textPaint);

            if (touchedData.getClose() > Price) {
                textPaint.setColor(RISE_COLOR);
            } else if ((touchedData.getClose()) < Price) {
                textPaint.setColor(FALL_COLOR);
            } else if ((touchedData.getClose()) == Price) {
                textPaint.setColor(Color.GRAY);
            }
            canvas.drawText("" + touchedData.getClose(), left + 51, hIndex + 80, textPaint);


            // Change and change rate are measured from getLow. A low of 10.5 against a reference
            // of 10 gives a change of 0.5 and a rate of 0.05, both drawn in the rise color.
            double last_close = touchedData.getLow();
            double change = last_close - Price;
            double chg = change / Price;

            if (change > 0) {
                textPaint.setColor(RISE_COLOR);
            } else if (change < 0) {
                textPaint.setColor(FALL_COLOR);
            } else if (change == 0) {
                textPaint.setColor(Color.GRAY);
            }

            String IncremDecrem = StringUtil.formatSignedDecimal(change);
            canvas.drawText(IncremDecrem, left + 71, hIndex + 160, textPaint);

            String stockRateChange = StringUtil.formatSignedPercent(chg);
            canvas.drawText(stockRateChange, left + 71, hIndex + 120, textPaint);


        }

    }

    /**
     * 根据设定，布局重置各个控件的位置
     *
     * @param canvas canvas
     */
    private void layoutRects(Canvas canvas) {
        // Rects are in the view's own coordinates, starting at 0. For height 500 and
        // offset 30: the price area is (500-30-10-20-10)*0.7 = 301 px tall
        // (30..331), volume runs 341..470, and time labels 470..490. minutePixelWidth is the price
        // width over 1440 minutes.
        int left = MARGIN;
        int top = chartTopOffset;
        int right = (getWidth()) - MARGIN;
        int bottom = (getHeight()) - MARGIN;
        priceRect = new Rect(left, top, right,
                (int) ((getHeight() - chartTopOffset - MARGIN - LABEL_HEIGHT - MARGIN) * PRICE_AREA_RATIO + top));
        volumeRect = new Rect(left, priceRect.bottom + MARGIN, right,
                bottom - LABEL_HEIGHT);
        timeRect = new Rect(left, bottom - LABEL_HEIGHT, right, bottom);

        // Cached for drawCurrentPriceLine, drawCrossLineInfo and the crosshair bounds, which
        // convert between price and y using chartTopOffset as the top.
        priceHeight = priceRect.height();
        volumeHeight = volumeRect.height();
        // 分时线部分，每分钟的横坐标距离
        minutePixelWidth = priceRect.width() * UNIT_SCALE * UNIT_WIDTH
                / (1440f);
    }

    /**
     * 绘制2部分图表的边框
     *
     * @param canvas canvas
     */
    private void drawGrid(Canvas canvas) {
        Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(AXIS_COLOR);
        axisPaint.setStrokeWidth(1.0F);
        // Only the price and volume areas get borders; the time row has none.
        if (priceRect != null)
            drawRectBorder(canvas, priceRect, axisPaint);
        if (volumeRect != null)
            drawRectBorder(canvas, volumeRect, axisPaint);
    }

    /**
     * Draw the label which indicating the time in x axis.
     *
     * @param canvas
     */
    private void drawTimeLabels(Canvas canvas) {
        // Font Settings
        List<String> labels = data.getTimeLabels();
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(20.0F);

        // Split Line Settings
        Paint splitPaint = new Paint();
        splitPaint.setStyle(Paint.Style.STROKE);
        splitPaint.setAntiAlias(true);
        splitPaint.setColor(GRID_COLOR);
        splitPaint.setPathEffect(DASH_SHORT_EFFECT);

        // Needs at least two labels, because the spacing divides by size - 1 in int arithmetic.
        int size = labels.size();
        for (int i = 0; i < size; i++) {// 画竖直分隔虚线
            // The width is divided as an int. A width of 1000 and 5 labels give a 250 px step, so
            // with a left of 10 the inner splits fall at 260, 510 and 760.
            float labelIndexX = priceRect.left + priceRect.width() / (size - 1) * i;
            int startY1 = priceRect.top;
            int endY1 = priceRect.bottom;
            int startX1 = (int) labelIndexX;
            int endX1 = (int) labelIndexX;
            // The first and last positions fall on the border lines, so only the inner splits are
            // dashed.
            if (i == 0 || i == (size - 1)) {
                // this is two top-right and top-left line,skip
            } else {
                Path dottedPath = new Path();
                dottedPath.moveTo(startX1, startY1);
                dottedPath.lineTo(endX1, endY1);
                canvas.drawPath(dottedPath, splitPaint);
            }


            float index = timeRect.left + timeRect.width() / (size - 1) * i;
            String label = labels.get(i);
            Rect rect = new Rect();
            textPaint.getTextBounds(label, 0, label.length() - 1, rect);
            int w = rect.width();
            // Centers the label on its tick, then clamps it inside the time row: no further left
            // than the left edge and no further right than right - width - 10, so the last label
            // ends 10 px inside.
            index = index - w / 2;
            index = Math.max(timeRect.left, index);
            // 边界问题
            index = Math.min(index, timeRect.right - w - MARGIN);
            // The baseline sits on the bottom of the time row.
            canvas.drawText(label, index, timeRect.bottom, textPaint);

        }
    }

    /**
     * Draw the long-interval dotted line which indicating the current price
     * level.
     *
     * @param canvas
     */
    private void drawCurrentPriceLine(Canvas canvas) {
        // positions is empty when buildPositions found no reference price or no trading minutes.
        if (positions.isEmpty())
            // 无数据，返回
            return;
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(HIGHLIGHT_COLOR);
        linePaint.setPathEffect(DASH_LONG_EFFECT);

        // The line is drawn only when the current price is not above the top of the scale; the two
        // side labels share its y.
        if (!(current_price > firstPrice)) {
            float startX1 = priceRect.left;

            // y = chartTopOffset + fraction below firstPrice * priceHeight. With the scale at
            // 11..9, a price of 10, height 300 and offset 30, y = 30 + 0.5*300 = 180. This equals
            // priceRect.top + ... as the rects start at 0.
            double startY = chartTopOffset
                    + (((firstPrice - current_price) / (firstPrice - lastPrice)) * priceHeight);
            double startY1 = startY;
            float stopX1 = priceRect.right;
            double stopY1 = startY;
            Path dottedPath = new Path();
            dottedPath.moveTo(startX1, (float) startY1);
            dottedPath.lineTo(stopX1, (float) stopY1);
            canvas.drawPath(dottedPath, linePaint);

            Map map = new HashMap();
            map.put("content", formatPriceAxis(current_price));
            map.put("level", 10f);
            map.put("vertical", (float) startY1);
            map.put("canvas", canvas);
            moveListener.onPriceLevelChanged(map, true);

            Double Price = data.getReferencePrice();
            // For example, a current price of 10.2 against a reference of 10 gives 0.02, shown as
            // 2.00%.
            double current = (((current_price - Price) / Price));
            Map map1 = new HashMap();
            map1.put("content", formatPercent(current));
            map1.put("level", priceRect.width() + 10f);
            map1.put("vertical", (float) startY1);
            map1.put("canvas", canvas);
            moveListener.onPercentLevelChanged(map1, true);


        }
    }

    /**
     * Draw the label which indicating the price & percentage in y axis.
     * <p>
     * 左右刻度
     *
     * @param canvas
     */
    private void drawPriceLevels(Canvas canvas) {
        // The entry builds the level list from the current price and the fixed-tip flag. The first
        // item is the top of the scale and the last is the bottom, and they are stored in
        // firstPrice and lastPrice for buildPositions, the current price line and the cross line
        // price.
        List<Map<String, Double>> levels = data.getPriceLabels(current_price, tipFixed);
        if (levels.isEmpty())
            // 无数据，返回
            return;

        // Font Settings
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(20.0F);

        // Split Line Settings
        Paint splitPaint = new Paint();
        splitPaint.setStyle(Paint.Style.STROKE);
        splitPaint.setAntiAlias(true);
        splitPaint.setColor(GRID_COLOR);
        splitPaint.setPathEffect(DASH_SHORT_EFFECT);

        int size = levels.size();
        // 价格区间
        if (size > 0) {
            firstPrice = levels.get(0).get("price");
            lastPrice = levels.get(size - 1).get("price");
        }

        Double Price = data.getReferencePrice();
        float labelSpaceY;
        for (int i = 0; i < size; i++) {
            // Computed in int arithmetic before the float store: a height of 301 with 5 levels
            // gives offsets 0, 75, 150, 225 and 301.
            labelSpaceY = priceRect.top + (priceRect.height()) * i / (size - 1);

            Double price = levels.get(i).get("price");
            Double percentage = levels.get(i).get("percentage");

            // Level colors follow the reference price: rise above it, gray when equal, fall below
            // it.
            if (price > Price) {
                textPaint.setColor(RISE_COLOR);
            } else if (price == Price) {
                textPaint.setColor(Color.GRAY);
            } else {
                textPaint.setColor(FALL_COLOR);
            }

            // 左侧
            String strPrice = formatPrice(price);
            Rect rect = measureText(strPrice, textPaint);
            float textHeight = rect.height();
            // Keeps the text inside the area. The top label is pushed down to top + text height +
            // 4 and the bottom one lifted to bottom - half the text height; both sides use the
            // same baseline.
            float textY = Math.max(labelSpaceY, priceRect.top + textHeight + 4);
            textY = Math.min(textY, priceRect.bottom - textHeight / 2);
            canvas.drawText(strPrice, priceRect.left + MARGIN / 2, textY, textPaint);

            // 右侧
            String StrPercentage = formatPercent(percentage);
            Rect PerRect = measureText(StrPercentage, textPaint);
            int PerTextWidth = PerRect.width();
            // The percentage is right-aligned 20 px inside the right edge.
            canvas.drawText(StrPercentage, priceRect.right - PerTextWidth - (MARGIN * 2.0F), textY, textPaint);
            // 分隔虚线
            if ((i != 0) && (i != size - 1)) {
                Path dottedPath = new Path();
                dottedPath.moveTo(priceRect.left, labelSpaceY);
                dottedPath.lineTo(priceRect.right, labelSpaceY);
                canvas.drawPath(dottedPath, splitPaint);
            }

        }

        if (hasVolume()) {
            // The first value is the top of the volume scale and the last is the bottom;
            // buildPositions divides by their difference.
            List<Double> volumes = data.getScaleValues();
            firstVolume = volumes.get(0);
            lastVolume = volumes.get(volumes.size() - 1);
            size = volumes.size();
            for (int i = 0; i < size; i++) {
                Double volume = volumes.get(i);
                labelSpaceY = volumeRect.top + (volumeRect.height()) * i / (size - 1);
                // Inner volume levels are dashed. Of the two ends, only the top one is labeled,
                // since only i == 0 reaches the else branch, and it is drawn in gray at the left.
                if ((i != 0) && (i != size - 1)) {
                    Path dottedPath = new Path();
                    dottedPath.moveTo(volumeRect.left, labelSpaceY);
                    dottedPath.lineTo(volumeRect.right, labelSpaceY);
                    canvas.drawPath(dottedPath, splitPaint);
                } else if (i != size - 1) {
                    // 最大值 左边显示
                    textPaint.setColor(Color.GRAY);
                    String strVolume = formatVolume(volume);
                    Rect rect = measureText(strVolume, textPaint);
                    float textHeight = rect.height();
                    labelSpaceY = Math.max(labelSpaceY, volumeRect.top + textHeight + 4);
                    labelSpaceY = Math.min(labelSpaceY, volumeRect.bottom - textHeight / 2);
                    canvas.drawText(strVolume, volumeRect.left + MARGIN / 2, labelSpaceY, textPaint);
                }
            }
        }
    }

    /**
     * 画分时线，价格线和成交量
     *
     * @param canvas canvas
     */
    private void drawPriceChart(Canvas canvas) {
        // 生成点位置信息
        positions = buildPositions();
        // positions has already replaced the field at this point, so touch lookups see the new
        // list even when it is empty.
        if (positions.isEmpty())
            // 无数据，返回
            return;

        // 价格折线
        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(PRICE_LINE_COLOR);
        // 分时线填充区域
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(PRICE_FILL_COLOR);
        // 均价线
        Paint rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(HIGHLIGHT_COLOR);
        Path triPath = new Path();
        // The fill path starts at the bottom-left corner, runs through every price point and
        // closes along the bottom, so the shaded area lies under the line.
        triPath.moveTo(priceRect.left, priceRect.bottom);
        PointF lastPoint = null;
        PointF lastEndPoint = null;
        int size = positions.size();

        for (int i = 0; i < size; i++) {
            ChartElementPosition pricePosition = positions.get(i);
            PointF point = pricePosition.startPoint;
            PointF endPoint = pricePosition.endPoint;
            // Each segment joins a point to the previous one. The average line follows the
            // endPoint series in the highlight color.
            if (i > 0) {
                // 不是第一个坐标
                canvas.drawLine(lastPoint.x, lastPoint.y, point.x, point.y, linePaint);

                triPath.lineTo(point.x, point.y);

                canvas.drawLine(lastEndPoint.x, lastEndPoint.y, endPoint.x, endPoint.y,
                        rectPaint);
            } else
                // 第一个坐标
                triPath.lineTo(point.x, point.y);
            lastPoint = point;
            lastEndPoint = endPoint;
        }

        // During trading time with a current price set, the line is extended past the last minute
        // by the seconds elapsed. With 30 seconds and 0.7 px per minute, the extension reaches
        // 0.35 px to the right, at the current price's y, and the fill follows it down to the
        // bottom.
        if ((current_price != -1) && TimeUtils.isTradingTime()) {
            // 交易时间内延伸到当前价格
            double Y = chartTopOffset
                    + (((firstPrice - current_price) / (firstPrice - lastPrice)) * priceHeight);
            // TimeUtils.currentSeconds must return an integer string, or parseInt throws.
            float X1 = lastPoint.x + Integer.parseInt(TimeUtils.currentSeconds()) * 1f / 60f * minutePixelWidth;
            triPath.lineTo(X1, (float) Y);

            canvas.drawLine(lastPoint.x, lastPoint.y, X1, (float) Y, linePaint);

            triPath.lineTo(X1, priceRect.bottom);
            triPath.lineTo(priceRect.left, priceRect.bottom);
            triPath.close();
            canvas.drawPath(triPath, fillPaint);
        } else {
            triPath.lineTo(lastPoint.x, priceRect.bottom);
            triPath.lineTo(priceRect.left, priceRect.bottom);

            triPath.close();
            canvas.drawPath(triPath, fillPaint);
        }

        // hasVolume returns true, so the bars are always drawn here.
        if (!hasVolume())
            // 无数据，返回
            return;

        Paint barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(false);

        size = positions.size();
        for (int i = 0; i < size; i++) {
            ChartElementPosition volumePosition = positions.get(i);
            RectF rect = volumePosition.area;
            Double value = volumePosition.value;
            // The bar color follows value, the change in getLow from the previous minute, or from
            // the reference price for the first minute: positive is rise, zero is neutral and
            // negative is fall.
            barPaint.setColor(value > 0 ? RISE_COLOR : (value == 0 ? NEUTRAL_COLOR : FALL_COLOR));
            canvas.drawRect(rect, barPaint);
        }
    }

    /**
     * 制图手指触摸位置的十字线和相应点等信息，同时向外回调tips的调用方法
     * <p>
     * 十字、点位置、点提示
     *
     * @param canvas canvas
     */
    private void drawTouchCrosshair(Canvas canvas) {
        if (positions.isEmpty())
            // 无数据，返回
            return;

        // Uses the touchX stored by onTouchEvent; before any touch it is -1, which selects index
        // 0.
        int nearest = findNearestIndex();

        ChartElementPosition pricePosition = positions.get(nearest);

        // 十字虚线点
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.0F);
        linePaint.setColor(MARKER_COLOR);

        Paint priceMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        priceMarkerPaint.setStyle(Paint.Style.FILL);
        priceMarkerPaint.setColor(MARKER_COLOR);

        Paint endMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        endMarkerPaint.setStyle(Paint.Style.FILL);
        endMarkerPaint.setColor(HIGHLIGHT_COLOR);

        // Only the nearest point's x is used, so the vertical line snaps to a data point instead
        // of following the finger.
        float start = pricePosition.startPoint.x;
        float endX = pricePosition.startPoint.x;
        float startPriceY = pricePosition.startPoint.y;

        // 手指是否在最后一个点的左侧
        if (!(touchX > positions.get(positions.size() - 1).startPoint.x)) {

            // Within the data, the vertical line uses the marker color at 2 px when tips are
            // fixed, and a thin gray line otherwise.
            if (tipFixed) {
                canvas.drawLine(start, priceRect.top, endX, volumeRect.bottom, linePaint);
            } else {
                Paint signleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                signleLinePaint.setStyle(Paint.Style.STROKE);
                signleLinePaint.setColor(Color.GRAY);
                canvas.drawLine(start, priceRect.top, endX, volumeRect.bottom, signleLinePaint);
            }


            // 垂直的点表示
            canvas.drawCircle(start, startPriceY, 5.0F, priceMarkerPaint);

            // Here the time label follows the raw finger x; in the branch past the last point it
            // is pinned to that point's x.
            Map tipMap = new HashMap();
            tipMap.put("content", data.getMinutes().get(nearest).getTime());
            tipMap.put("level", touchX);
            tipMap.put("vertical", (float) volumeRect.bottom);
            tipMap.put("canvas", canvas);
            moveListener.onTipUpdate(tipMap);

        } else {

            // Past the last point, nearest is the last index, so the line and both markers sit on
            // the final minute.
            float pointX, pointY, pointXEnd, pointYEnd;
            pointX = positions.get(nearest).startPoint.x;
            pointY = positions.get(nearest).startPoint.y;
            pointXEnd = positions.get(nearest).startPoint.x;
            pointYEnd = positions.get(nearest).startPoint.y;
            // 垂直的点表示
            canvas.drawLine(pointX, priceRect.top, pointXEnd, volumeRect.bottom, linePaint);
            canvas.drawCircle(pointX, pointY, 5.0F, priceMarkerPaint);
            canvas.drawCircle(positions.get(nearest).endPoint.x, positions.get(nearest).endPoint.y, 5.0F,
                    endMarkerPaint);

            Map tipMapLast = new HashMap();
            tipMapLast.put("content", data.getMinutes().get(nearest).getTime());
            tipMapLast.put("level", positions.get(nearest).startPoint.x);
            tipMapLast.put("vertical", (float) volumeRect.bottom);
            tipMapLast.put("canvas", canvas);
            moveListener.onTipUpdate(tipMapLast);
        }
        // The average marker is drawn in both branches; past the last point it is drawn twice at
        // the same spot.
        canvas.drawCircle(pricePosition.endPoint.x,pricePosition.endPoint.y, 5.0F, endMarkerPaint);


        // tips 显示信息
        if (drawTips) {

            // The info line goes in the band reserved by setDrawTips.
            drawTouchInfo(canvas, nearest);
        }

        // 十字坐标
        if (touchCrossY > chartTopOffset
                && touchCrossY < priceHeight + chartTopOffset) {
            // The horizontal line appears only while the finger's y is strictly between
            // chartTopOffset and chartTopOffset + priceHeight; its price and percentage are then
            // sent to the move listener.
            canvas.drawLine(priceRect.left, touchCrossY, priceRect.right, touchCrossY, linePaint);
            drawCrossLineInfo(canvas);
        }
    }

    // 手指所点击的地方，某一个点的时间、价格、涨跌幅和均价
    private void drawTouchInfo(Canvas canvas, int selected) {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(20.0F);
        List<MinutesData> datas = data.getMinutes();
        // Guards against a minute list shorter than positions.
        if (selected >= datas.size())
            // 无数据，返回
            return;

        MinutesData selectedData = datas.get(selected);
        String time = selectedData.getTime();
        // The price shown is getLow and the average is getClose, the same fields the price and
        // average lines are plotted from.
        String price = formatPrice(selectedData.getLow());
        String average = formatPrice(selectedData.getClose());
        Double total = data.getReferencePrice();
        String percentage = "--";
        // A null or zero reference price shows "--" instead of a percentage, so no division by
        // zero occurs.
        if (!(total == null || total == 0)) {
            percentage = formatPercent((selectedData.getLow() - total) / total);
        }
        String tipMsg = "时:" + time + "  价:" + price + "  幅:" + percentage + "  均:"
                + average;
        // x is 20 px inside the price area; y is the middle of the top band plus 5, so an offset
        // of 30 and a top of 30 give 20.
        float x = priceRect.left + MARGIN * 2, y = priceRect.top - (chartTopOffset / 2) + 5;

        canvas.drawText(tipMsg, x, y, textPaint);

    }

    /**
     * 获取最靠近手指按下的位置的点的坐标的index
     *
     * @return 获取最靠近手指按下的位置的点的坐标的index
     */
    private int findNearestIndex() {
        int nearest = 0;


        // 手指位置超过最后一个点时，取最后一个点
        if (touchX > positions.get(positions.size() - 1).startPoint.x) {//最后一个值
            // Any finger x past the last point selects the last index.
            return positions.size() - 1;
        }


        int size = positions.size();
        // Finds the first point at or right of the finger, which relies on x increasing with
        // index, as buildPositions lays them out.
        for (int i = 0; i < size; i++) {
            float pointX = positions.get(i).startPoint.x;
            if (touchX <= pointX) {
                nearest = i;
                break;
            }
        }
        // Index 0 means the finger is at or left of the first point, so there is no left neighbor
        // to compare.
        if (nearest == 0)
            return nearest;
        ChartElementPosition left = positions.get(nearest - 1);
        ChartElementPosition right = positions.get(nearest);
        float distanceLeft = Math.abs(touchX - left.startPoint.x);// left.x-x
        float distanceRight = Math.abs(touchX - right.startPoint.x);// right.x-x
        // For points at x 10, 20 and 30 and a finger at 24, the loop stops at index 2; distances
        // of 4 to the left and 6 to the right pick index 1. A tie keeps the right point.
        if (distanceLeft < distanceRight)
            nearest = nearest - 1;
        return nearest;
    }


    /**
     * 手动控制绘制矩形的4边边缘
     *
     * @param canvas canvas
     * @param rect   要绘制的矩形
     * @param paint  paint参数
     */
    private void drawRectBorder(Canvas canvas, Rect rect, Paint paint) {
        int l = rect.left;
        int t = rect.top;
        int r = rect.right;
        int b = rect.bottom;
        // Draws the four edges as separate lines: top, left, bottom, right.
        canvas.drawLine(l, t, r, t, paint);
        canvas.drawLine(l, t, l, b, paint);
        canvas.drawLine(l, b, r, b, paint);
        canvas.drawLine(r, t, r, b, paint);
    }

    /**
     * 测量字体长度和宽度,采用text的边框
     *
     * @param text  text文本
     * @param paint paint参数
     * @return 其长度和宽度
     */
    private Rect measureText(String text, Paint paint) {
        Rect rect = new Rect();
        // Returns the text's bounding box from getTextBounds; callers use its width for alignment
        // and its height for clamping.
        paint.getTextBounds(text, 0, text.length() - 1, rect);
        return rect;
    }

    /**
     * 格式化价格，保留两位小数
     *
     * @param price double价格
     * @return 字符串
     */
    private String formatPrice(double price) {
        // "0.00" rounds to two places and keeps the leading zero: 10.5 gives 10.50 and 0.5 gives
        // 0.50.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(price);
    }

    /**
     * 格式化百分比，保留两位小数
     *
     * @param percentage double百分比
     * @return 字符串
     */
    private String formatPercent(double percentage) {
        // The percent pattern multiplies by 100: 0.0123 gives 1.23% and -0.05 gives -5.00%.
        DecimalFormat format = new DecimalFormat("0.00%");
        return format.format(percentage);
    }
    /**
     * 成交量格式化
     *
     * @param volume double成交量
     * @return 字符串
     */
    private String formatVolume(double volume) {
        // Appends the unit 手 to StringUtil's text for the volume's decimal string.
        return StringUtil.formatWanFromHundredthsWhole(volume + "") + "手";
    }


    /**
     * Enables the status and time line that onDraw draws above the price area.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * 是否包含成交量区域
     *
     * @return 如果成交量区域与分时区间同时存在，返回true，否则返回false
     */
    private boolean hasVolume() {
        // Returns true unconditionally, so every volume branch in this class runs.
        return true;
    }


    // ---------- private method ----------

    /**
     * 生成点位置信息
     *
     * @return 点位置信息
     */
    private List<ChartElementPosition> buildPositions() {
        // A new list on every call; drawPriceChart assigns it to the field, so lookups never see a
        // partly built list.
        List<ChartElementPosition> positions = new ArrayList<ChartElementPosition>();
        Double referencePrice = data.getReferencePrice();
        // Horizontal spacing uses the entry's trading-minute count rather than the number of
        // minutes present, so a partial day fills only the left part of the axis.
        int size = data.getTradingMinutes();
        // 无数据，返回
        if (referencePrice == null || size == 0) {
            return positions;
        }

        float width = priceRect.width() * UNIT_SCALE * UNIT_WIDTH;
        float height = priceRect.height();
        // Bars share the volume width with a 1 px gap between neighbors. A width of 1000 and 241
        // minutes give (1000 - 240) / 241, about 3.15 px, and bar i starts at left + i * 4.15.
        float barWidth = (volumeRect.width() - UNIT_WIDTH*(size-1)) / size;
        float barHeight = volumeRect.height();
        // previous starts at the reference price, so the first bar's value is its change from that
        // price.
        double previous = referencePrice;

        for (int i = 0, cnt = data.getMinutes().size(); i < cnt; i++) {
            ChartElementPosition position = new ChartElementPosition();
            MinutesData p = data.getMinutes().get(i);
            // 价格点和均价点的坐标

            float x = priceRect.left + i * width / (size - 1);
            float y;

                // Price maps linearly between the scale bounds set by drawPriceLevels. A top of
                // 30, bounds 11 and 9, a height of 300 and a low of 10 give y 180; with a width of
                // 1000 and 241 trading minutes, x steps by 1000/240, about 4.17 px.
                y = priceRect.top + (float) ((firstPrice - p.getLow()) / (firstPrice - lastPrice))
                        * height;

            position.startPoint = new PointF(x, y);
            float yEnd = priceRect.top + (float) ((firstPrice - p.getClose()) / (firstPrice - lastPrice))
                    * height;
            position.endPoint = new PointF(x, yEnd);

            RectF rect = new RectF();// 成交量部分
            double diff = 0;
            // A zero volume span skips the bar: it leaves an empty RectF, a value of 0 and
            // previous unchanged.
            if (hasVolume() && (firstVolume - lastVolume) != 0) {
                x = volumeRect.left + i * (UNIT_SCALE * UNIT_WIDTH + barWidth);
                // Bar height is getHigh divided by the span, times the area height: a span of
                // 10000, a high of 2500 and a height of 130 give a 32.5 px bar.
                y = volumeRect.bottom - (float) ((p.getHigh() / (firstVolume - lastVolume)))
                        * barHeight;
                rect = new RectF(x, y, x + barWidth, volumeRect.bottom);
                diff = p.getLow() - previous;
                previous = p.getLow();
            }
            position.area = rect;
            position.value = diff;
            positions.add(position);
        }
        return positions;
    }

    /**
     * 十字线横线对应的价格和百分比
     *
     * @param canvas canvas
     */
    private void drawCrossLineInfo(Canvas canvas) {
        // Inverts the price-to-y mapping: an offset of 30, a height of 300, bounds 11 and 9 and a
        // finger at y 180 give 11 - 0.5 * 2 = 10.
        double price = firstPrice - (touchCrossY - chartTopOffset) / priceHeight * (firstPrice - lastPrice);
        Map map = new HashMap();
        map.put("content", formatPriceAxis(price));
        map.put("level", 10f);
        map.put("vertical", touchCrossY);
        map.put("canvas", canvas);
        moveListener.onPriceLevelChanged(map, false);

        Double Price = data.getReferencePrice();
        // For example, 10 against a reference of 9.5 gives about 0.0526, shown as 5.26%.
        double current = (price - Price) / Price;
        Map map1 = new HashMap();
        map1.put("content", formatPercent(current));
        map1.put("level", priceRect.width() + 10f);
        map1.put("vertical", touchCrossY);
        map1.put("canvas", canvas);
        moveListener.onPercentLevelChanged(map1, false);
    }

    private String formatPriceAxis(double price) {
        // "#.00" drops the leading zero below one: 0.5 gives .50 and 10 gives 10.00.
        DecimalFormat format = new DecimalFormat("#.00");
        return format.format(price);
    }
}
