/*
 * Runs the final step of a password reset by phone number: the number comes from the launching
 * intent, a verification code can be requested from the server, and the new password is posted
 * together with that code. A 60-second countdown starts when the screen opens and starts again
 * after each successful code request; while it runs, the resend button is not clickable and shows
 * the seconds left. The reset button runs a chain of checks on the code, the new password and the
 * confirmation, and calls resetPassword only when the last check passes. After a successful reset
 * the returned token and basic info go to the user session store, and the activity finishes.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import torritec.com.easestock.API.LoginMobileAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class ResetPasswordActivity extends BaseActivity  {

    EditText verifyCodeInput , newPasswordInput, confirmPasswordInput;
    String newPassword = "";
    String confirmPassword = "";
    /**
     * Only mobile gets the empty-string initial value; verifyCode stays null until the reset
     * button reads the code input.
     */
    String verifyCode , mobile = "";

    ProgressHUD progressHud;
    private LinearLayout backButton;
    private TextView  sendValidateButton, resetPasswordButton;
    /**
     * Created once in startCountdown and reused: a successful code request calls start again on
     * this same instance.
     */
    TimeCount timeCount;
    MyAppContext appContext;
    /**
     * Kept so the reset callback can ask ActivityUtil.isActivityAlive before calling finish.
     */
    Activity activity =this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        appContext = (MyAppContext) getApplicationContext();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras exist but hold no "mobile" entry, Bundle.getString returns null, so
            // mobile becomes null rather than the empty string.
            mobile = bundle.getString("mobile");
        }

        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // findViews must run before startCountdown, because the timer's callbacks write to
        // sendValidateButton.
        findViews();
        startCountdown();

    }

    /**
     * find views
     */

    private void findViews() {
        // Created before any request can be sent, because the request callbacks call show and
        // dismiss on it.
        progressHud = ProgressHUD.create(this, null, true, null);
        verifyCodeInput = (EditText) findViewById(R.id.register_validate);
        newPasswordInput = (EditText) findViewById(R.id.new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_new_password);

        resetPasswordButton = (TextView) findViewById(R.id.reset_password);
        sendValidateButton = (TextView) findViewById(R.id.send_validate);
        sendValidateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendValidateCode();
            }
        });

        resetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each step registers one field and then reads appContext.fireEye.a().a; the next
                // field is read only when that value is true, so a false result at any step stops
                // the chain and no request is sent.
                appContext.fireEye.a(verifyCodeInput,Type.Required);
                if (appContext.fireEye.a().a) {
                    verifyCode = verifyCodeInput.getText().toString();
                    // newPassword is stored before its own check runs, while confirmPassword is
                    // stored only after the new password has passed.
                    newPassword = newPasswordInput.getText().toString();
                    appContext.fireEye.a(newPasswordInput, Type.Required);
                    if (appContext.fireEye.a().a) {
                        confirmPassword = confirmPasswordInput.getText().toString();
                        appContext.fireEye.a(confirmPasswordInput, Type.Required);
                        if (appContext.fireEye.a().a) {
                            Type.EqualsTo.d(appContext.getString(R.string.Not_same_password_hint));
                            // The confirmation is compared with the text in the new-password field
                            // at click time, not with the stored newPassword value.
                            appContext.fireEye.a(confirmPasswordInput, Type.EqualsTo.c(newPasswordInput.getText().toString()));
                            if (appContext.fireEye.a().a) {
                                // Reached only when all four checks pass; resetPassword posts the
                                // confirmation text as the password, which the last check compared
                                // against the new-password field.
                                resetPassword();
                            }
                        }
                   }

                }
            }
        });





    }
    private void startCountdown(){
        // Runs for 60000 ms and ticks every 1000 ms, so the button shows about 60 countdown steps
        // before onFinish makes it clickable again.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }
    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长 countDownInterval時間間隔(一般为1000ms)
        }

        @Override
        public void onFinish() {//计时完毕
            // Restores the resend label and colour and makes the button clickable once the full 60
            // seconds have passed.
            sendValidateButton.setText(getString(R.string.re_send_validate));
            sendValidateButton.setTextColor(getResources().getColor(R.color.login_button_bg));
            sendValidateButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickable is set to false on every tick, so the button stays disabled for as long as
            // the timer runs. The seconds shown come from integer division: with 42300 ms left,
            // 42300 / 1000 gives 42.
            sendValidateButton.setClickable(false);
            sendValidateButton.setTextColor(getResources().getColor(R.color.grey));
            sendValidateButton.setText(getString(R.string.send_already) + "(" + millisUntilFinished / 1000 + ")" +  getString(R.string.second) +getString(R.string.resend));

        }
    }


    /**
     * send verify code
     */
    final void sendValidateCode() {

        // Posts the phone number on top of the shared base parameters; mobile may be empty or null
        // when the intent did not supply it.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.stocks.example/member/resetLoginPasswordByMobile",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        if (ResetPasswordActivity.this != null && !ResetPasswordActivity.this.isFinishing()) {
                            progressHud.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Once the activity is finishing, the response is dropped and no views are
                        // touched.
                        if (ResetPasswordActivity.this != null && !ResetPasswordActivity.this.isFinishing()) {
                            progressHud.dismiss();
                        } else {
                            return;
                        }

                        // A blank body ends the callback after the HUD has been dismissed, with no
                        // message shown.
                        if (StringUtil.isBlank((CharSequence) responseInfo.result)) {
                            return;
                        }

                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        // Result code 0 means the code was sent: the user sees a toast and the
                        // countdown starts again, so the button is locked for another 60 seconds.
                        // Any other code shows the server's message.
                        if (ret == 0) {
                            ActivityUtil.showToast(ResetPasswordActivity.this, R.string.send_validate_ok);
                            timeCount.start();
                        } else {
                            ActivityUtil.showToastText(ResetPasswordActivity.this,HttpUtil.getResultMessage(responseInfo.result));
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                         // The toast uses the application context, so it is shown even when the
                         // activity is finishing; the HUD is dismissed only while the activity is
                         // still running.
                         ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (ResetPasswordActivity.this != null && !ResetPasswordActivity.this.isFinishing()) {
                            progressHud.dismiss();
                        }
                    }
                });
    }

    /**
     * Posts mobile, verifyCode, the password and a fixed loginType of "1". Unlike
     * sendValidateCode, it shows no progress HUD.
     */
    final void resetPassword() {

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("verifyCode", verifyCode);
        params.addBodyParameter("password", confirmPassword);
        params.addBodyParameter("loginType", String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.stocks.example/member/resetLoginPasswordByMobileVerify",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The empty branch means "continue"; a finishing activity makes the
                        // callback return before any toast or session change.
                        if (ResetPasswordActivity.this != null && !ResetPasswordActivity.this.isFinishing()) {
                        } else {
                            return;
                        }

                        if (StringUtil.isBlank((CharSequence) responseInfo.result)) {
                            return;
                        }

                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        if (ret == 0) {
                            ActivityUtil.showToast(appContext, R.string.reset_password_ok);
                            // On success the body is parsed again as a login result to get the
                            // token password and basic info.
                            LoginMobileVO result = LoginMobileAPI.getAPIResult(responseInfo.result);
                            String tokenPassword  = result.getTokenPassword();
                            try {
                                // The session is updated only when both mobile and the token are
                                // non-blank. Any exception thrown while storing it is caught and
                                // dropped, so finish is still reached.
                                if (!StringUtil.isBlank((CharSequence) mobile) && !StringUtil.isBlank((CharSequence) tokenPassword)) {
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().saveBasicInfo(UserBasicInfo.from(result.getBasicInfo()));
                                }
                            }catch (Exception e) {
                            }

                            // Finishes only if the activity is still alive when the response
                            // arrives.
                            if( ActivityUtil.isActivityAlive(activity) ) {
                                finish();
                            }

                        } else {
                            ActivityUtil.showToastText(ResetPasswordActivity.this,HttpUtil.getResultMessage(responseInfo.result));
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure only shows a toast; the inputs stay as they were, so
                        // the user can tap reset again.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }




}
