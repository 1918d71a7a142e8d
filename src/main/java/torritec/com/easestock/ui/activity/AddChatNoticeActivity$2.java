/*
 * Handles the server reply to posting a chat room announcement. Both outcomes reset the activity's
 * sendState to 1, so send accepts a new tap. A success code closes the screen. A not-logged-in
 * code logs in again with the stored session and reposts through loginAndPost, and any other code
 * shows the server's message.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class AddChatNoticeActivity$2 extends RequestCallBack<String> {
    final AddChatNoticeActivity noticeActivity;

    AddChatNoticeActivity$2(AddChatNoticeActivity noticeActivity) {
        this.noticeActivity = noticeActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Shows the generic server error toast; the error and message passed in are not used.
        this.noticeActivity.sendState = 1;
        ActivityUtil.showToastTopText(this.noticeActivity.activity, this.noticeActivity.getString(R.string.server_internal_error));
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Reset before the alive check, so the flag clears even when the screen is gone.
        noticeActivity.sendState = 1;
        if (!ActivityUtil.isActivityAlive(noticeActivity.activity)) {
            return;
        }
        // A blank body leaves the screen as it is, with no message.
        if (!StringUtil.isBlank(responseInfo.result)) {
            int errorCode = HttpUtil.getRetCode(responseInfo.result);
            if (ReturnCode.SUCCESS == errorCode) {
                if (ActivityUtil.isActivityAlive(noticeActivity.activity)) {
                    noticeActivity.finish();
                }
            } else if (ReturnCode.NOT_LOGGED_IN == errorCode) {
                // 未登录，自动登录一下。
                UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                // Empty strings are sent when no session is stored.
                String mobile = "";
                String tokenPassword = "";
                if (session != null) {
                    mobile = session.getUsername();
                    tokenPassword = session.getPasswordToken();
                }
                noticeActivity.loginAndPost(mobile, tokenPassword);
            } else {
                ActivityUtil.showToastTopText(noticeActivity.activity,
                        HttpUtil.getRetMsg(responseInfo.result));
            }
        }
    }
}
