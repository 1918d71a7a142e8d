/*
 * Static view helpers: getViewRect builds a Rect from a view's parent-relative position and size,
 * containsPoint tests a point against it, and two standalone helpers blur a heavily downsampled
 * drawable and compute a vector's length.
 */
package torritec.com.easestock.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.service.FastBlurHelp;

/**
 * View相关的工具类
 */
public class ViewUtils {
    /**
     * 判断指定的坐标是否在该View的区域内。要注意的是坐标系统是该View父容器使用的坐标系统。
     * 否则，该方法将返回永远错误的结果。同时，本方法不要在onMeasure()完成前调用。
     *
     * @param view 待判断的View
     * @param x    X轴坐标
     * @param y    Y轴坐标
     * @return 如果指定的坐标落在该View的区域内，则返回true；否则返回false。
     */
    public static boolean containsPoint(View view, int x, int y) {
        Rect viewRect = getViewRect(view);
        // A 0x0 rect is taken to mean layout has not happened yet, so a view that is really sized
        // 0x0 also throws.
        if (viewRect.width() == 0 && viewRect.height() == 0) {
            throw new IllegalStateException("不要在onMeasure()未完成时调用此方法");
        }
        // All four edges are inclusive: a view at x=10 with width 20 has right=30, and x=30 still
        // counts as inside.
        return x >= viewRect.left && x <= viewRect.right && y >= viewRect.top && y <= viewRect.bottom;
    }

    /**
     * 获取该View的区域。同时，本方法不要在onMeasure()完成前调用。
     *
     * @param view 待获取区域的View
     */
    public static Rect getViewRect(View view) {
        Rect viewRect = new Rect();
        viewRect.left = (int) view.getX();
        viewRect.top = (int) view.getY();
        viewRect.right = viewRect.left + view.getWidth();
        viewRect.bottom = viewRect.top + view.getHeight();
        return viewRect;
    }


    /**
     * 根据R.drawable.broadcast_default产生模糊效果的默认背景图片
     */
    public static Bitmap createBlurredDefaultBitmap(Activity activity){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 64 decodes at 1/64 of each dimension, so a 640x640 image becomes 10x10,
        // which keeps the blur cheap.
        options.inSampleSize = 64;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.broadcast_default, options);
        if (bitmap != null) {
            bitmap = FastBlurHelp.fastBlur(bitmap, 1);
        } else {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.broadcast_default, options);
        }
        return bitmap;
    }
    /**
     * 计算斜边最大距离
     */
    public static double hypot(double dx, double dy){
        // For dx=3 and dy=4 this returns sqrt(9+16)=5.
        return Math.sqrt(dx*dx + dy*dy);
    }
}
