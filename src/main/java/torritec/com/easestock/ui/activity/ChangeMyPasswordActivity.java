/*
 * Collects the current password and the new password entered twice, checks them, and sends a
 * change request over the domain connection; the answer comes back on one of two listener objects.
 * The submitting flag links these steps: it is set to 1 when a request goes out and reset to 0 by
 * the success or domain-error listener, so further taps do nothing while a request is pending. On
 * success a toast is shown and the screen closes through onBackPressed.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.service.aidl.IChangeLoginPasswordListener;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.StringUtil;

public class ChangeMyPasswordActivity extends BaseActivity {

    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.edt_org_psw)
    EditText edtOrgPsw;
    @BindView(R.id.edt_new_psw)
    EditText edtNewPsw;
    @BindView(R.id.edt_new_psw2)
    EditText edtNewPsw2;
    /**
     * Both values are captured by validateAndSubmit and read later by requestPasswordChange, once
     * the domain connection is ready.
     */
    String originalPassword;//原始密码
    String newPassword;//新密码
    /**
     * 0 means idle and 1 means a request is in flight; any other value would also block
     * submission, since only 0 is checked.
     */
    int submitting = 0;
    Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_my_password);
        // Binding must come before initViews and initListeners, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);
        activity = this;

        initViews();
        initListeners();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initListeners() {
        buttonBack.setOnClickListener(view -> onBackClicked(view));
        textRight.setOnClickListener(view -> onSubmitClicked(view));
    }

    private void onSubmitClicked(View view) {
        validateAndSubmit();
    }

    /**
     * The checks run in a fixed order (current, new, confirmation, match), and only the first
     * failure shows its toast. Example: current "a", new "b", confirmation "c" passes the three
     * blank checks, then fails the match check, and nothing is sent.
     */
    private void validateAndSubmit() {
        if ((edtOrgPsw.getText() == null) | (StringUtil.isBlank(edtOrgPsw.getText().toString()))) {
            ActivityUtils.showAppToast("请输入原密码");
        } else if ((edtNewPsw.getText() == null) | (StringUtil.isBlank(edtNewPsw.getText().toString()))) {
            ActivityUtils.showAppToast("请输入新密码");
        } else if ((edtNewPsw2.getText() == null) | (StringUtil.isBlank(edtNewPsw2.getText().toString()))) {
            ActivityUtils.showAppToast("请再次确认新密码");
        } else if (!edtNewPsw2.getText().toString().equals(edtNewPsw.getText().toString())) {
            ActivityUtils.showAppToast("新密码不同一");
        } else {
            originalPassword = edtOrgPsw.getText().toString();
            // The confirmation field is used here; the check above guarantees it equals the
            // new-password field.
            newPassword = edtNewPsw2.getText().toString();
            submitPasswordChange();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isSwipeBackEnabled()
    {
        // The screen closes when swiped right.
        return true;
    }

    private void submitPasswordChange() {
        // A second tap while the first request is pending finds submitting == 1 and returns
        // without sending.
        if (submitting == 0) {
            submitting = 1;
            // The id is read before connecting so that the lambda captures a fixed value for this
            // request.
            int requestId = getRequestId();

            connectDomain(helper -> requestPasswordChange(requestId, helper));
        }
    }

    private void requestPasswordChange(int requestId, DomainConnectHelper helper) {
        try {
            // Both listeners travel with the request, so the result is reported through whichever
            // one the domain calls.
            helper.getDomain().changeLoginPassword(requestId, domainExceptionListener,
                    changePasswordListener, originalPassword, newPassword);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private IChangeLoginPasswordListener changePasswordListener = new IChangeLoginPasswordListener.Stub() {
        @Override
        public void onChangeLoginPassword(LoginDto resultObject) throws RemoteException {
            try {
                // AIDL stub callbacks can run on a binder thread, so the toast and screen close
                // are posted to the main thread.
                runOnUiThread(() -> onPasswordChangeSuccess());
            } catch (Exception e) {
                submitting = 0;
                ActivityUtils.showAppToast("修改密码失败");
            }
        }

        void onPasswordChangeSuccess() {
            submitting = 0;
            ActivityUtils.showAppToast("修改密码成功");
            onBackPressed();
        }
    };

    private IDomainExceptionListener domainExceptionListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int errorCode, String errorMessage) throws RemoteException {
            // The failure toast is posted to the main thread, and the flag is cleared after the
            // base listener handles the error, which allows another attempt.
            runOnUiThread(() -> showChangeFailure());
            super.onDomainException(errorCode, errorMessage);
            submitting = 0;
        }

        void showChangeFailure() {
            ActivityUtils.showAppToast("修改密码失败");
        }
    };

    private void initViews() {
        //标题
        this.textTitle.setText("设置");
        // The right-hand title text serves as the submit button and is wired to onSubmitClicked in
        // initListeners.
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("完成");
        this.buttonSearch.setVisibility(View.GONE);
        this.buttonToUserActivity.setVisibility(View.GONE);
        this.buttonBack.setVisibility(View.VISIBLE);
    }
}
