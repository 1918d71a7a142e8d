/*
 * Receives the reply to loginWithMobile. On a success code it records the account and password
 * token in the session store and repeats the vote through likeTopic; on any other code it clears
 * the stored session and shows the login alert for the like feature. Nothing happens if the
 * activity is gone or the body is blank, and a transport failure shows the server-error toast.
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

class LiveroomDetailAdapter$TopicViewHolder$6 extends RequestCallBack<String> {
    /**
     * The credentials are kept here so the values saved on success are exactly the ones the server
     * accepted.
     */
    final String mobile;
    final String tokenPassword;
    final LiveroomDetailAdapter.TopicViewHolder holder;
    
    LiveroomDetailAdapter$TopicViewHolder$6(LiveroomDetailAdapter.TopicViewHolder holder, String mobile, String tokenPassword) {
        this.holder = holder;
        this.mobile = mobile;
        this.tokenPassword = tokenPassword;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ActivityUtil.isActivityAlive(holder.adapter.activity) && !StringUtil.isBlank(responseInfo.result)) {
            int retCode = HttpUtil.getRetCode(responseInfo.result);
            if (retCode == ReturnCode.SUCCESS) {
                try {
                    // A failure to record the session is ignored, and the vote is retried anyway.
                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);

                } catch (Exception e) {
                }

                holder.likeTopic();
            } else {
                // clear session
                MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                LoginAlertDialog.showLoginAlertForFeature(holder.adapter.activity, holder.adapter.activity.getString(R.string.do_like));
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String backInfo) {
        ActivityUtil.showToast(holder.adapter.appContext, R.string.server_internal_error);
    }
}
