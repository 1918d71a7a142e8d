/*
 * Shows experts in a RecyclerView, with an optional header view and an optional no-content view
 * placed before the expert rows. Positions run header first (if set), then the no-content view (if
 * set), then the experts. getItemViewType, getItemCount and onBindViewHolder all use the same
 * counts, so an expert's list index is its position minus those counts. Expert rows show the first
 * tag, a shortened nickname, the introduction, the avatar and two formatted counts. Tapping an
 * expert row opens an expert detail screen for the bound expert id.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

public class RcExpertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BitmapUtils bitmapUtils;

    private MyAppContext context;
    public Fragment fragment;

    List<ExpertVO> experts;

    private View headerView;
    private View noContentView;
    /**
     * The three type codes are distinct, so onCreateViewHolder picks exactly one holder kind for
     * each code.
     */
    private int TYPE_HEADER = 1;
    private int TYPE_NO_CONTENT = 2;
    private int TYPE_EXPERT = 3;

    public RcExpertListAdapter(MyAppContext context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.bitmapUtils = BitmapHelp.getBitmapUtils(context);
    }

    public void setExperts(List<ExpertVO> experts) {
        this.experts = experts;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setNoContentView(View noContentView) {
        this.noContentView = noContentView;
    }


    private int getHeaderCount(){
        return (headerView == null) ? 0 : 1;
    }

    private int getNoContentCount(){
        return (noContentView == null) ? 0 : 1;
    }

    public int getExpertCount(){
        return (experts == null) ? 0 : experts.size();
    }
    @Override
    public int getItemViewType(int position){
        // With both the header and the no-content view set, position 0 is the header, 1 is the
        // no-content view, and 2 onward are experts. With only the no-content view set, it sits at
        // position 0.
        if(getHeaderCount() > 0 && position == 0){
            return TYPE_HEADER;
        }else if(getNoContentCount() > 0 &&  position == getHeaderCount()){
            return TYPE_NO_CONTENT;
        }else {
            return TYPE_EXPERT;
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_HEADER) {
            // The header and no-content holders wrap the views passed in through the setters
            // instead of inflating new ones.
            viewHolder = new HeaderViewHolder(headerView);
        }

        if (viewType == TYPE_NO_CONTENT) {
            viewHolder = new NoContentViewHolder(noContentView);
        }

        if (viewType == TYPE_EXPERT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_expert_list, parent, false);
            viewHolder = new ExpertViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position. Only expert rows are bound here; the header
        // and no-content views keep whatever content the caller gave them.
        int viewType = getItemViewType(position);

        if ((viewType == TYPE_EXPERT)) {
            ExpertViewHolder expertViewHolder = (ExpertViewHolder) holder;

            // With both extra views set, position 2 maps to experts index 0.
            ExpertVO expert = experts.get(position - getHeaderCount() - getNoContentCount());

            if (expert != null) {
                // The nickname limit is 13 characters by default and drops to 8 when the first tag
                // is not blank.
                int maxLength = 13;
                if (expert.getTagList() != null && expert.getTagList().size() > 0) {
                    expertViewHolder.expertTag.setVisibility(View.VISIBLE);
                    expertViewHolder.expertTag.setText(expert.getTagList().get(0));
                    expertViewHolder.expertTag.setBackgroundDrawable(ActivityUtil.getExpertTagBgDrawable(context, expert.getTagList().get(0)));
                    if (!StringUtil.isBlank(expert.getTagList().get(0))) {
                        maxLength = 8;
                    }
                } else {
                    expertViewHolder.expertTag.setVisibility(View.GONE);
                }
                String nickname = expert.getNickname();
                // For example, a 15-character nickname with no tag is cut to its first 13
                // characters plus "..". With a non-blank tag, a 10-character nickname becomes 8
                // characters plus "..".
                if (nickname != null && nickname.length() > maxLength) {
                    nickname = nickname.substring(0, maxLength) + "..";
                }
                expertViewHolder.expertName.setText(nickname);
                if (!StringUtil.isBlank(expert.getIntroduction())) {
                    expertViewHolder.introduction.setText(expert.getIntroduction());
                } else {
                    expertViewHolder.introduction.setText(context.getString(R.string.no_expert_introduction));
                }


                // The load-failed image is set on the shared BitmapUtils before each display, so a
                // failed avatar load falls back to default_avatar.
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                bitmapUtils.display(expertViewHolder.avatar, expert.getAvatarThumb());
                // The numeric counts are turned into strings before StringUtil.formatWanYiWhole
                // formats them.
                expertViewHolder.topicCount.setText(StringUtil.formatWanYiWhole(String.valueOf(expert.getTopicNum())));
                expertViewHolder.likeCount.setText(StringUtil.formatWanYiWhole(String.valueOf(expert.getVoteSum())));

                // openDetail reads this id when the row is tapped.
                expertViewHolder.expertId = String.valueOf(expert.getExpertId());

            } else {
                // A null entry in the list is shown with the default avatar and a fixed name.
                expertViewHolder.avatar.setImageResource(R.drawable.default_avatar);
                expertViewHolder.expertName.setText("\u6613\u9009\u80a1\u4e13\u5bb6");
            }
        }

    }

    @Override
    public int getItemCount() {
        // For example, a header, no no-content view and 3 experts give 1 + 0 + 3 = 4 rows.
        return getHeaderCount() + getNoContentCount() + getExpertCount();
    }

    /**
     * This is a non-static inner class so that openDetail can reach the adapter's fragment field.
     */
    public class ExpertViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.avatar)
        CircleImageView avatar;

        @InjectView(R.id.expert_name)
        TextView expertName;

        @InjectView(R.id.expert_tag)
        TextView expertTag;

        @InjectView(R.id.introduction)
        TextView introduction;

        @InjectView(R.id.topic_count)
        TextView topicCount;

        @InjectView(R.id.like_count)
        TextView likeCount;

        /**
         * The id stays empty until the holder is first bound.
         */
        public String expertId = "";

        public ExpertViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail();
                }
            });
        }

        /**
         * Starts ExpertDetailActivity from the fragment's activity with request code 1, passing
         * the holder's current expertId under the key "expertId".
         */
        final void openDetail(){
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            fragment.getActivity().startActivityForResult(intent, 1);
        }

    }

    /**
     * This holder only wraps the caller-supplied view; onBindViewHolder never binds it.
     */
    public static class NoContentViewHolder extends RecyclerView.ViewHolder {
        private NoContentViewHolder(View v) {
            super(v);
        }
    }

    /**
     * This holder only wraps the caller-supplied header view; onBindViewHolder never binds it.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View v) {
            super(v);
        }
    }

}
