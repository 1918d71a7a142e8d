/*
 * Handles the HTTP response for the chat room list request sent by loadChatrooms. It carries
 * requestType so that, for a type 2 pull-to-refresh request, the refresh spinner is stopped on
 * both success and failure. A SUCCESS return code fills the adapter or shows the empty text.
 * NOT_LOGGED_IN clears the stored session. Views are touched only after checking that the activity
 * is still alive.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.OwnerChatroomListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.OwnerChatroomListVO;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;

class MyChatroomActivity$2 extends RequestCallBack<String> {
    final MyChatroomActivity activity;
    final int requestType;

    MyChatroomActivity$2(MyChatroomActivity activity, int requestType)
    {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        // The toast goes through the application context, so it is shown before the alive check,
        // even if the activity has gone.
        ActivityUtil.showToast(this.activity.appContext23, R.string.server_internal_error);
        if (ActivityUtil.isActivityAlive(this.activity.activity))
        {
            this.activity.progressHud.dismiss();
            // Only a type 2 request started a refresh gesture, so only then is the spinner
            // stopped.
            if (this.requestType == 2)
                if (this.activity.recyclerSwipe != null)
                    this.activity.recyclerSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onStart()
    {
        // The progress HUD appears only while firstLoad is true. It turns false after the first
        // success, so later resume reloads and refreshes run without the HUD.
        if ((ActivityUtil.isActivityAlive(this.activity.activity)) && (this.activity.firstLoad))
            this.activity.progressHud.show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        if (ActivityUtil.isActivityAlive(this.activity.activity))
        {
            this.activity.progressHud.dismiss();
            this.activity.firstLoad = false;
            if (this.requestType == 2)
                if (this.activity.recyclerSwipe != null)
                    this.activity.recyclerSwipe.setRefreshing(false);
            // The return code is read from the raw result string before the body is parsed.
            int retCode = HttpUtil.getRetCode(responseInfo.result);
            if (retCode == ReturnCode.NOT_LOGGED_IN)
            {
                // Clears the stored session through the application's component; the user sees a
                // toast but the list keeps its old content.
                MyAppContext.instance.getAppComponent().getUserSessionDao().resetSession();
                ActivityUtil.showToast(this.activity.appContext23, R.string.not_login_error);
            }
            else
            {
                // Any other non-success code leaves the screen unchanged and shows no message.
                if (retCode != ReturnCode.SUCCESS)
                    return;
                // A null parse result also leaves the screen unchanged.
                OwnerChatroomListVO apiResult = OwnerChatroomListAPI.getAPIResult(responseInfo.result);
                if (apiResult != null)
                {
                    // The list is kept on the activity as well as handed to the adapter below.
                    this.activity.chatroomList = apiResult.getChatroomList();
                    // A null or empty list shows no_content and hides recyclerSwipe.
                    if ((this.activity.chatroomList != null) && (this.activity.chatroomList.size() > 0))
                    {
                        // For a list of, say, three rooms: no_content is hidden, the list is
                        // shown, and all rows are redrawn through notifyDataSetChanged.
                        this.activity.mNoContent.setVisibility(View.GONE);
                        this.activity.recyclerSwipe.setVisibility(View.VISIBLE);
                        this.activity.adapter.setChatrooms(this.activity.chatroomList);
                        this.activity.adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        this.activity.mNoContent.setVisibility(View.VISIBLE);
                        this.activity.mNoContent.setText(this.activity.getString(R.string.no_content));
                        this.activity.recyclerSwipe.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
