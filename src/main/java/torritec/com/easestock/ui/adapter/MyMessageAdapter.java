/*
 * Renders rows that tell the user someone liked or replied to their comment. Each row is one
 * MyReferenceVO, and its type decides two things: whether the author comes from the members or the
 * experts map, and whether the row shows a like notice or a reply above the comment it answers.
 * setData only swaps in the list and both maps, and getItemCount reads the list. During binding
 * the holder is given sourceId, referenceId, expertId and replyPrefix. Its click listeners read
 * these to open the topic, the expert page, or the topic with a reply ready to write.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.LinkVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.MyReferenceVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

public class MyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by position in onBindViewHolder; a null entry leaves that row's views as they were
     * last bound.
     */
    private List<MyReferenceVO> references;
    /**
     * Both maps are keyed by String.valueOf of a reference's referrer id, for example id 42 is
     * looked up as "42".
     */
    private Map<String, MemberBasicInfoVO> members;
    private Map<String, ExpertVO> experts;

    /**
     * Taken from the fragment at construction and used as the context for link spans and for every
     * activity launched from a row.
     */
    public Activity activity;
    public Fragment fragment;
    private BitmapUtils bitmapUtils;
    MyAppContext appContext;

    public MyMessageAdapter(MyAppContext appContext, Fragment fragment) {
        this.appContext = appContext;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        // A single BitmapUtils serves every row. The failure image it is configured with stays in
        // effect for later display calls until it is configured again.
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * Stores the references directly, without copying them. RecyclerView redraws only when it is
     * notified, so callers must notify it after calling this.
     */
    public void setData(List<MyReferenceVO> references,
                        Map<String, MemberBasicInfoVO> members,
                        Map<String, ExpertVO> experts) {
        this.references = references;
        this.members = members;
        this.experts = experts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.message_list_item, parent, false);
        return new TopicCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TopicCommentViewHolder.
        TopicCommentViewHolder topicHolder = (TopicCommentViewHolder) holder;

        MyReferenceVO myReference = references.get(position);
        if(myReference != null) {
            int type = myReference.getType();
            // Types 1 and 2 name a member as the referrer and types 3 and 4 an expert; types 1 and
            // 3 are likes, and types 2 and 4 are replies. For example, type 4 takes the expert
            // lookup below and then the reply branch further down.
            if(type == 1 || type == 2) {
                if(members != null) {
                    MemberBasicInfoVO member = members.get(String.valueOf(myReference.getReferrerId()));
                    if(member != null) {
                        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                        bitmapUtils.display(topicHolder.avatar, member.getAvatarThumb());
                        topicHolder.memberName.setText(member.getNickname());

                    } else {
                        // A member id missing from the map falls back to the default avatar and a
                        // fixed generic user name.
                        topicHolder.avatar.setImageResource(R.drawable.default_avatar);
                        topicHolder.memberName.setText("易选股用户");
                    }
                }
                // Holders are recycled, so member rows must hide the expert badge and clear
                // expertId. An empty expertId makes the avatar-tag click do nothing.
                topicHolder.mExpertTag.setVisibility(View.GONE);
                topicHolder.expertId = "";


            } else if(type == 3 || type == 4) {
                if(experts != null) {
                    ExpertVO expert = experts.get(String.valueOf(myReference.getReferrerId()));
                    if(expert != null) {
                        bitmapUtils.display(topicHolder.avatar, expert.getAvatarThumb());
                        topicHolder.memberName.setText(expert.getNickname());
                        topicHolder.expertId = String.valueOf(expert.getExpertId());
                        // The badge shows only for a positive expert id; an id of 0 sets expertId
                        // to "0", hides the badge, and still counts as non-blank for the avatar
                        // click.
                        if (expert.getExpertId() > 0){
                            topicHolder.mExpertTag.setVisibility(View.VISIBLE);
                        }else {
                            topicHolder.mExpertTag.setVisibility(View.GONE);
                        }
                    } else {
                        // An expert missing from the map clears expertId so the avatar tag cannot
                        // open a profile.
                        topicHolder.expertId = "";
                        topicHolder.avatar.setImageResource(R.drawable.default_avatar);
                        topicHolder.memberName.setText("易选股专家");
                    }
                }
            }

            if(type == 1 || type == 3) {
                // Like rows hide the reply button; INVISIBLE rather than GONE keeps the space it
                // takes in the layout.
                topicHolder.commentLl.setVisibility(View.INVISIBLE);
                topicHolder.content.setVisibility(View.VISIBLE);
                topicHolder.image.setVisibility(View.GONE);
                // Like rows put a fixed notice in content and the liked source title, with its
                // links, in replyComment.
                topicHolder.content.setText("赞了你的评论");

                String content = myReference.getSourceTitle();
                List<LinkVO> linkList = myReference.getLinkList();
                topicHolder.replyComment.setText(ActivityUtil.buildLinkSpannable(activity, content, linkList));
                // This movement method is what makes the link spans built above respond to taps.
                topicHolder.replyComment.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            }

            if(type == 2 || type == 4) {
                topicHolder.commentLl.setVisibility(View.VISIBLE);
                // Reference type 8 is a text comment and type 15 an image comment; any other type
                // shows the reference's unsupported-content text.
                if(myReference.getReferenceType() == 8){
                    topicHolder.content.setVisibility(View.VISIBLE);
                    topicHolder.image.setVisibility(View.GONE);

                    String content = myReference.getContent();
                    List<LinkVO> linkList = myReference.getLinkList();
                    topicHolder.content.setText(ActivityUtil.buildLinkSpannable(activity, content, linkList));
                    topicHolder.content.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

                }else if(myReference.getReferenceType() == 15) {
                    topicHolder.content.setVisibility(View.GONE);
                    topicHolder.image.setVisibility(View.VISIBLE);
                    // Prefers a local PNG path derived from the data directory and the content.
                    // Only when that path is blank does it load from a remote address built from a
                    // fixed prefix and the reference's file path.
                    String imagePath = FileUtil.getPngPath(appContext.getDataPath(), myReference.getContent());
                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
                    if(StringUtil.isBlank(imagePath)) {
                        bitmapUtils.display(topicHolder.image, "https://data.example" + myReference.getReference().getFilePath());
                    } else {
                        bitmapUtils.display(topicHolder.image, imagePath);
                    }

                } else {
                    topicHolder.content.setVisibility(View.VISIBLE);
                    topicHolder.image.setVisibility(View.GONE);
                    topicHolder.content.setText(myReference.getReference().getNotSupport());

                }

                // The quoted original comment is read from the reference for type 8, but from the
                // reference's nested comment reference for type 15.
                if(myReference.getReferenceType() == 8){
                    String content = "回复@" + myReference.getReference().getNickname() + "的评论: " + myReference.getReference().getContent();
                    List<LinkVO> linkList = myReference.getReference().getLinkList();
                    topicHolder.replyComment.setText(ActivityUtil.buildLinkSpannable(activity, content, linkList));
                    topicHolder.replyComment.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                } else if(myReference.getReferenceType() == 15) {
                    String content = "回复@" + myReference.getReference().getCommentReference().getNickname() + "的评论: " + myReference.getReference().getCommentReference().getContent();
                    List<LinkVO> linkList = myReference.getReference().getCommentReference().getLinkList();
                    topicHolder.replyComment.setText(ActivityUtil.buildLinkSpannable(activity, content, linkList));
                    topicHolder.replyComment.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                } else {
                    topicHolder.replyComment.setText(myReference.getReference().getNotSupport());
                }
            }

            // Set for every non-null reference, whatever its type.
            topicHolder.time.setText(StringUtil.formatDateOrTimeToday(myReference.getCreateTime()));

            topicHolder.sourceId = String.valueOf(myReference.getSourceId());
            topicHolder.referenceId = String.valueOf(myReference.getReferenceId());
            // Reads the name already put in memberName, so this must stay after the author
            // branches. A bound name "Ann" yields "回复 Ann:", which the reply screen receives as
            // its prefilled text.
            topicHolder.replyPrefix = "回复 " + topicHolder.memberName.getText() + ":";
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list, so the RecyclerView can be attached before data
        // arrives.
        return references == null ? 0 : references.size();
    }

    /**
     * Non-static so that its listeners can reach the adapter's activity and appContext.
     */
    public class TopicCommentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.avatar)
        CircleImageView avatar;

        @InjectView(R.id.member_name)
        TextView memberName;

        @InjectView(R.id.content)
        TextViewFixTouchConsume content;

        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.reply_comment)
        TextViewFixTouchConsume replyComment;

        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.comment_ll)
        LinearLayout commentLl;

        @InjectView(R.id.avatar_tag)
        LinearLayout mAvatarTag;

        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;

        /**
         * These four values are rewritten on each bind and read only when a click happens, so a
         * click always acts on the row currently bound.
         */
        String sourceId = "";
        public String expertId = "";
        String referenceId = "";
        String replyPrefix = "";

        public TopicCommentViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Tapping anywhere else on the row opens the topic behind the reference, with request
            // code 1.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, TopicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", sourceId);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                }
            });

            mAvatarTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows whose expert was found in the map have a non-blank expertId, so
                    // only those open the expert profile.
                    if(!StringUtil.isBlank(expertId)) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ExpertDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("expertId", expertId);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });

            commentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When appContext.shouldUseAppNotifications() is false, a login prompt for the
                    // add-comment feature is shown and no screen opens.
                    if (!appContext.shouldUseAppNotifications()) {
                        LoginAlertDialog.showLoginAlertForFeature(activity,
                                activity.getString(R.string.add_comment));
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity, TopicDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", sourceId);
                        // toAddComment = 1 together with the comment id and the prefix asks the
                        // topic screen to start a reply to that comment.
                        bundle.putInt("toAddComment", 1);
                        bundle.putString("commentId", referenceId);
                        bundle.putString("commentContent", replyPrefix);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });
        }
    }
}
