/*
 * Shows a chat room's details and lets the user follow or unfollow the room's expert. Each
 * onResume posts the room id to the chat room info endpoint and fills the name badge, expert card,
 * follower count and push switch from the reply. The switch's listener compares the shared
 * isFollowed flag with the switch state to tell a user toggle from the code's own setChecked
 * calls. It then sends a follow or unfollow request. When following answers code 10011, the
 * activity logs in again with the stored session credentials and retries the follow. Taps on the
 * expert row and the notice row open other screens, passing ids and the owner flag from the latest
 * load.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.ChatRoomAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.ProgressHUD;

public class ChatInfoActivity extends BaseActivity {

    @InjectView(R.id.button_back)
    ImageView mButtonBack;

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    /**
     * Used as a letter badge: it shows the first character of the room name over a background
     * chosen by room id.
     */
    @InjectView(R.id.chatroom_img)
    TextView mChatroomImg;
    @InjectView(R.id.chatroom_title)
    TextView mChatroomTitle;
    @InjectView(R.id.follow_sum)
    TextView mFollowSum;
    @InjectView(R.id.chat_info_ll)
    LinearLayout mChatInfoLl;
    @InjectView(R.id.avatar)
    CircleImageView mAvatar;
    @InjectView(R.id.expert_name)
    TextView mExpertName;
    @InjectView(R.id.expert_brief)
    TextView mExpertBrief;
    @InjectView(R.id.owner_ll)
    LinearLayout mOwnerLl;
    @InjectView(R.id.notice)
    TextView mNotice;
    @InjectView(R.id.notice_ll)
    LinearLayout mNoticeLl;
    @InjectView(R.id.switch_push)
    Switch mSwitchPush;
    @InjectView(R.id.setting_ll)
    LinearLayout mSettingLl;
    @InjectView(R.id.remind_follow)
    TextView mRemindFollow;

    /**
     * Created once in initViews and shown only while the first load is in flight.
     */
    ProgressHUD progressHud;

    MyAppContext appContext;

    BitmapUtils bitmapUtils;

    /**
     * Stays true until a load succeeds, so a failed first load shows the loader again on the next
     * resume.
     */
    boolean firstLoad = true;

    /**
     * Stays "" when the intent has no extras; Bundle.getString makes it null when extras exist but
     * lack the key.
     */
    String chatRoomId = "";


    /**
     * Kept so the anonymous callbacks below can reach the activity, since this inside them is the
     * callback object.
     */
    Activity context = this;

    @OnClick(R.id.button_back)
    void onBackButtonClicked() {
        finish();
    }

    /**
     * 专家信息
     */
    ExpertVO expert;

    /**
     * Filled from each successful load; until then it is null, and a tap on the expert row passes
     * that null on.
     */
    String expertId;

    /**
     * Server flags where 1 means yes; isFollowed mirrors the follow state the server last
     * confirmed.
     */
    int isOwner = 0;
    int isFollowed = 0;

    /*
      * 记录是否需要提醒用户关注专家
     */
    SharedPreferences prefs;
    /**
     * These point at the same views as mOwnerLl and mNoticeLl, looked up again by id.
     */
    private LinearLayout ownerLayout;
    private LinearLayout noticeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatinfo);

        // Must follow setContentView, since the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        mTextTitle.setText("聊天室资料");

        appContext = (MyAppContext) getApplicationContext();
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
        // Without extras chatRoomId stays "", but initViews still runs, since onResume's load
        // shows the HUD it creates.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            chatRoomId = bundle.getString("chatRoomId");
        }
        initViews();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    private void initViews() {
        // The HUD starts hidden; the load callback's onStart shows it.
        progressHud = ProgressHUD.create(this, null, true, null);
        // Mode 0 is MODE_PRIVATE; followExpert stores a true value here under the chat room id.
        prefs = getSharedPreferences("remindBackChatFollow", 0);

        ownerLayout = (LinearLayout)findViewById(R.id.owner_ll);
        ownerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent();
                newIntent.setClass(ChatInfoActivity.this, ExpertDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("expertId",expertId);
                newIntent.putExtras(bundle);
                // The expert screen receives only the expert id from the last load.
                startActivityForResult(newIntent, 1);
            }
        });

        noticeLayout = (LinearLayout)findViewById(R.id.notice_ll);
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent();
                newIntent.setClass(context, ChatNoticeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("chatRoomId",chatRoomId);
                // The key is spelled IsOwner with a capital I, which the notice screen must read
                // as written.
                bundle.putInt("IsOwner", isOwner);
                newIntent.putExtras(bundle);
                startActivityForResult(newIntent, 1);
            }
        });
    }

    /**
     * Reloads the room info; onResume calls it on every return to this screen.
     */
    private void refresh() {
        loadChatRoomInfo();
    }

    private void loadChatRoomInfo() {
        RequestParams params = ApiHelper.newRequestParams();
        // The server parameter is spelled chatroomId, unlike the intent key chatRoomId.
        params.addBodyParameter("chatroomId", chatRoomId);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.chatroom-service.example/chatroom/chatroomInfo",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The HUD appears only on the first load, so reloads on later resumes run
                        // without a loader.
                        if (ActivityUtil.isActivityAlive(context) && firstLoad) {
                            progressHud.show();
                        }
                    }


                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The activity may have finished while the request ran; touching its views
                        // or HUD then is skipped.
                        if (!ActivityUtil.isActivityAlive(context)) {
                            return;
                        }
                        progressHud.dismiss();
                        // Cleared on any non-empty-path success, even when the code below is not
                        // 0.
                        firstLoad = false;
                        if (StringUtil.isEmpty((CharSequence) responseInfo.result))
                            return;
                        // Only code 0 updates the screen; other codes leave the previous content
                        // in place.
                        int code = HttpUtil.getCode(responseInfo.result);
                        if (code == 0) {
                            ChatRoomVO chatRoom = ChatRoomAPI.getAPIResult(responseInfo.result);
                            if (chatRoom == null) {
                                return;
                            }
                            // For example, an expert id of 42 becomes "42", which follow, unfollow
                            // and the expert screen send on.
                            expertId = String.valueOf(chatRoom.getExpertId());
                            isOwner = chatRoom.getIsOwner();
                            isFollowed = chatRoom.getIsFollowed();

                            mSettingLl.setVisibility(View.VISIBLE);
                            mFollowSum.setVisibility(View.VISIBLE);
                            mRemindFollow.setVisibility(View.VISIBLE);
                            // For example, the name "Alpha" gives the badge "A"; a one-character
                            // name leaves the badge as laid out.
                            if (chatRoom.getName().length() > 1) {
                                mChatroomImg.setText(chatRoom.getName().substring(0, 1));
                                mChatroomImg.setBackgroundDrawable(ActivityUtil.getBackgroundForId(appContext, chatRoom.getChatroomId() + ""));
                            }
                            mChatroomTitle.setText(chatRoom.getName());

                            expert = chatRoom.getExpertInfo();
                            if (expert != null) {
                                // If the avatar thumbnail fails to load, the default avatar is
                                // shown.
                                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                                bitmapUtils.display(mAvatar, expert.getAvatarThumb());
                                // The count is shown with a suffix, so follow and unfollow later
                                // parse this text rather than a bare number.
                                mFollowSum.setText(expert.getFollowSum() + "人加入了聊天室");
                                mExpertBrief.setText(expert.getIntroduction());
                                mExpertName.setText(expert.getNickname());
                            }


                            // Any other value leaves the switch in its current position.
                            if (isFollowed == 1) {
                                mSwitchPush.setChecked(true);
                            } else if (isFollowed == 0) {
                                mSwitchPush.setChecked(false);
                            }
                            // On the first load the listener is attached after setChecked, so
                            // setting the initial state starts no request. On later loads the
                            // previous listener is still attached, but isFollowed already matches
                            // the switch, so neither branch runs.
                            mSwitchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // For example, isFollowed 0 with the switch turned on sends a
                                    // follow; isFollowed 1 with it turned off sends an unfollow.
                                    if(isFollowed==0&&mSwitchPush.isChecked()){
                                        followExpert();
                                    }else if(isFollowed==1&&!mSwitchPush.isChecked()){
                                        unfollowExpert();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (!ActivityUtil.isActivityAlive(context)) {
                            return;
                        }
                        progressHud.dismiss();
                    }
                });
    }

    /*
    * 关注专家
     */
    public void followExpert() {
        RequestParams params = ApiHelper.newRequestParams();
        params.addBodyParameter("expertId", expertId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.chatroom-service.example/member/addFollowExpert",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (!ActivityUtil.isActivityAlive(context)) {
                            return;
                        }
                        if (StringUtil.isEmpty((CharSequence) responseInfo.result))
                            return;
                        int code = HttpUtil.getCode(responseInfo.result);
                        if (code == 0) {
                            // isFollowed is updated before setChecked so that, if the listener
                            // fires, neither of its branches matches.
                            isFollowed = 1;
                            appContext.putBoolean(prefs,chatRoomId,true);
                            mSwitchPush.setChecked(true);
                            try {
                                // Parsing text such as "12" gives "13" through formatNumber. The
                                // suffixed text written by the load throws inside Integer.valueOf,
                                // and the catch leaves the count unchanged.
                                String num = mFollowSum.getText().toString();
                                if (StringUtil.isEmpty((CharSequence) num)) {
                                    mFollowSum.setText("1");
                                } else {
                                    mFollowSum.setText(StringUtil.formatNumber(String.valueOf(Integer.valueOf(num)+1)));
                                }
                            } catch (Exception e) {
                            }

                        } else if (code == 10011) {
                            // 未登录：用保存的账号重新登录后再关注
                            UserSession userSession = MyAppContext.instance.getAppManager().getSessionManager().getSession();
                            // With no stored session, empty credentials are sent and the login
                            // request decides the outcome.
                            String username = "";
                            String password = "";
                            if (userSession != null) {
                                username = userSession.getUsername();
                                password = userSession.getPasswordToken();
                            }

                            loginAndFollow(username,password);
                        } else {
                            // Other codes show the server's own message.
                            ActivityUtil.showToast((Context) appContext, HttpUtil.getMessage(responseInfo.result));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }
    /**
     * 重新登录后关注专家
     *
     * @param mobile
     * @param tokenPassword
     */
    public void loginAndFollow(final String mobile, final String tokenPassword) {
        // Uses the session's stored password token rather than a typed password.
        RequestParams params = ApiHelper.newRequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.chatroom-service.example/member/loginMobile",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (!ActivityUtil.isActivityAlive(context)) {
                            return;
                        }
                        if (StringUtil.isEmpty((CharSequence) responseInfo.result))
                            return;
                        int code = HttpUtil.getCode(responseInfo.result);
                        if (code == 0) {
                            //登录
                            try {
                                // A failure to save the session is ignored, and the follow is
                                // retried either way.
                                MyAppContext.instance.getAppManager().getSessionManager().saveSession(mobile, tokenPassword);
                            } catch (Exception exception) {
                            }
                            // Repeats the follow now that the login has succeeded.
                            followExpert();
                        } else {
                            // isFollowed is still 0 here, so unchecking the switch starts no
                            // request; the dialog asks the user to log in for the follow action.
                            MyAppContext.instance.getAppManager().getSessionManager().clearSession();
                            mSwitchPush.setChecked(false);
                            LoginAlertDialog.show(context, "关注专家");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }

    public void unfollowExpert(){
        RequestParams params = ApiHelper.newRequestParams();
        params.addBodyParameter("expertId", expertId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.chatroom-service.example/member/deleteFollowExpert",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        if (!ActivityUtil.isActivityAlive(context)) {
                            return;
                        }
                        if (StringUtil.isEmpty((CharSequence) responseInfo.result))
                            return;
                        if (HttpUtil.getCode(responseInfo.result) == 0) {
                            // As in followExpert, isFollowed changes before setChecked so the
                            // listener matches neither branch.
                            isFollowed = 0;
                            mSwitchPush.setChecked(false);
                            try {
                                String num = mFollowSum.getText().toString();
                                if (StringUtil.isEmpty((CharSequence) num)) {
                                    mFollowSum.setText("1");
                                } else {
                                    // For example, "13" becomes "12"; the suffixed text from the
                                    // load fails to parse and is left as it is.
                                    mFollowSum.setText(StringUtil.formatNumber(String.valueOf(Integer.valueOf(num)-1)));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload also picks up changes made on the expert and notice screens opened from here.
        refresh();
    }



}
