/*
 * Converts between dp and px, reads screen, status-bar and title-bar sizes, does view hit testing
 * and touch distance, and picks colour resources from how a current value compares with a previous
 * one or with zero. Each overload without a Context uses EStockApp.getAppContext().
 */
package torritec.com.easestock.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;

public class ViewUtils {

    public static int dpToPx(float dp) {
        return dpToPx(EStockApp.getAppContext(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28. Truncation goes toward zero, so negative inputs are not rounded the
        // same way.
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToDp(float px) {
        return pxToDp(EStockApp.getAppContext(), px);
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse rounding: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return (int) (px / scale + 0.5f);
    }

    public static double distance(double x, double y) {
        return Math.sqrt(x * x + y * y);
    }

    public static void getScreenSize(int[] sizes) {
        getScreenSize(EStockApp.getAppContext(), sizes);
    }

    public static void getScreenSize(Context context, int[] sizes) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // sizes needs at least two slots: width goes in index 0 and height in index 1.
        sizes[0] = dm.widthPixels;
        sizes[1] = dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(EStockApp.getAppContext());
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is not found, which gives 0 here. The
        // size itself is read with the application context, not with the passed context.
        return (resourceId > 0) ? ResourceUtils.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getTitleBarHeight() {
        return getTitleBarHeight(EStockApp.getAppContext());
    }

    public static int getTitleBarHeight(Context context) {
        return ResourceUtils.getDimensionPixelSize(context,
                R.dimen.height_title_bar);
    }

    public static boolean isPointInView(View view, int x, int y) {
        Rect rect = getViewRect(view);
        // Only a view whose width and height are both zero is refused; a zero-width view with some
        // height passes.
        if (rect.width() == 0 && rect.height() == 0) {
            throw new IllegalStateException("不要在onMeasure()未完成时调用此方法");
        }
        // Bounds are inclusive, so a point exactly on the right or bottom edge counts as inside. x
        // and y must be in the parent's coordinates, like getViewRect.
        return !(x < rect.left || x > rect.right || y < rect.top || y > rect.bottom);
    }

    public static Rect getViewRect(View view) {
        Rect rect = new Rect();
        // getX/getY are relative to the parent and include translation; casting drops the
        // fractional part.
        rect.left = (int) view.getX();
        rect.top = (int) view.getY();
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    public static int getColorByRange(String preClose,String now){
        // C2 stays when now is above preClose, or when either string fails to parse; C3 when
        // lower, G3 when equal. For "10.5" and "10.50" both parse to 10.5, so the result is G3.
        // NaN fails both tests and keeps C2.
        int textColor = ResourceUtils.getColor(R.color.C2);
        try {
            double preDouble = Double.valueOf(preClose);
            double nowDouble =  Double.valueOf(now);
            if(nowDouble<preDouble){
                textColor = ResourceUtils.getColor(R.color.C3);
            }
            if(nowDouble==preDouble){
                textColor = ResourceUtils.getColor(R.color.G3);
            }
        }catch (Exception e){
            Logger.debug("changeTextViewColorBaseRange error !");
        }
        return textColor;
    }

    public static int getColorByRange(double preClose,double now){
        // Same mapping for numbers already parsed; a NaN on either side keeps C2.
        int textColor = ResourceUtils.getColor(R.color.C2);
        try {
            if(now<preClose){
                textColor = ResourceUtils.getColor(R.color.C3);
            }
            if(now==preClose){
                textColor = ResourceUtils.getColor(R.color.G3);
            }
        }catch (Exception e){
            Logger.debug("changeTextViewColorBaseRange error !");
        }
        return textColor;
    }

    public static int getColorBySign(String value){
        int textColor = ResourceUtils.getColor(R.color.C2);
        try {
            // "-0" parses to -0.0, which is not below 0 but equals 0, so it gets G3.
            double valueDouble = Double.valueOf(value);
            if(valueDouble<0){
                textColor = ResourceUtils.getColor(R.color.C3);
            }
            if(valueDouble==0){
                textColor = ResourceUtils.getColor(R.color.G3);
            }
        }catch (Exception e){
            Logger.debug("changeTextViewColorBaseRange error !");
        }
        return textColor;
    }

    public static int getTouchDistance(MotionEvent lastDownEvent, MotionEvent lastMoveEvent) {
        // Straight-line distance in raw screen coordinates, truncated to int: deltas of 3 and 4
        // give 5.
        int touchDistance = (int) Math.sqrt(Math.pow(lastDownEvent.getRawX() - lastMoveEvent.getRawX(), 2)
                + Math.pow(lastDownEvent.getRawY() - lastMoveEvent.getRawY(), 2));
        return touchDistance;
    }
}
