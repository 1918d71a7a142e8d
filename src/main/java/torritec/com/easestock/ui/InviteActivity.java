/*
 * Shows the user's invite code and lets them share it to WeChat friends or Moments. onCreate
 * starts a POST for the code and then looks up the views. When the request succeeds, the code is
 * displayed and the two share buttons get listeners. Those listeners build the message from string
 * resources, the code and the returned share URL.
 */
package torritec.com.easestock.ui;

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
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;

public class InviteActivity extends BaseActivity {
    TextView inviteValueView;
    TextView wxCircleView;
    TextView wxFriendsView;

    /**
     * Application context, used to set up ShareUtil and for error toasts, so neither depends on
     * the activity.
     */
    MyAppContext appContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        appContext = (MyAppContext) getApplicationContext();
        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });
        ((TextView) findViewById(R.id.text_title)).setText(R.string.invite_prop);
        // Only starts the request; its callback writes to the views that initShareView looks up.
        loadData();
        initShareView();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void initShareView() {
        // ShareUtil is set up here, before any share button can act, because listeners are
        // attached only after the code arrives.
        ShareUtil.init(this, appContext);
        inviteValueView = (TextView) findViewById(R.id.invite_value);
        wxCircleView = (TextView) findViewById(R.id.share_to_wx_circle);
        wxFriendsView = (TextView) findViewById(R.id.share_to_wx_friends);
    }

    private void loadData() {
        fetchInviteCode();
    }

    private void fetchInviteCode() {
        RequestParams params = ApiHelper.getRequestParams();
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.service.example/member/getInviteCode", params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // An answer that arrives while the activity is finishing is ignored.
                        if (InviteActivity.this == null || InviteActivity.this.isFinishing())
                            return;
                        // An empty body or a non-zero result code leaves the code blank and the
                        // share buttons without listeners, so clicking them does nothing.
                        if (!StringUtil.isEmpty((CharSequence) responseInfo.result) && HttpUtil.getResultCode(responseInfo.result) == 0) {
                            final InviteCodeVO inviteCodeVO = InviteCodeAPI.getAPIResult(responseInfo.result);
                            inviteValueView.setText(inviteCodeVO.getInviteCode());
                            // Friends get the invite title as the heading and, as the body, the
                            // content text followed by the code.
                            wxFriendsView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareUtil.shareToWechatFriends(InviteActivity.this, InviteActivity.this.getResources().getString(R.string.invite_share_title),
                                            InviteActivity.this.getResources().getString(R.string.invite_share_content) + inviteCodeVO.getInviteCode(), inviteCodeVO.getShareUrl());
                                }
                            });
                            // Moments uses the content text plus the code as both heading and
                            // body, with the same share URL.
                            wxCircleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareUtil.shareToWechatMoments(InviteActivity.this, InviteActivity.this.getResources().getString(R.string.invite_share_content) + inviteCodeVO.getInviteCode(),
                                            InviteActivity.this.getResources().getString(R.string.invite_share_content) + inviteCodeVO.getInviteCode(), inviteCodeVO.getShareUrl());
                                }
                            });
                        }
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Shows only a toast. Nothing here retries, so the share buttons stay
                        // inactive until the screen is opened again.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }


}
