/*
 * Changes the account password. A click on the title bar button checks the old, new and confirm
 * fields in turn with FireEye, then posts the old and new passwords to a password-change endpoint.
 * When the response code is SUCCESS, the token in the response is stored together with the
 * username read from the current session at startup, and the screen closes. Any other code shows
 * the server's message and leaves the screen open. Network failure shows a generic error toast.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Type;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.LoginMobileAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * 修改账户密码界面
 */

public class ChangePasswordActivity extends BaseActivity {
	/**
	 * The application context, used for the mismatch message string and for the success and
	 * failure toasts.
	 */
	MyAppContext appContext7;
	private TextView rightButton;
	private TextView titleText;
	EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	/**
	 * These are filled in order as the click handler moves through the fields, and
	 * submitPasswordChange reads them.
	 */
	String oldPassword = "", newPassword = "", confirmPassword = "";
	/**
	 * Kept so the response callback can check whether the activity is still alive before finishing
	 * it.
	 */
	Activity activity = this;
	String username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.hideSoftInputOnCreate = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);

		appContext7 = (MyAppContext) getApplicationContext();
		findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		findViews();
		loadUsername();
	}

	private void findViews() {
		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText(getString(R.string.change_password));
		oldPasswordInput = (EditText) findViewById(R.id.input_old_password);
		newPasswordInput = (EditText) findViewById(R.id.input_new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.input_confirm_new_password);
		rightButton = (TextView) findViewById(R.id.button_title_bar_right_text);
		rightButton.setText(R.string.finish);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Each field is read and added to the single FireEye instance with fe.a, and the
				// handler returns unless fe.a().a is true. So a failure on an early field leaves
				// the later fields unread and stops the submit.
				oldPassword = oldPasswordInput.getText().toString();
				FireEye fe = new FireEye(ChangePasswordActivity.this);
				fe.a(oldPasswordInput, Type.Required);
				if (!fe.a().a) {
					return;
				}
				newPassword = newPasswordInput.getText().toString();
				fe.a(newPasswordInput, Type.Required);
				if (!fe.a().a) {
					return;
				}
				confirmPassword = confirmPasswordInput.getText().toString();
				fe.a(confirmPasswordInput, Type.Required);
				if (!fe.a().a) {
					return;
				}

				// The mismatch message is set on Type.EqualsTo before the equality rule is built
				// against the new password's current text.
				Type.EqualsTo.d(appContext7.getString(R.string.Not_same_password_hint));
				fe.a(confirmPasswordInput, Type.EqualsTo.c(newPasswordInput.getText().toString()));
				if (!fe.a().a) {
					return;
				}

				// Reached only after all four checks have passed in a row.
				submitPasswordChange();
			}
		});
	}

	/**
	 * username stays null when there is no session. In that case the token is not written back
	 * after a successful change.
	 */
	private void loadUsername() {
		// 更新用户名
		UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
		if (userSession != null) {
			username = userSession.getUsername();
		}
	}

	/**
	 * The body holds the base parameters plus the current and new passwords. The confirmation is
	 * only compared on the device and is never sent.
	 */
	final void submitPasswordChange() {
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("currentPassword", oldPassword);
		params.addBodyParameter("newPassword", newPassword);

		ApiHelper
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/changeLoginPassword", params,
						new RequestCallBack<String>() {

							@Override
							public void onStart() {
							}

							@Override
							public void onLoading(long total, long current, boolean isUploading) {
							}

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								// Skips the rest of the callback when the activity is already
								// finishing.
								if (ChangePasswordActivity.this == null || ChangePasswordActivity.this.isFinishing()) {
									// activity 已经被结束
									return;
								}

								if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
									ActivityUtil.showToast(appContext7, R.string.change_password_ok);
									// The new token is parsed from the same response text whose
									// result code was just checked.
									String token = LoginMobileAPI.getAPIResult(responseInfo.result).getTokenPassword();

									// 写入新的token到本地
									if (!StringUtil.isBlank((CharSequence) username) && !StringUtil.isBlank((CharSequence) token)) {
										try {
											MyAppContext.instance.getAppComponent().getUserSessionDao()
													.login(username, token);
										} catch (Exception ex) {
										}
									}
									if (ActivityUtil.isActivityAlive(activity)) {
										finish();
									}
								} else {
									// On a non-success code the server's message is shown and the
									// inputs stay as entered.
									ActivityUtil.showToastText(ChangePasswordActivity.this,
											HttpUtil.getRetMsg(responseInfo.result));
								}
							}

							@Override
							public void onFailure(HttpException error, String msg) {
								// The toast uses the application context, so it does not depend on
								// the activity still being open.
								ActivityUtil.showToast(appContext7, R.string.server_internal_error);
							}
						});
	}

}
