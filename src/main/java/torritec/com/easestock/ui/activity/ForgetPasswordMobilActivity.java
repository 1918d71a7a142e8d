/*
 * Collects a mobile number for a password reset and asks a remote domain service to send a
 * verification code to it. Tapping the right-hand title text reads the input, rejects a blank
 * value with a toast, connects to the domain and calls resetLoginPasswordByMobile with the request
 * id, the shared error listener and a success callback. That callback arrives from the service and
 * is moved to the UI thread, which opens the validation screen for the same number. When that
 * screen returns OK with ChangePassword set to "true", this activity passes the same result back
 * and finishes.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IResetLoginPasswordByMobileListener;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.StringUtil;

/**
 *
 * 忘记密码：输入手机号码
 *
 */
public class ForgetPasswordMobilActivity extends BaseActivity {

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

    @BindView(R.id.input_username)
    EditText inputUsername;

    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;

    /**
     * Kept so the anonymous listeners can use the activity as the Intent context and as the caller
     * of startActivityForResult.
     */
    Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw_mobil);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; initViews and bindListeners use those fields, so they must come after it.
        ButterKnife.bind(this);
        activity = this;
        initViews();
        bindListeners();
    }

    private void initViews() {
        textTitle.setText("重置密码");
        // The right-hand text is turned into the next-step action, while the search and user
        // buttons are hidden on this screen.
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("下一步");
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        buttonBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        } );
        textRight.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMobile();
            }
        } );
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    final void submitMobile() {
        // The number is used exactly as typed, with no trimming or format check here; only the
        // blank check below stops it.
        final String mobile = inputUsername.getText().toString();
        if (StringUtil.isBlank((CharSequence) mobile)) {
            ActivityUtils.showAppToast("请输入手机号码");
        } else {
            // The request id is read on the UI thread now and captured, since the connect
            // callback runs later.
            final int domainType = getRequestId();
            connectDomain(
                    new DomainConnectHelper.OnDomainConnectedListener() {
                        @Override
                        public void onConnected(DomainConnectHelper helper) {
                            // Sending waits until the domain connection exists, so the helper
                            // passed here is the one to call through.
                            sendVerifyCode(domainType, mobile, helper);
                        }
                    }
            );
        }
    }

    final void sendVerifyCode(int domainType,
                              final String mobile, DomainConnectHelper helper) {
        // The service calls this stub from outside the UI thread, so the success step is posted
        // with runOnUiThread before it starts the next activity.
        IResetLoginPasswordByMobileListener.Stub iResetLoginPasswordByMobileListener =
                new IResetLoginPasswordByMobileListener.Stub() {
                    @Override
                    public void onResetLoginPasswordByMobile() throws RemoteException {
                        runOnUiThread( new Runnable() {
                            @Override
                            public void run() {
                                openValidateActivity(mobile);
                            }
                        } );
                    }
                };

        try {
            // Failures reported by the service go to domainExceptionListener; a RemoteException
            // from the call itself is only printed, and the user sees no message for it here.
            helper.getDomain().resetLoginPasswordByMobile(domainType, domainExceptionListener,
                    iResetLoginPasswordByMobileListener, mobile);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void openValidateActivity(String mobile) {
        Logger.debug("重置密码  发送验证码成功!");

        Intent intent = new Intent( activity, ForgetPasswordValidateActivity.class );
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        intent.putExtras(bundle);

        // Request code 1 is sent, and onActivityResult acts on resultCode and the extra without
        // comparing the request code.
        activity.startActivityForResult( intent, 1 );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For example, RESULT_OK with ChangePassword "true" forwards RESULT_OK and closes this
        // screen, while "false", a missing extra or a cancel leaves it open.
        if (resultCode == RESULT_OK ){
            if (data.getStringExtra("ChangePassword") != null) {

                if ("true".equals(data.getStringExtra("ChangePassword"))) {

                    Intent intent = new Intent();
                    intent.putExtra("ChangePassword", "true");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Built on DomainErrorListener with this activity; the override only adds logging before the
     * base handling runs.
     */
    private IDomainExceptionListener domainExceptionListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(final int errorCode, final String errorMsg) throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logError(errorCode, errorMsg);
                }
            });
            // The base handler runs right away on the calling thread, so it may finish before the
            // posted log entry is written.
            super.onDomainException(errorCode, errorMsg);
        }
    };

    private static void logError(int errorCode, String errorMsg) {
        Logger.debug("忘记密码 输入手机页面错误(%d)：%s", errorCode, errorMsg);
    }
}
