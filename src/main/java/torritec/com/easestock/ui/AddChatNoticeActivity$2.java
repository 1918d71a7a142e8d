/*
 * Handles the response of the add-announcement request. It finishes the editor on success,
 * silently logs in again when the session has expired, and otherwise shows the server's message or
 * a generic error.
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

class AddChatNoticeActivity$2 extends RequestCallBack<String> {
    final AddChatNoticeActivity noticeActivity;

    AddChatNoticeActivity$2(AddChatNoticeActivity activity)
    {
        noticeActivity = activity;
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
        // Resetting the flag first lets onSendClick accept a new send however this response ends,
        // including the early return when the activity is gone.
        noticeActivity.sending = 1;
        if(!ActivityUtil.isActivityAlive(noticeActivity.activity) || StringUtil.isEmpty(responseInfo.result))
            return;
        int resultCode = HttpUtil.getResultCode(responseInfo.result);
        // Result code 0 means the announcement was posted, so the editor closes.
        if(resultCode == 0)
        {
            if(ActivityUtil.isActivityAlive(noticeActivity.activity))
                noticeActivity.finish();
            return;
        }
        if(resultCode == 10011)
        {
            // 登录态失效，静默重新登录
            UserSession userSession = MyAppContext.instance.getAccountManager().getSessionStore().getUserSession();
            // Empty credentials are passed when no session is stored, so the login request still
            // goes out and AddChatNoticeActivity$3 handles the reply.
            String username = "";
            String passwordToken = "";
            if(null != userSession)
            {
                username = userSession.getUsername();
                passwordToken = userSession.getPasswordToken();
            }
            noticeActivity.loginMobile(username, passwordToken);
            return;
        } else
        {
            ActivityUtil.showTipText(noticeActivity.activity,HttpUtil.getResultMessage(responseInfo.result));
            return;
        }
    }

    @Override
    public void onFailure(HttpException httpException, String msg)
    {
        // A transport failure also resets the flag, so the user can tap send again.
        noticeActivity.sending = 1;
        ActivityUtil.showTipText(noticeActivity.activity,noticeActivity.getString(R.string.server_internal_error));
    }
}
