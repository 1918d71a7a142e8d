/*
 * Handles the re-login response started by AddInvestActivity.login after the server reported the
 * user as logged out. On result code 0 it stores a session for the mobile number and password
 * token it was built with, then reposts the invest chance. Any other code clears the stored
 * session and shows the login prompt. A finished activity or a blank body is ignored, and a
 * network failure only shows a toast.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;

class AddInvestActivity$6 extends RequestCallBack<String> {
	final AddInvestActivity activity;
	final String mobile;
	final String tokenPassword;

	AddInvestActivity$6(AddInvestActivity activity, String mobile,
			String tokenPassword) {
		super();
		this.activity = activity;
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
		if (!ActivityUtil.isActivityAlive(activity.activity)) {
			return;
		}
		if (!StringUtil.isBlank((CharSequence) responseInfo.result)) {
			int code = HttpUtil.getResultCode(responseInfo.result);
			if (code == 0) {// 登录成功
				// An exception while storing the session is swallowed so the repost still goes
				// ahead.
				try {
					MyAppContext.instance
							.getAppComponent().getUserSessionDao()
							.login(mobile, tokenPassword);
				} catch (Exception e) {
				}
				// Reposts with the titleText and contentText captured by the original send.
				activity.postInvest();
			} else {
				MyAppContext.instance.getAppComponent()
						.getUserSessionDao().clearSession();
				LoginAlertDialog.showLoginAlertForFeature(activity.activity,
						"推荐机会");
			}
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		ActivityUtil.showToast(activity.activity, R.string.server_internal_error);
	}
}
