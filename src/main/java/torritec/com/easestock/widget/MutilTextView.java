package torritec.com.easestock.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MutilTextView extends TextView {
	
	public MutilTextView(Context contest,AttributeSet attrs,int defaultStyle) {
		super(contest, attrs, defaultStyle);
	}
	
	public MutilTextView(Context contest){
		super(contest);
	}
	
	public MutilTextView(Context contest,AttributeSet attrs){
		super(contest,attrs);
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Before the first layout pass there is no layout, so the TextView's own measured height
		// stays.
		if(getLayout()!= null){
			int height = (int) FloatMath.ceil(measureTextHeight(getText().toString()))+getCompoundPaddingTop()+getCompoundPaddingBottom();  
			setMeasuredDimension(getMeasuredWidth(), height);  
		}
	}

	// Estimates the text height from the line count the text needs across the screen width minus the parent's padding.
	private float measureTextHeight(String text) {
		WindowManager wm = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		float width = wm.getDefaultDisplay().getWidth();
		// The parent must be a LinearLayout or this cast throws.
		float padLeft =((LinearLayout)getParent()).getPaddingLeft();
		float padRight =((LinearLayout)getParent()).getPaddingRight();
		// Lines the text wraps into across the usable width, counting line breaks and word wrapping;
		// empty text gives 0 lines, leaving only padding.
		float lines = text.length() == 0 ? 0 : new StaticLayout(text, getPaint(), (int) (width-padLeft-padRight),
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false).getLineCount();
		float lineHeight = getPaint().getFontMetrics().descent
				- getPaint().getFontMetrics().ascent;
		return (lines * lineHeight);
	}  
}
