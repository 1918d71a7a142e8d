/*
 * Handles the silent re-login made after the announcement request reported an expired session. On
 * success it stores the credentials and sends the announcement again; otherwise it clears the
 * session and asks the user to log in.
 */
package torritec.com.easestock.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class AddChatNoticeActivity$3 extends RequestCallBack<String> {
    final AddChatNoticeActivity noticeActivity;
    final String username;
    final String passwordToken;

    AddChatNoticeActivity$3(AddChatNoticeActivity activity, String username, String passwordToken)
    {
        noticeActivity = activity;
        this.username = username;
        this.passwordToken = passwordToken;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        if(!ActivityUtil.isActivityAlive(noticeActivity.activity) || StringUtil.isEmpty(responseInfo.result))
            return;
        if(HttpUtil.getResultCode(responseInfo.result) == 0)
        {
            // A failure to save is ignored, so the announcement is still resent with the content
            // already stored in the activity.
            try
            {
                MyAppContext.instance.getAccountManager().getSessionStore().saveSession(username, passwordToken);
            }
            catch(Exception exception) { }
            noticeActivity.sendAnnouncement();
            return;
        } else
        {
            // 清除登录信息，提示重新登录
            MyAppContext.instance.getAccountManager().getSessionStore().clearSession();
            LoginAlertDialog.show(noticeActivity.activity, "\u53D1\u8868\u516C\u544A");
            return;
        }
    }

    /**
     * A transport failure here leaves the screen as it is, with no tip and no resend.
     */
    @Override
    public void onFailure(HttpException httpException, String msg)
    {
    }
}
