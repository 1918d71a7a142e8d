/*
 * Shows channels as fixed-size cells, each a third of the screen width less a margin, with an
 * icon, a name and an optional follower count. setData swaps in the list and redraws, and binding
 * loads the avatar with Glide and stores the channel id on the holder. Taps are found by a touch
 * listener that compares the raw press and release points; a short move opens
 * ChannelDetailActivity and logs two analytics events.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.model.ChannelItemInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.ChannelDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.ViewUtils;

public class ClassifyChannelAdapter extends RecyclerView.Adapter {

    private List<ChannelItemInfo> channelList;
    /**
     * Set only by the second constructor; when true, the follower count is made visible.
     */
    private boolean showFollowCount = false;
    private int itemWidth = 0;
    public boolean flag = false;
    private BaseActivity activity;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ClassifyChannelAdapter(BaseActivity activity) {
        this.activity = activity;
        //根据宽度的三分之一来确定控件的宽度
        itemWidth = this.activity.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.a8);
        // Integer division: with a 1080 px screen and a 30 px margin, (1080 - 30) / 3 gives 350 px
        // per cell.
        itemWidth = itemWidth / 3;
    }

    public ClassifyChannelAdapter(BaseActivity activity, boolean showFollowCount) {
        this.activity = activity;
        this.showFollowCount = showFollowCount;
        //根据宽度的三分之一来确定控件的宽度
        itemWidth = this.activity.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.a8);
        itemWidth = itemWidth / 3;
    }


    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        convertView = LayoutInflater.from(activity).inflate(R.layout.item_classify_channel_layout, null);
        // Width is the computed third and height comes from dimen a18, so every cell has the same
        // size whatever its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth,
                ResourceUtils.getDimensionPixelSize(R.dimen.a18));
        convertView.setLayoutParams(layoutParams);
        return new ItemViewHolder(convertView);
    }

    public void bindItemHolder(ItemViewHolder holder, int position) {
        ItemViewHolder viewHolder = holder;
        if (viewHolder != null) {
            ChannelItemInfo info = channelList.get(position);
            viewHolder.channelId = info.channelId;
            viewHolder.nameText.setText(info.name);
            // The count text is filled even when it stays hidden; showFollowCount is set only in a
            // constructor, so every row of one adapter agrees.
            viewHolder.countText.setText(info.followSum + "人追踪");
            if (showFollowCount) {
                viewHolder.countText.setVisibility(View.VISIBLE);
            }
            // The translucent placeholder shows until the avatar loads, and crossFade blends the
            // image in.
            Glide.with(activity).load(info.avatar).centerCrop().placeholder(
                    R.drawable.translucence_black_bg).crossFade()
                    .into(viewHolder.iconImage);
            viewHolder.hotImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return channelList != null ? channelList.size() : 0;
    }


    /**
     * Keeps the caller's list reference itself, so later changes to that list show only after
     * another notify.
     */
    public void setData(List<ChannelItemInfo> channelItemInfos) {
        channelList = channelItemInfos;
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        TextView nameText;
        TextView countText;
        long channelId;
        ImageView hotImage;
        /**
         * Raw screen coordinates of the last press, reset to zero after each release, cancel or
         * outside event.
         */
        private float downX = 0;
        private float downY = 0;


        public ItemViewHolder(View convertView) {
            super(convertView);
            iconImage = (ImageView) convertView.findViewById(R.id.id_icon);
            nameText = (TextView) convertView.findViewById(R.id.id_text);
            countText = (TextView) convertView.findViewById(R.id.id_count);
            hotImage = (ImageView) convertView.findViewById(R.id.img_remen);

            if (showFollowCount) {
                countText.setVisibility(View.VISIBLE);
            }

            // A touch listener stands in for a click listener, so a press that drags too far does
            // not count as a tap.
            convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return handleTouch(view, motionEvent);
                }
            });
        }

        // 按下与抬起的位移小于10时视为点击，打开频道详情
        boolean handleTouch(View view, MotionEvent event) {
            // Either ACTION_OUTSIDE or ACTION_CANCEL clears the stored down point.
            boolean outside = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Offsets come from raw screen positions, so pressing at x 100 and releasing
                    // at x 104 gives an x offset of 4.
                    double distance = ViewUtils.distance(event.getRawX() - downX, event.getRawY() - downY);
                    // The point is reset before the threshold test, so an up without a fresh down
                    // measures from 0, 0.
                    downY = 0;
                    downX = 0;
                    if (distance < 10) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putLong("channelId", channelId);
                        intent.putExtras(bundle);
                        intent.setClass(activity, ChannelDetailActivity.class);
                        // Request code 1 sends the result back to the hosting activity's
                        // onActivityResult.
                        activity.startActivityForResult(intent, 1);
                        Analytics.trackEvent(activity, "find_tab_stat_3", "source", "分类频道内容");
                        Analytics.trackEvent(activity, "channel_access_3", "source", "资讯详情页");
                    }
                } else {
                    boolean cancelled;
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        cancelled = true;
                    } else {
                        cancelled = false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        outside = true;
                    }
                    // Move and other actions fall through with both flags false and leave the
                    // stored point alone.
                    if ((outside | cancelled)) {
                        downY = 0;
                        downX = 0;
                    }
                }
            }
            // Every event is consumed, moves included, so the row never gets a normal click from
            // the framework.
            return true;
        }
    }
}
