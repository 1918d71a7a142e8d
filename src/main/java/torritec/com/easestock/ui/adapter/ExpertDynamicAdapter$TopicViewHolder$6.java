/*
 * Handles the reply to a login attempt made for a TopicViewHolder with a username and password
 * token. A success code saves those credentials and calls voteTopic again. Any other code clears
 * the stored session and shows the login alert for the like feature. Network failures show a
 * generic error toast.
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

class ExpertDynamicAdapter$TopicViewHolder$6 extends RequestCallBack<String>
{

    final ExpertDynamicAdapter.TopicViewHolder holder;
    final String username;
    final String passwordToken;

    public void onFailure( HttpException error, String msg )
    {
        ActivityUtil.showToast( holder.adapter.appContext, R.string.server_internal_error );
    }

    public void onLoading( long total, long current, boolean isUploading )
    {
    }

    public void onStart()
    {
    }

    public void onSuccess( ResponseInfo<String> responseInfo )
    {
        // Same guard as the like callback: no work once the activity is null or finishing or the
        // fragment is detached.
        if( holder.adapter.activity == null || holder.adapter.activity.isFinishing()
            || !holder.adapter.fragment.isAdded() )
        {
            return;
        }
        String json = responseInfo.result;
        if( !StringUtil.isBlank( json ) )
        {
            int retCode = HttpUtil.getRetCode( json );
            if( retCode == ReturnCode.SUCCESS )
            {
                // A failure while saving the session is swallowed, so voteTopic still runs.
                try
                {
                    MyAppContext.instance.getAppComponent().getUserSessionDao().login( username, passwordToken );
                } catch( Exception err )
                {
                }
                holder.voteTopic();
            } else
            {
                MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                // The feature name shown in the alert comes from the do_like string resource.
                LoginAlertDialog.showLoginAlertForFeature( holder.adapter.activity, holder.adapter.activity
                    .getString( R.string.do_like ) );
            }
        }
    }

    /**
     * Keeps the credentials for onSuccess to pass to login.
     */
    ExpertDynamicAdapter$TopicViewHolder$6( ExpertDynamicAdapter.TopicViewHolder topicViewHolder, String username, String passwordToken )
    {
        holder = topicViewHolder;
        this.username = username;
        this.passwordToken = passwordToken;
    }
}
