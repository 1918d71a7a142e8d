/*
 * Shows a list of ExpertVO entries in a RecyclerView, with an optional header view before them and
 * an optional footer view after them. getItemViewType maps each position to header, footer or
 * item, and onCreateViewHolder builds the matching holder. onBindViewHolder fills item rows from
 * items, shifting positions past the header. Tapping a row opens ExpertDetailActivity for that
 * row's expert id, started from the fragment's activity.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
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

public class ExpertListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Application context used for string lookups and tag background drawables while binding.
     */
    private MyAppContext context;
    /**
     * Shared image loader; its default load-failed image is set again on every bind.
     */
    private BitmapUtils bitmapUtils;
    /**
    *holder分三种,分别是item,header,footer;item中放数据
    */
    private int headerType=1;
    private int footerType=2;
    private int itemType=3;
    /**
     * A null header or footer view means that slot is absent; the count methods below turn this
     * into 0 or 1.
     */
    private View headerView;
    private View footerView;
    /**
     * May be null, which reads as an empty list.
     */
    List<ExpertVO> items;
    public Fragment fragment;

    public ExpertListAdapter(MyAppContext context,Fragment fragment){
        this.context=context;

        this.fragment = fragment;

        bitmapUtils = BitmapHelp.getBitmapUtils(context);

    }

    /**
     * Stores the reference as given and sends no change notification, so the caller has to notify
     * the RecyclerView for new rows to appear.
     */
    public void setItems(List<ExpertVO> items){
        this.items=items;
    }

    public void setHeaderView(View headerView){
        this. headerView=headerView;
    }
    public void setFooterView(View footerView){
        this. footerView=footerView;
    }

    private int getHeaderCount(){
        return null==headerView?0:1;
    }
    private int getFooterCount(){
        return null==footerView?0:1;
    }

    public int getDataCount(){
        return null==items?0:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, a footer and 5 items, getItemCount is 7. Position 0 is the
        // header, 6 is the footer and 1 to 5 are items read from index position minus 1. With only
        // a footer and no items, position 0 is the footer.
        if(getHeaderCount()>0&&position==0){
            return headerType;
        }
        if(getFooterCount()>0&&position==getItemCount()-1){
            return footerType;
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these three values, so one branch always assigns holder.
        // The header and footer holders wrap the single views given to the setters.
        RecyclerView.ViewHolder holder = null ;

        if(viewType==headerType){
            holder=new HeaderViewHolder(headerView);
        }

        if(viewType==footerType){
            holder=new NoContentViewHolder(footerView);
        }
        if(viewType==itemType){
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params while RecyclerView attaches it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_list, parent, false);
            holder= new ExpertViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header and footer rows are left as supplied; only item rows are bound.
        if(getItemViewType(position)==itemType){

            ExpertViewHolder expertViewHolder=(ExpertViewHolder)holder;
            ExpertVO vo = items.get(position - getHeaderCount());

            if (vo != null) {
                int nameLimit;

                if (vo.getTagList() != null && vo.getTagList().size() > 0) {
                    expertViewHolder.expertTag.setVisibility(View.VISIBLE);
                    expertViewHolder.expertTag.setText(vo.getTagList().get(0));

                    expertViewHolder.expertTag.setBackgroundDrawable(ActivityUtil.getExpertTagBgDrawable(context, vo.getTagList().get(0)));

                    // A non-blank first tag allows 8 name characters, and a blank or missing tag
                    // allows 13. A 10-character nickname with a tag shows its first 8 characters
                    // plus two dots; without a tag it shows in full. A blank tag still leaves the
                    // tag view visible.
                    nameLimit = StringUtil.isBlank(vo.getTagList().get(0)) ? 13 : 8;
                } else {
                    expertViewHolder.expertTag.setVisibility(View.GONE);
                    nameLimit = 13;
                }

                String expertName = vo.getNickname();

                if (expertName != null && expertName.length() > nameLimit) {
                    expertName = expertName.substring(0, nameLimit) + "..";
                }

                expertViewHolder.expertName.setText(expertName);

                if (!StringUtil.isBlank(vo.getIntroduction())) {
                    expertViewHolder.introduction.setText(vo.getIntroduction());
                } else {
                    expertViewHolder.introduction.setText(context.getString(R.string.no_expert_introduction));
                }

                bitmapUtils
                        .configDefaultLoadFailedImage(R.drawable.default_avatar);
                // Falls back to default_avatar when the thumbnail fails to load.
                bitmapUtils.display(expertViewHolder.avatar, vo.getAvatarThumb());

                expertViewHolder.topicCount.setText(StringUtil.formatWanYiWhole(String.valueOf(vo.getTopicNum())));
                expertViewHolder.likeCount.setText(StringUtil.formatWanYiWhole(String.valueOf(vo.getVoteSum())));


                // openDetail sends this value, so it is refreshed on every bind of a non-null
                // item.
                expertViewHolder.expertId = String.valueOf(vo.getExpertId());
            } else {
                // A null entry only resets the avatar and name to fixed values. Tag, introduction,
                // counts and expertId keep whatever this recycled holder showed before.
                expertViewHolder.avatar.setImageResource(R.drawable.default_avatar);
                expertViewHolder.expertName.setText("易选股专家");
            }
        }

    }

    @Override
    public int getItemCount() {
        return getHeaderCount()+getFooterCount()+getDataCount();
    }

    /**
     * The header and footer holders wrap the given view and bind nothing; their private
     * constructors leave creation to this adapter.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder{

        private HeaderViewHolder(View view){
            super(view);
        }
    }

    public static class NoContentViewHolder extends RecyclerView.ViewHolder{
        private NoContentViewHolder(View view){
            super(view);
        }
    }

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
         * Empty until the first bind of a non-null item.
         */
        public String expertId = "";
        public ExpertViewHolder(View view){
            super(view);
            // Fields are injected before the row listener is set; a click forwards to openDetail.
            ButterKnife.inject(this, view);
            view.setOnClickListener(new ExpertListAdapter$ExpertViewHolder$1(this, ExpertListAdapter.this));
        }

        final void openDetail() {
            Intent intent = new Intent();
            // Needs the fragment to be attached, since getActivity is used for both the intent and
            // the launch. The result, under request code 1, goes to that activity's
            // onActivityResult rather than the fragment's.
            intent.setClass(fragment.getActivity(), ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            fragment.getActivity().startActivityForResult(intent, 1);
        }
    }
}
