/*
 * Handles the answer to the token login that the list callback starts on a not-logged-in code. On
 * success it stores the mobile number and token as the session and reloads the list in mode 1. Any
 * other code clears the stored session, shows a not-logged-in toast and opens QuickLoginActivity
 * for a result. Nothing is done if the activity is finishing or the body is blank.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class WeeklyReportListActivity$4 extends RequestCallBack<String> {
	WeeklyReportListActivity$4(WeeklyReportListActivity activity, String mobile, String tokenPassword) {
		this.activity = activity;
		this.mobile = mobile;
		this.tokenPassword = tokenPassword;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		ActivityUtil.showToast(this.activity.appContext, R.string.server_internal_error);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing())
				&& (!StringUtil.isBlank(info.result))) {
			if (HttpUtil.getRetCode(info.result) == ReturnCode.SUCCESS) {
				try {
					// A failure to store the session is swallowed, and the list reload below still
					// runs.
					MyAppContext.instance.getAppComponent().getUserSessionDao().login(this.mobile, this.tokenPassword);
				} catch (Exception ignored) {
				}
				this.activity.loadReports(1);
			} else {
				MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
				ActivityUtil.showToast(this.activity.appContext, R.string.not_login_error);
				Intent intent = new Intent();
				intent.setClass(this.activity.activity, QuickLoginActivity.class);
				// When QuickLoginActivity returns, onResume runs again and loadReports(1) retries
				// the list.
				this.activity.startActivityForResult(intent, 1);
			}
		}
	}

	final WeeklyReportListActivity activity;
	final String mobile;
	final String tokenPassword;
}
