/*
 * Handles the string reply to a request made for a TopicViewHolder. A success code marks the row
 * as liked and raises its like count. A not-logged-in code starts a fresh login with the stored
 * credentials. Any other code shows the server's message, and network failures show a generic
 * error toast.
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

class ExpertDynamicAdapter$TopicViewHolder$5 extends RequestCallBack<String>
{

    final ExpertDynamicAdapter.TopicViewHolder viewHolder;

    public void onFailure( HttpException error, String msg )
    {
        ActivityUtil.showToast( viewHolder.adapter.appContext, R.string.server_internal_error );
    }

    public void onLoading( long total, long current, boolean isUploading )
    {
    }

    public void onStart()
    {
    }

    public void onSuccess( ResponseInfo<String> responseInfo )
    {
        // Nothing is touched once the screen has gone away: a null or finishing activity, or a
        // fragment that is no longer added. onFailure shows its toast through the adapter's
        // appContext without this check.
        if( viewHolder.adapter.activity == null || viewHolder.adapter.activity.isFinishing()
            || !viewHolder.adapter.fragment.isAdded() )
        {
            return;
        }
        String json = responseInfo.result;
        // A blank body ends the call with no feedback at all.
        if( !StringUtil.isBlank( json ) )
        {
            int retCode = HttpUtil.getRetCode( json );
            if( retCode == ReturnCode.SUCCESS )
            {
                ActivityUtil.showRewardPopup( BaseAPI.getAPIResult( json ).getRewardScore() );
                // The icon switches to liked before the count is parsed, so it changes even if the
                // parsing below fails.
                viewHolder.likeIcon.setImageResource( R.drawable.liked );
                try
                {
                    // Example: likeSum shows 41, so 42 is formatted and shown, and a blank count
                    // becomes 1. If the text does not parse as an integer, the exception is
                    // swallowed and the count and visibility changes are skipped.
                    String count = viewHolder.likeSum.getText().toString();
                    if( StringUtil.isBlank( count ) )
                    {
                        viewHolder.likeSum.setText( "1" );
                    } else
                    {
                        String newCount = StringUtil.formatWanYiWhole( String.valueOf( 1 + Integer.valueOf( count )
                            .intValue() ) );
                        viewHolder.likeSum.setText( newCount );
                    }
                    viewHolder.likeSum.setVisibility( View.VISIBLE );
                    viewHolder.like.setVisibility( View.GONE );
                } catch( Exception err )
                {
                }
            } else if( retCode == ReturnCode.NOT_LOGGED_IN )
            {
                // session expired: log in again with the stored credentials
                UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                // With no stored session both values stay empty strings, and loginWithMobile is
                // still called with them.
                String username = "";
                String passwordToken = "";
                if( session != null )
                {
                    username = session.getUsername();
                    passwordToken = session.getPasswordToken();
                }
                viewHolder.loginWithMobile( username, passwordToken );
            } else
            {
                // The message text comes from the reply itself rather than a local string
                // resource.
                ActivityUtil.showToastText( viewHolder.adapter.appContext, HttpUtil.getRetMsg( json ) );
            }
        }
    }

    ExpertDynamicAdapter$TopicViewHolder$5( ExpertDynamicAdapter.TopicViewHolder holder )
    {
        viewHolder = holder;
    }
}
