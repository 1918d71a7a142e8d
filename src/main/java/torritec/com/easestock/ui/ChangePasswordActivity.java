/*
 * Lets a signed-in user change the login password. The title bar's finish button checks the three
 * inputs in turn with FireEye, and only when the condition after every check holds does it call
 * changePassword, which posts the current and new password. On result code 0 the returned token
 * password is saved with the username read by loadUsername and the screen closes; otherwise the
 * server's message is shown. The fields oldPassword and newPassword carry the typed values from
 * the click handler into the request.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Type;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.LoginMobileAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

public class ChangePasswordActivity extends BaseActivity {

    MyAppContext appContext;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private TextView rightButton;
    private TextView titleView;
    String username;
    String oldPassword = "";
    String newPassword = "";
    String confirmPassword = "";
    Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it already holds when the base class's onCreate runs.
        preCreateFlag = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        appContext = (MyAppContext) getApplicationContext();
        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initViews();
        // Reads the username once at creation. With no session it stays null, and the login save
        // after a successful change is then skipped.
        loadUsername();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.text_title); // 获取页面标题textview
        titleView.setText(getString(R.string.change_password));
        oldPasswordInput = (EditText) findViewById(R.id.input_old_password);
        newPasswordInput = (EditText) findViewById(R.id.input_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.input_confirm_new_password);

        //标题栏右侧完成按钮
        rightButton = (TextView) findViewById(R.id.button_title_bar_right_text);
        rightButton.setText(R.string.finish);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each input is read and registered only after the previous one's condition holds.
                // When one fails, later inputs are neither read nor registered.
                oldPassword = oldPasswordInput.getText().toString();
                FireEye eye = new FireEye(ChangePasswordActivity.this);
                eye.a(oldPasswordInput, Type.Required);
                if (eye.a().a) {
                    newPassword = newPasswordInput.getText().toString();
                    eye.a(newPasswordInput, Type.Required);
                    if (eye.a().a) {
                        confirmPassword = confirmPasswordInput.getText().toString();
                        eye.a(confirmPasswordInput, Type.Required);
                        if (eye.a().a) {
                            // The confirm input is checked against the new password text.
                            // confirmPassword is only compared on the client and is never sent.
                            Type.EqualsTo.d(appContext.getString(R.string.Not_same_password_hint));
                            eye.a(confirmPasswordInput, Type.EqualsTo.c(newPasswordInput.getText().toString()));
                            if (eye.a().a) {
                                changePassword();
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadUsername() {
        UserSession userSession = MyAppContext.instance.getAccountModule().getSessionManager().getUserSession();
        if (userSession != null) {
            username = userSession.getUsername();
        }
    }

    final void changePassword() {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("currentPassword", oldPassword);
        params.addBodyParameter("newPassword", newPassword);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.market-news.example/member/changeLoginPassword", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ChangePasswordActivity.this != null && !ChangePasswordActivity.this.isFinishing()) {
                    // Only code 0 counts as success; any other code shows the server's message and
                    // leaves the screen open.
                    int result = HttpUtil.getResultCode(responseInfo.result);
                    if (result == 0) {
                        ActivityUtil.showToast(appContext, R.string.change_password_ok);
                        String tokenPassword = LoginMobileAPI.getAPIResult(responseInfo.result).getTokenPassword();
                        // The login is saved only when both username and token password are
                        // non-empty. Any exception from saving is dropped, and the screen still
                        // closes.
                        if (!(StringUtil.isEmpty(username) || StringUtil.isEmpty(tokenPassword))) {
                            try {
                                MyAppContext.instance.getAccountModule().getSessionManager().saveLogin(username, tokenPassword);
                            } catch (Exception e) {
                            }
                        }
                        if (ActivityUtil.isActivityAlive(activity)){
                            finish();
                        }
                    } else {
                        ActivityUtil.showMessage(ChangePasswordActivity.this, HttpUtil.getResultMessage(responseInfo.result));
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A request failure only shows a toast: the screen stays open with the inputs as
                // typed, so the user can send again.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
            }
        });
    }
}
