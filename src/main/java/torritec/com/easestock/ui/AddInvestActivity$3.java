/*
 * Handles the response to the submit request. Both success and failure first set canSend back to
 * 1, so send2() accepts the next tap. Status 0 sets result 19 on the activity and shows the result
 * dialog. Status 10011 starts a re-login with the stored username and password token, and that
 * login's callback resubmits. Any other status shows the server's message, and a transport failure
 * shows a generic error toast.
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

class AddInvestActivity$3 extends RequestCallBack<String> {
  final AddInvestActivity investActivity;

  AddInvestActivity$3(AddInvestActivity investActivity) {
    this.investActivity = investActivity;
  }

  public void onStart() {
  }

  public void onLoading(long total, long current, boolean isUploading) {
  }

  public void onSuccess(ResponseInfo<String> responseInfo) {
    this.investActivity.canSend = 1;
    // Returns quietly, with no toast, when the screen is gone or the body is empty.
    if ((!ActivityUtil.isActivityAlive(this.investActivity.activity)) || (StringUtil.isEmpty((CharSequence) responseInfo.result)))
      return;

    int statusCode = HttpUtil.getStatusCode(responseInfo.result);
    if (statusCode == 0) {
      // Rechecked before touching the window, because setResult and the dialog need a live
      // activity.
      if (ActivityUtil.isActivityAlive(this.investActivity.activity)) {
        this.investActivity.activity.setResult(19);
        this.investActivity.showResultDialog();
      }
    } else if (statusCode == 10011) {
      // log in again with the stored credentials; a successful login resends the request
      UserSession userSession = MyAppContext.instance.getAppManager().getSessionManager().getUserSession();
      // Without a stored session, login() is sent empty strings.
      String mobile = "";
      String tokenPassWord = "";
      if (userSession != null) {
        mobile = userSession.getUsername();
        tokenPassWord = userSession.getPasswordToken();
      }
      // When this login succeeds, its callback calls submitInvest() directly, bypassing send2()'s
      // canSend check.
      this.investActivity.login(mobile, tokenPassWord);
    } else {
      // HttpUtil.getMessage extracts the server's message from the same body that getStatusCode
      // parsed.
      ActivityUtil.showToast(this.investActivity.activity, HttpUtil.getMessage(responseInfo.result));
    }
  }

  public void onFailure(HttpException error, String msg) {
    this.investActivity.canSend = 1;
    ActivityUtil.showToast(this.investActivity.activity, R.string.server_internal_error);
  }
}
