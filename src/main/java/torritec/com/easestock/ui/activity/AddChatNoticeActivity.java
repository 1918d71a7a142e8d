/*
 * Screen for writing a chat room announcement of at most 250 characters and posting it to the
 * server. The chat room id comes from the intent extras. send reads the text, rejects blank input
 * and refuses a second post while sendState is 0. postAnnouncement sends the request, and its
 * reply handler either closes the screen or shows an error. When the server reports the user as
 * logged out, it calls loginAndPost, which logs in with the saved session and then posts again.
 */
package torritec.com.easestock.ui.activity;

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
    private MyAppContext app = MyAppContext.instance;

    /**
     * Kept so the listener and callback classes can show toasts and check whether this screen is
     * still alive.
     */
    Activity activity = this;

    /**
     * Stays empty when the screen starts without extras.
     */
    private String chatRoomId = "";
    /**
     * Holds the last sent text, so postAnnouncement can reuse it after a re-login.
     */
    private String content = "";

    int sendState = 1;//1表示完成，0表示发送中
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chat_notice);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the title, the text watcher and initData are all skipped, so the
        // 250-character cap is not applied.
        if (bundle != null) {
            chatRoomId = bundle.getString("chatRoomId");// 聊天室Id
            mTitle.setText("编写公告");
            addTextWatcher();
            initData();
        }

    }

    private void addTextWatcher() {
        mInputText.addTextChangedListener(textWatcher);
    }

    private void initData() {
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        onBackPressed();
    }

    @OnClick(R.id.send)
    public void send() {
        content = mInputText.getText().toString();
        if (!StringUtil.isBlank(content)) {
            // sendState 0 means a post is in flight; the reply handler sets it back to 1.
            if(sendState == 0) {
                ActivityUtil.showToastTop(activity, R.string.sending_last_msg);
            } else {
                sendState = 0;
                postAnnouncement();
            }
        } else {
            ActivityUtil.showToastTop(activity,
                    R.string.blank_msg);
        }

    }

    public void postAnnouncement() {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("chatroomId", chatRoomId);
        params.addBodyParameter("referenceType", Integer.valueOf(0).toString());

        // content is only added when not blank; send already rejects blank text, so this only
        // matters for other callers such as the re-login path.
        if(!StringUtil.isBlank(content)) {
            params.addBodyParameter("content", content);
        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/chatroom/addAnnouncement",
                params, new AddChatNoticeActivity$2(this));
    }

    /**
     * Field initializers run at construction, so this watcher exists before onCreate calls
     * addTextWatcher.
     */
    TextWatcher textWatcher = new AddChatNoticeActivity$1(this);

    public void loginAndPost(final String mobile, final String tokenPassword) {
        RequestParams params = ApiHelper.baseParams();

        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", Integer.valueOf(1).toString());// 手机号码登录

        // A fresh HttpUtils with a cookie store backed by the application's preferences, separate
        // from ApiHelper's shared client.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCookieStore(new PreferencesCookieStore(app));

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/loginMobile",
                params, new AddChatNoticeActivity$3(this, mobile, tokenPassword));
    }
}
