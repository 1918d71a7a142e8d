/*
 * Handles the response to the purchase request. When the activity is alive and the body is
 * non-blank, it sets unusedFlagS to 1 and then branches on the return code. Success shows a toast
 * and reloads the topic with loadTopicDetail(1); not-logged-in logs in again through
 * loginWithMobile with the stored session's credentials; other codes show the server message. A
 * network failure shows a generic error and also sets unusedFlagS.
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

class TopicDetailActivity$27 extends RequestCallBack<String> {
   final TopicDetailActivity activity;

   TopicDetailActivity$27(TopicDetailActivity activity) {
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
      if(ActivityUtil.isActivityAlive(this.activity.activity) && !StringUtil.isBlank((CharSequence)responseInfo.result)) {
         // Set before the branch so it holds for every return code, not only for success.
         this.activity.unusedFlagS = 1;
         int retCode = HttpUtil.getRetCode(responseInfo.result);
         if(retCode == ReturnCode.SUCCESS) {
            ActivityUtil.showToastText(this.activity.activity, "购买成功");
            this.activity.loadTopicDetail(1);
         } else if(retCode == ReturnCode.NOT_LOGGED_IN) {
            UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
            // Empty strings are passed when no session is stored, so loginWithMobile never
            // receives null credentials from this path.
            String username = "";
            String password = "";
            if(userSession != null) {
               username = userSession.getUsername();
               password = userSession.getPasswordToken();
            }

            // TopicDetailActivity$28 handles this login's response and retries buyTopic when the
            // login succeeds.
            this.activity.loginWithMobile(username, password);
         } else {
            ActivityUtil.showToastText(this.activity.appContext, HttpUtil.getRetMsg(responseInfo.result));
         }
      }

   }

   @Override
   public void onFailure(HttpException error, String msg) {
      ActivityUtil.showToast(this.activity.appContext, R.string.server_internal_error);
      this.activity.unusedFlagS = 1;
   }
}
