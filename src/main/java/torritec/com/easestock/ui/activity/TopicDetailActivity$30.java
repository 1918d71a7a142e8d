/*
 * Callback for a mobile login that is retried before comment input is enabled; it keeps the
 * credentials it will store. On a success code it records the login and calls enableInput. On any
 * other code it clears the session and opens QuickLoginActivity with request code 1. Responses for
 * a dead activity or with a blank body are ignored.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$30 extends RequestCallBack<String> {
   final TopicDetailActivity activity;
   final String username;
   final String password;

   TopicDetailActivity$30(TopicDetailActivity activity, String username, String password) {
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
               // Any exception from storing the session is caught and ignored, so enableInput
               // still runs.
               MyAppContext.instance.getAppComponent().getUserSessionDao().login(username, password);
            } catch (Exception e) {
            }

            this.activity.enableInput();
         } else {
            MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
            Intent intent = new Intent();
            intent.setClass(this.activity.activity, QuickLoginActivity.class);
            // Started from the topic activity, so the login result returns to it.
            this.activity.startActivityForResult(intent, 1);
         }
      }

   }

   /**
    * A network failure does nothing here: no message appears and the input is left as it was.
    */
   @Override
   public void onFailure(HttpException error, String msg) {
   }
}
