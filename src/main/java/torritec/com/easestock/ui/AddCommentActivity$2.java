/*
 * Handles the server reply to a comment post started by AddCommentActivity.postComment. Every
 * outcome first sets isSending back to 1, so sendComment accepts another tap. Result code 0
 * returns result 19 to the calling screen and closes this one. Code 10011 logs in again with the
 * stored credentials through loginWithMobile. Any other code shows the server's message, and a
 * transport failure shows a generic server-error string.
 */
package torritec.com.easestock.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class AddCommentActivity$2 extends RequestCallBack<String> {
    final AddCommentActivity activity;

    AddCommentActivity$2(AddCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long p0, long p1, boolean p2) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.isSending = 1;
        // When the activity is gone or the body is empty, only the flag reset above happens.
        if (ActivityUtil.isActivityAlive(this.activity.activity) && !StringUtil.isEmpty((CharSequence) responseInfo.result)) {
            switch (HttpUtil.getResultCode(responseInfo.result)) {
                case 0:
                    if (ActivityUtil.isActivityAlive(this.activity.activity)) {
                        this.activity.activity.setResult(19);
                        this.activity.finish();
                    }
                    break;
                case 10011:
                    // 用保存的账号重新登录后再发送
                    UserSession u = MyAppContext.instance.getAppManager().getSessionManager().getUserSession();
                    // With no stored session the login request is still sent, with empty mobile
                    // and password.
                    String mobile = "";
                    String password = "";
                    if (u != null) {
                        mobile = u.getUsername();
                        password = u.getPasswordToken();
                    }
                    this.activity.loginWithMobile(mobile, password);
                    break;
                default:
                    ActivityUtil.showToast(this.activity.activity, HttpUtil.getResultMessage(responseInfo.result));
                    break;
            }
        }
    }

    @Override
    public void onFailure(HttpException p0, String p1) {
        this.activity.isSending = 1;
        ActivityUtil.showToast(this.activity.activity, this.activity.getString(R.string.server_internal_error));
    }
}
