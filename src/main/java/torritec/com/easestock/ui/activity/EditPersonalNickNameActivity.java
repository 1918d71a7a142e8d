/*
 * Lets the user edit their nickname and send it to the remote domain service. Tapping the
 * right-hand title text runs submit(), which rejects a blank entry and then connects to the domain
 * and calls setNickname with two Binder listeners. The success listener switches to the UI thread,
 * copies the field's text into the cached UserSession, saves it and leaves the screen. The error
 * listener logs the failure, shows a toast and then hands off to DomainErrorListener. ButterKnife
 * binds the views in onCreate, so they are null before that.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.ISetNicknameListener;
import torritec.com.easestock.session.UserSession;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.StringUtil;

public class EditPersonalNickNameActivity extends BaseActivity {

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
    @BindView(R.id.edit_nickname)
    EditText editNickname;

    public static void start(Activity activity) {
        // Starts this screen for a result with request code 1, so the caller's onActivityResult
        // sees that code when this screen finishes.
        activity.startActivityForResult(new Intent(activity, EditPersonalNickNameActivity.class), 1);
    }

    Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_nick_name);
        // Binding must come before initViews and setListeners, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        this.activity = this;

        initViews();
        setListeners();
    }

    private void initViews() {
        textTitle.setText("个人信息");
        textRight.setVisibility(View.VISIBLE);
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);
        textRight.setText("完成");
    }

    private void setListeners() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    final void submit() {
        // Both a null Editable and text that StringUtil.isBlank treats as blank stop here with a
        // toast, and no request is sent.
        if (this.editNickname.getText() == null || StringUtil.isBlank((CharSequence) this.editNickname.getText().toString())) {
            ActivityUtils.showAppToast("用户昵称不能为空");
            return;
        }

        // The domain call runs inside the callback, once connectDomain supplies a helper.
        connectDomain(domainHelper -> submitNickname(domainHelper));
    }

    private void submitNickname(DomainConnectHelper domainHelper) {
        // The request id goes out with the call and comes back in onDomainException, where it is
        // logged.
        int requestId = getRequestId();
        try {
            domainHelper.getDomain().setNickname(
                    requestId,
                    this.domainErrorListener,
                    this.nicknameListener,
                    this.editNickname.getText().toString()
            );
        } catch (RemoteException e) {
            // A failed remote call is only printed to the stack trace, and the user gets no toast
            // from this path.
            e.printStackTrace();
        }
    }

    private IDomainExceptionListener domainErrorListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int requestId, String exceptionMessage) throws RemoteException {
            // Listener callbacks may arrive on a Binder thread, so the toast is posted to the UI
            // thread before the base handler runs.
            EditPersonalNickNameActivity.this.runOnUiThread(() -> logUpdateFailure(requestId, exceptionMessage));

            super.onDomainException(requestId, exceptionMessage);
        }

        void logUpdateFailure(int requestId, String exceptionMessage) {
            Logger.debug("更新个人昵称失败(%d)：%s", requestId, exceptionMessage);

            ActivityUtils.showAppToast("更新个人昵称失败");
        }
    };

    private ISetNicknameListener nicknameListener = new ISetNicknameListener.Stub() {

        @Override
        public void onSetNickname() throws RemoteException {
            // For the same reason, the toast, the session update and onBackPressed are moved onto
            // the UI thread.
            EditPersonalNickNameActivity.this.runOnUiThread(() -> onNicknameSaved());
        }

        void onNicknameSaved() {
            ActivityUtils.showAppToast("更新个人昵成功");

            // The session is updated only when the DAO and a stored session exist and the field
            // still holds non-blank text. The text is read again here rather than taken from the
            // request that was sent.
            if (EStockApp.instance.getComponents().getUserSessionDao() != null
                    && EStockApp.instance.getComponents().getUserSessionDao().querySession() != null
                    && EditPersonalNickNameActivity.this.editNickname.getText() != null
                    && !StringUtil.isBlank((CharSequence) EditPersonalNickNameActivity.this.editNickname.getText().toString())) {
                UserSession userSession = EStockApp.instance.getComponents().getUserSessionDao().querySession();
                userSession.setNickname(EditPersonalNickNameActivity.this.editNickname.getText().toString());
                EStockApp.instance.getComponents().getUserSessionDao().saveSession(userSession, null);
            }

            // Leaves the screen whether or not the local session was updated.
            EditPersonalNickNameActivity.this.onBackPressed();
        }
    };

    /**
     * Overrides the BaseActivity hook to return true for this screen.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
