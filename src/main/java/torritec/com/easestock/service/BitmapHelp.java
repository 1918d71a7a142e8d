/*
 * Static image helpers with no shared state. calculateInSampleSize works on the outWidth and
 * outHeight that a decode leaves in BitmapFactory.Options. readPictureDegree turns a file's EXIF
 * orientation into an angle that rotateBitmap can apply, and rotateBitmap returns the input itself
 * when no turn is needed.
 */
package torritec.com.easestock.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.lidroid.xutils.BitmapUtils;

import java.io.IOException;

/**
 * Image helpers: a BitmapUtils loader for the screens, and decode size, EXIF rotation and
 * rotating for picked photos.
 */
public class BitmapHelp {

	private BitmapHelp() {
	}

	/**
	 * A new loader each call, so each caller keeps its own default images; the caches behind the
	 * loaders are shared.
	 */
	public static BitmapUtils getBitmapUtils(Context context) {
		return new BitmapUtils(context);
	}

	/**
	 * Smallest power-of-two sample size whose decoded image has at most maxNumOfPixels pixels and,
	 * unless minSideLength is -1, a shorter side of at least minSideLength.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength,
			int maxNumOfPixels) {
		// Doubles until the image fits the pixel limit or another halving would take the shorter
		// side below minSideLength. With 4000x3000 and a limit of 1,000,000 and minSideLength -1,
		// the steps are 1 (12,000,000), 2 (3,000,000) and 4 (750,000), so it returns 4. With
		// minSideLength 1000 it stops at 2, because 3000/4 is 750, even though 3,000,000 is still
		// over the limit.
		int sampleSize = 1;
		// The long cast makes the product a long multiplication, so large dimensions don't
		// overflow int.
		while ((long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) > maxNumOfPixels
				&& (minSideLength == -1
				|| Math.min(options.outWidth, options.outHeight) / (sampleSize * 2) >= minSideLength)) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	/** Rotation in degrees that the photo's EXIF orientation asks for; 0 when it has none. */
	public static int readPictureDegree(String path) {
		try {
			// A missing or unreadable file falls into the IOException branch and counts as 0.
			// Flipped and transposed orientations also map to 0.
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		// Returns the same instance when there is nothing to do, so callers can't count on getting
		// a new bitmap. Otherwise createBitmap builds a filtered, rotated bitmap, and the caller
		// still owns the source and decides whether to recycle it.
		if (degree == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
