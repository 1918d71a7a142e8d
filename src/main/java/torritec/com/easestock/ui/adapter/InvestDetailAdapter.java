/*
 * Feeds a RecyclerView that shows an optional header view followed by a list of topic comments,
 * and handles the actions on each comment row. setHeader and setData supply the content. When a
 * header is present, comment positions are offset by one. Each comment row is filled from the
 * comment plus member or expert lookup maps keyed by id string. Tapping a row opens a full-screen
 * popup offering reply, which starts AddCommentActivity, or copy, which puts the text on the
 * clipboard. Tapping the like area posts a vote; on a session-expired code the row logs in again
 * with stored credentials and then repeats the vote.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.LinkVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.TopicCommentVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.AddCommentActivity;
import torritec.com.easestock.ui.InvestDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

public class InvestDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Comment count cached by setData. getItemCount reads this value rather than the list, so a
     * change to the list only shows after another setData call.
     */
    int commentCount = 0;
    private View headerView;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two
     * values must stay distinct.
     */
    private int headerViewType = 1;
    private int commentViewType = 2;
    private List<TopicCommentVO> comments;
    /**
     * Keyed by the member id as a decimal string; for example, memberId 42 is looked up under
     * "42".
     */
    private Map<String, MemberBasicInfoVO> memberInfos;
    /**
     * Keyed the same way, by the expert id as a string.
     */
    private Map<String, ExpertVO> expertInfos;
    private BitmapUtils bitmapUtils;
    /**
     * Topic id passed along with every reply started from this adapter; it stays empty until
     * setHeader is called.
     */
    String topicId = "";
    MyAppContext appContext;

    public InvestDetailActivity activity;

    public InvestDetailAdapter(MyAppContext appContext, InvestDetailActivity activity){
        this.appContext = appContext;
        this.activity = activity;
        // This one BitmapUtils loads the avatars for all rows, and its default failure image is
        // set again on each bind.
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * Replaces all three data sources at once and recomputes the cached count. The RecyclerView
     * still has to be notified before the change shows.
     */
    public void setData(List<TopicCommentVO> comments, Map<String, MemberBasicInfoVO> memberInfos,
                        Map<String, ExpertVO> expertInfos) {
        this.comments = comments;
        this.memberInfos = memberInfos;
        this.expertInfos = expertInfos;
        commentCount = getCommentCount();
    }

    /**
     * The header is a single ready-made view, so onCreateViewHolder wraps it directly instead of
     * inflating a layout.
     */
    public void setHeader(View headerView, String topicId) {
        this.headerView = headerView;
        this.topicId = topicId;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getCommentCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * Position 0 is the header only when one is set. Every other position, and position 0 without
     * a header, is a comment. For example, with a header and three comments, positions 0 to 3 map
     * to the header, then comments 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (getHeaderCount() > 0 && position == 0) {
            return headerViewType;
        } else if (position > 0) {
            return commentViewType;
        } else {
            return commentViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == headerViewType) {
            holder = new HeaderViewHolder(headerView);
        }

        if (viewType == commentViewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.topic_comment_list_item, parent, false);
            holder = new TopicCommentViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        int viewType = getItemViewType(position);

        if (viewType == commentViewType) {
            TopicCommentViewHolder holder = (TopicCommentViewHolder) holder1;
            // Subtracting the header count turns the adapter position into a list index; with a
            // header, position 1 reads comments.get(0).
            TopicCommentVO vo = comments.get(position - getHeaderCount());
            int authorType = vo.getAuthorType();
            holder.authorType = authorType;
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
            // Author type 1 takes name and avatar from memberInfos, and type 3 takes them from
            // expertInfos; any other type leaves them as they are. The chosen id is stored in the
            // holder, with the other id set to "-1", for voteComment to use later.
            if (authorType == 1) {
                if (memberInfos != null) {
                    MemberBasicInfoVO memberInfo = memberInfos.get(String.valueOf(vo.getMemberId()));
                    if (memberInfo != null) {
                        bitmapUtils.display(holder.avatar, memberInfo.getAvatarThumb());
                        holder.memberName.setText(memberInfo.getNickname());
                    }
                    holder.memberId = String.valueOf(vo.getMemberId());
                    holder.expertId = "-1";
                }
            } else if (authorType == 3) {
                if (expertInfos!= null) {
                    ExpertVO expertInfo = expertInfos.get(String.valueOf(vo.getExpertId()));
                    if (expertInfo != null) {
                        bitmapUtils.display(holder.avatar, expertInfo.getAvatarThumb());
                        holder.memberName.setText(expertInfo.getNickname());
                    }
                    holder.memberId = "-1";
                    holder.expertId = String.valueOf(vo.getExpertId());
                }
            }

            // The expert badge depends only on the comment's expertId, not on authorType.
            if (vo.getExpertId() > 0) {
                holder.mExpertTag.setVisibility(View.VISIBLE);
            }else {
                holder.mExpertTag.setVisibility(View.GONE);
            }

            String content = vo.getContent();

            List<LinkVO> linkList = vo.getLinkList();

            // buildLinkSpannable turns the comment's link list into spans. The custom movement
            // method makes those spans respond to touch inside the row.
            holder.content.setText(ActivityUtil.buildLinkSpannable(activity, content, linkList));

            holder.content.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

            // A reference type above zero marks a reply to another comment. The quoted text is
            // prefixed with the referenced author's nickname and carries that comment's own links.
            if (vo.getReferenceType() <= 0) {
                holder.referenceBrief.setVisibility(View.GONE);
            } else {
                holder.referenceBrief.setVisibility(View.VISIBLE);
                String itemStr = "回复@" + vo.getReference().getNickname() + " : " +
                        vo.getReference().getContent();

                List<LinkVO> referLinks = vo.getReference().getLinkList();

                holder.referenceBrief.setText(ActivityUtil.buildLinkSpannable(activity, itemStr, referLinks));

                holder.referenceBrief.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            }
            holder.time.setText(StringUtil.formatDateOrTimeToday(vo.getCreateTime()));

            // The icon shows only whether the current user has voted; it does not depend on the
            // count.
            if (vo.getHaveVote() > 0) {
                holder.likeIcon.setImageResource(R.drawable.liked);
            } else {
                holder.likeIcon.setImageResource(R.drawable.like);
            }

            // A positive count replaces the plain like label. Zero or less shows the label and
            // empties the count text, which voteComment later reads as blank and turns into "1".
            if (vo.getVoteSum() > 0) {
                holder.likeSum.setText(String.valueOf(vo.getVoteSum()));
                holder.likeSum.setVisibility(View.VISIBLE);
                holder.like.setVisibility(View.GONE);
            } else {
                holder.likeSum.setText("");
                holder.likeSum.setVisibility(View.GONE);
                holder.like.setVisibility(View.VISIBLE);
            }

            // Stored so the row click and vote handlers know which comment they act on.
            holder.commentId = String.valueOf(vo.getCommentId());
        }
    }

    /**
     * The header needs no binding, so this holder only wraps the supplied view.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    private PopupWindow createPopup(Activity activity, View contentView) {
        PopupWindow window = new FullWindowBackgroundPopup(
                contentView, R.id.region_popup, true);
        ((FullWindowBackgroundPopup) window).showFullScreen(activity);
        return window;
    }

    /**
     * Wires the two text entries of an already inflated popup layout: text1 becomes reply and
     * text2 becomes copy. Each handler closes window after its action when window is not null.
     */
    final void showReplyMenu(final Activity activity, View dialogViewLayout, final PopupWindow window
            , final String commentId, final String replyPrefix, final CharSequence content) {

        TextView replyTv = (TextView) dialogViewLayout
                .findViewById(R.id.text1);
        replyTv.setText(this.activity.getString(R.string.reply));
        replyTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // When shouldUseAppNotifications returns false, the user gets a login alert for
                // adding comments and the popup stays open.
                if (!appContext.shouldUseAppNotifications()) {
                    LoginAlertDialog.showLoginAlertForFeature(InvestDetailAdapter.this.activity,
                            InvestDetailAdapter.this.activity.getString(R.string.add_comment));
                } else {

                    Intent intent = new Intent();
                    intent.setClass(activity, AddCommentActivity.class);
                    Bundle b = new Bundle();
                    b.putString("topicId", topicId);
                    b.putString("commentId", commentId);
                    // The reply screen receives the prefix joined to the quoted text, for example
                    // "@name:" followed by the comment body.
                    b.putCharSequence("commentContent",replyPrefix + content);
                    intent.putExtras(b);
                    // Request code 1 is delivered to the hosting activity's onActivityResult, not
                    // to this adapter.
                    activity.startActivityForResult(intent, 1);

                    if (window != null) {
                        window.dismiss();
                    }
                }
            }
        });


        TextView copyTv = (TextView) dialogViewLayout
                .findViewById(R.id.text2);
        copyTv.setText(this.activity.getString(R.string.copy));
        copyTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ClipboardManager copy = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is null. Only the comment content is copied, without the reply
                // prefix.
                ClipData clip = ClipData.newPlainText(null, content);
                copy.setPrimaryClip(clip);
                ActivityUtil.showToast(appContext, R.string.copy_done);
                if (window != null) {
                    window.dismiss();
                }
            }
        });
    }

    /**
     * Declared as an inner class, not static, because its handlers use the adapter's activity,
     * appContext, createPopup and showReplyMenu. The id and authorType fields are written in
     * onBindViewHolder and read when the row is clicked or voted.
     */
    public class TopicCommentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar) CircleImageView avatar;
        @InjectView(R.id.member_name) TextView memberName;
        @InjectView(R.id.content) TextViewFixTouchConsume content;
        @InjectView(R.id.reply_comment) TextViewFixTouchConsume referenceBrief;
        @InjectView(R.id.time) TextView time;
        @InjectView(R.id.like_icon) ImageView likeIcon;
        @InjectView(R.id.like) TextView like;
        @InjectView(R.id.like_sum) TextView likeSum;
        @InjectView(R.id.like_ll) LinearLayout likeLl;
        @InjectView(R.id.expert_tag) ImageView mExpertTag;

        String commentId = "";
        private String memberId = "";
        private String expertId = "";
        private int authorType = 0;

        public TopicCommentViewHolder(View itemView) {
            super(itemView);
            // Injection must run before the listeners below are set, because likeLl is filled by
            // it.
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    View dialogViewLayout = LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null);
                    PopupWindow window = createPopup(activity, dialogViewLayout);

                    // The reply prefix is built from the name and content currently shown in the
                    // row, so it follows whatever the last bind set.
                    showReplyMenu(activity, dialogViewLayout, window, commentId
                            , "@" + memberName.getText() + ":", content.getText());
                }
            });

            likeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    voteComment();
                }
            });
        }


        /**
         * Sends a vote for this row's comment along with its owner. Author type 1 sends owner type
         * "10001" with the member id, type 3 sends "10002" with the expert id, and any other type
         * sends "-1" for both.
         */
        public void voteComment() {
            String type = "-1";
            String id = "-1";
            if (authorType == 1) {
                type = "10001";
                id = memberId;
            }else if (authorType == 3) {
                type = "10002";
                id = expertId;
            }
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("voteType", "3");
            params.addBodyParameter("voteObjectId", commentId);
            params.addBodyParameter("ownerType", type);
            params.addBodyParameter("ownerId", id);

            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.service.example/forum/voteObjectWithOwner",
                    params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {

                            //界面销毁时，禁止执行更新
                            if (!ActivityUtil.isActivityAlive(activity)) {
                                return;
                            }
                            // A blank response body is dropped without any message.
                            if (StringUtil.isBlank(responseInfo.result)) {
                                return;
                            }

                            // Code 0 means success, 10011 triggers a re-login, and any other code
                            // shows the server's message as a toast.
                            int code = HttpUtil.getCode(responseInfo.result);
                            if (code == 0) {
                                likeIcon.setImageResource(R.drawable.liked);
                                // The new count is derived from the shown text. Blank becomes "1",
                                // and "5" becomes "6", which is then passed through
                                // formatWanYiWhole. Text that does not parse as an integer throws
                                // and is swallowed, so the icon changes but the count stays as it
                                // was.
                                try {
                                    String sum = likeSum.getText().toString();
                                    if (StringUtil.isBlank(sum)) {
                                        likeSum.setText("1");

                                    } else {
                                        sum = String.valueOf(Integer.valueOf(sum) + 1);
                                        likeSum.setText(StringUtil.formatWanYiWhole(sum));
                                    }
                                    likeSum.setVisibility(View.VISIBLE);
                                    like.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            } else if (code == 10011) {
                                // Session expired: log in again with the stored credentials, then retry the vote

                                String account = "";
                                String passwordToken = "";
                                // With no stored session, both values stay empty and the login
                                // request is still sent with them.
                                UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                                if (userSession != null) {
                                    account = userSession.getUsername();
                                    passwordToken = userSession.getPasswordToken();
                                }
                                loginWithMobile(account, passwordToken);

                            } else {
                                String msg = HttpUtil.getMessage(responseInfo.result);
                               ActivityUtil.showToastText(appContext, msg);
                            }

                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // A network failure only shows a toast; the vote is not retried.
                            ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        }
                    }
            );
        }

        /**
         * Logs in with the given mobile and password token. On code 0 it saves them to the session
         * store and calls voteComment again. Otherwise it clears the stored session and asks the
         * user to log in before liking.
         */
        public void loginWithMobile(final String mobile, final String tokenPassword) {
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("mobile", mobile);
            params.addBodyParameter("tokenPassword", tokenPassword);
            params.addBodyParameter("loginType", String.valueOf(1));

            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://passport.service.example/member/loginMobile",
                    params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {

                            //界面销毁时，禁止执行更新
                            if (!ActivityUtil.isActivityAlive(activity)) {
                                return;
                            }
                            if (StringUtil.isBlank(responseInfo.result)) {
                                return;
                            }

                            int code = HttpUtil.getCode(responseInfo.result);
                            if (code == 0) {

                                try {
                                    // A failure to save the session is ignored, so the repeated
                                    // vote is still sent.
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                                }catch (Exception e) {
                                }
                                voteComment();
                            } else {
                                //清空账户信息
                                MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();

                                LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.do_like));
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        }
                    }
            );
        }



    }

    @Override
    public int getItemCount() {
        // Uses the cached commentCount, plus one when a header is set.
        return getHeaderCount() + commentCount;
    }
}
