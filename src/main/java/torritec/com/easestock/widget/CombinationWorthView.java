/*
 * Draws a line chart of several series over a GridChart grid, where each series maps a date key to
 * a fraction that is shown as a percent. Each draw needs at least two series and a non-empty
 * series 1. computeRange picks a window of the last 21 positions of series 1, finds the padded
 * minimum and maximum across every series in that window, and fills the date list from series 1.
 * The grid, crosshair, lines, points and labels are then drawn from that shared state. Data,
 * styles and text views must be set before a draw uses them.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.service.TimesEntity;

/**
 * 
 * 组合净值的折线图
 * 
 */
public class CombinationWorthView extends GridChart {

	/**
	 * 横向分割线条数
	 */
	public static final int HORIZONTAL_LINE_COUNT = 5;

	/**
	 * 经线间长度
	 */
	public static final int LONGITUDE_INTERVAL = 4;

	private static Canvas sharedCanvas;

	// 各曲线的数据（日期 -> 数值）
	private List<Map<String, Float>> seriesData;

	// 各曲线的样式
	private List<Map<String, Object>> seriesStyles;

	// 显示的数据条数
	private int visibleCount;

	// 控件在屏幕上的位置
	private float viewY;
	/**
	 * Set from getLocationOnScreen on every draw that passes the data guard, then subtracted from
	 * the raw screen touchX to find the touched column.
	 */
	private float viewX;

	// 每个逻辑单位对应X轴和Y轴上的像素距离
	private float columnWidth;
	/**
	 * Pixels per unit of value, recomputed in drawLines and drawPoints; it is zero when maxValue
	 * equals minValue (e.g. all values zero), which puts every point on baselineY.
	 */
	private float pixelScale;

	// 最高值和最低值
	private float maxValue;
	/**
	 * After computeRange these are the window's extremes pushed outward by 2.5 percent; point
	 * heights and the axis labels are measured against them.
	 */
	private float minValue;

	private float upperChartHeight;
	/**
	 * The y at which minValue is plotted: two pixels above UPER_CHART_BOTTOM, refreshed on every
	 * draw.
	 */
	private float baselineY;
	private float viewBottom;
	private double accumulator;
	private float lowerChartHeight;

	// 开关
	private boolean active;
	// 触摸的x坐标
	private float touchX;

	// 弹框中的日期、两个指数文本显示
	private TextView dateText;
	private TextView firstValueText;
	private TextView secondValueText;
	
	// 采集的曲线点
	private List<Float> pricePoints;
	// 采集线条的最后的日期
	private String lastDate;
	/**
	 * Date keys of series 1 inside the drawn window, in map iteration order; position k is the
	 * chart column at x = k * columnWidth.
	 */
	private List<String> dates;

	/**
	 * X of the crosshair: the touched column index times columnWidth.
	 */
	private float selectedX;
	
	/**
	 * While true, each draw puts a vertical line at the touched column and writes that date's
	 * values into the text views.
	 */
	private boolean showCrosshair;
	/**
	 * One-shot flag: the next draw writes the values for lastDate into the text views and then
	 * clears it.
	 */
	private boolean pendingUpdate;
	private final int preferredHeight = 240;


	// 在主线程刷新视图
	public void refreshAsync(List<TimesEntity> list) {
		new Thread(new UIUpdateThread()).start();
	}

	class UIUpdateThread implements Runnable {

		/**
		 * new Handler() binds to the Looper of the thread that constructs this object, which is
		 * the thread calling refreshAsync, so that thread needs a Looper and the invalidate runs
		 * on it.
		 */
		final Handler handler = new Handler();
		final Runnable invalidateTask = new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		};

		@Override
		public void run() {
			// 主线程通知绘制
			handler.post(invalidateTask);
		}

	}
	
	/**
	 * Shared by all three constructors after the GridChart constructor; it turns off GridChart's
	 * lower tabs and top titles and starts with an empty date list and no crosshair.
	 */
	private void initState() {
		super.setShowLowerChartTabs(false);
		super.setShowTopTitles(false);
		baselineY = 0f;
		upperChartHeight = 0f;
		viewBottom = 0F;
		lowerChartHeight = 0F;
		accumulator = 0D;
		active = false;
		touchX = 0F;
		pixelScale = 0F;
		pricePoints = new ArrayList<Float>();
		lastDate = "";
		dates = new ArrayList<String>();
		selectedX = 0F;
		showCrosshair = false;
		pendingUpdate = false;
		viewX = 0;
		viewY = 0;
	}
	
	public CombinationWorthView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initState();
	}

	public CombinationWorthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initState();
	}

	public CombinationWorthView(Context context) {
		super(context);
		initState();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// These layout values depend on the current size and GridChart's layout, so they are
		// refreshed on every draw.
		baselineY = UPER_CHART_BOTTOM - 2f;
		upperChartHeight = getUperChartHeight() - 4f;
		viewBottom = getHeight() - 3;
		lowerChartHeight = getLowerChartHeight() - 2f;

        // widget的高度
        int height = getHeight(); 
        // widget的宽度
        int width = getWidth(); 
        // 4 * 5 + 1 = 21 points, giving 20 column gaps across the width. Series 1 drives the
        // window and the dates, so the draw stops after GridChart's own drawing when there are
        // fewer than two series or series 1 is empty.
        visibleCount = LONGITUDE_INTERVAL * 5 +1 ; 
        // 设置数据
		if (seriesData == null || seriesData.size()< 2 || seriesData.get(1) == null
				|| seriesData.get(1).size() <= 0)
			return;
		
		// 获得View在屏幕的绝对位置
		int[] location = new int[2];  
		// The screen position is read on every draw so that a screen-space touchX can be turned
		// into a column in drawVerticalGrid.
		getLocationOnScreen(location); 
		viewX = location[0];
		viewY = location[1];

        // 设置价格走势的列宽
        columnWidth = width / (visibleCount - 1.0f);
        // columnWidth is width / 20, e.g. 400 px gives 20 px per column. computeRange has to run
        // before the drawing steps because it fills dates, minValue and maxValue, which the grid,
        // lines, points and labels all read.
        computeRange();
        
        // 绘制边框
        drawBorder(canvas, height, width);

        // 画横向指标线
        drawHorizontalGrid(canvas, height, width, super.getLatitudeSpacing());

        // 画竖向指标线
        drawVerticalGrid(canvas, height, width, super.getLongitudeSpacing());
        
        // 画折线
        drawLines(canvas);
		
		// 画价格点
        drawPoints(canvas);
		
		// 绘制所有文字（坐标和刻度）
		drawAxisLabels(canvas);
	}
	
	// 绘制边框
	private void drawBorder(Canvas canvas, int height, int width) {
		// Only the left and right edges are drawn, with a one-pixel stroke in the border colour.
		Paint paintRect = new Paint();
		
		// 绘制左右边框
		paintRect.setColor(getBorderColor());
		paintRect.setStrokeWidth(1);
		canvas.drawLine(0, 1, 1, height, paintRect);
		canvas.drawLine(width - 1, 1, width, height, paintRect);
	}

	/**
	 * 画横向指标线
	 * @param canvas
	 */
	private void drawHorizontalGrid(Canvas canvas, int height, int width, float subHeight) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setPathEffect(null);
		paint.setColor(super.getmBaseLineColor()); // 颜色
		paint.setStrokeWidth(1);
		// Lines sit at topTitleHeight + 1 + i * subHeight for i = 1..5; a title height of 0 and a
		// subHeight of 40 give y = 41, 81, 121, 161, 201.
		for (int i = 1; i <= HORIZONTAL_LINE_COUNT; i++) {
			Path p = new Path();
			p.moveTo(0, super.getTopTitleHeight() + 1f + i * subHeight);
			p.lineTo(width, super.getTopTitleHeight() + 1f + i * subHeight);
			canvas.drawPath(p, paint);
		}
	}

	/**
	 * 画竖向指标线
	 * @param canvas
	 */
	private void drawVerticalGrid(Canvas canvas, int height, int width, float subWidth) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(super.getmLongiLatitudeColor()); // 颜色
		paint.setPathEffect(super.getLongitudeLineEffect());
		// Lines start at column 4 and step by 4, stopping once the offset reaches 21, so they fall
		// on columns 4, 8, 12, 16 and 20; column 20 is x = width.
		int leftOffset = LONGITUDE_INTERVAL;
		float utilx = leftOffset * columnWidth;
		Path p = new Path();
		for (; true;) {
			p.moveTo(utilx, super.getTopTitleHeight() + 2f);
			p.lineTo(utilx, UPER_CHART_BOTTOM);
			canvas.drawPath(p, paint);
			leftOffset += LONGITUDE_INTERVAL;
			utilx = leftOffset * columnWidth;
			if(leftOffset >= visibleCount) {
				break;
			}
		}
		
		// 绘制指数变动日期和数值
		if(showCrosshair) {
			// 分割线
			Paint dashPaint = new Paint();
			dashPaint.setStyle(Paint.Style.STROKE);
			dashPaint.setAntiAlias(true);
			dashPaint.setColor(getResources().getColor(R.color.combination_line_black));
			
			// The screen touch becomes a column: viewX 0, touchX 102 and columnWidth 20 give (102
			// - 2 - 0) / 20 = 5. A touch past the right edge or past the last date is clamped to
			// the last date.
			int touch = (int)((touchX - 2 - viewX)/columnWidth);
			if(touchX > width + viewX || touch >= dates.size())
				touch = dates.size() - 1;
			
			// 计算选中的线
			selectedX = touch * columnWidth;
			Path pb = new Path();
			pb.moveTo(selectedX, super.getTopTitleHeight() + 2f);
			pb.lineTo(selectedX, UPER_CHART_BOTTOM);
			canvas.drawPath(pb, dashPaint);
			
			// substring(5) drops the first five characters of the date key. Values are fractions,
			// so 0.0123 is shown as 1.23%; a series with no value for that date leaves its text
			// unchanged.
			String date = dates.get(touch);
			dateText.setText(date.substring(5));
			Map<String, Float> current = seriesData.get(0);
			// 第一个线
			if (current.get(date) != null) {
				firstValueText.setText(String.format("%.2f", (current.get(date) * 100)) + "%");
			}
			current = seriesData.get(1);
			// 第二个线
			if (current.get(date) != null) {
				secondValueText.setText(String.format("%.2f", (current.get(date) * 100)) + "%");
			}
		}
		
		// Shows the newest date of series 1, which computeRange stored in lastDate, together with
		// both series' values for it.
		if(pendingUpdate) {
			dateText.setText(lastDate.substring(5));
			Map<String, Float> current = seriesData.get(0);
			// 第一个线
			if (current.get(lastDate) != null) {
				firstValueText.setText(String.format("%.2f", (current.get(lastDate) * 100)) + "%");
			}
			current = seriesData.get(1);
			// 第二个线
			if (current.get(lastDate) != null) {
				secondValueText.setText(String.format("%.2f", (current.get(lastDate) * 100)) + "%");
			}
			pendingUpdate = false;
		}
	}
	
	private void drawAxisLabels(Canvas canvas) {
		float width = getWidth();
		
		// Y轴刻度画笔
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(20);
		paint.setColor(getResources().getColor(R.color.price_negative));
		
		// Y轴刻度数据
		float heigh = maxValue - minValue;
		paint.setTextAlign(Paint.Align.RIGHT);
		// Four labels run from minValue upward in steps of a quarter of the range, each one
		// latitude spacing above the last. With min -0.02 and max 0.06 they read -2.00%, 0.00%,
		// 2.00%, 4.00%; negatives use combination_title_green, positives combination_title_red and
		// zero combination_title_normal.
		for (float i = 0; i < HORIZONTAL_LINE_COUNT - 1; i++) {
			float measure = minValue + heigh * 1 / (HORIZONTAL_LINE_COUNT - 1) * i;
			measure = measure * 100;
			if (measure < 0) {
				paint.setColor(getResources().getColor(R.color.combination_title_green));
			}else if (measure > 0) {
				paint.setColor(getResources().getColor(R.color.combination_title_red));
			}else {
				paint.setColor(getResources().getColor(R.color.combination_title_normal));
			}
			canvas.drawText(String.format("%.2f", measure)+ "%", width, baselineY - i * getLatitudeSpacing(), paint);
		}
		// The top label shows maxValue (6.00% in that example) at y = 20 and keeps the colour set
		// for the last of the four labels.
		canvas.drawText(String.format("%.2f", maxValue * 100)+ "%", width, 20f, paint);
		
		// X轴刻度数据
		int startIndex = seriesData.get(1).size() - visibleCount;
		if (startIndex < 0) {
			startIndex = 0;
		}
		
		int endIndex = startIndex + visibleCount;
		paint.setColor(getResources().getColor(R.color.combination_title_normal));
		paint.setTextAlign(Paint.Align.LEFT);
		// 绘制最左边的日期
		canvas.drawText(dates.get(0).substring(5), 0, baselineY + 20f, paint);
		
		// Dates are labelled at column 0 (left aligned), then centred on every fourth column while
		// start < dates.size() - 4, then once more at the column where the loop stopped.
		// Twenty-one dates give 4, 8, 12, 16 centred and 20 at the edge; ten dates give 4 and 8
		// centred; four or fewer show only the first.
		int count = dates.size() - LONGITUDE_INTERVAL;
		if(count < 0) {
			return;
		}
		
		paint.setTextAlign(Paint.Align.CENTER);
		int start = LONGITUDE_INTERVAL;
		// 绘制中间日期
		if(LONGITUDE_INTERVAL < dates.size()) {
			for (; start < count; start = start + LONGITUDE_INTERVAL) {
				canvas.drawText(dates.get(start).substring(5), start * columnWidth, baselineY + 20f, paint);
			}
		}
		
		int remain = dates.size() - 1 - start;
		// 绘制最右边日期
		if(start < dates.size()) {
			// 最后一个日期位于最右边时右对齐
			if(remain == 0 && dates.size() == visibleCount) {
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(dates.get(start).substring(5), start * columnWidth, baselineY + 20f, paint);
			}else {
				canvas.drawText(dates.get(start).substring(5), start * columnWidth, baselineY + 20f, paint);
			}
		}
	}
	
	/**
     * 画线
     * 
     * @param canvas
     */
    private void drawLines(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// 顶部一个单位的距离，图顶部开始
    	float topTitleHeight = super.getTopTitleHeight() + 1.0F;
    	// This is the same window as in computeRange: the last 21 positions of series 1, or all of
    	// them when it is shorter (30 entries give positions 9..29). The window is applied by
    	// position to every series, so series line up by iteration order, not by date key.
    	int startIndex = seriesData.get(1).size() - visibleCount;
    	int endIndex = startIndex + visibleCount;
    	if(startIndex < 0) {
    		startIndex = 0;
    		endIndex = seriesData.get(1).size();
    	}
    	// 每个逻辑单位对应X轴和Y轴上的像素距离
		pixelScale = maxValue != minValue ? (baselineY - topTitleHeight) / (maxValue - minValue) : 0f;
        
        // seriesStyles needs an entry for every series index, each with an Integer lineColor and a
        // Float lineWidth. With y = baselineY - (value - minValue) * pixelScale, minValue lands on
        // baselineY and maxValue on the top title edge.
        for(int i = 0; i < seriesData.size(); i++) {
        	Map<String, Float> current = seriesData.get(i);
        	Map<String, Object> currentStyle = seriesStyles.get(i);
        	paint.setColor((Integer)currentStyle.get("lineColor"));
        	paint.setStrokeWidth((Float)currentStyle.get("lineWidth"));
        	// 上一点坐标
        	int index = 0;
        	float lastYval = 0;
        	for (Map.Entry<String, Float> entry : current.entrySet()) {
        		if(index < startIndex) {
        			index++;
        			continue;
        		}
        		
        		// 起始点
        		if(index == startIndex) {
        			// The first position in the window only records its y. Each later position
        			// draws a segment from the previous column to its own; with startIndex 9,
        			// position 10 draws from x = 0 to x = columnWidth.
        			lastYval = baselineY - (entry.getValue() - minValue) * pixelScale;
        			index ++;
        			continue;
        		}
				if (index < endIndex) {
					float realIndex = (float)index - startIndex - 1;
					// 当前点坐标
					float realY = baselineY - (entry.getValue() - minValue) * pixelScale;
					// 画线
					float startX = realIndex * columnWidth;
					float stopX = (realIndex + 1) * columnWidth;
					canvas.drawLine(startX, lastYval, stopX, realY, paint);
					index ++;
					lastYval = realY;
				}else {
					break;
				}
			}
		}
	}
    
    /**
     * 画点
     * 
     * @param canvas
     */
    private void drawPoints(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// 顶部一个单位的距离，图顶部开始
    	float topTitleHeight = super.getTopTitleHeight() + 1.0F;
    	// 每个逻辑单位对应X轴和Y轴上的像素距离
		pixelScale = maxValue != minValue ? (baselineY - topTitleHeight) / (maxValue - minValue) : 0f;

    	int startIndex = seriesData.get(1).size() - visibleCount;
    	int endIndex = startIndex + visibleCount;
    	if(startIndex < 0) {
    		startIndex = 0;
    		endIndex = seriesData.get(1).size();
    	}
        for(int i = 0; i < seriesData.size(); i++) {
        	Map<String, Float> current = seriesData.get(i);
        	Map<String, Object> currentStyle = seriesStyles.get(i);
        	// Series whose style has showPoint false are skipped. The others draw a circle of
        	// radius pointWidth at column index - startIndex, which matches the line vertices.
        	if(!(Boolean)currentStyle.get("showPoint"))
        		continue;
        	paint.setColor((Integer)currentStyle.get("pointColor"));
        	paint.setStrokeWidth((Float)currentStyle.get("pointWidth"));
        	int index = 0;
        	float radius = (Float)currentStyle.get("pointWidth");
        	for (Map.Entry<String, Float> entry : current.entrySet()) {
        		if(index < startIndex) {
        			index++;
        			continue;
        		}
        		
				if (index < endIndex) {
					// 当前点坐标
					float realY = baselineY - (entry.getValue() - minValue) * pixelScale;
					canvas.drawCircle((index - startIndex) * columnWidth, realY, radius, paint);
					index ++;
				}else {
					break;
				}
			}
		}
	}
    
	public void computeRange() {
		if (seriesData == null || seriesData.size() <2 || seriesData.get(1) == null
				|| seriesData.get(1).size() <= 0)
			return;
		
		// 最高值和最低值
		maxValue = -9999F;
		minValue = 9999F;
		dates.clear();
		
		// The window bounds come from the size of series 1 and are used for every series.
		int startIndex = seriesData.get(1).size() - visibleCount;
		int endIndex = startIndex + visibleCount;
		if (startIndex < 0) {
			startIndex = 0;
			endIndex = seriesData.get(1).size();
		}
		for(int i = 0; i < seriesData.size(); i++) {
			Map<String, Float>  current = seriesData.get(i);
			int index = 0;
			for (Map.Entry<String, Float> entry : current.entrySet()) {
				if(index < startIndex) {
					index ++;
					continue;
				}
				
				if (index >= endIndex) {
					break;
				}
				
				float value = (float)entry.getValue();
				if (value < minValue) {
					minValue = value;
				}
				if (value > maxValue) {
					maxValue = value;
				}
				// lastDate becomes the key at the last position of series 1; the window always
				// ends at that position, so it is always reached.
				if(index == current.size() - 1 && i==1) {
					lastDate = entry.getKey();
				}
				
				if (i == 1) {
					dates.add(entry.getKey());
				}
				
				index ++;
			}
		}
		
		// 最高值大于0
		if (maxValue > 0) {
			// 最高值增加2.5%
			maxValue *= 1.025f;
		} else {
			// 最高值缩小2.5%
			maxValue *= 0.975f;
		}
		// Both extremes move outward by 2.5 percent of their own magnitude whatever their sign.
		// Max 0.04 becomes 0.041 and max -0.01 becomes -0.00975; min 0.02 becomes 0.0195 and min
		// -0.02 becomes -0.0205. A zero extreme stays zero.
		if (minValue > 0) {
			// 最低值缩小2.5%
			minValue *= 0.975f;
		} else {
			// 最低值增加2.5%
			minValue *= 1.025f;
		}
	}
	
	public void setSeriesData(List<Map<String, Float>>  data) {
		// A null or empty list is ignored and the previous data is kept.
		if(data != null && data.size()> 0)
			this.seriesData = data;
	}

	public void setSeriesStyles(List<Map<String, Object>> seriesStyles) {
		this.seriesStyles = seriesStyles;
	}
	
	// 设置提示框显示日期和指数textview
	public void setTextViews(TextView dateText, TextView firstValueText, TextView secondValueText) {
		// The view keeps these references and writes to them from drawVerticalGrid, so they must
		// be set before any draw with the crosshair or pendingUpdate on.
		this.dateText = dateText;
		// The caller passes the combination's text first, and the combination is series 1.
		this.secondValueText = firstValueText;
		// As a result, firstValueText shows series 0 and secondValueText shows series 1.
		this.firstValueText = secondValueText;
	}
	
	public float getViewY() {
		return viewY;
	}

	public void setViewY(float viewY) {
		this.viewY = viewY;
	}

	public float getViewX() {
		return viewX;
	}

	/**
	 * A value set here is replaced on the next draw that passes the data guard, because that draw
	 * reads the screen position again.
	 */
	public void setViewX(float viewX) {
		this.viewX = viewX;
	}
}
