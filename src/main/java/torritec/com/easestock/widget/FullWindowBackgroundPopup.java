/*
 * Wraps a content view in a PopupWindow as wide as the window and, once shown with showFullScreen,
 * as tall, over a colored background. Each constructor calls initPopup, which finds the anchor
 * view, sets size, focus and background, and installs a touch listener. That listener passes every
 * touch to handleTouch, which dismisses the popup when a finger lifts outside the anchor view.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.SystemUtils;
import torritec.com.easestock.util.ViewUtils;

/**
 * 全屏背景的PopupWindow，点击anchorView以外的区域时关闭。
 */

public class FullWindowBackgroundPopup extends PopupWindow {

    /**
     * Integer.MIN_VALUE is 0x80000000 when read as an ARGB color: alpha 0x80, about half of 255,
     * with red, green and blue all zero.
     */
    public static final int HALF_TRANSPARENT_BLACK = Integer.MIN_VALUE;

    /**
     * Looked up once in initPopup; a touch that ends inside its bounds leaves the popup open.
     */
    private View anchorView;

    public FullWindowBackgroundPopup(final Context context, final int layoutResId, final int anchorViewResId, boolean focusable) {
        this(context, layoutResId, anchorViewResId, HALF_TRANSPARENT_BLACK, focusable);
    }

    public FullWindowBackgroundPopup(final Context context, final int layoutResId, final int anchorViewResId, int bgColor, boolean focusable) {
        final View contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        initPopup(contentView, anchorViewResId, bgColor, focusable);
    }

    public FullWindowBackgroundPopup(View contentView, int anchorResId, boolean focusable) {
        this(contentView, anchorResId, HALF_TRANSPARENT_BLACK, focusable);
    }

    public FullWindowBackgroundPopup(View contentView, int anchorResId, int bgColor, boolean focusable) {
        initPopup(contentView, anchorResId, bgColor, focusable);
    }

    /**
     * Public, so it can run again after construction; a second call replaces the content, the
     * anchor and the touch listener. Height is set later by showFullScreen.
     */
    public void initPopup(View contentView, int anchorResId, int bgColor, boolean focusable) {
        anchorView = contentView.findViewById(anchorResId);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(focusable);
        setBackgroundDrawable(new ColorDrawable(bgColor));
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(v, event);
            }
        });
    }

    /**
     * Returns true for every event, so the content view consumes all touches and none reach views
     * behind it.
     */
    final boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点击在anchorView以外的区域时关闭弹窗
            if (!ViewUtils.containsPoint(anchorView, (int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    public void showFullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && SystemUtils.hasNavigationBar(activity)) {
            int height = ActivityUtil.getRealScreenSize(activity).y - ActivityUtil.getNavigationBarHeight(activity);
        }
        // The popup covers the full height.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Shown from the top edge at offset 0,0, using the activity's content view to supply the
        // window it attaches to.
        showAtLocation(ActivityUtil.getContentView(activity), Gravity.TOP, 0, 0);
    }
}
