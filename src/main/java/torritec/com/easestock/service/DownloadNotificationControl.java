/*
 * Builds and reposts one notification per instance. The constructor fixes the notification id and
 * default title from the path and, on Android O and later, makes sure the low-importance channel
 * exists. Every public call funnels into notify, which reposts under the same id, so each update
 * replaces the last one. Call showDownloading first, then updateProgress as data arrives, and
 * showComplete last.
 */
package torritec.com.easestock.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Status-bar notification of one download: shown when it starts, its progress bar moved as data
 * comes in, and marked done at the end. Each download path or address has its own notification.
 */
public class DownloadNotificationControl {

	private static final String CHANNEL_ID = "download";

	private final Context context;
	final NotificationManager manager;
	final int notificationId;
	private final String defaultTitle;

	public DownloadNotificationControl(String path, Context context) {
		this.context = context;
		this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is the path's hash, so two controls for the same path drive one notification.
		// String.valueOf turns a null path into the text "null" instead of throwing.
		this.notificationId = String.valueOf(path).hashCode();
		// The default title is the text after the last slash, so "/a/b/file.apk" gives "file.apk".
		// A path with no slash keeps its whole text, since lastIndexOf returns -1 and the
		// substring starts at 0.
		this.defaultTitle = String.valueOf(path).substring(String.valueOf(path).lastIndexOf('/') + 1);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Re-creating a channel with an existing id doesn't add a second channel, so doing
			// this in every constructor is harmless.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载",
					NotificationManager.IMPORTANCE_LOW));
		}
	}

	public void showDownloading() {
		// Progress 0 shows an empty bar, and the ongoing flag keeps the notification in place
		// until showComplete posts a non-ongoing one.
		notify(defaultTitle, "正在下载", 0, true);
	}

	public void updateProgress(int progress) {
		updateProgress(progress, defaultTitle);
	}

	public void updateProgress(int progress, String title) {
		notify(title, "正在下载 " + progress + "%", progress, true);
	}

	public void showComplete(String title) {
		// Progress -1 removes the bar, and the notification is no longer ongoing, so tapping it
		// dismisses it.
		notify(title, "下载结束", -1, false);
	}

	/** progress -1 drops the progress bar; an ongoing notification can't be swiped away. */
	private void notify(String title, String text, int progress, boolean ongoing) {
		// setOnlyAlertOnce stops the frequent reposts under the same id from sounding or vibrating
		// each time; the icon switches to the done icon when ongoing is false.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(ongoing ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
				.setContentTitle(title)
				.setContentText(text)
				.setOngoing(ongoing)
				.setAutoCancel(!ongoing)
				.setOnlyAlertOnce(true);
		if (progress >= 0) {
			builder.setProgress(100, progress, false);
		}
		manager.notify(notificationId, builder.build());
	}
}
