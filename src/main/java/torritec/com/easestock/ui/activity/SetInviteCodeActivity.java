/*
 * Lets a signed-in user submit an invite code. The submit button reads the text field and posts it
 * with the common request parameters, and a progress HUD shows from request start until success or
 * failure. A reply code meaning not logged in resets the stored session and shows a toast. Any
 * other non-success code shows the server's message, and success shows a confirmation and closes
 * the screen. The title-bar right button instead opens InviteActivity and finishes this one.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class SetInviteCodeActivity  extends BaseActivity {
    MyAppContext appContext31;
    /**
     * Alias of this activity, used by the success branch when it checks whether the screen is
     * still alive before finishing.
     */
    Activity activity=this;
    EditText inviteCodeInput;
    private TextView submitButton;
    private TextView rightTitleButton;
    private LinearLayout inviteContainer;
    private LinearLayout inviteInfoLayout;
    /**
     * Created once in findViews and reused for every submit; shown in onStart and dismissed in
     * onSuccess or onFailure, each time only while the activity is not finishing.
     */
    ProgressHUD progressHUD;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_invite_code);
        appContext31 = (MyAppContext) getApplicationContext();

        TextView title = (TextView)findViewById(R.id.text_title);
        title.setText(R.string.invite_title);
        findViewById(R.id.button_back).setOnClickListener(new View .OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // findViews must run after setContentView because it looks up views in that layout, and it
        // also creates progressHUD, which the request callbacks in submitInviteCode dereference.
        findViews();
        bindTitleBarClick();
    }


    private void findViews() {
        progressHUD = ProgressHUD.create(this, null,
                true, null);
        inviteCodeInput = (EditText)findViewById(R.id.invite_code);

        submitButton = (TextView)findViewById(R.id.submit_invite);
        submitButton.setClickable(true);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, with no trimming or empty check, so an empty field
                // posts an empty inviteCode.
                String invite = inviteCodeInput.getText().toString();
                submitInviteCode(invite);
            }
        });
        rightTitleButton = (TextView)findViewById(R.id.button_title_bar_right_text);
        rightTitleButton.setText(R.string.invite_prop);
        // The size unit is dip, so the label is 12dp regardless of the user's font scale.
        rightTitleButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        rightTitleButton.setVisibility(View.VISIBLE);
        rightTitleButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openInviteActivity(v);
                    }
                });
    }


    private void openInviteActivity(View v) {
        Intent intent = new Intent(this, InviteActivity.class);
        startActivity(intent);
        // Finishing here makes the invite screen replace this one, so backing out of it does not
        // come back to this screen.
        this.finish();
    }


    private void bindTitleBarClick() {
    }
    public void submitInviteCode(String code) {
        // baseParams supplies the shared request fields; inviteCode is the only field added for
        // this call.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("inviteCode", code);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.vendor.example/member/setInviter",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The HUD is shown only while the screen is not finishing, so a request
                        // that starts while the activity closes does not open a dialog on it.
                        if (SetInviteCodeActivity.this != null && !isFinishing()) {
                        progressHUD.show();
                    }
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        ;
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        if (SetInviteCodeActivity.this != null && !isFinishing()) {
                            progressHUD.dismiss();

                            // Branching uses the return code parsed from the raw body:
                            // NOT_LOGGED_IN is checked first, then any code other than SUCCESS,
                            // and the remaining case is success.
                            int retCode = HttpUtil.getRetCode(responseInfo.result);
                            if(retCode == ReturnCode.NOT_LOGGED_IN) {
                                // session expired on the server side
                                MyAppContext.instance.getAppComponent().getUserSessionDao().resetSession();
                                ActivityUtil.showToast(appContext31, R.string.not_login_error);
                            }
                            else if(retCode != ReturnCode.SUCCESS) {
                                ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());
                                String msg = HttpUtil.getRetMsg(responseInfo.result);
                                ActivityUtil.showToastText(SetInviteCodeActivity.this, msg);
                            } else {
                                // On success the confirmation toast is shown first, then the
                                // screen closes only if isActivityAlive still reports it alive.
                                ActivityUtil.showToast(SetInviteCodeActivity.this, R.string.invite_succ_msg);
                                if (ActivityUtil.isActivityAlive(activity)) {
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The error toast uses the application context, so it appears even when
                        // this screen is finishing, while the HUD is dismissed only if the
                        // activity is still active.
                        ActivityUtil.showToast(appContext31, R.string
                                .server_internal_error);
                        if (SetInviteCodeActivity.this != null && !isFinishing()) {
                            progressHUD.dismiss();
                        }
                    }
                });
    }
}
