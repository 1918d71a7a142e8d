/*
 * Login screen that signs a user in with a mobile number plus either a password or a verification
 * code, switching between the two with one button. The current mode lives in loginMode, is saved
 * and restored through the base class's state hooks, and is applied to the views by
 * updateLoginMode once the view exists. Clicks check the fields, then start a login or code
 * request through the base class's subscribe helpers. On success, a token goes to an optional
 * listener and then to the hosting activity. Requesting a code drives a 60-step countdown on the
 * request button.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Type;

import java.util.concurrent.TimeUnit;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.base.base2.BaseFragment2;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.ForgetPasswordActivity;
import torritec.com.easestock.ui.activity.MineActivity;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.ui.activity.RegisterActivity;
import torritec.com.easestock.util.ActivityUtil;

import rx.Observable;

public class LoginFragment extends BaseFragment2 {

    // 使用手机 + 密码方式登录
    private static final int MODE_PASSWORD = 0;
    // 使用手机 + 验证码方式登录
    private static final int MODE_VERIFY_CODE = 1;

    private static final String KEY_LOGIN_MODE = "login_mode";
    private static final String TAG_LOGIN = "login";
    private static final String TAG_RECEIVE_VERIFY_CODE = "receive_verify_code";
    /**
     * Marks for showCountdown that no countdown is running. -1 cannot clash with a tick because
     * Observable.interval counts up from 0.
     */
    private static final long COUNTDOWN_IDLE = -1;

    @InjectView(R.id.input_mobile)
    EditText mInputMobile;
    @InjectView(R.id.input_password)
    EditText mInputPassword;
    @InjectView(R.id.text_password)
    TextView mTextPassword;
    @InjectView(R.id.button_receive_verify_code)
    TextView mButtonReceiveVerifyCode;
    @InjectView(R.id.button_change_login_mode)
    TextView mButtonChangeLoginMode;
    @InjectView(R.id.button_login)
    Button mButtonLogin;
    @InjectView(R.id.button_forget_password)
    TextView mButtonForgetPassword;
    @InjectView(R.id.button_register)
    TextView mButtonRegister;

    /**
     * Always MODE_PASSWORD or MODE_VERIFY_CODE. It starts at 0, which is password mode, until
     * restoreState or a toggle changes it.
     */
    private int loginMode;
    private OnLoggedInListener onLoggedInListener;

    /** Told when a login succeeds (the login hosts, LoginActivity and UserActivity, close themselves then). */
    public interface OnLoggedInListener {
        void onLoggedIn(LoginDto loginDto);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    public void setOnLoggedInListener(OnLoggedInListener listener) {
        this.onLoggedInListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the mode that may have been restored before the view existed; this also empties
        // the password field.
        updateLoginMode(loginMode);
        mInputPassword.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    /**
     * Returns true for every action, so the keyboard's own handling is always consumed. Only the
     * Done action triggers a login, exactly as if the login button were clicked.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onLoginClicked();
        }
        return true;
    }

    /**
     * Sets only the field, falling back to password mode when the bundle has no saved mode;
     * updateLoginMode is what applies it to the views.
     */
    @Override
    protected void restoreState(Bundle savedState) {
        // 恢复上次的登录模式
        loginMode = savedState.getInt(KEY_LOGIN_MODE, MODE_PASSWORD);
    }

    @Override
    protected void saveState(Bundle outState) {
        outState.putInt(KEY_LOGIN_MODE, loginMode);
    }

    protected void clearInput() {
        mInputPassword.setText("");
    }

    @OnClick(R.id.button_change_login_mode)
    void onChangeLoginModeClicked() {
        // Flips between the two modes. For example, password mode (0) becomes verify-code mode
        // (1), which also shows the request-code button.
        loginMode = loginMode == MODE_PASSWORD ? MODE_VERIFY_CODE : MODE_PASSWORD;
        updateLoginMode(loginMode);
    }

    /**
     * Analytics are recorded on every click by host type, before the fields are checked. The
     * request goes out only when the flag read from eye.a().a is true. The same input is sent as
     * the password or as the code depending on loginMode, and both success paths end in
     * notifyLoginSucceeded.
     */
    @OnClick(R.id.button_login)
    void onLoginClicked() {
        // 用户点击登录按钮
        if(getActivity() instanceof QuickLoginActivity){
            Analytics.trackLoginQuick(getActivity());
        }else{
            Analytics.trackLoginFromMine(getActivity());
        }

        FireEye eye = new FireEye(getActivity());
        eye.a(mInputMobile, Type.Required, Type.Mobile)
                .a(mInputPassword, Type.Required);
        if (eye.a().a) {
            final String mobile = mInputMobile.getText().toString();
            final String password = mInputPassword.getText().toString();
            if (loginMode == MODE_PASSWORD) {
                subscribe2(authDomain.loginByPassword(mobile,password), TAG_LOGIN, o -> {
                    onLoginSuccess(o);
                });
            } else {
                subscribe2(authDomain.loginByVerificationCode(mobile, password), TAG_LOGIN, o -> {
                    handleLoginSuccess(o);
                });
            }
        }
    }

    /**
     * Success path for code login, with the same two steps as onLoginSuccess: show the reward
     * popup with the returned score, then notify the listener and the host.
     */
    private void handleLoginSuccess(LoginMobileVO loginMobileVO) {
        ActivityUtil.showRewardPopup(loginMobileVO.getRewardScore());
        notifyLoginSucceeded(loginMobileVO);
    }

    private void onLoginSuccess(LoginMobileVO loginMobileVO) {
        // 登录成功处理
        ActivityUtil.showRewardPopup(loginMobileVO.getRewardScore());
        notifyLoginSucceeded(loginMobileVO);
    }

    @OnClick(R.id.button_receive_verify_code)
    void onReceiveVerifyCodeClicked() {
        FireEye eye = new FireEye(getActivity());
        eye.a(mInputMobile, Type.Required, Type.Mobile);
        if (eye.a().a) {
            String mobile = mInputMobile.getText().toString();

            // The countdown starts only after sendVerificationCode emits, since each emission is
            // mapped to a one-second interval. take(60) stops after ticks 0 to 59, so the button
            // reads 59 down to 0 before completion re-enables it. onRequestStart disables the
            // button for the wait, and an error re-enables it and shows the error.
            subscribe(authDomain.sendVerificationCode(mobile).subscribeOn(appSchedulers.ioScheduler()).flatMap(o -> tickEverySecond(o))
                            .take(60),
                    TAG_RECEIVE_VERIFY_CODE,
                    o -> onCountdownTick((Long)o),
                    o -> onCountdownError(o),
                    null,
                    () -> onRequestStart(),
                    () -> onRequestComplete()
            );
        }
    }

    /**
     * Ignores the send result, which only marks when ticking starts; the first tick comes one
     * second later.
     */
    private static Observable tickEverySecond(Object sendResult) {
        return Observable.interval(1L, TimeUnit.SECONDS);
    }

    private void onCountdownTick(long countdown) {
        // 显示倒计时 & 关闭按钮
        showCountdown(countdown, false);
    }

    private void onCountdownError(Throwable throwable) {
        showCountdown(COUNTDOWN_IDLE, true);
        showError(throwable);
    }

    final void onRequestComplete() {
        // 恢复未倒计时状态 & 恢复按钮
        showCountdown(COUNTDOWN_IDLE, true);
    }

    final void onRequestStart() {
        // 恢复未倒计时状态 & 禁用按钮
        showCountdown(COUNTDOWN_IDLE, false);
    }

    @OnClick(R.id.button_forget_password)
    void onForgetPasswordClicked() {
        openForgetPassword();
    }

    @OnClick(R.id.button_register)
    void onRegisterClicked() {
        if(getActivity() instanceof QuickLoginActivity){
            Analytics.trackRegisterQuick(getActivity());
        }else{
            Analytics.trackRegisterFromMine(getActivity());
        }
        openRegister();
    }

    /**
     * Sets the toggle text, the visibility of the request-code button, and the label and hint of
     * the shared input to match mode. It then clears that input, so text typed for one mode is not
     * submitted in the other.
     */
    private void updateLoginMode(int mode) {
        if (mode == MODE_PASSWORD) {
            mButtonChangeLoginMode.setText(R.string.login_with_verify_code);
            mButtonReceiveVerifyCode.setVisibility(View.GONE);
            mTextPassword.setText(R.string.login_password);
            mInputPassword.setHint(R.string.login_password_hint);
        } else {
            mButtonChangeLoginMode.setText(R.string.login_with_password);
            mButtonReceiveVerifyCode.setVisibility(View.VISIBLE);
            mTextPassword.setText(R.string.login_verify_code);
            mInputPassword.setHint(R.string.verify_code_hint);
        }
        mInputPassword.setText("");
        loginMode = mode;
    }

    /**
     * Passes only the token password on to the listener. Then, whether or not a listener is set, a
     * MineActivity host switches to its logged-in page and a QuickLoginActivity host closes. Other
     * hosts get no further call.
     */
    private void notifyLoginSucceeded(LoginMobileVO loginMobileVO) {
        if (onLoggedInListener != null) {
            LoginDto loginDto = new LoginDto();
            loginDto.tokenPassword = loginMobileVO.getTokenPassword();
            onLoggedInListener.onLoggedIn(loginDto);
        }
        Activity activity = getActivity();
        if (activity instanceof MineActivity) {
            ((MineActivity) getActivity()).showLoggedInPage();
        } else if (activity instanceof QuickLoginActivity) {
            ((QuickLoginActivity)getActivity()).close();
        }
    }

    /**
     * With COUNTDOWN_IDLE the button shows its default text and takes the given enabled state. Any
     * other value is a tick: the button shows 59 minus it and is disabled, so tick 14 shows 45.
     */
    private void showCountdown(long countdown, boolean enabled) {
        if (countdown == COUNTDOWN_IDLE) {
            mButtonReceiveVerifyCode.setText(R.string.receive_verify_code);
            mButtonReceiveVerifyCode.setEnabled(enabled);
        } else {
            String hint = String.format(getString(R.string.wait_for_resend_verification_code), 59 - countdown);
            mButtonReceiveVerifyCode.setText(hint);
            mButtonReceiveVerifyCode.setEnabled(false);
        }
    }

    private void openForgetPassword() {
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        getActivity().startActivity(intent);
    }

    private void openRegister() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        getActivity().startActivity(intent);
    }

}
