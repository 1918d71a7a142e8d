/*
 * xUtils HTTP callback for a comment send started by the activity. Success and failure both set
 * sendStatus back to 1, which lets TopicDetailActivity$16 send again. A SUCCESS code shows the
 * reward score, clears the reply target and input UI, and reloads the topic. A NOT_LOGGED_IN code
 * logs in again with the stored session. Any other code shows the server's message.
 */
package torritec.com.easestock.ui.activity;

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

class TopicDetailActivity$21 extends RequestCallBack<String> {
    final TopicDetailActivity activity;
    /**
     * When true, the typed text stays in inputText after a successful send.
     */
    final boolean keepText;

    TopicDetailActivity$21(TopicDetailActivity activity, boolean keepText) {
        this.activity = activity;
        this.keepText = keepText;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Reset first so the send button works again even if the activity is gone or the body is
        // blank.
        this.activity.sendStatus = 1;
        // A dead activity or a blank body skips every outcome below.
        if (ActivityUtil.isActivityAlive(this.activity.activity) && !StringUtil.isBlank((CharSequence) responseInfo.result)) {
            int retCode = HttpUtil.getRetCode(responseInfo.result);
            if (retCode == ReturnCode.SUCCESS) {
                // The reward score comes from parsing the same response body again through
                // BaseAPI.
                ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());
                this.activity.commentId = "";
                // Clearing commentId and referenceType makes the next send a plain referenceType 0
                // comment.
                this.activity.referenceType = 0;
                this.activity.inputText.clearFocus();
                ActivityUtil.hideKeyboard(this.activity);
                this.activity.resetInputHint();
                this.activity.collapseEmojiPanel();
                this.activity.collapseAddMorePanel();
                // Liveness is checked again after the UI calls above before reloading.
                if (ActivityUtil.isActivityAlive(this.activity.activity)) {
                    this.activity.needReload = true;
                    // needReload is set before loadTopicDetail(1) runs, so it is already true
                    // during that call.
                    this.activity.loadTopicDetail(1);
                    if (!this.keepText) {
                        this.activity.inputText.setText("");
                    }
                }
            } else if (retCode == ReturnCode.NOT_LOGGED_IN) {
                // Session expired: log in again with the stored credentials
                String username = "";
                // Stays empty when no session is stored, and the empty strings are passed to
                // loginWithMobileRetry as they are.
                String passwordToken = "";
                UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                if (userSession != null) {
                    username = userSession.getUsername();
                    passwordToken = userSession.getPasswordToken();
                }
                this.activity.loginWithMobileRetry(username, passwordToken);
            } else {
                // Any other code shows the server's message text.
                ActivityUtil.showToastTopText(this.activity.activity, HttpUtil.getRetMsg(responseInfo.result));
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // There is no retry: the user sees the server-error toast and has to tap send again.
        this.activity.sendStatus = 1;
        ActivityUtil.showToastTopText(this.activity.activity, this.activity.getString(R.string.server_internal_error));
    }
}
