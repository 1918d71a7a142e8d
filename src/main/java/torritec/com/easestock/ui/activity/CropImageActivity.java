/*
 * Shows an image for cropping, lets the user rotate it and writes the cropped result back to disk
 * before finishing. onPostCreate reads the crop request from the intent, shows a small placeholder
 * and decodes the file on an io thread. Each decoded or rotated bitmap goes through showBitmap,
 * which recycles the previous one and owns the new one. Rotating and saving also run on io threads
 * and deliver on the main thread; saving ends the activity with OK or CANCELED.
 */
package torritec.com.easestock.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.edmodo.cropper.cropwindow.CropOverlayView;

import java.io.FileOutputStream;
import java.io.IOException;

import torritec.com.easestock.R;
import torritec.com.easestock.base.CommonTitleBarActivity;
import torritec.com.easestock.base.SelectPhotoHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CropImageActivity extends CommonTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_image);
        toolbar = (Toolbar) findViewById(R.id.title_bar);
        toolbar.inflateMenu(R.menu.crop_image);
        toolbar.setOnMenuItemClickListener(item -> handleMenuItem(item));

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

    }

    /**
     * Returns true only for the crop action; rotate runs but reports the click as not consumed,
     * and unknown ids do nothing.
     */
    private boolean handleMenuItem(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.action_crop_image:
                cropAndSave();
                result = true;
                break;
            case R.id.action_rotate_left:
                rotateImageLeft();
                break;
        }
        return result;
    }

    /**
     * A zero output width or height means no fixed size was asked for, so the crop window resizes
     * freely; otherwise, for example, 300 by 200 locks it to 3:2.
     */
    private void applyCropData() {
        if (cropData.outputWidth == 0 || cropData.outputHeight == 0) {
            cropImageView.setFixedAspectRatio(false);
        } else {
            cropImageView.setAspectRatio(cropData.outputWidth, cropData.outputHeight);
            cropImageView.setFixedAspectRatio(true);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        cropData = getIntent().getParcelableExtra(EXTRA_CROP_DATA);
        applyCropData();

        // A 160 by 100 blank bitmap fills the view until the real file finishes decoding, and it
        // is recycled once the decoded image replaces it.
        placeholderBitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.RGB_565);
        cropImageView.setImageBitmap(placeholderBitmap);

        Observable.<Bitmap>create(subscriber -> {
            // The image is read from destPath, while the crop is later written to sourcePath.
            subscriber.onNext(BitmapFactory.decodeFile(cropData.destPath));
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    placeholderBitmap.recycle();
                    placeholderBitmap = null;
                    showBitmap(bitmap);
                }, throwable -> {});


    }

    private void rotateImageLeft() {
        Observable.<Bitmap>create(subscriber -> rotateBitmap(subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> showBitmap(bitmap), throwable -> ignoreRotateError(throwable));
    }

    /**
     * Builds a copy of the current source turned 90 degrees counterclockwise, so a 400 by 300
     * image comes back 300 by 400; showBitmap then recycles the old source.
     */
    private void rotateBitmap(Subscriber subscriber) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        subscriber.onNext(Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true));
        subscriber.onCompleted();
    }

    private static void ignoreRotateError(Throwable throwable) {
    }

    /**
     * The passed bitmap becomes the owned source; the old one is recycled first, and the crop
     * settings are reapplied before the view gets the new image.
     */
    private void showBitmap(Bitmap sourceBitmap) {
        if (this.sourceBitmap != null) {
            this.sourceBitmap.recycle();
        }
        this.sourceBitmap = sourceBitmap;
        applyCropData();
        cropImageView.setImageBitmap(this.sourceBitmap);
    }

    private void cropAndSave() {
        // Clearing the menu removes crop and rotate, so neither can start again while the save is
        // running.
        toolbar.getMenu().clear();
        Observable.<Boolean>create(subscriber -> emitCropResult(subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> finishWithResult(result), throwable -> ignoreSaveError(throwable));

    }

    private void emitCropResult(Subscriber subscriber) {
        subscriber.onNext(saveCroppedImage());
        subscriber.onCompleted();
    }

    private static void ignoreSaveError(Throwable throwable) {

    }

    private boolean saveCroppedImage() {
        boolean result = false;
        Bitmap croppedImage = cropImageView.getCroppedImage();
        FileOutputStream out = null;
        try {
            // Overwrites sourcePath with the cropped area as a JPEG at quality 100; syncing the
            // descriptor pushes the bytes to storage before success is reported.
            out = new FileOutputStream(cropData.sourcePath);
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.getFD().sync();
            result = true;
        } catch (Exception e) {
            // Runs on an io thread; a Toast needs the main looper
            runOnUiThread(() -> Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show());
        } finally {
            // The cropped bitmap is recycled whether or not the write succeeded, and close errors
            // are ignored because the result is already decided.
            croppedImage.recycle();
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * Tells the caller whether the file was written; RESULT_CANCELED covers a failed write.
     */
    private void finishWithResult(boolean result) {
        if (result) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the last shown bitmap; the placeholder was already recycled when decoding
        // succeeded.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
    }


    // Member Variables ////////////////////////////////////////////////////////////////////////////

    public static final String EXTRA_CROP_DATA = "extra_crop_data";

    private CropImageView cropImageView;

    private CropOverlayView cropOverlayView;

    private SelectPhotoHelper.CropData cropData;

    private Bitmap sourceBitmap;
    private Bitmap placeholderBitmap;
}
