/*
 * Collects a phone number, validates it, posts it to a password-reset endpoint and, on success,
 * hands the number to ResetPasswordActivity. onCreate wires the back button and then findViews,
 * which builds the progress HUD and the next button's listener. That listener stores the validated
 * number in the mobile field before requesting the reset, and the request callback later reads
 * that field to forward it. The HUD is shown when the request starts and dismissed on success or
 * failure, with guards so a finishing screen is not touched.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.yoojia.fireeye.Type;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 忘记密码1
 */
public class ForgetPasswordActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView nextButton;
	EditText mobileInput;

	ProgressHUD progressHud;

	/**
	 * Empty until the next button passes validation; the success callback reads it after the
	 * request completes, so it must be set before requestPasswordReset runs.
	 */
	String mobile = "";
	MyAppContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		appContext = (MyAppContext) getApplicationContext();
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		findViews();
	}

	private void findViews() {
		// Created once here and reused for every request, so repeated taps show and dismiss the
		// same dialog.
		progressHud = ProgressHUD.create(ForgetPasswordActivity.this, null, true, null);
		mobileInput = (EditText) findViewById(R.id.mobile);

		mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
		nextButton = (TextView) findViewById(R.id.next);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The input is checked against both the required and mobile-number rules; the
				// number is captured and the request sent only inside the branch below.
				appContext.fireEye.a(mobileInput, new Type[]{Type.Required, Type.Mobile});
				if (appContext.fireEye.a().a) {
					mobile = mobileInput.getText().toString();
					requestPasswordReset();
				}
			}
		});
	}

	/**
	 * 请求通过手机号重置登录密码
	 */
	void requestPasswordReset() {
		// Common parameters come from ApiHelper; only the mobile number is added for this call.
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("mobile", mobile);
		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://passport.service.example/member/resetLoginPasswordByMobile", params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						if (ForgetPasswordActivity.this == null || isFinishing()) {
							return;
						}
						progressHud.show();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (ForgetPasswordActivity.this == null || isFinishing()) {
							return;
						}
						progressHud.dismiss();
						int retCode = HttpUtil.getRetCode(responseInfo.result);
						// On success the reset screen opens with the number under the "mobile" key
						// and this screen finishes, so back navigation skips it; any other code
						// shows the server's own message and leaves the user here to retry.
						if (retCode == ReturnCode.SUCCESS) {
							ActivityUtil.showToast(ForgetPasswordActivity.this, R.string.send_validate_ok);
							Intent intent = new Intent();
							intent.setClass(ForgetPasswordActivity.this, ResetPasswordActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("mobile", mobile);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						} else {
							String retMsg = HttpUtil.getRetMsg(responseInfo.result);
							ActivityUtil.showToastText(ForgetPasswordActivity.this, retMsg);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// The toast uses the application context, so it is shown before the
						// finishing check even when this screen is closing.
						ActivityUtil.showToast(appContext, R.string.server_internal_error);
						if (ForgetPasswordActivity.this == null || isFinishing()) {
							return;
						}
						progressHud.dismiss();
					}
				});
	}
}
