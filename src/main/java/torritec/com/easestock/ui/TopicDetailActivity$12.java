/*
 * Callback for loginWithMobile, used to recover a like after the vote request reported the session
 * code. A successful login stores the username and token again and repeats likeTopic. Any other
 * code clears the stored session and asks the user to log in, using the like action's text in the
 * prompt.
 */
package torritec.com.easestock.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class TopicDetailActivity$12 extends RequestCallBack<String> {
  TopicDetailActivity$12(TopicDetailActivity activity, String username, String passwordToken) {
    this.activity = activity;
    this.username = username;
    this.passwordToken = passwordToken;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onLoading(long total, long current, boolean isUploading) {
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    if (ActivityUtil.isAlive(activity.activity)) {
      if (!StringUtil.isEmpty(responseInfo.result)) {
        int code = HttpUtil.getCode(responseInfo.result);
        if (code == 0) {
          // A failure while saving the session is swallowed, so the repeated like still goes
          // ahead.
          try {
            MyAppContext.instance.getAppManager().getSessionManager().saveUserSession(username, passwordToken);
          }
          catch (Exception e) {
          }
          activity.likeTopic();
        }
        else {
          MyAppContext.instance.getAppManager().getSessionManager().clearUserSession();
          LoginAlertDialog.show(activity.activity, activity.getString(R.string.do_like));
        }
      }
    }
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    // On a transport failure the app only shows a toast and does not send the like again.
    ActivityUtil.showToast(activity.appContext, R.string.server_internal_error);
  }

  final TopicDetailActivity activity;
  final String username;
  final String passwordToken;
}
