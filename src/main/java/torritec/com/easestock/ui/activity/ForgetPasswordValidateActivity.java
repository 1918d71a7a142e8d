/*
 * Second step of a password reset by mobile number: the screen takes the number from the "mobile"
 * intent extra, lets the user enter the SMS code and a new password, and submits both to the
 * domain service. The resend button is controlled by codeSending and a Handler countdown that
 * lowers secondsLeft once a second, so a new code can be requested only after the countdown and
 * its reset message have run. Both service calls take a request id and go through connectDomain.
 * Their replies arrive on binder callbacks that switch back to the UI thread with runOnUiThread. A
 * successful reset returns RESULT_OK to the caller and closes the screen.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IResetLoginPasswordByMobileListener;
import torritec.com.easestock.service.aidl.IResetLoginPasswordByMobileVerifyListener;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.LoginEditText;

public class ForgetPasswordValidateActivity extends BaseActivity {

    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.input_validate)
    EditText inputValidate;
    @BindView(R.id.btn_validate)
    TextView btnValidate;
    @BindView(R.id.ll_validate)
    LinearLayout llValidate;
    @BindView(R.id.input_password)
    LoginEditText inputPassword;
    @BindView(R.id.ll_psw)
    LinearLayout llPsw;
    @BindView(R.id.button_login)
    Button buttonLogin;
    private Activity activity;
    /**
     * Seconds still shown on the resend button. It counts down from 60 and is set back to 60 when
     * it reaches 0, so each new countdown starts full.
     */
    int secondsLeft = 60;
    /**
     * Both message codes are final ints set from constants, which makes them compile-time
     * constants; that is what lets handleMessage use them as case labels.
     */
    private final int countdownMessage = 1;
    private final int resetMessage = 2;
    /**
     * True from the moment a countdown starts until the reset message is handled; while it is
     * true, taps on btnValidate are ignored.
     */
    boolean codeSending = false;
    /**
     * Phone number from the launching intent. It stays null if no extras were passed, so
     * requestValidateCode and resetPassword both check it before any service call.
     */
    String mobile;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw_verify);
        ButterKnife.bind(this);
        activity = this;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mobile = b.getString("mobile");
        }

        // initViews must run after ButterKnife.bind, because it uses the bound views and starts
        // the countdown.
        initViews();
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initViews() {
        textTitle.setText("重置密码");
        textRight.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);
        // The countdown starts here without any request being sent, so the resend button is locked
        // for a full cycle as soon as the screen opens.
        codeSending = true;
        btnValidate.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
        btnValidate.setText("已发送" + secondsLeft + "s");
        handler.sendEmptyMessageDelayed(countdownMessage, 1000);
    }

    private void setListeners() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
        btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown do nothing and show no message.
                if (!codeSending)
                    requestValidateCode();
            }
        });
    }

    final void requestValidateCode() {
        if (StringUtil.isBlank(mobile)) {
            ActivityUtils.showAppToast("手机号有误,请后退从新输入手机号");
            return;
        }

        // The button is locked and the countdown started before the service call, so repeat taps
        // stay blocked for the whole countdown even if the request is slow or fails.
        codeSending = true;
        btnValidate.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
        btnValidate.setText("已发送" + secondsLeft + "s");
        handler.sendEmptyMessageDelayed(countdownMessage, 1000);

        // The request id is taken before connecting and captured by the lambda, so the service
        // call receives that same id.
        int requestId = getRequestId();
        connectDomain(helper -> doRequestValidateCode(requestId, helper));
    }

    private void doRequestValidateCode(int originalRequestId, DomainConnectHelper helper) {
        try {
            helper.getDomain().resetLoginPasswordByMobile(originalRequestId, exceptionListener, new IResetLoginPasswordByMobileListener.Stub() {
                @Override
                public void onResetLoginPasswordByMobile() throws RemoteException {
                    // The service calls this listener from a binder thread, so the log and toast
                    // are posted to the UI thread.
                    runOnUiThread(() -> {
                        Logger.debug("重置密码  发送验证码成功!");
                        ActivityUtils.showAppToast("重置密码  发送验证码成功!");
                    });
                }
            }, mobile);
        } catch (RemoteException e) {
            // A RemoteException is only printed. The countdown keeps running and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    final void resetPassword() {
        // Both inputs are read first, then checked in a fixed order: mobile, code, password. Only
        // the first missing value is reported; for example, if both fields are empty, only the
        // code prompt appears.
        String psw = inputPassword.getText().toString();
        String validate = inputValidate.getText().toString();
        if (StringUtil.isBlank(mobile)) {
            ActivityUtils.showAppToast("手机号有误,请后退从新输入手机号");
            return;
        }
        if (StringUtil.isBlank(validate)) {
            ActivityUtils.showAppToast("请输入验证码");
            return;
        }
        if (StringUtil.isBlank(psw)) {
            ActivityUtils.showAppToast("请输入密码");
            return;
        }

        int requestId = getRequestId();
        connectDomain(helper -> doResetPassword(requestId, validate, psw, helper));
    }

    final void doResetPassword(int originalRequestId, String code,
                               String psw, DomainConnectHelper helper) {
        try {
            // The trailing argument 1 is passed to the service unchanged. The returned LoginDto is
            // ignored; only the fact that the success callback fired matters here.
            helper.getDomain().resetLoginPasswordByMobileVerify(originalRequestId, exceptionListener, new IResetLoginPasswordByMobileVerifyListener.Stub() {
                @Override
                public void onResetLoginPasswordByMobileVerify(LoginDto loginData) throws RemoteException {
                    // setResult and finish are UI-thread work, so finishWithSuccess is posted
                    // instead of being run on the binder thread.
                    runOnUiThread(() -> {
                        finishWithSuccess();

                    });
                }

                final void finishWithSuccess() {
                    Logger.debug("修改密码成功");
                    Intent result = new Intent();
                    result.putExtra("ChangePassword", "true");
                    // The caller receives "ChangePassword" as the string "true", not as a boolean.
                    setResult(RESULT_OK, result);
                    finish();
                }
            }, mobile, code, psw, 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收短信验证码倒计时的消息
     * <p>
     * 倒计时结束后，状态重置
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: from 60, the first tick shows 59s. The tick that brings secondsLeft to 0
            // skips the label update, restores 60 and schedules the reset one second later. The
            // button therefore unlocks about 61 seconds after the countdown began.
            switch (msg.what) {
                case countdownMessage:
                    secondsLeft--;
                    if (secondsLeft > 0) {
                        btnValidate.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
                        btnValidate.setText("已发送" + secondsLeft + "s");
                        handler.sendEmptyMessageDelayed(countdownMessage, 1000);
                    } else {
                        secondsLeft = 60;
                        handler.sendEmptyMessageDelayed(resetMessage, 1000);
                    }
                    break;
                case resetMessage:
                    // The reset restores the active colour and label and unlocks the button. Until
                    // it runs, clicks are ignored even though secondsLeft is already back at 60.
                    btnValidate.setBackgroundColor(ResourceUtils.getColor(R.color.C1));
                    btnValidate.setText("发送验证码");
                    codeSending = false;
                    break;
            }

        }
    };


    /**
     * Errors from either service call are first logged on the UI thread, then passed to
     * DomainErrorListener's own handling.
     */
    private IDomainExceptionListener exceptionListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int errorCode, String errorMsg) throws RemoteException {
            runOnUiThread(() -> Logger.debug("忘记密码 输入验证码密码 页面错误(%d)：%s", errorCode, errorMsg));
            super.onDomainException(errorCode, errorMsg);
        }
    };

}
