/*
 * Draws red and green bars around the view's centre, with count labels, in one of three layouts
 * chosen by mode. setData reads that mode's values from a map. It then calls setupPaints, which
 * styles both paints and runs computeBarSizes to turn the values into pixel sizes held in fields.
 * Finally postInvalidate leads to onDraw, which paints bars and then labels from those fields.
 * Mode 0 draws horizontal bars out from the centre (red left, green right), mode 1 a red bar up
 * and a green bar down, and mode 2 one vertical bar whose side follows the sign of current. Until
 * setData runs, the paints have no colour or text size and every size is 0.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;

public class Histogram extends View{
    private static final int redColor = Color.rgb(246, 83, 67);
    private static final int greenColor = Color.rgb(63, 174, 91);
    private Paint redPaint = new Paint();
    private Paint greenPaint = new Paint();
    private int width = 0;
    private int height = 0;
    private int centerX = 0;
    private int centerY = 0;
    /**
     * Longest mode 0 bar: half the width minus the max label's width and textMargin, so a label
     * still fits beside the longest bar.
     */
    private int barMaxWidth = 0;
    private int redBarHeight = 0;
    private int greenBarHeight = 0;
    private int redBarWidth = 0;
    private int greenBarWidth = 0;
    private long maxRedCount = 0;
    private long redCount = 0;
    private long maxGreenCount = 0;
    private long greenCount = 0;
    /**
     * In mode 1 these show numbers, not the counts, set the bar heights; the counts only appear as
     * labels.
     */
    private long redShowNum = 0;
    private long greenShowNum = 0;
    /**
     * Signed value for mode 2: its sign picks the bar and colour, its absolute value the height.
     */
    private long current = 0;
    private long max = 0;
    private int textMargin = 0;
    /**
     * Pixel floor for every bar, so zero or tiny values still leave a visible stub.
     */
    private int minBarSize = 3;

    private boolean positive = false;

    private Rect redTextBounds = new Rect();
    private Rect greenTextBounds = new Rect();

    /**
     * 0, 1 or 2; any other value draws nothing and computes no bar sizes.
     */
    private int mode = 0;

    /**
     * Only this constructor sets the size and centre; the other constructors leave them 0, and
     * onMeasure reports these fields whatever the parent offers.
     */
    public Histogram(Activity activity,int width,int height,int mode){
        super(activity);
        this.width = width;
        this.height = height;
        this.mode = mode;
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
    }

    public Histogram(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Histogram(Context context) {
        this(context, null);
    }

    public Histogram(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super.onMeasure with the fixed width and height given to the
        // Activity constructor.
        setMeasuredDimension(this.width, this.height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bars go first, so labels placed from the bar ends are painted on top of them.
        drawBars(canvas);
        drawLabels(canvas);
    }

    /**
     * 画图
     */
    private void drawBars(Canvas canvas) {
        if(mode == 0) {
            int p = 10;
            // Mode 0 bars are ViewUtils.dpToPx(10) thick, split evenly above and below centerY.
            int halfHeight = ViewUtils.dpToPx(p) / 2;

            // Both bars share the edge at centerX: red extends left by redBarWidth, green right by
            // greenBarWidth.
            Rect red = new Rect(centerX - this.redBarWidth, centerY - halfHeight, centerX, centerY + halfHeight);
            Rect green = new Rect(centerX, centerY - halfHeight, centerX + this.greenBarWidth, centerY + halfHeight);

            canvas.drawRect(red, redPaint);
            canvas.drawRect(green, greenPaint);
        }
        else if(mode == 1) {
            int p = 35;
            // Mode 1 bars are ViewUtils.dpToPx(35) wide and centred on centerX; red rises from
            // centerY and green hangs below it.
            int halfWidth = ViewUtils.dpToPx(p) / 2;

            Rect red = new Rect(centerX - halfWidth, centerY - this.redBarHeight, centerX + halfWidth, centerY);
            Rect green = new Rect(centerX - halfWidth, centerY, centerX + halfWidth, centerY+this.greenBarHeight);

            canvas.drawRect(red, redPaint);
            canvas.drawRect(green, greenPaint);
        }
        else if(mode == 2){
            int p = 35;
            int halfWidth = ViewUtils.dpToPx(p) / 2;

            // Only the bar for the sign of current is drawn: red above the centre for zero or
            // positive values, green below for negative ones.
            if(positive){
                Rect red = new Rect(centerX - halfWidth, centerY - this.redBarHeight, centerX + halfWidth, centerY);

                canvas.drawRect(red, redPaint);
            }
            else{
                Rect green = new Rect(centerX - halfWidth, centerY, centerX + halfWidth, centerY+this.greenBarHeight);

                canvas.drawRect(green, greenPaint);
            }
        }


    }

    /**
     * 画标签文字
     */
    private void drawLabels(Canvas canvas) {
        if(mode == 0) {
            String redText = this.redCount + "次";
            String greenText = this.greenCount + "次";

            redPaint.getTextBounds(redText, 0, redText.length(), redTextBounds);
            greenPaint.getTextBounds(greenText, 0, greenText.length(), greenTextBounds);

            // The red label's right edge sits textMargin left of the red bar's end; the baseline
            // centerY + height/2 - bottom puts the middle of the text bounds on centerY.
            canvas.drawText(redText,
                    centerX - this.redBarWidth - textMargin - redTextBounds.width(),
                    centerY + (this.redTextBounds.height() / 2 - this.redTextBounds.bottom),
                    redPaint
            );
            canvas.drawText(greenText,
                    centerX + this.greenBarWidth + textMargin,
                    centerY + (this.greenTextBounds.height() / 2 - this.greenTextBounds.bottom),
                    greenPaint
            );
        }
        else if(mode == 1){
            String redText = this.redCount + "次";
            String greenText = this.greenCount + "次";

            redPaint.getTextBounds(redText, 0, redText.length(), redTextBounds);
            greenPaint.getTextBounds(greenText, 0, greenText.length(), greenTextBounds);

            // Red label is centred on the bar, its bottom textMargin above the bar top; the green
            // label's top is textMargin below the green bar's end, because subtracting the
            // negative bounds top moves the baseline down.
            canvas.drawText(redText,
                    centerX - redTextBounds.width()/2,
                    centerY - this.redBarHeight - textMargin - redTextBounds.bottom,
                    redPaint
            );
            canvas.drawText(greenText,
                    centerX - greenTextBounds.width()/2,
                    centerY + this.greenBarHeight + textMargin - greenTextBounds.top,
                    greenPaint
            );

        }
        else if(mode == 2){
            // The label is the signed current, drawn on the side opposite its bar: below the
            // centre for a red bar, above it for a green one.
            String currentNum = String.valueOf(this.current);
            if(positive){
                redPaint.getTextBounds(currentNum, 0, currentNum.length(), redTextBounds);
                canvas.drawText(currentNum,
                        centerX - redTextBounds.width()/2,
                        centerY + textMargin - redTextBounds.top,
                        redPaint
                );
            }
            else{
                greenPaint.getTextBounds(currentNum, 0, currentNum.length(), greenTextBounds);
                canvas.drawText(currentNum,
                        centerX - greenTextBounds.width()/2,
                        centerY - textMargin - greenTextBounds.bottom,
                        greenPaint
                );
            }

        }


    }

    /**
     * 数据初始化
     */
    public void setData(Map<String,Long> data) {
        // Every key for the mode must be present, since each value is unboxed into a long; the
        // green keys are spelled "max_greed_count" and "greed_count", and callers must use those
        // spellings.
        if(mode == 0) {
            this.maxRedCount = data.get("max_red_count");
            this.maxGreenCount = data.get("max_greed_count");
            this.redCount = data.get("red_count");
            this.greenCount = data.get("greed_count");
            // Example: max_red_count 20 and max_greed_count 40 give max 40. A max of 0 falls back
            // to 50, so the bar ratios never divide by zero.
            this.max = maxGreenCount >= maxRedCount ? maxGreenCount : maxRedCount;
            if(this.max == 0){
                this.max = 50;
            }
        }
        else if(mode == 1) {
            this.maxRedCount = data.get("max_red_count");
            this.maxGreenCount = data.get("max_greed_count");
            this.redCount = data.get("red_count");
            this.greenCount = data.get("greed_count");
            this.redShowNum = data.get("red_showNum");
            this.greenShowNum = data.get("green_showNum");

            this.max = maxGreenCount >= maxRedCount ? maxGreenCount : maxRedCount;
            if(this.max == 0){
                this.max = 50;
            }
        }
        else if(mode == 2) {
            this.max = data.get("max");
            this.current = data.get("current");
            // Zero counts as positive, so current 0 draws a red stub.
            this.positive = this.current >= 0?true:false;
            if(this.max == 0){
                this.max = 50;
            }
        }
        // Paints are styled before sizing because computeBarSizes measures the max label with
        // redPaint and subtracts textMargin; postInvalidate then schedules onDraw and may be
        // called from any thread.
        setupPaints();
        postInvalidate();
    }

    private void setupPaints() {
        this.redPaint.setColor(redColor);
        this.redPaint.setAntiAlias(true);
        // Both paints get text size ViewUtils.dpToPx(12), and textMargin is ViewUtils.dpToPx(5).
        this.redPaint.setTextSize(ViewUtils.dpToPx(12));

        this.greenPaint.setColor(greenColor);
        this.greenPaint.setAntiAlias(true);
        this.greenPaint.setTextSize(ViewUtils.dpToPx(12));

        this.textMargin = ViewUtils.dpToPx(5);

        computeBarSizes();
    }

    private void computeBarSizes() {
        String maxText = this.max + "次";
        Rect maxTextBounds = new Rect();
        this.redPaint.getTextBounds(maxText, 0, maxText.length(), maxTextBounds);
        // Example: width 600 gives centerX 300; if "40次" measures 30 px and textMargin is 10,
        // barMaxWidth is 260.
        this.barMaxWidth = centerX - maxTextBounds.width() - this.textMargin;

        // Width = count / max * barMaxWidth, raised to at least minBarSize; a count of 0 or less
        // goes straight to minBarSize. Example: count 10, max 40, barMaxWidth 260 give 65.0, so 65
        // px. StringUtil.formatIntFloat must return a plain integer string or Integer.parseInt
        // throws.
        if(mode == 0) {
            if (this.redCount > 0) {
                long tmpRedCount = this.redCount;
                if (this.redCount == 0) {
                    tmpRedCount = 1;
                }
                float tmpSize = tmpRedCount * 1.0f / (this.max * 1.0f) * this.barMaxWidth;
                if (tmpSize > 0) {
                    this.redBarWidth = Integer.parseInt(StringUtil.formatIntFloat(tmpSize));
                    if (this.redBarWidth < this.minBarSize) {
                        this.redBarWidth = this.minBarSize;
                    }
                }
            } else {
                this.redBarWidth = this.minBarSize;
            }

            if (this.greenCount > 0) {
                long tmpGreenCount = this.greenCount;
                if (this.greenCount == 0) {
                    tmpGreenCount = 1;
                }
                float tmpSize = tmpGreenCount * 1.0f / (this.max * 1.0f) * this.barMaxWidth;
                if (tmpSize > 0) {
                    this.greenBarWidth = Integer.parseInt(StringUtil.formatIntFloat(tmpSize));
                    if (this.greenBarWidth < this.minBarSize) {
                        this.greenBarWidth = this.minBarSize;
                    }
                }
            } else {
                this.greenBarWidth = this.minBarSize;
            }
        }
        else if(mode == 1){
            this.redPaint.getTextBounds(maxText, 0, maxText.length(), maxTextBounds);
            // Room for a vertical bar plus its label: half the height minus textMargin and the max
            // label's height. Example: height 400, textMargin 10 and label height 20 give 170.
            int barMaxHeight = centerY - textMargin - maxTextBounds.height();

            // A zero show number is replaced by 1 to keep the ratio positive, but its height is
            // forced to minBarSize further down anyway. Example: redShowNum 17, max 34,
            // barMaxHeight 170 give 85 px.
            long tmpRedNum = this.redShowNum;
            if(this.redShowNum == 0.0){
                tmpRedNum = 1;
            }
            long tmpGreenNum = this.greenShowNum;
            if(this.greenShowNum == 0.0){
                tmpGreenNum = 1;
            }

            float tmpRedSize = tmpRedNum * 1.0f / (this.max * 1.0f) * barMaxHeight;
            float tmpGreenSize = tmpGreenNum * 1.0f / (this.max * 1.0f) * barMaxHeight;

            // Both heights are assigned together only when both ratios are positive; otherwise the
            // fields keep their previous values before the clamps below.
            if(tmpRedSize > 0 && tmpGreenSize > 0) {
                this.redBarHeight = Integer.parseInt(StringUtil.formatIntFloat(tmpRedSize));
                this.greenBarHeight = Integer.parseInt(StringUtil.formatIntFloat(tmpGreenSize));
            }

            if(this.redBarHeight < this.minBarSize){
                this.redBarHeight = this.minBarSize;
            }
            if(this.greenBarHeight < this.minBarSize){
                this.greenBarHeight = this.minBarSize;
            }
            // A zero show number always ends as a minBarSize stub, whatever height was computed
            // above.
            if(this.redShowNum == 0){
                this.redBarHeight = this.minBarSize;
            }
            if(this.greenShowNum == 0){
                this.greenBarHeight = this.minBarSize;
            }
        }
        else if(mode == 2){
            this.redPaint.getTextBounds(maxText, 0, maxText.length(), maxTextBounds);
            int barMaxHeight = centerY - textMargin - maxTextBounds.height();

            // abs(current) scales negative values the same as positive ones: current -17, max 34
            // and barMaxHeight 170 give an 85 px green bar. Only the field for the current sign
            // changes; current 0 gives a red stub.
            if(current != 0){
                float tmpCurrent = Math.abs(current) * 1.0f / (this.max * 1.0f) * barMaxHeight;

                if(tmpCurrent > 0){
                    if(positive){
                        this.redBarHeight = Integer.parseInt(StringUtil.formatIntFloat(tmpCurrent));
                        if(this.redBarHeight < this.minBarSize){
                            this.redBarHeight = this.minBarSize;
                        }
                    }
                    else{
                        this.greenBarHeight = Integer.parseInt(StringUtil.formatIntFloat(tmpCurrent));
                        if(this.greenBarHeight < this.minBarSize){
                            this.greenBarHeight = this.minBarSize;
                        }
                    }
                }
            }
            else{
                if(positive){
                    this.redBarHeight = this.minBarSize;
                }
                else {
                    this.greenBarHeight = this.minBarSize;
                }
            }
        }
    }
}
