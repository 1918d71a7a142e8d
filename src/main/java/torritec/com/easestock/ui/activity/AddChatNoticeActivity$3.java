/*
 * Handles the reply to the silent login started by loginAndPost, keeping the mobile and token it
 * sent. On a success code it stores the login in the session DAO and posts the announcement again.
 * On any other code it clears the session and prompts the user to log in for this feature. A
 * failed request or a blank reply does nothing.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class AddChatNoticeActivity$3 extends RequestCallBack<String> {
    final AddChatNoticeActivity noticeActivity;
    final String mobile;
    final String tokenPassword;

    AddChatNoticeActivity$3(AddChatNoticeActivity noticeActivity, String mobile, String tokenPassword) {
        this.noticeActivity = noticeActivity;
        this.mobile = mobile;
        this.tokenPassword = tokenPassword;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (!ActivityUtil.isActivityAlive(noticeActivity.activity)) {
            return;
        }
        if (!StringUtil.isBlank(responseInfo.result)) {
            if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                try {
                    // Any exception from storing the session is dropped, so the repost still runs.
                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                } catch (Exception e) {
                }
                // Reuses the content already held by the activity; sendState was set back to 1 by
                // the earlier reply.
                noticeActivity.postAnnouncement();
            } else {
                MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                LoginAlertDialog.showLoginAlertForFeature(noticeActivity.activity, "发表公告");
            }
        }
    }
}
