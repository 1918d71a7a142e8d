/*
 * Callback for the mobile login that is made before a purchase is retried; it keeps the username
 * and password it was created with. On a success code it records the login in the session store
 * and calls buyTopic again. On any other code it clears the session and shows the login alert for
 * the buy feature. Dead activities and blank bodies are ignored, and a network failure only shows
 * a toast.
 */
package torritec.com.easestock.ui.activity;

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

class TopicDetailActivity$28 extends RequestCallBack<String> {
   final TopicDetailActivity activity;
   final String username;
   final String password;

   TopicDetailActivity$28(TopicDetailActivity activity, String username, String password) {
      this.activity = activity;
      this.username = username;
      this.password = password;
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
         int retCode = HttpUtil.getRetCode(responseInfo.result);
         if(retCode == ReturnCode.SUCCESS) {
            try {
               // Any exception from storing the session is caught and ignored, so buyTopic below
               // still runs.
               MyAppContext.instance.getAppComponent().getUserSessionDao().login(username, password);
            } catch (Exception e) {
            }

            this.activity.buyTopic();
         } else {
            MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
            // The feature name shown in the alert comes from the do_buy string resource.
            LoginAlertDialog.showLoginAlertForFeature(this.activity.activity, this.activity.getString(R.string.do_buy));
         }
      }

   }

   @Override
   public void onFailure(HttpException error, String msg) {
      ActivityUtil.showToast(this.activity.appContext, R.string.server_internal_error);
   }
}
