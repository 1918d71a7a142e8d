/*
 * Runs the registration form: the user enters a mobile number, requests a verification code, sets
 * a password and submits. The work goes to an injected RegisterPresenter, which reports back
 * through the RegisterView callbacks. onCreate binds the views with ButterKnife, sets up the title
 * bar, then gets the presenter from the application's activity component and attaches itself. Each
 * presenter call is preceded by FireEye rule checks on the input. The presenter drives the
 * progress dialog, the toasts, the resend countdown on the code button and the navigation to login
 * or to the finish screen.
 */
package torritec.com.easestock.ui;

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
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.activity.RegisterFinishActivity;
import torritec.com.easestock.ui.mvp.presenter.RegisterPresenter;
import torritec.com.easestock.ui.mvp.view.RegisterView;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.ProgressDialog;

public class RegisterActivity extends BaseActivity implements RegisterView {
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
    @InjectView(R.id.checkbox_agree_terms_of_service)
    CheckBox mCheckboxAgreeTermsOfService;
    @InjectView(R.id.button_terms_of_service)
    TextView mButtonTermsOfService;
    @InjectView(R.id.button_register)
    Button mButtonRegister;
    @InjectView(R.id.button_show_password)
    CheckBox mButtonShowPassword;

    private final Logger logger = LoggerFactory.f();


    @Override
    protected void onCreate(Bundle savedInstanceState){
        noTitle = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        initTitleBar();
        // Dependencies are injected after the views are bound, so the presenter field is null
        // until this call and nothing before it may use the presenter.
        injectDependencies();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        presenter.release();
    }

    private void initTitleBar() {
        //设置标题文字
        mTextTitle.setText(R.string.register);
        //设置右上角按钮文字
        mButtonTitleBarRightText.setText(R.string.login);
        //显示右上角按钮
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
    }

    @OnCheckedChanged(R.id.button_show_password)
    void onShowPasswordChecked(boolean checked) {
        if (checked) {
            // Plain TYPE_CLASS_TEXT shows the characters; adding TYPE_TEXT_VARIATION_PASSWORD
            // masks them again.
            mInputPassword.setInputType(InputType.TYPE_CLASS_TEXT );
        } else {
            mInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor after the last character, for example at position 8 for an
        // eight-character password, so typing continues at the end.
        mInputPassword.setSelection(mInputPassword.getText().length());
    }

    private void injectDependencies() {
        ((MyAppContext) this.getApplication()).getApplicationComponent().getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeView();
    }

    @OnClick(R.id.button_back)
    void onBackClicked() {
        closeView();
    }

    @OnClick(R.id.button_title_bar_right_text)
    void onToLoginClicked() {
        // gotoLogin starts the login screen first, then closeView finishes this one so that
        // registration is not left behind it.
        gotoLogin();
        closeView();
    }

    @OnClick(R.id.button_send_validate)
    void onSendValidateClicked() {
        // A new FireEye is built on each click, so only the rules registered on the next line
        // apply.
        FireEye fe = new FireEye(this);
        // The mobile field gets the Required and Mobile rules, and the presenter is called only
        // when fe.a().a is true.
        fe.a(mInputMobile, new Type[]{Type.Required, Type.Mobile});
        if(fe.a().a) {
            String mobile = mInputMobile.getText().toString();
            presenter.sendValidateCode(mobile);
        }
    }

    @OnClick(R.id.button_register)
    void onRegisterClicked() {
        FireEye fe = new FireEye(this);
        // Registration checks the mobile with Required and a rule built by Type.MinLength.a(11L),
        // not the Mobile rule used when sending a code. The code gets Required, and the password
        // gets Required plus Type.MinLength.a(6L).
        fe.a(mInputMobile, new Type[]{Type.Required, Type.MinLength.a(11L)});
        fe.a(mInputValidate, new Type[]{Type.Required});
        fe.a(mInputPassword, new Type[]{Type.Required, Type.MinLength.a(6L)});
        if(fe.a().a) {
            // The terms checkbox is tested only after the field rules pass; if it is unchecked,
            // nothing is sent and the agree_service text is shown as a toast.
            if (mCheckboxAgreeTermsOfService.isChecked()) {
                String mobile = mInputMobile.getText().toString();
                String validate = mInputValidate.getText().toString();
                String password = mInputPassword.getText().toString();
                presenter.register(mobile, validate, password, null, null);
            } else {
                showToast(getString(R.string.agree_service));
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            ProgressDialog.show(this, null, true);
        } else {
            ProgressDialog.dismiss(this);
        }
    }

    @Override
    public void showToast(String message) {
        ActivityUtil.showToast(this, message);
    }

    @Override
    public void onRegisterSuccess() {
        showToast(getString(R.string.register_ok));
    }

    @Override
    public void closeView() { this.finish(); }

    @Override
    public void gotoLogin(){
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void updateValidateButton(long timeLeft, boolean enabled) {
        // A timeLeft of -1 means no countdown: the button shows the send label and takes the
        // enabled flag from the caller. Any other value puts 59 minus timeLeft into the wait label
        // and disables the button; for example, timeLeft 20 shows 39.
        if (timeLeft == -1L) {
            mButtonSendValidate.setText(R.string.send_validate);
            mButtonSendValidate.setEnabled(enabled);
        } else {
            String nextSendLabel = String.format(getString(R.string.wait_for_resend_verification_code), 59L - timeLeft);
            mButtonSendValidate.setText(nextSendLabel);
            mButtonSendValidate.setEnabled(false);
        }
    }

    @Override
    public void gotoRegisterFinish(String mobile) {
        Intent intent = new Intent(this, RegisterFinishActivity.class);
        // The mobile number is passed under the extra key nickname.
        intent.putExtra("nickname", mobile);
        startActivity(intent);
    }
}
