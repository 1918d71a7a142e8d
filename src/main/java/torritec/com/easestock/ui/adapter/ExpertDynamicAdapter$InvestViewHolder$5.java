/*
 * Handles the reply to a request on an invest row by its return code. A network failure only shows
 * a server error toast. A reply that arrives after the activity is gone or finishing, after the
 * fragment is detached, or with a blank body is ignored. On success it shows the reward popup and
 * marks the row liked. On not-logged-in it signs in again through the holder's loginWithMobile.
 * Any other code shows the server's message as a toast.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class ExpertDynamicAdapter$InvestViewHolder$5
  extends RequestCallBack<String>
{
  final ExpertDynamicAdapter.InvestViewHolder holder;

  ExpertDynamicAdapter$InvestViewHolder$5(ExpertDynamicAdapter.InvestViewHolder holder)
  {
    this.holder = holder;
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
    // These checks stop a late reply from touching views or showing popups for a screen that no
    // longer exists. The activity null check comes first, so isFinishing is only called on an
    // existing activity.
    if ((this.holder.adapter.activity == null) || (this.holder.adapter.activity.isFinishing()) || (!this.holder.adapter.fragment.isAdded()) || (StringUtil.isBlank(responseInfo.result))) {
      return;
    }
    // The return code is read from the raw body before the body is parsed again for the reward
    // score.
    int retCode = HttpUtil.getRetCode(responseInfo.result);
    if (retCode == ReturnCode.SUCCESS)
    {
      ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());
      // The liked icon is set outside the try block, so it changes even when the shown count
      // cannot be parsed.
      this.holder.likeIcon.setImageResource(R.drawable.liked);
      try
      {
        // The new count comes from the text already on screen, not from the server reply.
        String likeCount = this.holder.likeSum.getText().toString();
        // A blank count becomes "1". Otherwise the number is raised by one and formatted; for
        // example "41" is passed to formatWanYiWhole as "42".
        if (StringUtil.isBlank(likeCount)) {
          this.holder.likeSum.setText("1");
        } else {
          this.holder.likeSum.setText(StringUtil.formatWanYiWhole(String.valueOf(Integer.valueOf(likeCount).intValue() + 1)));
        }
        // The sum is shown and the plain like label hidden.
        this.holder.likeSum.setVisibility(View.VISIBLE);
        this.holder.like.setVisibility(View.GONE);
      }
      catch (Exception e)
      {
        // a like count that is not a plain number is left as it is
      }
    }
    else if (retCode == ReturnCode.NOT_LOGGED_IN)
    {
      // log in again with the stored credentials
      UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
      // Without a stored session, both values stay empty and loginWithMobile is still called with
      // them.
      String username = "";
      String passwordToken = "";
      if (session != null)
      {
        username = session.getUsername();
        passwordToken = session.getPasswordToken();
      }
      this.holder.loginWithMobile(username, passwordToken);
    }
    else
    {
      // Any other return code shows the message from the reply body, not a fixed string.
      ActivityUtil.showToastText((Context) this.holder.adapter.appContext, HttpUtil.getRetMsg(responseInfo.result));
    }
  }
}
