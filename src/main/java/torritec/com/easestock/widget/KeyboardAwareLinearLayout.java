/*
 * Treats a drop in its own measured height as the soft keyboard opening, and reports this to a
 * listener on each measure pass before measuring its children.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KeyboardAwareLinearLayout extends LinearLayout {

    public interface OnInputChangeListener{
        void onKeyboardHeightChanged(boolean state, int height);
        void onKeyboardStateChanged(boolean state);
    }

    private OnInputChangeListener inputListener;

    public void setInputListener(OnInputChangeListener inputListener) {
        this.inputListener = inputListener;
    }

    public KeyboardAwareLinearLayout(Context context) {
        super(context);
    }

    public KeyboardAwareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAwareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int oldHeight = this.getHeight();
        if(oldHeight > measureHeight){
            // Example: a layout 1920 px tall that is now measured at 1200 px reports a keyboard
            // height of 720. The listener must be set before the first measure, because it is
            // called without a null check.
            inputListener.onKeyboardHeightChanged(true, oldHeight - measureHeight);
        }else{
            // Also taken on the first pass, when getHeight is still 0. Both branches pass true as
            // the state.
            inputListener.onKeyboardStateChanged(true);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
