/*
 * Screen for writing a chat-room announcement. onCreate injects the views and, only when the
 * intent carries extras, reads chatRoomId and attaches the 250-character watcher. Tapping send
 * stores the text in content and posts it, guarded by the sending flag. AddChatNoticeActivity$2
 * handles the reply and calls loginMobile on an expired session; AddChatNoticeActivity$3 then
 * calls sendAnnouncement again with the same stored content.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class AddChatNoticeActivity extends BaseActivity {

    private MyAppContext appContext = MyAppContext.instance;
    /**
     * Kept as a field so the callbacks and the text watcher can check whether the activity is
     * alive and show tips on it.
     */
    Activity activity = this;

    private String chatRoomId = "";
    private String content = "";
    /**
     * 1 means idle and 0 means a send is in flight; onSendClick sets 0, and
     * AddChatNoticeActivity$2 sets 1 again when the response or failure arrives.
     */
    int sending = 1;
    @InjectView(R.id.cancel)
    LinearLayout mCancel;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.send)
    LinearLayout mSend;
    @InjectView(R.id.inputText)
    EmojiconEditText mInputText;
    @InjectView(R.id.count_text)
    TextView mCountText;

    TextWatcher textWatcher = new AddChatNoticeActivity$1(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chat_notice);
        // Injection must run before mTitle and mInputText are used below.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            chatRoomId = bundle.getString("chatRoomId");
            mTitle.setText("编写公告");
            bindTextWatcher();

            initData();
        }

    }

    private void bindTextWatcher() {
        mInputText.addTextChangedListener(textWatcher);
    }


    private void initData() {

    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.send)
    public void onSendClick() {
        content = mInputText.getText().toString();
        if (!StringUtil.isEmpty(content)) {
            // A second tap while a request is pending only shows a tip, so the same announcement
            // is not posted twice.
            if (sending == 0) {
                ActivityUtil.showTip(this.activity,R.string.sending_last_msg);
            } else {
                sending = 0;
                sendAnnouncement();
            }

        } else {
            // 提示不能为空
            ActivityUtil.showTip(this.activity,R.string.blank_msg);
        }

    }

    public void sendAnnouncement() {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("chatroomId", this.chatRoomId);
        // The reference type is fixed at 0, and the content parameter is left out when empty,
        // which onSendClick already prevents for a fresh send.
        params.addBodyParameter("referenceType", String.valueOf(0));
        if (!StringUtil.isEmpty(content)) {
            params.addBodyParameter("content", content);
        }
        HttpUtils httpUtils = ApiHelper.getHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://data.market.example/chatroom/addAnnouncement", params,
                new AddChatNoticeActivity$2(this));

    }

    public void loginMobile(final String username, final String passwordToken) {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("mobile", username);
        params.addBodyParameter("tokenPassword", passwordToken);
        params.addBodyParameter("loginType", String.valueOf(1));
        // A fresh HttpUtils with a PreferencesCookieStore keeps the login cookies in the app's
        // preferences, instead of using the shared ApiHelper client.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCookieStore(new PreferencesCookieStore(appContext));
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://passport.market.example/member/loginMobile", params,
                new AddChatNoticeActivity$3(this, username, passwordToken));
    }


}
