/*
 * Lets an activity get one image from the gallery or camera, compress it, optionally crop it,
 * scale it, and hand two files to a callback. The host activity must forward its onActivityResult
 * and onRequestPermissionsResult calls here. setNextImage must supply the output and intermediate
 * files before any picker starts, or checkImagesSet throws. The picked image is compressed into
 * outputFile off the main thread; with cropEnabled the crop screen runs next and its result is
 * scaled, otherwise scaling follows at once. Scaling writes into intermediateFile, the callback
 * receives (outputFile, intermediateFile), and both fields are cleared after success, failure or
 * cancel.
 */
package torritec.com.easestock.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.CropImageActivity;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.BitmapUtils;
import torritec.com.easestock.utils.PermissionUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

/**
 * 从相册或相机选择图片，压缩到【OUTPUT】，
 * 然后启动裁剪界面或直接再次压缩，最后把结果文件交给回调。
 */
public class SelectPhotoHelper {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the
     * permission codes reuse 101 and 102 but arrive through the separate
     * onRequestPermissionsResult path.
     */
    public static final int requestGallery = 101, requestCamera = 102, requestCrop = 103;
    public static final int permissionRequestGallery = 101, permissionRequestCamera = 102;
    /**
     * Fixed name, so every camera shot overwrites the same file in the external cache directory.
     */
    public static final String cameraTempImageName = "camera_temp_image.jpg";

    /**
     * maxSize is handed to BitmapUtils.scaleBitmapToWidth; outputWidth and outputHeight stay 0
     * unless the five-argument constructor sets them, and they only reach the crop screen through
     * CropData.
     */
    private int maxSize, outputWidth, outputHeight;
    private Activity activity;
    private Action2<File, File> callback;
    /**
     * State for the current pick: outputFile receives the compressed copy and is the crop
     * destination, intermediateFile receives the scaled JPEG; both are null between picks.
     */
    private File intermediateFile, outputFile;
    private boolean cropEnabled;


    /**
     * Without crop, a pick goes straight from copy to scaling to the callback.
     */
    public SelectPhotoHelper(Activity activity, int maxSize, Action2<File, File> callback) {
        this(activity, maxSize, callback, false);
    }

    public SelectPhotoHelper( Activity activity, int maxSize, Action2<File, File> callback, boolean cropEnabled) {
        this.activity = activity;
        this.maxSize = maxSize;
        this.callback = callback;
        this.cropEnabled = cropEnabled;
    }

    /**
     * cropEnabled is true here, so picks go through the crop screen, where these sizes are
     * used.
     */
    public SelectPhotoHelper(Activity activity, int maxSize, Action2<File, File> callback, int outputWidth, int outputHeight) {
        this(activity, maxSize, callback, true);
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    /**
     * Must be called before each pick, because every finished, failed or cancelled pick clears
     * both fields.
     */
    public void setNextImage(File output, File intermediate) {
        this.outputFile = output;
        this.intermediateFile = intermediate;
    }

    /**
     * 清除输出文件的准备，下次使用前必须重新指定输入输出文件
     */
    public void clearImages() {
        outputFile = null;
        intermediateFile = null;
    }

    /**
     * 检查输出文件是否已经设置
     *
     * @throws IllegalArgumentException 当尚未设置输出文件的时候会抛出这个异常
     */
    public void checkImagesSet() {
        if (outputFile == null ||  intermediateFile == null)
            throw new IllegalArgumentException("Should call setNextImage() before calling startGalleyActivity() or startCameraActivity()");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelling drops both files, so the next pick needs a fresh setNextImage call.
        if (resultCode == Activity.RESULT_CANCELED) {
            // 取消选择的话，则输出文件名字为空的文件
            clearImages();
        } else {
            // Any result code other than RESULT_CANCELED is treated as success, and unknown
            // request codes match no case and do nothing, so the host can forward every result
            // here.
            switch (requestCode) {
                case requestGallery:
                    Uri uri = data.getData();
                    File file = ActivityUtils.getFilePathFromUri(activity, uri);
                    // When cropEnabled is true, the image is copied and then the crop screen
                    // opens. When it is false, the image is copied and scaled and handed to the
                    // callback with no crop screen.
                    if (!cropEnabled) {
                        processPickedImage(file);
                    } else {
                        compressImageAsync(file);
                    }
                    break;
                case requestCamera:
                    // The image is read back from the temp file whose Uri startCameraActivity
                    // passed as EXTRA_OUTPUT.
                    file = getCameraTempFile();
                    if (!cropEnabled) {
                        processPickedImage(file);
                    } else {
                        compressImageAsync(file);
                    }
                    break;
                case requestCrop:
                    handleCropResult();
                    break;
            }
        }
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestGallery:
                // The picker is launched only if every entry is PERMISSION_GRANTED; one denial
                // returns without starting anything or clearing the files.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                startGalleryActivity();
                break;
            case permissionRequestCamera:
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                startCameraActivity();
                break;
        }
    }


    /**
     * 显示【拍照】和【从相册中选择】的对话框
     */
    public void showSelectDialog() {
        // Item positions matter: onSelectMenuItem treats index 0 as gallery and index 1 as camera,
        // so the array order must match.
        new MaterialDialog.Builder(activity)
                .items(R.array.select_avatar_menu)
                .itemsCallback(this::onSelectMenuItem)
                .show();
    }

    private void onSelectMenuItem(MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            case 0:
                // 从相册中选择
                if (PermissionUtils.checkAndRequestPermissions(activity, permissionRequestGallery, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startGalleryActivity();
                }
                break;
            case 1:
                // 拍照
                if (PermissionUtils.checkAndRequestPermissions(activity, permissionRequestCamera, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startCameraActivity();
                }
                break;
        }
    }


    /**
     * 启动相册选择
     */
    public void startGalleryActivity() {
        // Throws before the picker opens if setNextImage was not called for this pick.
        checkImagesSet();

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(photoPickerIntent, requestGallery);
    }


    /**
     * 启动拍照
     */
    public void startCameraActivity() {
        checkImagesSet();

        try {
            // Recreates the temp file empty before the camera app gets its Uri; if that fails a
            // toast is shown and no camera intent is sent.
            prepareFile(getCameraTempFile());
        } catch (IOException e) {
            Toast.makeText(activity, "保存拍照文件失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCameraTempFile()));
        activity.startActivityForResult(cameraIntent, requestCamera);
    }


    public void startCropActivity() {
        checkImagesSet();

        Intent intent = new Intent(activity, CropImageActivity.class);
        // intermediateFile's path goes in as the crop source and outputFile's path as the crop
        // destination, along with the requested width and height.
        intent.putExtra("extra_crop_data",
                new CropData(intermediateFile.getPath(), outputFile.getPath(), outputWidth, outputHeight));
        activity.startActivityForResult(intent, requestCrop);
    }


    /**
     * 异步地把选择的文件复制到输出文件，然后启动裁剪界面
     */
    private void compressImageAsync(File source) {
        // File work runs on the io scheduler and is observed on the main thread, so the crop
        // activity start and the error toast happen on the UI thread.
        Observable.create(subscriber -> {
            copyImageOnSubscribe(source, subscriber);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((r) -> {
                            onCopySuccess(r);
                        },
                        (e) -> {
                            onCopyError(e);
                        });
    }


    private void copyImageOnSubscribe(File source, Subscriber subscriber) {
        try {
            copyImage(source);
            // onNext(null) only signals that the copy finished; onCopySuccess ignores the value.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void onCopySuccess(Object result) {
        startCropActivity();
    }

    /**
     * Clearing the files means the host must call setNextImage again before retrying.
     */
    private void onCopyError(Throwable error) {
        Toast.makeText(activity, "压缩图像文件失败", Toast.LENGTH_SHORT).show();
        clearImages();
    }


    /**
     * 压缩选择的图像，保存到【OUTPUT】
     */
    private void copyImage(File source) throws IOException {
        // Deletes and recreates outputFile so the JPEG write starts from an empty file.
        prepareFile(outputFile);
        BitmapUtils.compressImageToJpeg(new File(source.getPath()), outputFile);
    }


    /**
     * 裁剪已经成功
     */
    private void handleCropResult() {
        // Runs only for a non-cancelled crop result; the scaling step then reads outputFile, the
        // crop destination.
        Observable.create(subscriber -> {
            compressCroppedImage(subscriber);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((r) -> {
                            onCompressSuccess(r);
                        },
                        (e) -> {
                            onCompressError(e);
                        });
    }


    private void compressCroppedImage(Subscriber subscriber) {
        try {
            compressImage(outputFile);
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void onCompressSuccess(Object result) {
        // Callback argument order is (outputFile, intermediateFile); the fields are cleared only
        // after it returns, so they are still set while it runs.
        callback.call(outputFile, intermediateFile);
        clearImages();
    }


    private void onCompressError(Throwable error) {
        Toast.makeText(activity, "压缩图像文件失败", Toast.LENGTH_SHORT).show();
        clearImages();
    }


    /**
     * 根据裁剪或者压缩的结果，重新压缩【OUTPUT】文件
     */
    private void compressImage(File sourceFile) throws IOException {
        // intermediateFile is reset first; the scaled bitmap is the only thing written to it.
        prepareFile(intermediateFile);
        Bitmap source = BitmapFactory.decodeFile(sourceFile.getPath());
        Bitmap result = BitmapUtils.scaleBitmapToWidth(source, maxSize);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(intermediateFile.getPath());
            // Quality 100 is the highest JPEG quality setting.
            result.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // sync forces the bytes to storage before the stream is closed and the main thread
            // hands the file to the callback.
            out.getFD().sync();
        } finally {
            // Both bitmaps are recycled even when compress or sync throws, so their pixel memory
            // is freed on the failure path too.
            source.recycle();
            result.recycle();
            if (out != null) {
                try {
                    // A close failure is ignored so it cannot replace an exception thrown in the
                    // try block.
                    out.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }
    }

    /**
     * 异步地复制并压缩选择的文件，然后回调结果
     */
    private void processPickedImage(File source) {
        // Non-crop path: copy and scaling run in one io-thread task, and the callback and clearing
        // happen on the main thread.
        Observable.create(subscriber -> {
            copyAndCompressOnSubscribe(source, subscriber);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((r) -> {
                            onPipelineSuccess(r);
                        },
                        (e) -> {
                            onPipelineError(e);
                        });
    }

    private void copyAndCompressOnSubscribe(File source, Subscriber subscriber) {
        try {
            // Order matters: compressImage reads outputFile, which copyImage has just written, and
            // a failure in either step skips the callback.
            copyImage(source);
            compressImage(outputFile);
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void onPipelineSuccess(Object result) {
        callback.call(outputFile, intermediateFile);
        clearImages();
    }

    private void onPipelineError(Throwable error) {
        Toast.makeText(activity, "压缩图像文件失败", Toast.LENGTH_SHORT).show();
        clearImages();
    }

    /**
     * 获得相机拍摄的文件的临时文件
     */
    private File getCameraTempFile() {
        // getExternalCacheDir is read on each call, so startCameraActivity and onActivityResult
        // resolve the same path as long as that directory does not change.
        return new File(activity.getExternalCacheDir(), cameraTempImageName);
    }


    /**
     * 准备保存到某个特定文件
     */
    private void prepareFile(File file) throws IOException {
        // Return values of delete and createNewFile are ignored; only an IOException from
        // createNewFile reaches the caller.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
    }

    /**
     * Carries the crop request to CropImageActivity as an intent extra; the Parcel constructor
     * must read the fields in exactly the order writeToParcel writes them, two strings and then
     * two ints.
     */
    public static class CropData implements Parcelable {
        public String sourcePath, destPath;
        public int outputWidth, outputHeight;

        public CropData(String sourcePath, String destPath, int outputWidth, int outputHeight) {
            this.sourcePath = sourcePath;
            this.destPath = destPath;
            this.outputWidth = outputWidth;
            this.outputHeight = outputHeight;
        }

        protected CropData(Parcel in) {
            sourcePath = in.readString();
            destPath = in.readString();
            outputWidth = in.readInt();
            outputHeight = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sourcePath);
            dest.writeString(destPath);
            dest.writeInt(outputWidth);
            dest.writeInt(outputHeight);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable so Android can rebuild CropData from the intent on the receiving
         * side.
         */
        public static final Creator<CropData> CREATOR = new Creator<CropData>() {
            @Override
            public CropData createFromParcel(Parcel in) {
                return new CropData(in);
            }

            @Override
            public CropData[] newArray(int size) {
                return new CropData[size];
            }
        };
    }
}
