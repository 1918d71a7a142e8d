/*
 * Background service that downloads the latest APK from a fixed URL into a local file and starts
 * installation when the download completes. onHandleIntent prepares the destination path and a
 * notification, builds the request, queues it and shows the downloading notification. The inner
 * listener then feeds progress into that notification and calls the installer on completion,
 * reading the fields set earlier.
 */
package torritec.com.easestock.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import torritec.com.easestock.util.ActivityUtil;

public class UpdateAPKService extends IntentService {
    private static final String APK_URL = "https://www.marketapp.example/android/app_latest.apk";
    private ThinDownloadManager downloadManager;
    private DownloadRequest downloadRequest;
    private static final int MAX_DOWNLOAD_THREADS = 4;
    MyDownloadListner downloadListener = new MyDownloadListner();
    int downloadId = 0;
    String apkPath;
    Context context;

    public UpdateAPKService() {
        super("UpdateAPKService");
    }

    @Override
    public void onCreate() {
        // Kept so the download listener, which runs outside onHandleIntent, can pass a Context to
        // the installer.
        context = this;
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        apkPath = ActivityUtil.createDownloadFile("estock_latest.apk");
        // Without a destination file there is nothing to download, so the intent ends here.
        if (apkPath == null)
            return;
        // Must be created before the request is queued, because the progress and completion
        // callbacks dereference notificationControl.
        notificationControl = new DownloadNotificationControl(apkPath,context);
        //  init thin download manager
        downloadManager = new ThinDownloadManager(MAX_DOWNLOAD_THREADS);
        startDownload();
        // 32: no request with this id is queued yet
        if (downloadManager.query(downloadId) == 32) {
             this.downloadId = downloadManager.add(downloadRequest);
        }
        notificationControl.showDownloading();
    }

    private void startDownload() {
        try {
            Uri downloadUri = Uri.parse(APK_URL);
            Uri destinationUri = Uri.parse(apkPath);
            // Any exception while building the request is swallowed, leaving downloadRequest unset
            // for the add call.
            downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
                    .setPriority(DownloadRequest.Priority.HIGH)
                    .setDownloadListener(downloadListener);
        } catch (Exception e) {
        }
    }
    DownloadNotificationControl notificationControl;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //  listener for the download task
    class MyDownloadListner implements DownloadStatusListener {


        @Override
        public void onDownloadComplete(int id) {
            ActivityUtil.installApk(apkPath, context, notificationControl.manager, notificationControl.notificationId);
        }

        @Override
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        }

        @Override
        public void onProgress(int id, long totalBytes, int progress) {
            // Ignores progress from any request other than the one whose id add returned.
            if (id == downloadId) {
                notificationControl.updateProgress(progress);
            }
        }
    }


}
