/*
 * Callback for the silent re-login sent by loginMobile. On a success code it stores the username
 * and token through the session DAO and reloads the expert list as a fresh load. On any other code
 * it clears the session, shows a not-logged-in toast and opens QuickLoginActivity for a result
 * with request code 1. A blank body or a detached fragment ends it without action, and a network
 * failure only shows a toast.
 */
package torritec.com.easestock.ui.fragment;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

class ExpertListFragment$4 extends RequestCallBack<String>
{
		final ExpertListFragment fragment;
		/**
		 * Kept so the exact credentials the server accepted can be written to the session.
		 */
		final String username;
		final String passwordToken;

		ExpertListFragment$4(ExpertListFragment listFragment, String user, String token) {
				fragment = listFragment;
				username = user;
				passwordToken = token;
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
				if (fragment.activity == null
						|| fragment.activity.isFinishing()
						|| !fragment.isAdded()) {
					return;
				}
				if (StringUtil.isBlank(responseInfo.result)) {
					return;
				}
				if (HttpUtil.getResultCode(responseInfo.result) == ReturnCode.SUCCESS) {
						// An exception while saving the session is ignored; the reload below runs
						// either way.
						try {
								MyAppContext.instance.getAppComponent().getUserSessionDao().login(username, passwordToken);

						} catch (Exception e) {
								
						}
						fragment.loadExperts(1);
				} else {
						MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
						ActivityUtil.showToast(fragment.appContext,
								R.string.not_login_error);
						// go to the login screen
						Intent intent = new Intent();
						intent.setClass(fragment.activity,
								QuickLoginActivity.class);
						fragment.getActivity().startActivityForResult(
								intent, 1);
				}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
				ActivityUtil.showToast(fragment.appContext, R.string.server_internal_error);
		}
}
