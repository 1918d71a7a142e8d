/*
 * Download callback for a PDF, built by InfoDetailActivity.downloadOriginal: it drives a
 * DownloadNotificationControl from start through progress updates to completion and, on success,
 * opens the saved file in an external PDF viewer. onFailure ends the notification with
 * showComplete, as does onSuccess while the activity is not finishing.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.service.DownloadNotificationControl;
import torritec.com.easestock.util.ActivityUtil;

class InfoDetailActivity$3 extends RequestCallBack<File> {

    final InfoDetailActivity activity;

    final String title;

    /**
     * Created in the constructor for the download url, so the notification control exists before
     * onStart shows it.
     */
    DownloadNotificationControl notificationControl;

    InfoDetailActivity$3(InfoDetailActivity detailActivity, String shortTitle, String url) {
        activity = detailActivity;
        title = shortTitle;
        notificationControl = new DownloadNotificationControl(url, activity.appContext16);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {

        if(activity != null && !activity.isFinishing()){
            notificationControl.showComplete(title);
            File result = (File) responseInfo.result;
            if (result.exists() && result.length() > 0) {
                Uri path = Uri.fromFile(result);
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(path, "application/pdf");
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                try {
                    activity.startActivity(pdfIntent);
                } catch (Exception e) {
                    ActivityUtil.showToastText(activity.appContext16, activity.getString(R.string.no_pdf));
                }
            }
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Percent done in long arithmetic so large sizes don't overflow, e.g. 500 of 2000 bytes
        // gives 25; a total of 0 or less reports 0.
        int progress = total > 0 ? (int) (current * 100L / total) : 0;

        notificationControl.updateProgress(progress, title);
    }

    @Override
    public void onStart() {
        ActivityUtil.showToastText(MyAppContext.instance, "正在下载,请稍候...");
        notificationControl.showDownloading();
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        notificationControl.showComplete(title);
    }
}
