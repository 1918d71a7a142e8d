/*
 * Runs the registration screen. It collects the mobile number, verification code, password and
 * invite code, checks them, and hands them to an injected RegisterPresenter. Views are bound by
 * ButterKnife and the presenter by the app's injection component in onCreate, so both are null
 * before that. The presenter calls back through the RegisterView methods here to show progress,
 * errors, the resend countdown, a reward popup or the next screen. onPause asks the presenter to
 * cancel the countdown and any pending registration.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Type;

import javax.inject.Inject;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.mvp.presenter.RegisterPresenter;
import torritec.com.easestock.ui.mvp.view.RegisterView;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.ProgressDialog;

public class RegisterActivity extends BaseActivity implements RegisterView {
    private final Logger logger = LoggerFactory.f();

    @Inject
    RegisterPresenter presenter;

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    @InjectView(R.id.button_back)
    ImageView mButtonBack;

    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;

    @InjectView(R.id.input_mobile)
    EditText mInputMobile;

    @InjectView(R.id.input_validate)
    EditText mInputValidate;

    @InjectView(R.id.button_send_validate)
    TextView mButtonSendValidate;

    @InjectView(R.id.input_password)
    EditText mInputPassword;

    @InjectView(R.id.input_invite_code)
    EditText mInputInviteCode;

    @InjectView(R.id.checkbox_agree_terms_of_service)
    CheckBox mCheckboxAgreeTermsOfService;

    @InjectView(R.id.button_terms_of_service)
    TextView mButtonTermsOfService;

    @InjectView(R.id.button_register)
    Button mButtonRegister;

    @InjectView(R.id.button_show_password)
    CheckBox mButtonShowPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the flag is already in place while the base
        // class's onCreate runs.
        hideSoftInputOnCreate = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before setupTitleBar, which writes to mTextTitle and
        // mButtonTitleBarRightText; before this call they are null.
        ButterKnife.inject(this);
        setupTitleBar();
        // This fills presenter and attaches this view, so presenter callbacks reach this screen;
        // onPause relies on presenter being non-null from here on.
        injectDependencies();
    }

    @Override
    public void onPause() {
        super.onPause();

        // This stops presenter work while the screen is not in the foreground, so a running
        // countdown or registration does not keep calling back into a paused activity.
        presenter.cancelCountdown();
        presenter.cancelRegister();
    }

    private void setupTitleBar() {
        mTextTitle.setText(R.string.register);

        mButtonTitleBarRightText.setText(R.string.login);
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
    }

    @OnCheckedChanged(R.id.button_show_password)
    void onShowPasswordChecked(boolean isChecked) {
        // When checked, the password field uses plain text input and the password shows. When
        // unchecked, the password variation is added back to mask it.
        if (isChecked) {
            mInputPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // move cursor to end
        mInputPassword.setSelection(mInputPassword.getText().length());
    }

    private void injectDependencies() {
        ((MyAppContext) getApplication()).getAppComponent().getPresenterInjectionComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close();
    }

    @OnClick(R.id.button_back)
    void onBackButtonClicked() {
        close();
    }

    @OnClick(R.id.button_title_bar_right_text)
    void onToLoginButtonClicked(){
        openQuickLogin();
        close();
    }

    @OnClick(R.id.button_send_validate)
    void onSendValidateButtonClicked() {
        FireEye fireEye = new FireEye(this);
        fireEye.a(mInputMobile, Type.Required, Type.Mobile);
        // The toast appears before requestCode is called, so it shows whatever the request's
        // outcome turns out to be.
        if (fireEye.a().a) {
            ActivityUtil.showToastTop(this, R.string.send_validate_ok);
            //手机号
            String mobile=mInputMobile.getText().toString();
            presenter.requestCode(mobile);
        }
    }

    @OnClick(R.id.button_register)
    void onRegisterButtonClicked() {
        FireEye fireEye = new FireEye(this);
        // Registration checks the mobile field only for being required and at least 11 characters,
        // not with the Mobile rule used when sending the code.
        fireEye.a(mInputMobile, Type.Required, Type.MinLength.a(11));
        fireEye.a(mInputValidate, Type.Required);
        fireEye.a(mInputPassword, Type.Required, Type.MinLength.a(6));
        if (fireEye.a().a) {
            // The agreement checkbox is checked only after the field rules pass; if it is
            // unticked, a toast from the agree_service string appears and nothing is submitted.
            if (mCheckboxAgreeTermsOfService.isChecked()) {
                // The invite code is passed as typed, possibly empty, with no rule, and the fourth
                // argument to register is always null here.
                String mobile = mInputMobile.getText().toString();
                String code = mInputValidate.getText().toString();
                String password = mInputPassword.getText().toString();
                String inviteCode = mInputInviteCode.getText().toString();

                //调用注册接口
                presenter.register(mobile, code, password, null, inviteCode);
            } else {
                showError(this.getString(R.string.agree_service));
            }
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            ProgressDialog.show(this, null, true);
        } else {
            ProgressDialog.dismiss(this);
        }
    }

    @Override
    public void showError(String msg) {
        ActivityUtil.showToastText(this, msg);
    }

    @Override
    public void showRegisterSuccess() {
        // Success uses the same toast path as errors.
        showError(getString(R.string.register_ok));
    }

    @Override
    public void showRewardPopup(LoginMobileVO vo) {
        // This reads vo.getRewardScore directly, so the presenter must pass a non-null value
        // object.
        ActivityUtil.showRewardPopup(vo.getRewardScore());
    }

    @Override
    public void close() {
        // The back button, the back press and the login link all reach it.
        finish();
    }

    @Override
    public void openQuickLogin() {
        // onToLoginButtonClicked calls this and then close, so quick login replaces the register
        // screen instead of stacking on it.
        startActivity(new Intent(this, QuickLoginActivity.class));
    }

    @Override
    public void showCountdown(long countdown, boolean canResend) {
        // A countdown of -1 resets the button to its send label and lets canResend decide whether
        // it can be tapped.
        if (countdown == -1) {
            mButtonSendValidate.setText(R.string.send_validate);
            mButtonSendValidate.setEnabled(canResend);
        } else {
            // The number shown is 59 minus countdown, so countdown 0 shows 59 and countdown 10
            // shows 49; the button stays disabled until the -1 call.
            String text = String.format(getString(R.string.wait_for_resend_verification_code), 60 - 1 - countdown);
            mButtonSendValidate.setText(text);
            mButtonSendValidate.setEnabled(false);
        }
    }

    @Override
    public void openRegisterFinish(String nickname) {
        Intent intent = new Intent(this,RegisterFinishActivity.class);
        // The next screen must read the extra under this exact key.
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }
}
