/*
 * Receives the reply to likeTopic's vote request and updates the row that sent it. A success code
 * shows the reward popup, switches the icon to liked and raises the displayed count by one; a
 * not-logged-in code starts a fresh login with the stored session, whose callback repeats the vote
 * on success; any other code shows the server's message. A transport failure shows a generic
 * server-error toast.
 */
package torritec.com.easestock.ui.adapter;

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

class LiveroomDetailAdapter$TopicViewHolder$5 extends RequestCallBack<String> {
    final LiveroomDetailAdapter.TopicViewHolder holder;
    
    LiveroomDetailAdapter$TopicViewHolder$5(LiveroomDetailAdapter.TopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The reply can arrive after the screen has gone, so no view is touched unless the
        // activity is still alive; a blank body is likewise ignored.
        if (!ActivityUtil.isActivityAlive(holder.adapter.activity)) {
            return;
        }
        
        if (!StringUtil.isBlank(responseInfo.result)) {
            int retCode = HttpUtil.getRetCode(responseInfo.result);
            if (retCode == ReturnCode.SUCCESS) {
                
                ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());
                
                holder.likeIcon.setImageResource(R.drawable.liked);
                try {
                    // The new count is worked from the text on screen: blank becomes 1, and "12"
                    // becomes 13 before formatWanYiWhole formats it. If the text does not parse as
                    // an integer, the exception is swallowed and the count and labels keep their
                    // previous state, while the icon has already changed.
                    String likeSumStr = holder.likeSum.getText().toString();
                    if (StringUtil.isBlank(likeSumStr)) {
                        holder.likeSum.setText("1");
                    } else {
                        int sum = Integer.valueOf(likeSumStr);
                        holder.likeSum.setText(StringUtil.formatWanYiWhole(String.valueOf(sum + 1)));
                    }
                    holder.likeSum.setVisibility(View.VISIBLE);
                    holder.like.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            } else if (retCode == ReturnCode.NOT_LOGGED_IN) {
                // not logged in: log in again with the stored session, then retry

                UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                // With no stored session both credentials stay empty strings and the login request
                // is still sent.
                String account = "";
                String password = "";
                if (userSession != null) {
                    account = userSession.getUsername();
                    password = userSession.getPasswordToken();
                }

                holder.loginWithMobile(account, password);
            } else {
                ActivityUtil.showToastText(holder.adapter.appContext, HttpUtil.getRetMsg(responseInfo.result));
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String backInfo) {
        ActivityUtil.showToast(holder.adapter.appContext, R.string.server_internal_error);
    }
}
