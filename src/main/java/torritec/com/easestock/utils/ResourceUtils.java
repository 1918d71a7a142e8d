/*
 * Wraps Android Resources lookups. Most getters come in two forms: one uses the context from
 * EStockApp.getAppContext(), and one takes an explicit Context. It also builds Uris from plain
 * strings, file paths and resource ids, formats strings from resource and literal arguments, and
 * decodes bitmaps with a bundled translucent drawable as fallback.
 */
package torritec.com.easestock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;

public class ResourceUtils {

    /**
     * Static-only helper; the private constructor stops instantiation.
     */
    private ResourceUtils() { }

    public static Uri parseUri(String uri) {
        return Uri.parse(uri);
    }

    public static Uri parseFileUri(String filePath) {
        return Uri.parse("file://" + filePath);
    }

    public static Uri parseResourceUri(int resourceId) {
        return Uri.parse("res" + ":///" + resourceId);
    }

    /***
     * Get string of a resource using the application context.
     *
     * @param resId resource id
     * @return string of the resource
     */
    public static String getString(int resId) {
        return getString(EStockApp.getAppContext(), resId);
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /***
     * Get string of a resource by format.
     *
     * @param resId  The desired resource identifier.
     * @param formatArgs  resId/str
     * @return string of the resource
     */
    public static String formatString(int resId, Object... formatArgs) {
        // Converts every argument to a String first: an Integer is treated as a string resource id
        // and resolved, and a String is used as is. Any other type throws
        // IllegalArgumentException, while a null element fails with NullPointerException when
        // getClass() is called. Because every argument ends up a String, the resource pattern must
        // use %s; a %d placeholder would make String.format throw.
        String[] fmtArgs = new String[formatArgs.length];
        for (int i = 0; i < formatArgs.length; ++i) {
            if (formatArgs[i] instanceof Integer) {
                fmtArgs[i] = getString((Integer) formatArgs[i]);
            } else if (formatArgs[i] instanceof String) {
                fmtArgs[i] = (String) formatArgs[i];
            } else {
                throw new IllegalArgumentException("Not supported argument type '"
                        + formatArgs[i].getClass() + "'");
            }
        }
        return String.format(getString(resId), (Object[]) fmtArgs);
    }

    /**
     * Get color of a resource.
     *
     * @param resId  The desired resource identifier.
     * @return int color of the resource
     */
    public static int getColor(int resId) {
        return getColor(EStockApp.getAppContext(), resId);
    }

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    public static float getFloat(int id) {
        return getFloat(EStockApp.getAppContext(), id);
    }

    public static float getFloat(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references so that typedValue holds the final value. A TYPE_FLOAT
        // entry is read directly; any other type has its data read as a complex value by
        // complexToFloat.
        context.getResources().getValue(id, typedValue, true);
        return typedValue.type == TypedValue.TYPE_FLOAT
                ? typedValue.getFloat() : TypedValue.complexToFloat(typedValue.data);
    }

    public static int getDimensionPixelSize(int id) {
        return getDimensionPixelSize(EStockApp.getAppContext(), id);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable(EStockApp.getAppContext(), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    public static void readImageSize(int drawableId, int[] widthAndHeight) {
        readImageSize(EStockApp.getAppContext(), drawableId, widthAndHeight);
    }

    public static void readImageSize(Context context, int drawableId,
            int[] widthAndHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the image header is read and no pixels are allocated,
        // but outWidth and outHeight are filled in. widthAndHeight must have room for at least two
        // entries.
        BitmapFactory.decodeResource(context.getResources(), drawableId, options);

        widthAndHeight[0] = options.outWidth;
        widthAndHeight[1] = options.outHeight;
    }

    public static Bitmap decodeBitmap(int drawableId) {
        Bitmap bitmap;
        try {
            bitmap = decodeBitmap(EStockApp.getAppContext(), drawableId);
        } catch (Exception e) {
            Logger.error(e);
            // This catch only sees exceptions that escape the Context overload, which already
            // falls back on its own; it retries through that same path with the bundled drawable
            // id.
            bitmap = decodeBitmap(R.drawable.translucence_black_bg);
        }
        return bitmap;
    }

    public static Bitmap decodeBitmap(Context context, int drawableId) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        } catch (Exception e) {
            Logger.error(e);
            // The fallback decode sits outside any try, so an exception from it propagates to the
            // caller.
            bitmap = BitmapFactory
                    .decodeResource(context.getResources(), R.drawable.translucence_black_bg);
        }
        return bitmap;
    }

    public static String getStringArrayItem(int id, int index) {
        return getStringArrayItem(EStockApp.getAppContext(), id, index);
    }

    public static String getStringArrayItem(Context context, int id, int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(id)[index];
    }

    public static double logBase(double value, double base) {
        // Change of base: logBase(8, 2) = ln 8 / ln 2 = 3. Base 1 gives a zero divisor, so the
        // result is infinite or NaN.
        return Math.log(value) / Math.log(base);
    }
}
