/*
 * Handles the balance-check response that comes before buying a paid topic. On a success code it
 * parses the body into a ScoreVO and compares the score with the topic's price. With enough coins
 * it shows a confirmation dialog whose buttons are TopicDetailActivity$26$1 and $26$2; with too
 * few it shows a prompt to earn coins, using $26$3 and $26$4. A not-logged-in code clears the
 * stored session and shows the login alert, and any other code shows the server's message as a
 * toast. Responses that arrive after the activity is gone, or that have a blank body, are ignored.
 */
package torritec.com.easestock.ui.activity;

import android.app.AlertDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.ScoreAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ScoreVO;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class TopicDetailActivity$26 extends RequestCallBack<String> {
   final TopicDetailActivity activity;

   TopicDetailActivity$26(TopicDetailActivity activity) {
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
      // Checked first so that no dialog is built on a finished activity and a blank body never
      // reaches the parsers.
      if(ActivityUtil.isActivityAlive(this.activity.activity) && !StringUtil.isBlank((CharSequence)responseInfo.result)) {
         int retCode = HttpUtil.getRetCode(responseInfo.result);
         if(retCode == ReturnCode.SUCCESS) {
            ScoreVO scoreVO = ScoreAPI.getAPIResult(responseInfo.result);
            // An equal balance counts as enough: a score of 50 against a price of 50 goes to the
            // confirmation branch.
            if(scoreVO.getScore() >= this.activity.topicDetail.getPrice()) {
               AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity.activity);
               alertDialog.setMessage("即将扣取" + String.valueOf(this.activity.topicDetail.getPrice()) + "金币，" + "你的金币余额为" + String.valueOf(scoreVO.getScore()) + "，是否继续？");
               alertDialog.setCancelable(true);
               alertDialog.setPositiveButton("继续", new TopicDetailActivity$26$1(this));
               alertDialog.setNegativeButton("取消", new TopicDetailActivity$26$2(this));
               alertDialog.show();
            } else {
               // Set before the prompt appears because this branch never reaches buyTopic.
               this.activity.unusedFlagS = 1;
               AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity.activity);
               alertDialog.setMessage("你当前金币余额为" + String.valueOf(scoreVO.getScore()) + "，金币不足，" + "请赚取更多金币。");
               alertDialog.setCancelable(true);
               alertDialog.setPositiveButton("赚金币", new TopicDetailActivity$26$3(this));
               alertDialog.setNegativeButton("取消", new TopicDetailActivity$26$4(this));
               alertDialog.show();
            }
         } else if(retCode == ReturnCode.NOT_LOGGED_IN) {
            MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
            LoginAlertDialog.showLoginAlertForFeature(this.activity.activity, "获取金币余额");
         } else {
            ActivityUtil.showToastText(this.activity.appContext, HttpUtil.getRetMsg(responseInfo.result));
         }
      }

   }

   @Override
   public void onFailure(HttpException error, String msg) {
      // A network failure only shows a toast, so no dialog appears and unusedFlagS is left
      // unchanged.
      ActivityUtil.showToast(this.activity.appContext, R.string.server_internal_error);
   }
}
