/*
 * Static bitmap helpers for photo handling and image downloads. compressImage chains most of them:
 * it reads the image bounds, picks a sample size through calculateInSampleSize, decodes, rotates
 * by the EXIF angle from readExifRotation, and writes a JPEG. The download helpers fetch a URL
 * into a local file only when that file is missing, and downloadAndSaveImage then hands the file
 * to saveImageToGallery, which deletes it once the gallery insert succeeds. captureView renders a
 * view's current scroll window into a new bitmap.
 */
package torritec.com.easestock.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

    private BitmapUtils() {

    }

    /**
     * Null and already-recycled bitmaps are ignored, so a second call on the same bitmap is
     * harmless; after a recycle the caller must drop every reference to it.
     */
    public static void recycleBitmap(Bitmap bm) {
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
            System.gc();
        }
    }

    /**
     * Turns the raw ratio from computeRawSampleSize into the value given to inSampleSize: up to 8
     * it rounds up to the next power of two, above 8 it rounds up to a multiple of 8. A raw 3 runs
     * the loop 1, 2, 4 and returns 4; a raw 10 returns (10 + 7) / 8 * 8 = 16.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeRawSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;

        if (initialSize <= 8) {
            roundedSize = 1;
            while ( roundedSize < initialSize ) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    };

    /**
     * Needs options already filled by a bounds-only decode, since it reads only outWidth and
     * outHeight. Either limit can be -1 to switch it off.
     */
    private static int computeRawSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        // Smallest ratio that keeps width times height at or under maxNumOfPixels. For 4000 x 3000
        // against 1920 * 1080: sqrt(12,000,000 / 2,073,600) is about 2.41, which ceils to 3.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int)Math.ceil( Math.sqrt( w * h / maxNumOfPixels ) );
        // Largest ratio that still keeps the shorter side at or above minSideLength; with no side
        // limit it is capped at 128.
        int upperBound = (minSideLength == -1) ? 128 : (int)Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // When the two limits conflict, the pixel limit wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        // With both limits off the bounds are 1 and 128, so this returns 1 and the image is not
        // downsampled.
        if ( maxNumOfPixels == -1 && minSideLength == -1) {
            return 1;
        } else if ( minSideLength == -1 ) {
            return lowerBound;
        } else {
            return upperBound;
        }
    };

    /**
     * 计算照片的旋转角度
     * @param path
     * @return
     */
    public static int readExifRotation(String path) {

        // Stays 0 when the file can't be read or its orientation tag is normal, missing, or any
        // value other than the three rotations below, so mirrored orientations come back as 0.
        int rotation = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;

    }

    /**
     * 旋转照片
     * @param rotation
     * @param bitmap
     * @return
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {

        // Only positive angles rotate; 0 returns the same bitmap object untouched.
        if (rotation > 0) {

            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1, matrix, true);

            // The source is recycled once the rotated copy exists, so callers must use only the
            // returned bitmap.
            recycleBitmap(bitmap);
            bitmap = rotateBitmap;
        }

        return bitmap;
    }

    /**
     * 压缩照片
     * @param originalFile
     * @param compressedFile
     * @throws IOException
     */
    public static void compressImage(File originalFile, File compressedFile) throws IOException {

        // The first pass with inJustDecodeBounds fills only outWidth and outHeight, so the sample
        // size is chosen before any pixels are allocated.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        String filePath = originalFile.getPath();
        BitmapFactory.decodeFile(filePath, options);

        // Caps the decode at about 1920 * 1080 pixels with no side limit: a 4000 x 3000 photo gets
        // a raw ratio of 3, rounded to 4, and decodes at 1000 x 750.
        options.inSampleSize = calculateInSampleSize(options, -1, 1920 * 1080 );
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // decodeFile gives null for an unreadable or non-image file; raising IOException keeps a
        // null bitmap out of the rotate and compress steps.
        if (bitmap == null) {
            throw new IOException("Unable to decode image: " + filePath);
        }

        // 判断照片旋转角度
        int rotation = readExifRotation(filePath);
        // Rotation runs on the already downsampled bitmap, and the unrotated one is recycled
        // inside rotateBitmap.
        bitmap = rotateBitmap(rotation, bitmap);

        FileOutputStream outputStream = null;

        try {

            if (compressedFile.exists()) {
                compressedFile.delete();
            }

            compressedFile.createNewFile();

            outputStream = new FileOutputStream(compressedFile);

            // Quality 100 keeps JPEG loss minimal, so the size reduction comes from the sample
            // size, not from the compression level.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream );

            outputStream.flush();

            // sync pushes the bytes to the storage device before the method returns, so the file
            // is complete for whoever reads it next.
            outputStream.getFD().sync();

        } finally {
            // Close errors are swallowed so they cannot hide an exception from the try block or
            // fail a write that has already synced.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns savePath and fileName joined as plain strings, so savePath must end with a
     * separator. A file already at that path is returned without any network request, and any
     * exception makes the result an empty string.
     */
    public static String downloadFile(String urlStr, String fileName, String savePath){
        String FilePath = savePath + fileName;
        try {
            File cacheDir = new File(savePath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = new File(FilePath);
            if (!file.exists()) {
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                // Only an HTTP 200 response writes the file.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        FileUtil.copy(is, fos);
                    } catch (IOException e) {
                        // A failed copy removes the partial file before rethrowing, so the outer
                        // catch returns an empty string and a later call downloads again instead
                        // of reusing a truncated file.
                        file.delete();
                        throw e;
                    }
                    is.close();
                } else {
                    if (file != null) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            // 文件造成错误删除不掉直接跳过
                        }
                    }
                }
            }
        } catch (Exception ex) {
            FilePath = "";
        }

        return FilePath;
    }

    /**
     * 保存图片
     * @param c
     * @param getImageUrl
     * @param imageName
     * @param filePath
     * @return
     */
    public static boolean downloadAndSaveImage(Context c, String getImageUrl, String imageName, String filePath, String cookieStr){
        // Stays true only when the image ends up in the gallery; a non-200 response, any exception
        // or a failed gallery insert makes it false.
        boolean result = true;
        try {
            File cacheDir = new File(filePath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            String FilePath = filePath + imageName;
            File file = new File(FilePath);
            // A file already at filePath + imageName is treated as downloaded and goes to the
            // gallery without another request.
            if (file.exists()) {
                if(!saveImageToGallery(c, file, imageName)){
                    result = false;
                }
            } else {
                URL url = new URL(getImageUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5*1000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setRequestProperty("Cookie",cookieStr);
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        FileUtil.copy(is, fos);
                    } catch (IOException e) {
                        // Deleting the partial file stops the existence check above from treating
                        // a truncated download as complete on the next call.
                        file.delete();
                        throw e;
                    }
                    is.close();
                    if(!saveImageToGallery(c, file, imageName)){
                        result = false;
                    }
                } else {
                    if (file != null) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            // 文件造成错误删除不掉直接跳过
                        }
                    }
                    result = false;
                }
            }
        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    /**
     * 保存图片到相册
     * @param context
     * @param file
     * @return
     */
    public static boolean saveImageToGallery(Context context, File file, String imageName){
        boolean result = true;
        try {
            // 把文件插入到系统图库
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), imageName, null) == null) {
                // A null result from insertImage means the gallery did not take the image; the
                // local file is then kept and false is returned.
                return false;
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // On success the local file is deleted because the media store holds its own copy, so
            // callers must not expect the downloaded file to remain.
            file.delete();
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * A null view yields null. Otherwise the bitmap matches the view's width and height in
     * ARGB_4444, two bytes per pixel instead of the four of ARGB_8888, at lower colour depth.
     */
    public static Bitmap captureView(View view , boolean playedVideo) {

        Bitmap bmp = null;

        if(view == null){

            bmp = null;

        }else{

            bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bmp);
            // Shifting by the negative scroll offsets draws the currently scrolled-to region at
            // the bitmap's origin rather than the view's unscrolled top.
            canvas.translate(-view.getScrollX(), -view.getScrollY());
            view.draw(canvas);
        }

        return bmp;
    }
}
