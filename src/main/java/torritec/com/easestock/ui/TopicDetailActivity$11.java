/*
 * Handles the server reply to likeTopic's vote request. On success it switches both like icons to
 * the liked picture and raises the displayed count by one locally instead of reloading. On the
 * session code it calls loginWithMobile, and that login's callback repeats the like. Any other
 * code shows the server's own message as a toast.
 */
package torritec.com.easestock.ui;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$11 extends RequestCallBack<String> {
  TopicDetailActivity$11(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onLoading(long total, long current, boolean isUploading) {
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    // Replies that arrive after the activity has finished are dropped, so no views of a closed
    // screen are touched. An empty body is also ignored.
    if (ActivityUtil.isAlive(activity.activity)) {
      if (!StringUtil.isEmpty(responseInfo.result)) {
        int code = HttpUtil.getCode(responseInfo.result);
        if (code == 0) {
          activity.bottomLikeIcon.setImageResource(R.drawable.liked);
          activity.likeIcon.setImageResource(R.drawable.liked);
          try {
            // The count is read back from the label. An empty label means no count was shown, so
            // it becomes "1". Otherwise "4" becomes 5 and is passed through formatCount. A label
            // that is not a plain integer throws and is only logged, which leaves the icons
            // already switched.
            String likeCount = activity.likeSumText.getText().toString();
            if (StringUtil.isEmpty(likeCount)) {
              activity.likeSumText.setText("1");
            }
            else {
              activity.likeSumText.setText(StringUtil.formatCount(String.valueOf(Integer.valueOf(likeCount) + 1)));
            }
            activity.likeSumText.setVisibility(View.VISIBLE);
            activity.likeText.setVisibility(View.GONE);
          }
          catch (Exception e) {
            TopicDetailActivity.logger.e(e);
          }
        }
        // the session has expired: log in again with the stored token
        else if (code == 10011) {
          UserSession userSession = MyAppContext.instance.getAppManager().getSessionManager().getUserSession();
          // With no stored session, both values stay empty and the login request is still sent
          // with them.
          String username = "", passwordToken = "";
          if (userSession != null) {
            username = userSession.getUsername();
            passwordToken = userSession.getPasswordToken();
          }
          activity.loginWithMobile(username, passwordToken);
        }
        else {
          ActivityUtil.showToast(activity.appContext, HttpUtil.getMessage(responseInfo.result));
        }
      }
    }
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    // Network failures show a generic error toast, without the isAlive check that onSuccess uses.
    ActivityUtil.showToast(activity.appContext, R.string.server_internal_error);
  }

  final TopicDetailActivity activity;
}
