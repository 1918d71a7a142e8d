/*
 * Shows live rooms in a RecyclerView, pairing each room with its expert from a map keyed by the
 * expert id as a string. setData only swaps the references, and onBindViewHolder fills a row from
 * the list entry at that position. Each holder keeps the bound room and expert ids. Its listeners
 * use them to open the room or expert detail screen for a result on LiveroomListActivity.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import torritec.com.easestock.VO.LiveroomVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.LiveroomDetailActivity;
import torritec.com.easestock.ui.activity.LiveroomListActivity;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

public class LiveroomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LiveroomListActivity activity;
    private BitmapUtils bitmapUtils;
    private MyAppContext appContext;// 全局Context
    /**
     * This reference is shared with the caller, not copied. A null value makes the list show zero
     * rows.
     */
    private List<LiveroomVO > liveRooms;
    private Map<String, ExpertVO > experts;

    public LiveroomListAdapter(MyAppContext appContext, LiveroomListActivity activity) {
        this.appContext = appContext;
        this.activity = activity;
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * Does not notify the view, so the caller must request a refresh after setting data.
     */
    public void setData(List<LiveroomVO> liverooms, Map<String, ExpertVO> experts){
        this.liveRooms = liverooms;
        this.experts = experts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liveroom_list_item, parent, false);
        return new LiveroomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveroomViewHolder liveroomViewHolder = (LiveroomViewHolder) holder;
        LiveroomVO liveroom = liveRooms.get(position);
        String title = liveroom.getTitle();
        // A blank title leaves the view's text untouched. A long title is cut to its first 12
        // characters plus "..", so a 15-character title becomes 14 characters.
        if (!StringUtil.isBlank(title)) {
            if (title.length() > 12) {
                title = title.substring(0, 12) + "..";
            }
            liveroomViewHolder.mTitle.setText(title);
        }

        // Status 0 means not started, 1 means started and 2 means finished. Only status 1 shows
        // the online count. Any other value leaves the tag and count as they were.
        if (liveroom.getStatus() == 0) {
            liveroomViewHolder.mTag.setText(activity.getString(R.string.not_start));
            liveroomViewHolder.mTag.setBackgroundResource(R.drawable.expert_tag_yellow_bg);
            liveroomViewHolder.mOnlineSum.setVisibility(View.GONE);
        } else if (liveroom.getStatus() == 1) {
            liveroomViewHolder.mTag.setText(activity.getString(R.string.started));
            liveroomViewHolder.mTag.setBackgroundResource(R.drawable.expert_tag_c1_bg);
            liveroomViewHolder.mOnlineSum.setVisibility(View.VISIBLE);
            // For example, 35 viewers shows "35 " followed by the online_count string.
            liveroomViewHolder.mOnlineSum.setText(liveroom.getLiveUserNum() + " " + activity.getString(R.string.online_count));
        } else if (liveroom.getStatus() == 2) {
            liveroomViewHolder.mTag.setText(activity.getString(R.string.finished));
            liveroomViewHolder.mTag.setBackgroundResource(R.drawable.expert_tag_grey_bg);
            liveroomViewHolder.mOnlineSum.setVisibility(View.GONE);
        }
        liveroomViewHolder.mBrief.setText(liveroom.getBrief());

        // The fallback image for a failed avatar load is set again on every bind.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
        // A null map skips this block, so the avatar and name keep what the recycled row last
        // showed. A room whose expert is missing from the map gets the default avatar and a
        // generic expert label.
        if(experts!=null) {
            ExpertVO expert = experts.get(String.valueOf(liveroom.getExpertId()));
            if (expert != null) {
                bitmapUtils.display(liveroomViewHolder.mAvatar, expert.getAvatarThumb());
                liveroomViewHolder.mExpertName.setText(expert.getNickname());
            } else {
                liveroomViewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                liveroomViewHolder.mExpertName.setText("易选股专家");
            }
        }

        // Shows a "begin to end" range, with each end formatted by formatDateTimeShort.
        liveroomViewHolder.mTime.setText(StringUtil.formatDateTimeShort(liveroom.getBeginTime()) + " " +
                activity.getString(R.string.to) + " " +
                StringUtil.formatDateTimeShort(liveroom.getEndTime()));

        // The ids are stored as strings because the detail screens receive them as string extras.
        liveroomViewHolder.liveroomId =  String.valueOf(liveroom.getLiveroomId());
        liveroomViewHolder.expertId = String.valueOf(liveroom.getExpertId());
    }

    @Override
    public int getItemCount() {
        return (liveRooms==null) ? 0 : liveRooms.size();
    }

    public class LiveroomViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.tag)
        TextView mTag;
        @InjectView(R.id.avatar)
        CircleImageView mAvatar;
        @InjectView(R.id.expert_name)
        TextView mExpertName;
        @InjectView(R.id.brief)
        TextView mBrief;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.online_sum)
        TextView mOnlineSum;

        @InjectView(R.id.avatar_ll)
        LinearLayout avatar_ll;

        public String liveroomId = "";
        public String expertId = "";

        public LiveroomViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
            // Listeners are attached once per holder and read the ids at click time. The avatar
            // area has its own listener, so a click there opens the expert, not the room.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLiveroomDetail();
                }
            });

            avatar_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExpertDetail();
                }
            });
        }

        final void openLiveroomDetail() {
            Intent intent = new Intent();
            intent.setClass(activity, LiveroomDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("liveroomId", liveroomId);
            intent.putExtras(bundle);
            // Starts the screen with request code 1. Any result is delivered to
            // LiveroomListActivity.
            activity.startActivityForResult(intent, 1);
        }

        final void openExpertDetail(){
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
    }
}
