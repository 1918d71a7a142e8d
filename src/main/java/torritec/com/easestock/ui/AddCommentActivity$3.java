/*
 * Handles the reply to the re-login that loginWithMobile starts after a comment post returns code
 * 10011. On result 0 it saves the credentials as the stored login and posts the comment again,
 * using the text the activity already holds. Any other code clears the session and opens the login
 * dialog. A network failure does nothing, so the user stays on the screen and sees no message.
 */
package torritec.com.easestock.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class AddCommentActivity$3 extends RequestCallBack<String> {
    final AddCommentActivity activity;
    final String mobile;
    final String tokenPassword;

    AddCommentActivity$3(AddCommentActivity activity, String mobile, String tokenPassword) {
        super();
        this.activity = activity;
        this.mobile = mobile;
        this.tokenPassword = tokenPassword;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long p0, long p1, boolean p2) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ActivityUtil.isActivityAlive(this.activity.activity) && !StringUtil.isEmpty((CharSequence) responseInfo.result)) {
            if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                // Any exception while saving the login is swallowed, so the comment is still
                // retried.
                try {
                    MyAppContext.instance.getAppManager().getSessionManager().saveLogin(mobile, tokenPassword);
                } catch (Exception e) {
                }
                this.activity.postComment();
            } else {

                MyAppContext.instance.getAppManager().getSessionManager().clearSession();
                LoginAlertDialog.show(this.activity.activity, "发表评论");
            }
        }
    }

    @Override
    public void onFailure(HttpException p0, String p1) {
    }
}
