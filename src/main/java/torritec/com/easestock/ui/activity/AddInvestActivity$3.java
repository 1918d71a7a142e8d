/*
 * Handles the response to the invest-chance POST made by postInvest. Every completion sets the
 * activity's sending flag back to 1 so send() accepts a new attempt. A non-blank body is read for
 * its result code. Success shows the reward popup, reports result code 19 to the caller and opens
 * the result dialog. A not-logged-in code logs in again with the stored session, and the login
 * callback then reposts. Any other code shows the server's message as a toast, and a blank body
 * gives no feedback.
 */
package torritec.com.easestock.ui.activity;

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

class AddInvestActivity$3 extends RequestCallBack<String> {
	final AddInvestActivity activity;

	AddInvestActivity$3(AddInvestActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Reset before the liveness check so the flag is cleared even when the activity is already
		// gone.
		activity.sending = 1;
		if (!ActivityUtil.isActivityAlive(activity.activity)) {
			return;
		}
		if (!StringUtil.isBlank((CharSequence) responseInfo.result)) {
			int code = HttpUtil.getResultCode(responseInfo.result);
			if (code == ReturnCode.SUCCESS) {
				if (!ActivityUtil.isActivityAlive(activity.activity)) {
					return;
				}
				ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());

				activity.activity
						.setResult(19);
				activity.showResultDialog();
			} else if (code == ReturnCode.NOT_LOGGED_IN) {
				// session expired: log in again with the stored credentials
				String username = "";
				String password = "";
				// Without a stored session, the login request goes out with empty credentials.
				UserSession session = MyAppContext.instance
						.getAppComponent().getUserSessionDao()
						.getSession();
				if (session != null) {
					username = session.getUsername();
					password = session.getPasswordToken();
				}
				activity.login(username, password);
			} else {
				ActivityUtil.showToastText(activity.activity, HttpUtil.getResultMessage(responseInfo.result));
			}
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		activity.sending = 1;
		// A network failure only shows a generic server-error toast; nothing is retried.
		ActivityUtil.showToast(activity.activity, R.string.server_internal_error);
	}
}
