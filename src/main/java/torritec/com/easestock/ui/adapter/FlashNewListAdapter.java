/*
 * Shows a list of flash news topics in a RecyclerView and opens a topic's detail screen when a row
 * is tapped. getItemViewType gives row 0 its own layout and every other row a second layout.
 * onCreateViewHolder inflates the layout matching that type, and onBindViewHolder fills the holder
 * with the formatted time, the styled content and the topic id. Each holder's click listener reads
 * the id bound to it and passes it to openTopicDetail, which starts the detail screen from the
 * owning activity. Rows appear only after setTopicItems is given a non-empty list, because
 * getItemCount is zero until then.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpressNewsTopicItemVO;
import torritec.com.easestock.ui.activity.FlashNewActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.util.StringUtil;

public class FlashNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and replaced only by setTopicItems, so later changes to the caller's list
     * show up on the next bind.
     */
    private List<ExpressNewsTopicItemVO> topicItems;

    /**
     * Used both to inflate row layouts and to start the detail screen, so detail results come back
     * to this activity.
     */
    private FlashNewActivity activity;

    private static final int FIRST_POSITION_TYPE = 1;

    private static final int NO_FIRST_POSITION_TYPE = 2;

    /**
     * No list is passed here, so the adapter reports zero rows until setTopicItems runs.
     */
    public FlashNewListAdapter(FlashNewActivity activity){
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;

        // Types come from getItemViewType, so only these two reach here.
        if(FIRST_POSITION_TYPE == type){
            final View view = LayoutInflater.from(activity).inflate(R.layout.flash_new_list_item_frist,null);
            holder = new FlashNewListItemFristPosition(view);
        }else if(NO_FIRST_POSITION_TYPE == type){
            final View view = LayoutInflater.from(activity).inflate(R.layout.flash_new_list_item_no_frist,null);
            holder = new FlashNewListItemNoFristPosition(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The type is worked out again from the position so the cast below matches the holder
        // onCreateViewHolder built for that type.
        final int viewType = getItemViewType(position);
        if(viewType == FIRST_POSITION_TYPE){
            if(topicItems!=null){
                ExpressNewsTopicItemVO vo = topicItems.get(position);
                if(vo !=null ){
                    FlashNewListItemFristPosition holder = (FlashNewListItemFristPosition)vh;
                    holder.tv_Time.setText(StringUtil.formatTimeOfDay(vo.getTopicDateTime()));
                    // The style comes from the two flags. For example, color 1 with style 0
                    // selects text_red_no_bold. Only the four 0/1 pairs set a style, and any other
                    // values keep the view's current appearance.
                    if(vo.getTextColor()== 1 && vo.getTextStyle()==1){               //重要加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_red_bold);
                    }else if (vo.getTextColor()== 0 && vo.getTextStyle()==1){       //加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_no_red_bold);
                    }else if(vo.getTextColor()==1 && vo.getTextStyle()==0){         //重要没有加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_red_no_bold);
                    }else if(vo.getTextColor()==0 && vo.getTextStyle()==0){         //普通没有重要、加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_no_red_no_bold);
                    }
                    holder.tv_Content.setText(vo.getContent());
                    // Saved as a string on the holder so its click listener can pass it on without
                    // reading the list again.
                    holder.topicId = String.valueOf(vo.getTopicId());
                }
            }
        }else if(viewType == NO_FIRST_POSITION_TYPE){
            if(topicItems!=null){
                ExpressNewsTopicItemVO vo = topicItems.get(position);
                if(vo !=null){
                    FlashNewListItemNoFristPosition holder = (FlashNewListItemNoFristPosition)vh;
                    holder.tv_Time.setText(StringUtil.formatTimeOfDay(vo.getTopicDateTime()));
                    if(vo.getTextColor()== 1 && vo.getTextStyle()==1){               //重要加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_red_bold);
                    }else if (vo.getTextColor()== 0 && vo.getTextStyle()==1){       //加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_no_red_bold);
                    }else if(vo.getTextColor()==1 && vo.getTextStyle()==0){         //重要没有加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_red_no_bold);
                    }else if(vo.getTextColor()==0 && vo.getTextStyle()==0){         //普通没有重要、加粗
                        holder.tv_Content.setTextAppearance(activity,R.style.text_no_red_no_bold);
                    }
                    holder.tv_Content.setText(vo.getContent());
                    holder.topicId = String.valueOf(vo.getTopicId());
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the first-row type. For example, position 3 returns
        // NO_FIRST_POSITION_TYPE.
        if(0 == position){
            return FIRST_POSITION_TYPE;
        }
        return NO_FIRST_POSITION_TYPE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before data arrives.
        int itemCount = 0;
        if(topicItems != null){
            itemCount = topicItems.size();
        }
        return itemCount;
    }

    /**
     * Holder for row 0. ButterKnife fills the annotated views through the matching injector.
     */
    class FlashNewListItemFristPosition extends RecyclerView.ViewHolder{

        @InjectView(R.id.id_flash_new_item_frist_time)
        TextView tv_Time;
        @InjectView(R.id.id_flash_new_item_frist_content)
        TextView tv_Content;
        /**
         * Stays empty until onBindViewHolder sets it, so a tap before binding passes an empty id.
         */
        String topicId = new String();
        public FlashNewListItemFristPosition(View view){
            super(view);
            ButterKnife.inject(this, view);
            // The listener reads topicId when the tap happens, so a recycled holder opens the
            // topic it was bound to most recently.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail(topicId);
                }
            });
        }
    }

    /**
     * Holder for every row after the first. It has the same fields and click handling as the
     * first-row holder but binds different view ids.
     */
    class FlashNewListItemNoFristPosition extends RecyclerView.ViewHolder{

        @InjectView(R.id.id_flash_new_item_no_frist_time)
        TextView tv_Time;
        @InjectView(R.id.id_flash_new_item_no_frist_content)
        TextView tv_Content;
        String topicId = new String();
        public FlashNewListItemNoFristPosition(View view){
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail(topicId);
                }
            });
        }
    }

    /**
     * A null or empty list is ignored, so rows already shown stay on screen. Otherwise the list is
     * swapped in and the whole view is redrawn.
     */
    public void setTopicItems( List<ExpressNewsTopicItemVO> topicItems){
        if(null!=topicItems && !topicItems.isEmpty()){
            this.topicItems = topicItems;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Passes the id under the key "topicId" and uses request code 1, so the result goes back to
     * the activity that owns this adapter.
     */
    private void openTopicDetail(String topicId){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("topicId",topicId);
        intent.setClass(activity, TopicDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

}
