/*
 * fastBlur copies the source into a mutable ARGB_8888 bitmap and reads its pixels. It averages
 * each row into a temporary array, then averages each column of that array back into the pixel
 * array and writes the pixels into the copy. mean does the averaging for one pixel along either
 * direction, given a start, a step and a length.
 */
package torritec.com.easestock.service;

import android.graphics.Bitmap;

/**
 * Quick blur of small bitmaps: a box blur run across the rows, then down the columns.
 */
public class FastBlurHelp {

	/** Returns a blurred copy; each pixel becomes the mean of the pixels within radius of it. */
	public static Bitmap fastBlur(Bitmap source, int radius) {
		// The source is never changed, and a radius below 1 returns the plain copy.
		Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] rows = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Row y is the line that starts at y*w, steps by 1 and runs for w pixels.
				rows[y * w + x] = mean(pixels, y * w, 1, w, x, radius);
			}
		}
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				// Column x of the row-blurred array starts at x, steps by w and runs for h pixels.
				// Each pixel costs about 2*radius+1 reads per pass.
				pixels[y * w + x] = mean(rows, x, w, h, y, radius);
			}
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** Mean colour of the line (start, step, length) around index i, channel by channel. */
	private static int mean(int[] pixels, int start, int step, int length, int i, int radius) {
		int a = 0, r = 0, g = 0, b = 0, n = 0;
		// The window is clipped at the ends and n counts only the pixels inside it. With radius 2
		// at index 0, indices 0 to 2 are averaged and n is 3.
		for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
			int p = pixels[start + k * step];
			a += p >>> 24;
			r += (p >> 16) & 0xff;
			g += (p >> 8) & 0xff;
			b += p & 0xff;
		}
		// Alpha was read with >>> so it stays in 0..255, and each channel mean fits back into its
		// own byte.
		return (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
	}
}
