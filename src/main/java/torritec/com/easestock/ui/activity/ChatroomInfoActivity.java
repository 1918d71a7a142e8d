/*
 * Shows a chatroom's profile screen: the room badge and name, its expert, the follower count, a
 * notice entry, and two switches, one pinning the room in a locally stored order and one toggling
 * push for it. onCreate binds views with ButterKnife, reads the room id, follow state and chat
 * type from the intent, and initViews sets visibility, loads the pinned order from shared
 * preferences and wires the owner and notice rows. Each onResume posts a chatroom info request.
 * Its success handler fills the views and attaches the follow, pin and push listeners, which share
 * isFollowed, orderList, chatroomOrder and pushSwitchId with the request methods. Following can
 * fall back to a re-login with the stored session before it is retried.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.API.ChatRoomAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.PushSwitchVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.ProgressHUD;

public class ChatroomInfoActivity extends BaseActivity {

    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.button_back)
    ImageView mButtonBack;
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
    @InjectView(R.id.follow_iv)
    ImageView mFollowIv;
    @InjectView(R.id.new_msg_tips)
    TextView mNewMsgTips;
    @InjectView(R.id.switch_top)
    Switch mSwitchTop;
    @InjectView(R.id.top_ll)
    LinearLayout mTopLl;
    @InjectView(R.id.new_msg_ll)
    LinearLayout mNewMsgLl;

    /**
     * The application context cast to MyAppContext, which supplies the preference helpers, the
     * notification flag and the context for toasts; it is set in onCreate before initViews, which
     * relies on it.
     */
    MyAppContext appContext8;

    ProgressHUD progressHud;
    BitmapUtils bitmapUtils;

    /**
     * Limits the progress HUD to the first info request. The first successful response clears the
     * flag, so later refreshes from onResume load silently; after a failure it stays true and the
     * next resume shows the HUD again.
     */
    boolean firstLoad = true;
    private LinearLayout ownerLayout;
    private LinearLayout noticeLayout;

    String expertId;
    /**
     * expertId stays null until an info response arrives, so the owner row and follow calls send
     * null before then.
     */
    ExpertVO expert;
    String chatRoomId = "";
    Activity activityRef = this;

    /**
     * Both flags use 1 for yes and 0 for no; the branches below treat any other value as neither
     * and leave the views as they are.
     */
    int isOwner = 0;
    int isFollowed = 0;

    /**
     * The server's push settings, keyed by chatroom id for this room's entry and by "parentList"
     * for the app-wide switches.
     */
    Map<String, Object> pushSwitchMap;
    /**
     * Sent with each push update; it stays 0 when the response has no entry for this room.
     */
    long pushSwitchId;
    /**
     * Kept so loginAndFollow can detach the push listener, reset the switch and attach the same
     * listener again.
     */
    CompoundButton.OnCheckedChangeListener pushSwitchListener;

    /**
     * orderList holds the pinned chatroom ids without duplicates; chatroomOrder is the
     * comma-joined string saved under "chatroom_order", newest pin first.
     */
    List<String> orderList = new ArrayList<>();
    String chatroomOrder;
    public SharedPreferences orderPrefs;
    /**
     * Holds one boolean per chatroom id, set to true after a successful follow.
     */
    SharedPreferences remindPrefs;
    Activity contextActivity = this;
    /**
     * A chatType of 1 hides the owner, notice and pin rows; any other value shows the owner and
     * notice rows.
     */
    private int chatType;

    @OnClick(R.id.button_back)
    void onBackButtonClicked(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must follow setContentView, because its required lookups search the
        // layout that was just set.
        setContentView(R.layout.activity_chatroom_info);

        ButterKnife.inject(this);

        mTextTitle.setText("聊天室资料");
        appContext8 = (MyAppContext) this.getApplicationContext();
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext8);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            chatRoomId = extras.getString("chatRoomId");
            isFollowed = extras.getInt("isFollowed");
            chatType = extras.getInt("chatType");
        }
        // Views are set from the intent's follow state first; the info request made from
        // onResume later overwrites isFollowed with the server's value. initViews runs without
        // extras too, since that request shows the progressHud it creates.
        initViews();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    private void initViews(){
        // For chatType 1, when app notifications are on, the new-message row shows regardless of
        // follow state. Otherwise it is hidden only when isFollowed is 0, and any other value
        // leaves the layout's default.
        if(chatType == 1){
            mOwnerLl.setVisibility(View.GONE);
            mNoticeLl.setVisibility(View.GONE);
            mTopLl.setVisibility(View.GONE);
            if(appContext8.shouldUseAppNotifications()){
                mNewMsgLl.setVisibility(View.VISIBLE);
                mNewMsgTips.setVisibility(View.VISIBLE);
            }else  if(isFollowed == 0){
                mNewMsgLl.setVisibility(View.GONE);
                mNewMsgTips.setVisibility(View.GONE);
            }

        }else {
            mOwnerLl.setVisibility(View.VISIBLE);
            mNoticeLl.setVisibility(View.VISIBLE);
            // Follow state picks both the follow icon and whether the pin and new-message rows are
            // shown.
            if(isFollowed == 1){
                mFollowIv.setImageResource(R.drawable.followed);
                showFollowedViews();
            }else if(isFollowed == 0){
                mFollowIv.setImageResource(R.drawable.unfollow);
                hideFollowedViews();
            }
        }

        orderPrefs = appContext8.getSharedPreferences("chatroom_order", MODE_PRIVATE);
        chatroomOrder = appContext8.getString(orderPrefs, "chatroom_order");
        List<String> chatroomOrderList = new ArrayList<>();
        // The saved string is split on commas and copied into a mutable list, since the list from
        // Arrays.asList cannot grow. For example, "a,b,a" yields [a,b,a] here.
        List<String> chatroomLists = Arrays.asList(StringUtil.splitString(chatroomOrder, ","));
        for(String value: chatroomLists){
            chatroomOrderList.add(value);
        }
        // Duplicates are dropped on load because saveChatroomOrder prepends without checking.
        // orderList is kept in step with each save and removal made on this screen.
        orderList = StringUtil.removeDuplicates(chatroomOrderList);

        // The HUD is only created here; requestChatroomInfo's onStart shows it, so initViews must
        // run before the first onResume.
        progressHud = ProgressHUD.create(this, null, true, null);

        remindPrefs = getSharedPreferences("remindBackChatFollow", MODE_PRIVATE);

        // These are the same views as mOwnerLl and mNoticeLl, fetched again for their click
        // listeners.
        ownerLayout = (LinearLayout)findViewById(R.id.owner_ll);
        ownerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ChatroomInfoActivity.this, ExpertDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("expertId" , expertId);
                intent.putExtras(bundle);
                // Uses request code 1. On return, onResume fires again and reloads the room info,
                // so follow changes made on the expert page show up here.
                startActivityForResult(intent, 1);
            }
        });

        noticeLayout = (LinearLayout)findViewById(R.id.notice_ll);
        noticeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activityRef, ChatroomNoticeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("chatRoomId" , chatRoomId);
                // The notice screen receives the owner flag under the key "IsOwner", with a
                // capital I; the value is the one set by the last info response.
                bundle.putInt("IsOwner", isOwner);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Called from every onResume; it only delegates to requestChatroomInfo.
     */
    private void refreshInfo(){
        requestChatroomInfo();
    }

    /**
     * 请求聊天室资料
     */
    private void requestChatroomInfo(){

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("chatroomId", chatRoomId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.service.example/chatroom/chatroomInfo",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The liveness check keeps the HUD from being shown on a finished
                        // activity.
                        if(ActivityUtil.isActivityAlive(activityRef) && firstLoad )
                            progressHud.show();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Callbacks can arrive after the activity has finished; returning early
                        // keeps them from touching its views and dialogs.
                        if(!ActivityUtil.isActivityAlive(activityRef)) return;
                        progressHud.dismiss();
                        firstLoad = false;
                        // A blank body or any return code other than SUCCESS leaves every view and
                        // listener as it was, and the HUD has already been dismissed.
                        if(!StringUtil.isBlank(responseInfo.result) &&
                                HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS){
                            final ChatRoomVO chatroomInfo = ChatRoomAPI.getAPIResult(responseInfo.result);
                            if(chatroomInfo != null){
                                expertId = String.valueOf(chatroomInfo.getExpertId());
                                isOwner = chatroomInfo.getIsOwner();
                                isFollowed = chatroomInfo.getIsFollowed();

                                // The badge shows the first character only for names longer than
                                // one character. For example, "Alpha" gives "A" on a background
                                // derived from the chatroom id, while a one-character name leaves
                                // the badge unchanged.
                                if (chatroomInfo.getName().length() > 1) {
                                    mChatroomImg.setText(chatroomInfo.getName().substring(0, 1));
                                    mChatroomImg.setBackgroundDrawable(ActivityUtil.getCombinationBorderBg(appContext8, "" + chatroomInfo.getChatroomId()));
                                }

                                mChatroomTitle.setText(chatroomInfo.getName());
                                expert = chatroomInfo.getExpertInfo();

                                if (expert != null) {
                                    // The failure image is configured before display, so an avatar
                                    // that fails to load falls back to the default avatar.
                                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                                    bitmapUtils.display(mAvatar, expert.getAvatarThumb());

                                    mFollowSum.setText(expert.getFollowSum() + "人加入了聊天室");
                                    mExpertBrief.setText(expert.getIntroduction());
                                    mExpertName.setText(expert.getNickname());
                                }else {
                                    // With no expert in the response, the expert fields show fixed
                                    // defaults and a follower count of 0.
                                    mAvatar.setImageResource(R.drawable.default_avatar);

                                    mFollowSum.setText("0人加入了聊天室");
                                    mExpertBrief.setText("");
                                    mExpertName.setText("平台专家");
                                }
                                // The listener is replaced on each refresh and reads isFollowed at
                                // click time, so it follows whatever the last follow or unfollow
                                // call stored.
                                mFollowIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(isFollowed==0){
                                            Analytics.trackFollowChatroomDetail(contextActivity);
                                            followExpert();
                                        }else if(isFollowed==1){
                                            unfollowExpert();
                                        }
                                    }
                                });

                                // With an empty order list the switch keeps its current state. The
                                // listener is detached first, so restoring it does not write prefs.
                                mSwitchTop.setOnCheckedChangeListener(null);
                                if(orderList != null && orderList.size() > 0){
                                    if(orderList.contains(chatRoomId)){
                                        mSwitchTop.setChecked(true);
                                    }else{
                                        mSwitchTop.setChecked(false);
                                    }
                                }

                                // The listener reads the switch's own state instead of isChecked,
                                // but the outcome is the same: on pins the room through
                                // saveChatroomOrder and off unpins it through removeFromOrder.
                                mSwitchTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if(mSwitchTop.isChecked()){
                                            Analytics.trackChatDetailTop(contextActivity);
                                            saveChatroomOrder(chatRoomId);
                                        }else if(!mSwitchTop.isChecked()){
                                            removeFromOrder(chatRoomId);
                                        }
                                    }
                                });

                                pushSwitchMap = chatroomInfo.getChatroomMyPushSwitchMap();
                                if(pushSwitchMap != null){
                                    // The map value is turned back into JSON and parsed, which
                                    // turns the untyped entry into a PushSwitchVO. Parse errors
                                    // are swallowed and leave the switch and pushSwitchId
                                    // unchanged.
                                    Object objChatroom = pushSwitchMap.get(chatRoomId);
                                    if(objChatroom != null){
                                        try{
                                           PushSwitchVO pushSwitch = JSON.parseObject(JSON.toJSONString(objChatroom), PushSwitchVO.class);
                                            pushSwitchId = pushSwitch.getPushSwitchId();
                                            // A value of 0 means push is off for this room, so the
                                            // switch is unchecked; any other value checks it.
                                            if(pushSwitch.getValue() == 0){
                                                Analytics.trackChatCancelMuteNotice(contextActivity);
                                                mSwitchPush.setChecked(false);
                                            }else {
                                                mSwitchPush.setChecked(true);
                                            }
                                        }catch(Exception e){}
                                    }

                                    Object objParent = pushSwitchMap.get("parentList");
                                    if(objParent != null){
                                        try{
                                            List<PushSwitchVO> parentList = JSON.parseObject(JSON.toJSONString(objParent), new TypeReference<ArrayList<PushSwitchVO>>(){});

                                            int needCheckValue = 0;
                                            String needCheckName = "";
                                            int reverse = 0;
                                            // Only the first parent switch that has needCheck 1
                                            // and value 0 is used. For example, [{needCheck 0,
                                            // value 0}, {needCheck 1, value 0, name "X", reverse
                                            // 1}] gives the name "X" and reverse 1.
                                            if(parentList != null && parentList.size()>0) {
                                                for (int index = 0; index < parentList.size(); index++) {
                                                    if (parentList.get(index).getNeedCheck() == 1
                                                            && parentList.get(index).getValue() == 0) {
                                                        needCheckName = parentList.get(index).getName();
                                                        reverse = parentList.get(index).getReverse();
                                                        break;
                                                    }
                                                }
                                            }
                                            // pushState becomes 1 only when such a parent switch
                                            // was found with a non-blank name; otherwise turning
                                            // push on shows no dialog.
                                            if(!StringUtil.isBlank(needCheckName))   needCheckValue = 1;

                                            final int pushState = needCheckValue;
                                            final String switchMessage;
                                            // reverse 1 selects the message telling the user that
                                            // the named setting is on and must be turned off in
                                            // settings; any other value selects the message asking
                                            // them to turn it on.
                                            if(reverse == 1){
                                                switchMessage = "您已开启"+needCheckName+"，" + "请在“我的” - “设置” - “"
                                                        +needCheckName+ "” 关闭该功能。";
                                            }else {
                                                switchMessage = "您已关闭" + needCheckName + "，" + "请在“我的” - “设置” - “" +
                                                        needCheckName + "” 开启该功能。";
                                            }

                                            // The listener is stored in pushSwitchListener at the
                                            // moment it is attached, so loginAndFollow can attach
                                            // it again later.
                                            mSwitchPush.setOnCheckedChangeListener(pushSwitchListener = new CompoundButton.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                    if(mSwitchPush.isChecked()){
                                                        // Only the turn-on path passes pushState, so only
                                                        // enabling push can open the settings dialog.
                                                        // Turning push off always passes 0.
                                                        updatePushSwitch(1, pushState, switchMessage);
                                                    }else if(!mSwitchPush.isChecked()){
                                                        updatePushSwitch(0, 0, switchMessage);
                                                    }
                                                }
                                            });
                                        }catch (Exception e){}
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if(!ActivityUtil.isActivityAlive(activityRef)) return;
                        // A failed request only dismisses the HUD; the views keep their values
                        // from the intent or from the last successful response.
                        progressHud.dismiss();
                    }
                });
    }
    /**
     * 有关注时的页面显示
     */
    final void showFollowedViews(){
        // The pin row, the new-message row and its tips are shown and hidden together;
        // hideFollowedViews is the exact inverse.
        mTopLl.setVisibility(View.VISIBLE);
        mNewMsgLl.setVisibility(View.VISIBLE);
        mNewMsgTips.setVisibility(View.VISIBLE);
    }
    /**
     * 无关注时的页面显示
     */
    final void hideFollowedViews(){
        mTopLl.setVisibility(View.GONE);
        mNewMsgLl.setVisibility(View.GONE);
        mNewMsgTips.setVisibility(View.GONE);
    }

    /**
     * Posts the switch id, the new value (1 on, 0 off) and the chatroom id as the module.
     * switchMessage is used only when pushState is 1.
     */
    public void updatePushSwitch(final int switchValue, final int pushState, final String switchMessage){
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("pushSwitchId", String.valueOf(pushSwitchId));
        params.addBodyParameter("value", String.valueOf(switchValue));
        params.addBodyParameter("moduleId", String.valueOf(chatRoomId));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.service.example/memberPusher/updatePushSwitch",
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
                        if (!ActivityUtil.isActivityAlive(activityRef))
                            return;
                        if ( !StringUtil.isBlank(responseInfo.result)) {
                            if(HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS){
                                // The user's toggle has normally already set this state, and
                                // setChecked notifies listeners only on a change, so this call
                                // does not send a second update.
                                if(switchValue ==1){
                                    mSwitchPush.setChecked(true);
                                }else if(switchValue ==0){
                                    mSwitchPush.setChecked(false);
                                }
                                if(pushState ==1){
                                    showPushSettingDialog(switchMessage);
                                }
                            }else{
                                ActivityUtil.showToastText(appContext8, HttpUtil.getRetMsg(responseInfo.result));
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext8, R.string.server_internal_error);
                    }
                });
    }

    /**
     * The dialog is cancelable. The positive button opens PushSettingActivity, where the parent
     * setting named in the message can be changed, and the negative button just closes the dialog.
     */
    void showPushSettingDialog(String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(ChatroomInfoActivity.this, PushSettingActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * New pins are prepended, so the newest comes first. For example, "b,c" plus "a" is saved as
     * "a,b,c", and a blank order becomes just "a".
     */
    private void saveChatroomOrder(String chatroomId){
        if(StringUtil.isBlank(chatroomOrder)){
            chatroomOrder = chatroomId;
        }else {
            chatroomOrder = chatroomId + "," + chatroomOrder;
        }
        appContext8.saveString(orderPrefs, "chatroom_order", chatroomOrder);
        // orderList is rebuilt from the saved string with duplicates removed, so the switch state
        // on the next refresh matches what was saved.
        orderList = StringUtil.removeDuplicates(new ArrayList<String>(Arrays.asList(StringUtil.splitString(chatroomOrder, ","))));
    }

    /**
     * Rebuilds from orderList, not from chatroomOrder. remove(Object) drops the first
     * match only, and duplicates were stripped at load. E.g. [a,c,b] minus c is saved as "a,b".
     */
    final void removeFromOrder(String chatroomId){
        // Works on a copy, so orderList is replaced only after the new string has been saved.
        List<String> newArray = new ArrayList<>();
        for(String value : orderList){
            newArray.add(value);
        }
        newArray.remove(chatroomId);
        chatroomOrder = StringUtil.joinByComma(newArray);
        appContext8.saveString(orderPrefs, "chatroom_order", chatroomOrder);
        orderList = newArray;
    }

    public void followExpert(){

        RequestParams params = ApiHelper.baseParams();
        // Uses the expertId from the last info response; the room is followed by following its
        // expert.
        params.addBodyParameter("expertId", expertId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.service.example/member/addFollowExpert",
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
                        if(!ActivityUtil.isActivityAlive(activityRef)) return;
                        if ( !StringUtil.isBlank(responseInfo.result)) {
                           int retCode =  HttpUtil.getRetCode(responseInfo.result);
                            if(retCode == ReturnCode.SUCCESS) {
                                // The reward popup gets its score from the same response body that
                                // passed the return-code check.
                                ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());

                                appContext8.saveBoolean(remindPrefs, chatRoomId, true);

                                mFollowIv.setImageResource(R.drawable.followed);

                                // Setting isFollowed to 1 makes the next tap on the follow icon
                                // call unfollowExpert.
                                isFollowed = 1;
                                ActivityUtil.showToastText(appContext8, "关注聊天室成功");
                                showFollowedViews();

                                try{
                                    String followSumS = mFollowSum.getText().toString();
                                    // The count is read back from the label by dropping its
                                    // seven-character suffix. For example, "12人加入了聊天室" (9
                                    // characters) gives "12", which becomes 13 and is formatted by
                                    // formatWanYiWhole. A label that is not a plain integer plus
                                    // that suffix throws, and the catch leaves the text unchanged.
                                    String followSize = followSumS.substring(0, followSumS.length() - 7);
                                    if(StringUtil.isBlank(followSize)){
                                        mFollowSum.setText("1人加入了聊天室");
                                    }else{
                                       int joinNum =  Integer.valueOf(followSize);
                                        mFollowSum.setText(
                                                StringUtil.formatWanYiWhole(String.valueOf((joinNum + 1)))
                                                + "人加入了聊天室");
                                    }
                                }catch (Exception e){}

                            }else if(retCode == ReturnCode.NOT_LOGGED_IN){
                                // 未登录：用已保存的会话重新登录后再关注
                                UserSession memberSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                                // With no stored session, empty credentials are sent, and the
                                // login is expected to fail into the login alert.
                                String mobile ="";
                                String password ="";
                                if(memberSession != null){
                                    mobile = memberSession.getUsername();
                                    password = memberSession.getPasswordToken();
                                }
                                // loginAndFollow calls followExpert again after a successful
                                // login.
                                loginAndFollow(mobile, password);
                            }else{
                                ActivityUtil.showToastText(appContext8, HttpUtil.getRetMsg(responseInfo.result));
                            }

                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext8, R.string.server_internal_error);
                    }
                });

    }

    public void loginAndFollow(final String mobile, final String password){
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", password);
        // loginType 1 is sent with the session's stored password token instead of a typed
        // password.
        params.addBodyParameter("loginType", String.valueOf(1));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.service.example/member/loginMobile",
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
                        if(!ActivityUtil.isActivityAlive(activityRef)) return;
                        if ( !StringUtil.isBlank(responseInfo.result)) {
                            if(HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {

                                try {
                                    // A failure to store the session locally is swallowed, and the
                                    // follow is retried either way.
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, password);
                                }catch (Exception e){}
                                followExpert();
                            }else{
                                // The stored session is cleared, and the push switch is unchecked
                                // while its listener is detached, so no push update is sent. The
                                // same listener is then attached again before the login prompt is
                                // shown.
                                MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                                mSwitchPush.setOnCheckedChangeListener(null);
                                mSwitchPush.setChecked(false);
                                mSwitchPush.setOnCheckedChangeListener(pushSwitchListener);
                                LoginAlertDialog.showLoginAlertForFeature(activityRef, "关注专家");
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext8, R.string.server_internal_error);
                    }
                });
    }

    public void unfollowExpert(){

        RequestParams params = ApiHelper.baseParams();
        // Mirrors followExpert with the same expertId, but without the login fallback.
        params.addBodyParameter("expertId", expertId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.service.example/member/deleteFollowExpert",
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
                        if(!ActivityUtil.isActivityAlive(activityRef)) return;
                        if ( !StringUtil.isBlank(responseInfo.result)) {
                            // Any return code other than SUCCESS leaves the icon, the flag and the
                            // count unchanged, and shows no message.
                            if(HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {

                                mFollowIv.setImageResource(R.drawable.unfollow);

                                isFollowed = 0;
                                ActivityUtil.showToastText(appContext8, "取消关注聊天室成功");
                                hideFollowedViews();

                                try{
                                    String followSumS = mFollowSum.getText().toString();
                                    // Uses the same seven-character suffix parsing as
                                    // followExpert. For example, "13人加入了聊天室" becomes 12, and a
                                    // label with only the suffix becomes 0.
                                    String followSize = followSumS.substring(0, followSumS.length() - 7);
                                    if(StringUtil.isBlank(followSize)){
                                        mFollowSum.setText("0人加入了聊天室");
                                    }else{
                                        int joinNum =  Integer.valueOf(followSize);
                                        mFollowSum.setText(
                                                StringUtil.formatWanYiWhole(String.valueOf((joinNum - 1)))
                                                + "人加入了聊天室");
                                    }
                                }catch (Exception e){}
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext8, R.string.server_internal_error);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshInfo();
    }
}
