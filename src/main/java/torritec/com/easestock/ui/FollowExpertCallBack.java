/*
 * Handles the response to a follow-expert request for ChatActivity, holding the credentials used
 * for that request. A zero result code saves those credentials as the user session and adds the
 * follow in the activity. Any other code clears the session and shows a login alert. A network
 * failure only shows a toast.
 */
package torritec.com.easestock.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class FollowExpertCallBack extends RequestCallBack<String>
	{
		final ChatActivity chatActivity;
		final String username;
		final String passwordToken;

		FollowExpertCallBack(ChatActivity chatActivity, String username, String passwordToken)
			{
				this.chatActivity = chatActivity;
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
				if (ActivityUtil.isActivityAlive(chatActivity.activity))
					{
						if (!StringUtil.isEmpty(responseInfo.result))
							{
								int errorCode = HttpUtil.getResultCode(responseInfo.result);
										
								if (errorCode == 0)
									{
										try
											{
												// Exceptions while saving are ignored, so
												// addFollowExpert still runs when saving fails.
												MyAppContext.instance.getDataManager().getUserManager().saveUserSession(username, passwordToken);
											} catch (Exception e)
											{
												
											}
										chatActivity.addFollowExpert();
									} else {
										// Every nonzero code, not one specific value, clears the
										// stored session.
										MyAppContext.instance.getDataManager().getUserManager().clearUserSession();
										LoginAlertDialog.show(chatActivity.activity, "关注专家");
									}
							}
					}
			}
		
		
		@Override
		public void onFailure(HttpException error, String msg)
			{
				// Shown without checking whether the activity is still alive.
				ActivityUtil.showToast(chatActivity.appContext, R.string.server_internal_error);
			}
		
	}
