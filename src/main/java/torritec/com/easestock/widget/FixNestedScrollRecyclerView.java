/*
 * A RecyclerView that first runs its normal touch handling and then, when the finger lifts, ends
 * any nested scroll it started. The result of the superclass handling is returned unchanged, so
 * whether the event counts as consumed is not affected.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 手指抬起时停止嵌套滚动
 */
public class FixNestedScrollRecyclerView extends RecyclerView {

    public FixNestedScrollRecyclerView(Context context) {
        super(context);
    }

    public FixNestedScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixNestedScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumeTouchEvent = super.onTouchEvent(ev);
        // The masked action strips the pointer index bits, so ACTION_UP is compared as a plain
        // action code.
        int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_UP){
            stopNestedScroll();
        }
        return consumeTouchEvent;
    }

}
