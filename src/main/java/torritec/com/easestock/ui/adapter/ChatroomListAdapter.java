/*
 * Feeds a RecyclerView with recommended chatrooms taken from one RecommendChatroomList.
 * setRecommendList swaps the data and refreshes the list. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills its background, name and online count, then rebuilds a strip of round
 * avatars for members and experts. Avatar details come from the list's memberInfoMap and
 * expertInfoMap. Tapping a row opens ChatroomActivity with the bound chatroom id.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Context;
import android.content.Intent;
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

import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.RecommendChatroom;
import torritec.com.easestock.VO.RecommendChatroomList;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

public class ChatroomListAdapter extends RecyclerView.Adapter<ChatroomListAdapter.ViewHolder> {
    private Context context;
    private RecommendChatroomList recommendList;

    public ChatroomListAdapter(Context context) {
        this.context = context;
    }

    public RecommendChatroomList getRecommendList() {
        return recommendList;
    }

    /**
     * Refreshes only when a different object is passed; handing back the same instance after
     * changing its contents triggers no notifyDataSetChanged.
     */
    public void setRecommendList(RecommendChatroomList recommendList) {
        if (this.recommendList != recommendList) {
            this.recommendList = recommendList;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatroom_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Relies on getItemCount having returned a nonzero size, so recommendList and its chatroom
        // list are non-null whenever binding happens.
        RecommendChatroom chatRoomVo = recommendList.getChatroomList().get(position);
        holder.chatroomId = String.valueOf(chatRoomVo.getChatroomId());
        if (!StringUtil.isBlank(chatRoomVo.getAvatar())) {
            BitmapHelp.getBitmapUtils(context).display(holder.mImageChatroomBackground,  chatRoomVo.getAvatar());
        } else {
            holder.mImageChatroomBackground.setImageResource(R.drawable.default_image);
        }
        holder.mTextChatroomName.setText(chatRoomVo.getName());
        // The online count is followed by a fixed suffix, e.g. 12 becomes "12人在线".
        holder.mTextChatroomOnline.setText(chatRoomVo.getLiveUserNum()+"人在线");


        // Recycled holders still carry avatars from the previous chatroom, so the bar is emptied
        // before new ones are added.
        holder.mLayoutChatMemberBar.removeAllViews();
        // Members are added first, then experts, e.g. 3 member ids and 2 expert ids give 5
        // circles. An id missing from its map still gets a circle, showing the default avatar.
        for (Long memberId : chatRoomVo.memberIdList) {
            MemberInfo memberInfo = recommendList.memberInfoMap.get(memberId);
            addAvatar(holder, memberInfo == null ? null : memberInfo.avatarThumb);
        }
        for (Long expertId : chatRoomVo.expertIdList) {
            ExpertInfo expertInfo = recommendList.expertInfoMap.get(expertId);
            addAvatar(holder, expertInfo == null ? null : expertInfo.avatarThumb);
        }
    }

    /**
     * Builds a 30dp circle with a 1dp white border, appends it to the bar, then loads the image
     * URL or falls back to default_avatar when the URL is null.
     */
    private void addAvatar(ViewHolder holder, String avatar) {
        CircleImageView circleImageView = new CircleImageView(context);
        //设置圆形图片的大小和边框
        ViewGroup.LayoutParams circleParams = new ViewGroup.LayoutParams(
                ActivityUtil.dpToPx(context,30), ActivityUtil.dpToPx(context,30));
        circleImageView.setLayoutParams(circleParams);
        circleImageView.setBorderWidth(ActivityUtil.dpToPx(context,1));
        circleImageView.setBorderColor(context.getResources().getColor(R.color.white));
        holder.mLayoutChatMemberBar.addView(circleImageView);
        BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils(context);
        // A failed load of a non-null URL also ends on default_avatar, through the instance that
        // BitmapHelp returns.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
        if(avatar!=null){
            bitmapUtils.display(circleImageView,avatar);
        }else {
            circleImageView.setImageResource(R.drawable.default_avatar);
        }
    }


    @Override
    public int getItemCount() {
        // Yields 0 when either the wrapper or its chatroom list is null, so binding never runs on
        // missing data.
        if (recommendList!=null){
            List<RecommendChatroom> chatroomList = recommendList.getChatroomList();
            if (chatroomList!=null){
                return chatroomList.size();
            }
        }
        return 0;
    }
    /**
     * Non-static inner class, so openChatroom uses the adapter's context to start the activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image_chatroom_background)
        ImageView mImageChatroomBackground;
        @InjectView(R.id.text_chatroom_name)
        TextView mTextChatroomName;
        @InjectView(R.id.text_chatroom_online)
        TextView mTextChatroomOnline;
        @InjectView(R.id.layout_chat_member_bar)
        LinearLayout mLayoutChatMemberBar;

        /**
         * Stored as a string so it can go straight into the "chatRoomId" intent extra. It is set
         * on every bind.
         */
        String chatroomId;

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChatroom(v);
                }
            });
        }

        private void openChatroom(View v) {
            Intent chatroomIntent = new Intent(context, ChatroomActivity.class);
            chatroomIntent.putExtra("chatRoomId", chatroomId);
            context.startActivity(chatroomIntent);
        }
    }
}
