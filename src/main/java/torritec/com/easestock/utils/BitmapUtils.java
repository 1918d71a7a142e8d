/*
 * Bitmap helpers. Blurring goes to FastBlurHelp, and downloading and JPEG compression go to
 * util.BitmapUtils. Width scaling is the only work done here.
 */
package torritec.com.easestock.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import torritec.com.easestock.service.FastBlurHelp;

/**
 * Version B's bitmap helpers; A's util.BitmapUtils and FastBlurHelp do the work where they hold it.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /** A blurred copy of source (the source bitmap is left as it is). */
    public static Bitmap fastBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        return FastBlurHelp.fastBlur(source, radius);
    }

    /** Downloads url to dir + fileName (dir ends in a separator); the path, or "" on failure. */
    public static String downloadImage(String url, String fileName, String dir) {
        return torritec.com.easestock.util.BitmapUtils.downloadFile(url, fileName, dir);
    }

    public static void compressImageToJpeg(File source, File target) throws IOException {
        torritec.com.easestock.util.BitmapUtils.compressImage(source, target);
    }

    /** source scaled down to maxWidth pixels wide, keeping its aspect; a narrower source is returned as it is. */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int maxWidth) {
        if (source.getWidth() <= maxWidth) {
            // The same instance is returned, so a caller must not recycle it as though it were a
            // separate copy.
            return source;
        }
        // The height keeps the aspect ratio using integer math: 1000x600 scaled to width 400 gives
        // 600*400/1000=240. Math.max keeps a very flat image at least 1 pixel high, because
        // createScaledBitmap rejects a height of 0.
        int height = Math.max(1, source.getHeight() * maxWidth / source.getWidth());
        return Bitmap.createScaledBitmap(source, maxWidth, height, true);
    }
}
