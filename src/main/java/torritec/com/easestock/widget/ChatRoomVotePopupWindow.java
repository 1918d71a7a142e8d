/*
 * Full-screen popup that lists a chat-room poll's options and submits the user's vote. The
 * constructor builds one row per option, making rows clickable only if the user has not voted and
 * showing percentages only if they have. vote posts the chosen option. A success reply shows the
 * reward, marks the row and closes the popup through the caller's close listener after 500 ms. A
 * not-logged-in reply sends stored credentials to loginAndRetry, which on success calls vote again
 * with the same row.
 */
package torritec.com.easestock.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.VO.VoteInfoVO;
import torritec.com.easestock.VO.VoteVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class ChatRoomVotePopupWindow extends PopupWindow {

    /**
     * Kept so the asynchronous callbacks can check that the activity is alive and can show toasts.
     */
    Activity activity;
    LinearLayout optionsLayout;
    LinearLayout closeLayout;
    VoteInfoVO voteInfo;
    /**
     * Sent as the vote's ownerId; voteInfo supplies the object id and each option's value.
     */
    String ownerId;

    @SuppressLint("InflateParams")
    public ChatRoomVotePopupWindow(final Activity activity, View.OnClickListener closeButtonClickListener, VoteInfoVO voteInfo, String ownerId) {
        super(activity);
        this.activity = activity;
        this.voteInfo = voteInfo;
        this.ownerId = ownerId;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_chatroomvote, null);
        optionsLayout = (LinearLayout)view.findViewById(R.id.pop_layout);
        closeLayout = (LinearLayout)view.findViewById(R.id.close_ll);

        // 设置指定的Title
        TextView voteTitleTextView = ((TextView) view.findViewById(R.id.vote_title));
        voteTitleTextView.setText(voteInfo.getTitle());

        // The summed counts are the denominator for every option's percentage; with counts 3 and 1
        // the total is 4 and the first option's share is formatPercent(3, 4).
        int totalVote = 0;
        for(VoteVO vote : voteInfo.getVoteOptions()){
            totalVote += vote.getCount();
        }

        // 设置Item
        for (int index = 0; index < voteInfo.getVoteOptions().size(); index ++ ){
            View voteLayout = inflater.inflate(R.layout.item_chatroom_vote, null);

            ImageView voteAction = (ImageView) voteLayout.findViewById(R.id.vote_action);
            // Only haveVote==1 hides the action icon and leaves the row unclickable, while below
            // only haveVote==0 hides the percentage, so any other value gives a clickable row that
            // also shows its percentage.
            if(voteInfo.getHaveVote() == 1){
                voteAction.setVisibility(View.GONE);
            }else{
                voteAction.setVisibility(View.VISIBLE);
                // The row's tag carries its option index, which vote reads back to pick the
                // option.
                voteLayout.setTag(index);
                // 绑定点击事件，投票事件
                voteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vote(v);
                    }
                });
            }

            // 绑定投票选项内容
            TextView voteTextView = ((TextView) voteLayout.findViewById(R.id.vote_text));
            voteTextView.setText(voteInfo.getVoteOptions().get(index).getText());

            // The result text is filled only when formatPercent returns something non-blank; its
            // visibility is decided separately just below.
            if(!StringUtil.isBlank(StringUtil.formatPercent(voteInfo.getVoteOptions().get(index).getCount(),totalVote))){
                // 设置投票比例百分比
                TextView voteResultTextView = ((TextView) voteLayout.findViewById(R.id.vote_result));
                voteResultTextView.setText("(" + StringUtil.formatPercent(voteInfo.getVoteOptions().get(index).getCount(),totalVote) + ")");
            }

            if(voteInfo.getHaveVote() == 0){
                // 隐藏投票比例百分比
                TextView voteResultTextView = ((TextView) voteLayout.findViewById(R.id.vote_result));
                voteResultTextView.setVisibility(View.GONE);
            }else {
                TextView voteResultTextView = ((TextView) voteLayout.findViewById(R.id.vote_result));
                voteResultTextView.setVisibility(View.VISIBLE);
            }
            // 添加到Vote列表中
            optionsLayout.addView(voteLayout);
        }

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // 0x80000000 is black at about half opacity, dimming everything behind the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Closing is left to the caller's listener; the success path of vote triggers the same
        // listener through performClick.
        closeLayout.setOnClickListener(closeButtonClickListener);
    }

    public void vote(final View view){

        // Unboxes the Integer tag set in the constructor; a view without that tag would fail here.
        final int optionIndex = (int)view.getTag();

        final RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("voteType", "6");
        params.addBodyParameter("voteObjectId", String.valueOf(voteInfo.getVoteObjectId()));
        params.addBodyParameter("ownerType", "10003");
        params.addBodyParameter("ownerId", ownerId);
        // The option's own value is sent, not its position in the list.
        params.addBodyParameter("voteValue", String.valueOf(voteInfo.getVoteOptions().get(optionIndex).getValue()));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.appservice.example/forum/voteObjectWithOwner", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A closed activity or an empty body ends the callback with no feedback to the
                // user.
                if (!ActivityUtil.isActivityAlive(activity)) return;
                if (StringUtil.isBlank(responseInfo.result)) return;
                int code = HttpUtil.getRetCode(responseInfo.result);
                if (code == ReturnCode.SUCCESS) {
                    ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());
                    // Row i sits at child i+2 of optionsLayout, so exactly two views must precede
                    // the added rows; the icon is the first child of the row's first child layout.
                    ImageView imageView = (ImageView) ((LinearLayout) (((LinearLayout) optionsLayout.getChildAt(optionIndex+2)).getChildAt(0))).getChildAt(0);
                    imageView.setImageResource(R.drawable.voted);
                    ActivityUtil.showToastText(activity, "投票成功");
                    // new Handler() binds to the thread running this callback; the 500 ms delay
                    // keeps the voted icon and toast visible before the popup closes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            closeLayout.performClick();
                        }
                    }, 500);
                } else if (code == ReturnCode.NOT_LOGGED_IN) { //登录
                    UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                    // Without a stored session, empty strings are sent as credentials.
                    String userId = "", passwordToken = "";
                    if (userSession != null) {
                        userId = userSession.getUsername();
                        passwordToken = userSession.getPasswordToken();
                    }
                    // Passing the same view means the retry votes for the same option.
                    loginAndRetry(userId, passwordToken, view);
                } else {
                    ActivityUtil.showToastText(activity, HttpUtil.getRetMsg(responseInfo.result));
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A transport failure only shows a generic error; no retry is made.
                ActivityUtil.showToast(activity, R.string.server_internal_error);
            }
        });
    }

    public void loginAndRetry(final String mobile, final String tokenPassword, final View view) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.appservice.example/member/loginMobile", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (!ActivityUtil.isActivityAlive(activity)) return;
                if (StringUtil.isBlank(responseInfo.result)) return;
                int code = HttpUtil.getRetCode(responseInfo.result);
                if (code == ReturnCode.SUCCESS) {
                    try {
                        // The server login already succeeded, so a failure to store the session
                        // locally is ignored and the vote is retried anyway.
                        MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                    } catch (Exception e) {
                    }
                    vote(view);
                } else { //登录
                    // Any non-success login reply clears the stored session and asks the user to
                    // log in for this feature.
                    MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                    LoginAlertDialog.showLoginAlertForFeature(activity, "投票");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ActivityUtil.showToast(activity, R.string.server_internal_error);
            }
        });
    }
}
