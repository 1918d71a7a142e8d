/*
 * Binds comment rows to a RecyclerView in one of two modes, chosen by whether a
 * CommentListActivity was passed in. The three-argument constructor shows the StockCommentVO list
 * through CommentViewHolder. Each such row gets an avatar and date and opens a theme detail screen
 * on tap through the Fragment's Activity. The single-argument constructor shows topic comments
 * loaded by setData, finding each author's name in separate member and expert lists.
 * onCreateViewHolder, onBindViewHolder and getItemCount each test commentListActivity first, so
 * the mode is fixed once the adapter is constructed.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.StockCommentVO;
import torritec.com.easestock.model.TopicDetailInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CommentListActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.util.StringUtil;

/**
 * 评论列表 Adapter
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 评论数据
     */
    private List<StockCommentVO> comments;

    /**
     * MyAppContext
     */
    private MyAppContext appContext;

    /**
     * BitmapUtils
     */
    private BitmapUtils bitmapUtils;

    /**
     * Fragment
     */
    public Fragment fragment;

    /**
     * imageView
     */
    private ImageView imageView;

    /**
     * 设定数据
     */
    public CommentListAdapter(MyAppContext appContext, Fragment fragment, List<StockCommentVO> comments) {
        super();
        this.appContext = appContext;
        this.fragment = fragment;
        this.comments = comments;

        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * Version B's topic comments (CommentListActivity): the rows of setData, each with its author; a
     * row's like votes through the activity, a tap on a row replies to it.
     */
    private CommentListActivity commentListActivity;
    /**
     * These lists start empty, so getItemCount returns 0 before setData runs.
     */
    private List<TopicDetailInfo.CommentListBean> topicComments = new ArrayList<>();
    private List<MemberInfo> members = new ArrayList<>();
    private List<ExpertInfo> experts = new ArrayList<>();

    public CommentListAdapter(CommentListActivity activity) {
        // Delegates with a null fragment and null comments. Once commentListActivity is set, only
        // the topic-comment path runs.
        this(MyAppContext.instance, null, null);
        this.commentListActivity = activity;
    }

    /** src holds "commentList", "memberInfoList" and "expertInfoList" of a topic's detail. */
    @SuppressWarnings("unchecked")
    public void setData(Map<String, Object> src) {
        // The casts are unchecked. A missing key gives null: getItemCount reads that as no rows,
        // and bindTopicComment skips that name lookup. notifyDataSetChanged then redraws every
        // row.
        topicComments = (List<TopicDetailInfo.CommentListBean>) src.get("commentList");
        members = (List<MemberInfo>) src.get("memberInfoList");
        experts = (List<ExpertInfo>) src.get("expertInfoList");
        notifyDataSetChanged();
    }

    private void bindTopicComment(RecyclerView.ViewHolder holder, int position) {
        TopicDetailInfo.CommentListBean comment = topicComments.get(position);
        String name = "";
        // Authors of type 3 are matched by expertId in the expert list, and others by memberId in
        // the member list. No match leaves the name empty, and with duplicate ids the last match
        // wins.
        if (comment.authorType == 3 && experts != null) {
            for (ExpertInfo e : experts) if (e.expertId == comment.expertId) name = e.nickname;
        } else if (members != null) {
            for (MemberInfo m : members) if (m.memberId == comment.memberId) name = m.nickname;
        }
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.member_name)).setText(name);
        ((TextView) row.findViewById(R.id.content)).setText(comment.content);
        ((TextView) row.findViewById(R.id.time)).setText(torritec.com.easestock.utils.StringUtil.formatSmartDateTime(comment.createTime));
        ((TextView) row.findViewById(R.id.like_sum)).setText(String.valueOf(comment.voteSum));
        // The vote listener captures this binding's position, both ids, and whether haveVote is 1,
        // and passes them to voteComment.
        row.findViewById(R.id.like_ll).setOnClickListener(v -> commentListActivity.voteComment(position,
                String.valueOf(comment.commentId), String.valueOf(comment.memberId), comment.haveVote == 1));
        // A tap on the row only stores the comment's id in the activity's commentId field.
        row.setOnClickListener(v -> commentListActivity.commentId = String.valueOf(comment.commentId));
    }

    /**
     * 新建ViewHolder
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (commentListActivity != null) {
            // An empty anonymous holder is enough, because bindTopicComment looks up each view by
            // id on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.topic_comment_list_item, parent, false)) {
            };
        }
        return new CommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommend_theme_list_item, parent, false));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (commentListActivity != null) {
            bindTopicComment(holder, position);
            return;
        }
        // getItemViewType is not overridden, so it returns 0 and this branch runs for every row.
        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;

            // The holder's click listener reads fragment and themeId when clicked, so both are
            // refreshed on every bind.
            viewHolder.appContext = appContext;
            viewHolder.fragment = fragment;

            StockCommentVO vo = this.comments.get(position);

            // 头像
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_image);
            bitmapUtils.display(viewHolder.avatarView, vo.getAvatarThumb());

            viewHolder.dateView.setText(StringUtil.formatSlashDate(vo.getUpdateTime()));
            viewHolder.themeId = String.valueOf(vo.getId());
        }
    }

    /**
     * 获取ItemView数量
     */
    @Override
    public int getItemCount() {
        if (commentListActivity != null) {
            return topicComments == null ? 0 : topicComments.size();
        }
        return comments == null ? 0 : comments.size();
    }

    /**
     * CommentViewHolder 类
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * 日期
         */
        public TextView dateView;

        public TextView contentView;

        public TextView infoView;

        /**
         * 头像
         */
        public TextView avatarView;

        public ImageView iconView;

        public ImageView badgeView;

        /**
         * MyAppContext
         */
        public MyAppContext appContext;

        /**
         * Fragment
         */
        public Fragment fragment;

        /**
         * 主题ID
         */
        public String themeId = "";

        /**
         * 增加itemView的setOnClickListener事件
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.date);
            avatarView = (TextView) itemView.findViewById(R.id.avatar);
            // Tapping opens ThemeDetailActivity with themeId. This needs fragment to have been set
            // by onBindViewHolder first.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), ThemeDetailActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("themeId", themeId);
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivityForResult(intent, 1);
                }
            });
        }
    }
}
