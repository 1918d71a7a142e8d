package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.RemoteException;

import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;

/**
 * Logs list request failures on the UI thread, then hands the error to the base listener.
 */
class MyPushMessageErrorListener extends DomainErrorListener {
    /**
     * activity is used to post to its UI thread and to end a failed next-page load. testActivity
     * goes to the base class.
     */
    MyPushMessageErrorListener(MyPushMessageListActivity activity, Activity testActivity) {
        super(testActivity);
        this.activity = activity;
    }

    final MyPushMessageListActivity activity;

    @Override
    public void onDomainException(int _requestID, String _exString) throws RemoteException {
        final int requestID = _requestID;
        final String exString = _exString;
        // Only posted, so the base handling below can run before this log line.
        activity.runOnUiThread(() -> {
            logError(requestID, exString);
            activity.onLoadFailed();
        });
        super.onDomainException(_requestID, _exString);
    }

    static void logError(int requestID, String exString) {
        Logger.debug("股价提醒, 调仓提醒 列表API 获取失败(%d)：%s", requestID, exString);
    }
}
