/*
 * Handles the reply to a sign-in made with a known username and password token, then resumes the
 * like action. A network failure shows a server error toast. Replies for a gone or finishing
 * activity, a detached fragment or a blank body are ignored. On success it records the session and
 * calls voteTopic again. Otherwise it clears the stored session and asks the user to sign in for
 * the like feature.
 */
package torritec.com.easestock.ui.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class ExpertDynamicAdapter$InvestViewHolder$6
  extends RequestCallBack<String>
{
  final ExpertDynamicAdapter.InvestViewHolder holder;
  /**
   * These are the credentials the request was sent with. They are kept so a successful reply can
   * store them as the session.
   */
  final String username;
  final String passwordToken;

  ExpertDynamicAdapter$InvestViewHolder$6(ExpertDynamicAdapter.InvestViewHolder holder, String username, String passwordToken)
  {
    this.holder = holder;
    this.username = username;
    this.passwordToken = passwordToken;
  }

  @Override
  public void onFailure(HttpException exception, String message)
  {
    ActivityUtil.showToast(this.holder.adapter.appContext, R.string.server_internal_error);
  }
  
  @Override
  public void onLoading(long total, long current, boolean isUploading) {}
  
  @Override
  public void onStart() {}
  
  @Override
  public void onSuccess(ResponseInfo<String> responseInfo)
  {
    if ((this.holder.adapter.activity == null) || (this.holder.adapter.activity.isFinishing()) || (!this.holder.adapter.fragment.isAdded()) || (StringUtil.isBlank(responseInfo.result))) {
      return;
    }
    if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS)
    {
      try
      {
        // Any error while storing the session is caught and ignored, so voteTopic still runs after
        // a successful sign-in.
        MyAppContext.instance.getAppComponent().getUserSessionDao().login(this.username, this.passwordToken);
      }
      catch (Exception e) {}
      this.holder.voteTopic();
    }
    else
    {
      // The session is cleared before the prompt is shown, so the rejected credentials are not
      // kept. The do_like string tells the user which action needs a sign-in.
      MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
      LoginAlertDialog.showLoginAlertForFeature(this.holder.adapter.activity, this.holder.adapter.activity.getString(R.string.do_like));
    }
  }
}
