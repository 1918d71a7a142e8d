/*
 * Feeds the topic detail list: an optional header view at row 0, then one row per comment. Each
 * comment row shows the author's avatar and name from the member or expert map, the text or an
 * image, an optional quoted reply, the time and the like state. setData supplies the list and
 * maps, and the header count shifts every comment index by one. Each comment holder keeps the ids
 * from its last bind, which its tap menu and like button use later. A like posts a vote, and a
 * not-logged-in reply triggers a re-login with the stored token followed by another vote.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.LinkVO;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.TopicCommentVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Snapshot of the comment list size taken in setData; getItemCount reads this value rather
     * than the live list, so changes to the list only count after setData runs again.
     */
    int commentCount = 0;
    private List<TopicCommentVO> comments;
    /**
     * Lookup tables keyed by member id and expert id; when one is null, onBindViewHolder leaves
     * that author's avatar, name and ids as the holder last had them.
     */
    private Map<Long, MemberInfo> memberInfos;
    private Map<Long, ExpertInfo> expertInfos;
    /**
     * View type tags returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int headerType = 1;
    private int commentType = 2;
    private String headerTitle = "";
    /**
     * The single view used for the header row; when null there is no header and comments start at
     * position 0.
     */
    private View headerView;
    MyAppContext appContext;
    private BitmapUtils imageLoader;
    public TopicDetailActivity activity;
    public TopicDetailAdapter(MyAppContext app, TopicDetailActivity activity) {
        this.appContext = app;
        this.activity = activity;
        // One loader for every row; its default failure image is set again on each bind, because
        // image comments switch it to a different drawable.
        imageLoader = BitmapHelp.getBitmapUtils(app);
    }


    /**
     * Keeps the given list and maps by reference and recomputes commentCount from the new list (0
     * when it is null).
     */
    public void setData(List<TopicCommentVO> comments, Map<Long, MemberInfo> memberInfos, Map<Long, ExpertInfo> expertInfos) {
        this.comments = comments;
        this.memberInfos = memberInfos;
        this.expertInfos = expertInfos;
        commentCount = getCommentCount();
    }

    /**
     * Only stores the view and title; getHeaderCount checks headerView on every call, so the
     * header's presence takes effect the next time the adapter is queried.
     */
    public void setHeader(View view, String title) {
        this.headerView = view;
        this.headerTitle = title;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getCommentCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when a header view is set; with a header,
        // position 3 is comment index 2.
        return getHeaderCount() > 0 && position == 0 ? headerType : commentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == headerType) {
            // The header holder wraps the one existing headerView instead of inflating a layout.
            viewHolder = new HeaderViewHolder(headerView);
        }
        if (viewType == commentType) {
            // attachToRoot is false so the RecyclerView adds the row itself while the parent's
            // layout params still apply.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.topic_comment_list_item, parent, false);
            viewHolder = new TopicCommentViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == commentType) {
            TopicCommentViewHolder ownerHolder = (TopicCommentViewHolder) holder;
            // Maps adapter position to list index: with a header, position 1 reads
            // comments.get(0); without one, position 1 reads comments.get(1).
            TopicCommentVO comment = comments.get(position - getHeaderCount());
            int authorType = comment.getAuthorType();
            // Position and author type are copied into the holder because its click and vote
            // handlers run later and must act on this row.
            ownerHolder.authorType = authorType;
            ownerHolder.position = position;
            // Resets the failure image to the avatar placeholder, since a previous image comment
            // may have switched it to no_pic.
            imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);

            // Author type 1 resolves through memberInfos by member id and 3 through expertInfos by
            // expert id; any other type sets no avatar, name or ids here.
            if (authorType == 1) {
                if (memberInfos != null) {
                    MemberInfo memberInfo = memberInfos.get(comment.getMemberId());
                    if (memberInfo != null) {
                        imageLoader.display(ownerHolder.avatar, memberInfo.avatarThumb);
                        ownerHolder.memberName.setText(memberInfo.nickname);
                    } else {
                        ownerHolder.avatar.setImageResource(R.drawable.default_avatar);
                        ownerHolder.memberName.setText("易选股用户");
                    }
                    // The id that does not apply is set to "-1", so vote() can send the matching
                    // one for this author type.
                    ownerHolder.memberId = String.valueOf(comment.getMemberId());
                    ownerHolder.expertId = "-1";
                }
            } else if (authorType == 3) {
                if (expertInfos != null) {
                    ExpertInfo expertInfo = expertInfos.get(comment.getExpertId());
                    if (expertInfo != null) {
                        imageLoader.display(ownerHolder.avatar, expertInfo.avatarThumb);
                        ownerHolder.memberName.setText(expertInfo.nickname);
                    } else {
                        ownerHolder.avatar.setImageResource(R.drawable.default_avatar);
                        ownerHolder.memberName.setText("易选股专家");
                    }
                    ownerHolder.memberId = "-1";
                    ownerHolder.expertId = String.valueOf(comment.getExpertId());
                }
            }

            // The expert tag depends only on a positive expert id, independently of the author
            // type handled above.
            if(comment.getExpertId() > 0) {
                ownerHolder.mExpertTag.setVisibility(View.VISIBLE);
            } else {
                ownerHolder.mExpertTag.setVisibility(View.GONE);
            }

            String content = comment.getContent();
            List<LinkVO> linkList = comment.getLinkList();

            // Reference types 0 and 8 show the comment's own text with links; 13 and 15 show an
            // image instead; any other non-zero type shows the reference's not-support text.
            if (comment.getReferenceType() != 0 && comment.getReferenceType() != 8) {
                if (comment.getReferenceType() == 13 || comment.getReferenceType() == 15) {
                    ownerHolder.content.setVisibility(View.GONE);
                    ownerHolder.image.setVisibility(View.VISIBLE);
                    // Looks for a local PNG under the app data path named from the comment
                    // content; the remote fallback is built from the reference's file path.
                    String imagePath = FileUtil.getPngPath(appContext.getDataPath(), comment.getContent());
                    imageLoader.configDefaultLoadFailedImage(R.drawable.no_pic);
                    if (StringUtil.isBlank(imagePath)) {                              //没有缓存
                        imageLoader.display(ownerHolder.image, "https://data.service.example" + comment.getReference().getFilePath());
                    } else {
                        imageLoader.display(ownerHolder.image, imagePath);
                    }
                } else {
                    ownerHolder.content.setVisibility(View.VISIBLE);
                    ownerHolder.image.setVisibility(View.GONE);
                    ownerHolder.content.setText(comment.getReference().getNotSupport());
                }
            } else {
                ownerHolder.content.setVisibility(View.VISIBLE);
                ownerHolder.image.setVisibility(View.GONE);
                // buildLinkSpannable turns linkList into spans over the text, and the movement
                // method is set so those spans respond to taps.
                ownerHolder.content.setText(ActivityUtil.buildLinkSpannable(activity, content, linkList));
                ownerHolder.content.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            }

            // Types 8 and 15 also show a quoted reply line: for 8 the quote comes from the
            // reference itself, for 15 from the reference's nested comment reference.
            if (comment.getReferenceType() == 8 || comment.getReferenceType() == 15) {
                ownerHolder.replyComment.setVisibility(View.VISIBLE);
                if (comment.getReferenceType() == 8) {
                    String replyText = "回复@" + comment.getReference().getNickname() + "的评论: " + comment.getReference().getContent();
                    List<LinkVO> subLinkList = comment.getReference().getLinkList();
                    ownerHolder.replyComment.setText(ActivityUtil.buildLinkSpannable(activity, replyText, subLinkList));
                    ownerHolder.replyComment.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                } else if (comment.getReferenceType() == 15) {
                    String replyText = "回复@" + comment.getReference().getCommentReference().getNickname() + "的评论: " + comment.getReference().getCommentReference().getContent();
                    List<LinkVO> subLinkList = comment.getReference().getCommentReference().getLinkList();
                    ownerHolder.replyComment.setText(ActivityUtil.buildLinkSpannable(activity, replyText, subLinkList));
                    ownerHolder.replyComment.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                } else {
                    ownerHolder.replyComment.setText(comment.getReference().getNotSupport());
                }
            } else {
                ownerHolder.replyComment.setVisibility(View.GONE);
            }
            // The creation time is shown in the short format from StringUtil.
            ownerHolder.time.setText(StringUtil.formatDateTimeShort(comment.getCreateTime()));
            // Both branches set the icon because recycled holders would otherwise keep the
            // previous row's like state.
            if (comment.getHaveVote() > 0) {
                ownerHolder.likeIcon.setImageResource(R.drawable.liked);
            } else {
                ownerHolder.likeIcon.setImageResource(R.drawable.like);
            }

            // A positive sum replaces the like label with the count; at zero the label shows and
            // likeSum is emptied, which vote() later reads as no prior votes.
            if (comment.getVoteSum() > 0) {
                ownerHolder.likeSum.setText(String.valueOf(comment.getVoteSum()));
                ownerHolder.likeSum.setVisibility(View.VISIBLE);
                ownerHolder.like.setVisibility(View.GONE);
            } else {
                ownerHolder.likeSum.setText("");
                ownerHolder.likeSum.setVisibility(View.GONE);
                ownerHolder.like.setVisibility(View.VISIBLE);
            }
            // Stored as a string because it is sent as a form value by vote() and passed to the
            // reply menu.
            ownerHolder.commentId = String.valueOf(comment.getCommentId());
        }
    }

    @Override
    public int getItemCount() {
        // With a header and 5 comments this returns 6.
        return getHeaderCount() + commentCount;
    }

    /**
     * Row holder for one comment; besides the injected views it keeps the ids, position and author
     * type from its last bind, which the tap menu and the like request read when they fire.
     */
    public class TopicCommentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.member_name)
        TextView memberName;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.content)
        TextViewFixTouchConsume content;
        @InjectView(R.id.reply_comment)
        TextViewFixTouchConsume replyComment;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.like_icon)
        ImageView likeIcon;
        @InjectView(R.id.like)
        TextView like;
        @InjectView(R.id.like_sum)
        TextView likeSum;
        @InjectView(R.id.like_ll)
        LinearLayout likeLl;
        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;

        /**
         * Filled in by onBindViewHolder and read by the menu and vote handlers; the defaults only
         * apply before the first bind.
         */
        private int position = 0;
        private String commentId = "";
        private String memberId = "";
        private String expertId = "";
        private int authorType = 0;
        private int depth = 0;

        public TopicCommentViewHolder(View view) {
            super(view);
            // Must run before likeLl is used below, since ButterKnife fills the annotated view
            // fields from this view.
            ButterKnife.inject(this, view);
            // A tap hides the soft keyboard first, then collapses the activity's emoji and add-more
            // panels before the menu opens.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ActivityUtil.isKeyboardActive(activity)) {
                        ActivityUtil.hideKeyboard(activity);
                    }
                    activity.collapseEmojiPanel();
                    activity.collapseAddMorePanel();
                    showPopupMenu();
                }
            });

            // A long press hides the keyboard and opens the same menu but leaves the panels as
            // they are; returning true consumes the event so the click listener does not also
            // fire.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ActivityUtil.isKeyboardActive(activity)) {
                        ActivityUtil.hideKeyboard(activity);
                    }
                    showPopupMenu();
                    return true;
                }
            });

            // The like area sends a vote for whichever comment this holder was last bound to.
            likeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vote();
                }
            });
        }

        /**
         * createPopup shows the popup full screen before the menu items are bound; the reply hint
         * is built from the displayed name and the copy text is the displayed content.
         */
        public void showPopupMenu() {
            View menuView = LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null);
            PopupWindow popup = createPopup(activity, menuView);
            popup.setFocusable(false);
            bindMenuItems(activity, menuView, popup, commentId, "回复 " + memberName.getText() + ":", content.getText(), depth, position);
        }

        /**
         * Owner fields follow authorType: 1 sends 10001 with memberId, 3 sends 10002 with
         * expertId, and any other type sends "-1" for both; voteType is fixed at 3.
         */
        public void vote() {
            String ownerTypeValue = "-1";
            String ownerIdValue = "-1";
            if (authorType == 1) {
                ownerTypeValue = "10001";
                ownerIdValue = memberId;
            } else if (authorType == 3) {
                ownerTypeValue = "10002";
                ownerIdValue = expertId;
            }
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("voteType", "3");
            params.addBodyParameter("voteObjectId", commentId);
            params.addBodyParameter("ownerType", ownerTypeValue);
            params.addBodyParameter("ownerId", ownerIdValue);
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/forum/voteObjectWithOwner", params, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The response can arrive after the activity is gone, so nothing is touched in
                    // that case.
                    if (!ActivityUtil.isActivityAlive(activity)) {
                        return;
                    }

                    if (!StringUtil.isBlank(responseInfo.result)) {
                        String result = responseInfo.result;
                        int retCode = HttpUtil.getRetCode(result);
                        if (retCode == ReturnCode.SUCCESS) {
                            // After the reward popup, the row is updated in place without
                            // rebinding: the icon becomes liked and the shown count goes up by
                            // one.
                            ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(result).getRewardScore());
                            likeIcon.setImageResource(R.drawable.liked);
                            try {
                                // The count is read back from the TextView: blank means no prior
                                // votes, so it becomes "1"; "4" is parsed and becomes the
                                // formatted "5". If parsing throws, the catch leaves the count and
                                // its visibility unchanged while the icon stays liked.
                                String likeSumValueStr = likeSum.getText().toString();
                                if (StringUtil.isBlank(likeSumValueStr)) {
                                    likeSum.setText("1");
                                } else {
                                    int likeSumValue = Integer.valueOf(likeSumValueStr);
                                    likeSum.setText(StringUtil.formatWanYiWhole(String.valueOf(likeSumValue + 1)));
                                }
                                likeSum.setVisibility(View.VISIBLE);
                                like.setVisibility(View.GONE);
                            } catch (Exception e) {

                            }
                        } else if (retCode == ReturnCode.NOT_LOGGED_IN) {
                            // session expired: log in again with the stored token, then retry
                            String mobile = "";
                            String passwordToken = "";
                            // Credentials come from the stored session; with no session both stay
                            // empty strings and are still sent to the login call.
                            UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                            if (userSession != null) {
                                mobile = userSession.getUsername();
                                passwordToken = userSession.getPasswordToken();
                            }
                            loginWithMobile(mobile, passwordToken);
                        } else {
                            // Any other code shows the server's message as a toast.
                            String info = HttpUtil.getRetMsg(result);
                            ActivityUtil.showToastText(appContext, info);
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // A network failure shows a generic error toast and makes no retry.
                    ActivityUtil.showToast(appContext, R.string.server_internal_error);
                }
            });
        }

        /**
         * Logs in with the stored mobile and token using loginType 1; on success it records the
         * session and calls vote() again, and on any other code it clears the session and shows
         * the login prompt for liking.
         */
        public void loginWithMobile(final String mobile, final String tokenPassword) {
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("mobile", mobile);
            params.addBodyParameter("tokenPassword", tokenPassword);
            params.addBodyParameter("loginType", String.valueOf(1));
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/loginMobile", params, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (!ActivityUtil.isActivityAlive(activity)) {
                        return;
                    }
                    if (!StringUtil.isBlank(responseInfo.result)) {
                        String result = responseInfo.result;
                        int retCode = HttpUtil.getRetCode(result);

                        if (retCode == ReturnCode.SUCCESS) {
                            try {
                                // An exception while recording the session is swallowed so the
                                // vote is still retried.
                                MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                            } catch (Exception e) {
                            }
                            vote();
                        } else {
                            // Clearing the session first means a later vote cannot retry with the
                            // rejected credentials.
                            MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                            LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.do_like));
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    ActivityUtil.showToast(appContext, R.string.server_internal_error);
                }
            });
        }
    }

    /**
     * Header holder with no state of its own; onBindViewHolder skips header rows, so the header
     * view is shown as given.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    private PopupWindow createPopup(Activity activity, View popupView) {
        // showFullScreen displays the popup at once, so it is already visible when returned to
        // showPopupMenu.
        FullWindowBackgroundPopup popup = new FullWindowBackgroundPopup(popupView, R.id.region_popup, true);
        popup.showFullScreen(activity);

        return popup;
    }

    /**
     * Wires two menu entries: text1 is reply and text2 is copy. showPopupMenu passes the comment
     * id as replyTarget and the built hint as replyContent; depth is not read here.
     */
    private void bindMenuItems(
            Activity activity,
            View menuView,
            final PopupWindow popup,
            final String replyTarget,
            final String replyContent,
            final CharSequence text,
            final int depth,
            final int position
    ) {
        TextView replyMenu = (TextView) menuView.findViewById(R.id.text1);
        replyMenu.setText(this.activity.getString(R.string.reply));
        replyMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicDetailActivity detailActivity = TopicDetailAdapter.this.activity;
                // Reply proceeds only when appContext.shouldUseAppNotifications() returns true;
                // otherwise a login alert for adding comments appears and the popup stays open.
                if (appContext.shouldUseAppNotifications()) {
                    if (popup != null) {
                        popup.dismiss();
                    }
                    // Stores the target comment id on the activity, sets the hint, and passes the
                    // row position to scrollToPositionDelayed.
                    detailActivity.commentId = replyTarget;
                    detailActivity.setInputHint(replyContent);
                    detailActivity.resizeTopContent();
                    detailActivity.scrollToPositionDelayed(detailActivity.inputText, position);
                } else {
                    LoginAlertDialog.showLoginAlertForFeature(detailActivity, detailActivity.getString(R.string.add_comment));
                }
            }
        });
        TextView copyMenu = (TextView) menuView.findViewById(R.id.text2);
        copyMenu.setText(this.activity.getString(R.string.copy));
        copyMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is null and the text is the CharSequence captured when the menu
                // opened, so it copies exactly what the row displayed.
                ClipData clip = ClipData.newPlainText(null, text);
                clipboard.setPrimaryClip(clip);
                ActivityUtil.showToast(appContext, R.string.copy_done);
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
    }

}
