/*
 * HTTP callback that checks the given username and password. If the result code is 0, it hides the
 * login-required prompt and saves the credentials. Any other code shows a not-logged-in toast and
 * clears stored login info. It then either shows the login-required prompt or opens LoginActivity,
 * as actionType picks. A transport failure only shows a server-error toast, and a reply that
 * arrives after the activity is gone is dropped.
 */
package torritec.com.easestock.ui;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class ChatActivity$25 extends RequestCallBack<String>
{

    final ChatActivity chatActivity;
    /**
     * Chooses what happens on a rejected login: 1 shows the login-required prompt, 2 opens
     * LoginActivity for a result, and any other value only shows the toast and clears the stored
     * login.
     */
    final int actionType;
    final String password;
    final String username;

    ChatActivity$25(ChatActivity chatactivity, String s, String s1, int i)
    {
        chatActivity = chatactivity;
        username = s;
        password = s1;
        actionType = i;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        ActivityUtil.showToast(chatActivity.appContext, R.string.server_internal_error);
    }

    @Override
    public void onLoading(long l, long l1, boolean flag)
    {
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        // An empty body is dropped with no toast at all, and so is a reply that arrives after the
        // activity is gone.
        if (ActivityUtil.isActivityAlive(chatActivity.activity) && !StringUtil.isEmpty((CharSequence)responseinfo.result))
        {
            if (HttpUtil.getResultCode(responseinfo.result) == 0)
            {
                chatActivity.hideLoginRequired();
                try
                {
                    MyAppContext.instance.getUserManager().getLoginInfo().save(username, password);
                    return;
                }
                catch (Exception exception)
                {
                    return;
                }
            }
            ActivityUtil.showToast(chatActivity.appContext, R.string.not_login_error);
            MyAppContext.instance.getUserManager().getLoginInfo().clear();
            // These are two separate ifs, but actionType cannot match both, so at most one of the
            // two branches runs.
            if (actionType == 1)
            {
                chatActivity.showLoginRequired();
            }
            if (actionType == 2)
            {
                Intent intent = new Intent();
                intent.setClass(chatActivity.activity, LoginActivity.class);
                chatActivity.startActivityForResult(intent, 1);
                return;
            }
        }
    }
}
