/*
 * Shows the signed-in member's invite code and lets them share it to WeChat friends or to the
 * WeChat circle. onCreate sets up the title bar, sends a POST for the invite code, then looks up
 * the views and registers the WeChat handlers. When the reply succeeds, the handler fills in the
 * code and only then attaches the two share listeners. Until then, or if the request fails, the
 * share buttons do nothing.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.InviteCodeAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InviteCodeVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;

public class InviteActivity extends BaseActivity{

    /**
     * Application-wide context, used for WeChat registration and for the failure toast.
     */
    MyAppContext appContext;
    /**
     * These view fields are null until findViews runs, and the response handler writes to them.
     */
    TextView inviteValue;
    TextView wxFriendsButton;
    TextView wxCircleButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite);
        appContext = (MyAppContext) getApplicationContext();

        // Bind onclick listeners of buttons on title bar
        View backArrowButton = findViewById(R.id.button_back);
        // The back arrow only closes this screen.
        backArrowButton.setOnClickListener(v -> onBackClick(v));

        TextView titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText(R.string.invite_prop);
        // The request is sent before findViews assigns the view fields, so the reply handler
        // depends on findViews having run by the time it is called.
        loadInviteCode();
        findViews();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void findViews(){
        // Registers the WeChat handlers with this activity and the application context before any
        // share button can be clicked.
        ShareUtil.registerWeChatHandlers(this, appContext);
        inviteValue = (TextView) findViewById(R.id.invite_value);
        wxCircleButton = (TextView) findViewById(R.id.share_to_wx_circle);
        wxFriendsButton = (TextView) findViewById(R.id.share_to_wx_friends);
    }

    /**
     * Thin wrapper, so loading has a single entry point that currently only sends the request.
     */
    private void loadInviteCode(){
        requestInviteCode();
    }

    private void requestInviteCode(){
        // Starts from the shared base parameters, with nothing added for this endpoint.
        RequestParams params = ApiHelper.baseParams();
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.app-backend.example/member/getInviteCode", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Skips the update once the activity is finishing, so a late reply does
                        // not touch a closing screen.
                        if(InviteActivity.this != null && ! InviteActivity.this.isFinishing()) {
                            // A blank body or a non-success return code is silently ignored: the
                            // code stays unset and the buttons keep no listeners.
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                // A return code of 0 means success
                                if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                                    InviteCodeVO apiResult = InviteCodeAPI.getAPIResult(responseInfo.result);
                                    inviteValue.setText(apiResult.getInviteCode());
                                    // Listeners capture apiResult, so each share uses the code and
                                    // URL from this reply.
                                    wxFriendsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The message text is the share-content string
                                            // followed directly by the code; the link is the
                                            // server-supplied share URL.
                                            ShareUtil.postToFriends(InviteActivity.this, getResources().getString(R.string.invite_share_title), getResources().getString(R.string.invite_share_content) + apiResult.getInviteCode(), apiResult.getShareUrl());
                                        }
                                    });
                                    wxCircleButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The circle post passes that same content-plus-code
                                            // text as both its first and second text arguments.
                                            ShareUtil.postToCircle(InviteActivity.this, getResources().getString(R.string.invite_share_content) + apiResult.getInviteCode(), getResources().getString(R.string.invite_share_content) + apiResult.getInviteCode(), apiResult.getShareUrl());
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Uses the application context because the activity may already be gone
                        // when a failure arrives.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                }
        );

    }
}
