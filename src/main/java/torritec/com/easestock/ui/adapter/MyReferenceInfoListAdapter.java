/*
 * Shows a user's references in a RecyclerView, or a single placeholder row when there are none.
 * setReferenceListInfo replaces the data that the count, the view type, the binding and the click
 * handler all read. bindItem resets each row to defaults. It then fills the avatar and nickname
 * from memberMap or expertMap, chosen by the item's type, and sets the comment, reference text and
 * time. It also stores the row index in the holder. Tapping a row reads the item at that index
 * and, when it has a positive sourceId, opens the topic detail screen.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import torritec.com.easestock.R;
import torritec.com.easestock.model.ExpertMemberMapItem;
import torritec.com.easestock.model.MyReferenceInfoItem;
import torritec.com.easestock.model.MyReferenceListInfo;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

public class MyReferenceInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so the list can draw before data arrives; its myReferenceList, memberMap and
     * expertMap are read without null checks.
     */
    MyReferenceListInfo referenceListInfo = new MyReferenceListInfo();
    Activity activity;
    public MyReferenceInfoListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == typeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_my_reference_info_list, parent, false);
            holder = new MyReferenceInfoListHolder(view);
        } else {
            // Inflated without a parent, so explicit MATCH_PARENT params are set to let the
            // placeholder fill the list.
            View emptyView = LayoutInflater.from(activity).inflate(R.layout
                    .layout_no_content_text, null, false);
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new NoContent(emptyView);
        }
        return holder;
    }

    private static final int typeEmpty = 0;
    private static final int typeItem = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows are never bound; only real item rows are cast and filled.
        if (getItemViewType(position) == typeItem) {
            bindItem((MyReferenceInfoListHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the placeholder; five references give five rows.
        return (referenceListInfo.myReferenceList.size() == 0) ? 1 : referenceListInfo.myReferenceList.size();
    }

    /**
     * Replaces all data and redraws every row; pass a non-null info, since getItemCount reads its
     * list directly.
     */
    public void setReferenceListInfo(MyReferenceListInfo referenceListInfo){
        this.referenceListInfo = referenceListInfo;
        notifyDataSetChanged();
    }

    public class MyReferenceInfoListHolder extends
            RecyclerView.ViewHolder {
        @BindView(R.id.id_imageView_expert)
        CircleImageView idImageViewExpert;
        @BindView(R.id.id_textView_expert)
        TextView idTextViewExpert;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.expert_info_ll)
        LinearLayout expertInfoLl;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        @BindView(R.id.txt_reference)
        TextView txtReference;
        @BindView(R.id.ll_reference)
        LinearLayout llReference;
        long itemId = 0;
        /**
         * Row index set by bindItem and used by the click listener to find the item; 0 until
         * bound.
         */
        int position = 0;
        public MyReferenceInfoListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound index may be stale if the list has since been replaced by a
                    // shorter one, so it is checked first.
                    if(position < referenceListInfo.myReferenceList.size())
                    {
                        MyReferenceInfoItem item = referenceListInfo.myReferenceList.get(position);
                        // Only a positive sourceId opens a topic: sourceId 57 is passed as topicId
                        // "57" with request code 1, while 0 or less does nothing.
                        if(item.sourceId>0) {
                            Intent intent = new Intent(activity, TopicDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("topicId", String.valueOf(item.sourceId));
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent, 1);
                        }
                    }
                }
            });
        }
    }

    private void bindItem(MyReferenceInfoListHolder holder,int position){
        if(position < referenceListInfo.myReferenceList.size()) {
            MyReferenceInfoItem item = referenceListInfo.myReferenceList.get(position);
            // Reset first because holders are recycled. Without this, a row with no matching map
            // entry or no createTime would keep the previous item's avatar, name or time.
            holder.idImageViewExpert.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.default_avatar));
            holder.idTextViewExpert.setText("--");
            holder.time.setText("--");
            // Types 1 and 2 look the referrer up in memberMap, types 3 to 5 in expertMap. Both
            // maps are keyed by the referrerId as a string, so 42 becomes "42". Any other type, or
            // a missing entry, keeps the defaults.
            if(item.type == 1 || item.type == 2){
                if(referenceListInfo.memberMap.get(String.valueOf(item.referrerId)) != null){
                    ExpertMemberMapItem mtChannelTopicItemBean = referenceListInfo.memberMap.get(String.valueOf(item.referrerId));
                    // Glide shows the default avatar while the thumbnail loads, then center-crops
                    // the loaded image into the avatar view.
                    Glide.with(activity)
                            .load(mtChannelTopicItemBean.avatarThumb)
                            .centerCrop()
                            .placeholder(R.drawable.default_avatar)
                            .crossFade().into(holder.idImageViewExpert);
                    holder.idTextViewExpert.setText(mtChannelTopicItemBean.nickname);
                }
            }

            if(item.type == 3 || item.type == 4 || item.type == 5){
                if(referenceListInfo.expertMap.get(String.valueOf(item.referrerId)) != null){
                    ExpertMemberMapItem mtChannelTopicItemBean = referenceListInfo.expertMap.get(String.valueOf(item.referrerId));
                    Glide.with(activity)
                            .load(mtChannelTopicItemBean.avatarThumb)
                            .centerCrop()
                            .placeholder(R.drawable.default_avatar)
                            .crossFade()
                            .into(holder.idImageViewExpert);
                    holder.idTextViewExpert.setText(mtChannelTopicItemBean.nickname);
                }
            }
            holder.txtComment.setText(item.message);
            // The reference text prefers the item's content and falls back to the source title
            // when content is empty.
            if(!"".equals(item.content)){
                holder.txtReference.setText(item.content);
            }else{
                holder.txtReference.setText(item.sourceTitle);
            }
            if(!"".equals(item.createTime))
                holder.time.setText( StringUtil.formatSmartDateTime(item.createTime) );
            holder.position = position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on emptiness: the single row of an empty list is typeEmpty, and every row
        // of a non-empty list is typeItem.
        return (referenceListInfo.myReferenceList.size() == 0) ? typeEmpty : typeItem;
    }

    /**
     * Placeholder row, filled once at creation with a fixed icon and message in the shared
     * no-content layout.
     */
    class NoContent extends RecyclerView.ViewHolder {
        public NoContent(View view) {
            super(view);
            ImageView imageIcon = (ImageView) view.findViewById(R.id.img_layout_icon);
            TextView textDesc = (TextView)view.findViewById(R.id.txt_layout_desc);
            imageIcon.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.d1_xiaoxi_kong));
            textDesc.setText("暂无消息");
        }
    }
}
