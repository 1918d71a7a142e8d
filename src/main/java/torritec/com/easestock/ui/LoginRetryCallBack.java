/*
 * Handles a login-retry response for ChatActivity. A zero code does nothing. Code 10011 tries the
 * mobile login again with the stored session credentials, and any other code shows the server's
 * message as a toast. Empty responses, and responses that arrive after the activity is gone, are
 * ignored.
 */
package torritec.com.easestock.ui;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class LoginRetryCallBack extends RequestCallBack<String>
	{
		final ChatActivity chatActivity;

		LoginRetryCallBack(ChatActivity chatActivity)
			{
				this.chatActivity = chatActivity;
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
								
								if (errorCode != 0)
									{
										if (errorCode == 10011)
											{
												// These stay empty when no session is stored, so
												// loginByMobile then receives empty strings.
												String username = "";
												String passwordToken = "";
												
												UserSession sessionVo = MyAppContext.instance.getDataManager().getUserManager().getUserSession();
												if (sessionVo != null)
													{
														username = sessionVo.getUsername();
														passwordToken = sessionVo.getPasswordToken();
													}
												chatActivity.loginByMobile(username, passwordToken);
											} else {
												// Uses the application context with the message text
												// taken from the response body.
												ActivityUtil.showToast((Context) chatActivity.appContext, HttpUtil.getResultMessage(responseInfo.result));
											}
									}
							}
					}
			}
		
		
		@Override
		public void onFailure(HttpException error, String msg)
			{
				// Network failures show a generic server-error toast from the application context,
				// whether or not the activity is alive.
				ActivityUtil.showToast(chatActivity.appContext, R.string.server_internal_error);
			}
		
	}
