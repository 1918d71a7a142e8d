/*
 * Handles the response to a full list load started by loadReports. It shows the progress dialog
 * only before any data has appeared. In pull-to-refresh mode 2 it clears the refresh spinner on
 * both success and failure. A success code replaces reportVO, redraws the list and writes the
 * result to the JSON cache under the activity's class name. A not-logged-in code starts a token
 * login, and the login callback calls loadReports again.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.WeeklyReportAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class WeeklyReportListActivity$3 extends RequestCallBack<String> {
	WeeklyReportListActivity$3(WeeklyReportListActivity activity, int requestMode) {
		this.activity = activity;
		this.requestMode = requestMode;
	}

	@Override
	public void onStart() {
		// firstLoad is already false when cached data was shown, so a start from cache shows no
		// dialog.
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing()) && (this.activity.firstLoad))
			this.activity.progressHud.show();
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		// The error toast appears only while nothing has loaded yet, and it comes before the
		// liveness check, so it also appears for a finishing activity.
		if (this.activity.firstLoad)
			ActivityUtil.showToast(this.activity.appContext, R.string.server_internal_error);
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing())) {
			this.activity.progressHud.dismiss();
			if ((this.requestMode == 2) && (this.activity.swipeRefreshLayout != null))
				this.activity.swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing())) {
			this.activity.progressHud.dismiss();
			if ((this.requestMode == 2) && (this.activity.swipeRefreshLayout != null))
				this.activity.swipeRefreshLayout.setRefreshing(false);
			if (!StringUtil.isBlank(info.result)) {
				int retcode = HttpUtil.getRetCode(info.result);
				// 用轻量token自动登录
				if (retcode == ReturnCode.NOT_LOGGED_IN) {
					UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
					String username = "";
					String password = "";
					// Without a stored session, or with a blank username or token, nothing happens
					// and the list stays as it was.
					if (session != null) {
						username = session.getUsername();
						password = session.getPasswordToken();
					}
					if ((!StringUtil.isBlank(username)) && (!StringUtil.isBlank(password)))
						this.activity.loginWithToken(username, password);
				}
				if (retcode == ReturnCode.SUCCESS) {
					this.activity.reportVO = WeeklyReportAPI.getAPIResult(info.result);
					if (this.activity.reportVO != null)
						this.activity.refreshList();
					MyAppContext.instance.getAppComponent().getJsonCacheDao().write(this.activity.simpleName, this.activity.reportVO);
					// Clearing firstLoad means later loads show no dialog, no first-load error
					// toast and no cache-first display.
					this.activity.firstLoad = false;
				}
			}
		}
	}

	final WeeklyReportListActivity activity;
	final int requestMode;
}
