/*
 * Handles the re-login response that follows a 10011 submit status. On status 0 it stores the
 * mobile and password token in the session manager and calls submitInvest() again with the title
 * and content saved earlier. Any other status clears the session and shows the login prompt. A
 * network failure shows a generic error toast.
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

class AddInvestActivity$6 extends RequestCallBack<String>
{
  final AddInvestActivity investActivity;
  final String mobile;
  final String tokenPassword;

  AddInvestActivity$6(AddInvestActivity investActivity, String mobile, String tokenPassword)
  {
    this.investActivity = investActivity;
    this.mobile = mobile;
    this.tokenPassword = tokenPassword;
  }

  public void onStart()
  {
  }

  public void onLoading(long total, long current, boolean isUploading)
  {
  }

  public void onSuccess(ResponseInfo<String> responseInfo) {
    // Does nothing if the screen has closed or the body is empty.
    if ((ActivityUtil.isActivityAlive(this.investActivity.activity)) && (!StringUtil.isEmpty((CharSequence) responseInfo.result))) {
      int statusCode = HttpUtil.getStatusCode(responseInfo.result);
      if (statusCode == 0) {
        // An exception while saving the login is swallowed, so the resubmit below still runs.
        try {
          MyAppContext.instance.getAppManager().getSessionManager().saveLogin(this.mobile, this.tokenPassword);
        }
        catch (Exception e)
        {
        }

        // Resends the title and content that send2() captured, not the editors' current text.
        this.investActivity.submitInvest();
      } else {
        MyAppContext.instance.getAppManager().getSessionManager().clearSession();
        LoginAlertDialog.showLogin(this.investActivity.activity, "推荐机会");
      }
    }
  }

  /**
   * This callback never changes canSend; the submit callback already reset it before login() was
   * called.
   */
  public void onFailure(HttpException error, String msg) {
    ActivityUtil.showToast(this.investActivity.activity, R.string.server_internal_error);
  }
}
