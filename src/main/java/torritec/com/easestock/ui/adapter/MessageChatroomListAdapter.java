/*
 * Shows recommended chat rooms as fixed-size rows with an avatar, a name and an online count, and
 * opens a room when its row or join label is tapped. Callers supply rooms, and optionally experts,
 * through the two setters, which replace the lists and redraw. Binding reads the room at each
 * position and matches its expert id against the expert list to load an avatar with Glide. Each
 * holder keeps its room id and name so its touch handlers can start the chat room activity and log
 * an analytics event.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.ChatRoomItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.fragment.HomeFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.ViewUtils;
import torritec.com.easestock.widget.CircleImageView;

public class MessageChatroomListAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private HomeFragment fragment;

    private List<ChatRoomItemInfo> chatRooms;
    /**
     * Starts empty, so the avatar loop in binding matches nothing until experts are supplied.
     */
    private List<ExpertInfo> experts = new ArrayList<>();

    public MessageChatroomListAdapter(HomeFragment f) {
        fragment = f;
        activity = fragment.getActivity();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one kind of holder is ever created, so every holder here is a ChatRoomHolder.
        bindChatRoomHolder((ChatRoomHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatRoomHolder(parent, viewType);
    }

    public ChatRoomHolder createChatRoomHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it is given explicit layout params below: 150
        // dp wide, with its height taken from the a40 dimension.
        View adapterView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_recommend_chatroom_list, null);
        adapterView.setLayoutParams(new RecyclerView.LayoutParams(ViewUtils.dpToPx(150.0F), ResourceUtils.getDimensionPixelSize(R.dimen.a40)));
        return new ChatRoomHolder(adapterView);
    }

    public void bindChatRoomHolder(ChatRoomHolder holder, int position) {
        ChatRoomItemInfo item = chatRooms.get(position);
        holder.chatroomId = item.chatroomId;
        final int boundChatroomId = item.chatroomId;
        // The default avatar is set first, so a recycled holder does not keep the previous room's
        // picture while the new one loads.
        holder.iv_avatar.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.default_avatar));
        for (ExpertInfo expert : experts) {
            if (expert.expertId == item.expertId && expert.avatar != null) {
                Glide.with(activity)
                        .load(expert.avatar)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Glide delivers the bitmap later; if the holder was rebound in
                                // the meantime, say from room 7 to room 9, chatroomId is 9 while
                                // boundChatroomId is 7, and the stale bitmap is dropped.
                                if (holder.chatroomId == boundChatroomId) {
                                    holder.iv_avatar.setImageBitmap(bitmap);
                                }
                            }
                        });
            }
        }
        holder.tv_name.setText(item.name);
        holder.chatroomName = item.name;
        // 人气
        holder.tv_onlineNumber.setText(item.liveUserNum + "人在线");
    }

    @Override
    public int getItemCount() {
        // Returns zero until a room list is set, so binding is not asked to read a null list.
        return chatRooms != null ? chatRooms.size() : 0;
    }

    public void setChatRooms(List<ChatRoomItemInfo> rooms) {
        // The caller's list is stored as is, and the expert list from an earlier call stays in
        // use.
        chatRooms = rooms;
        notifyDataSetChanged();
    }

    public void setChatRoomsAndExperts(List<ChatRoomItemInfo> rooms, List<ExpertInfo> experts) {
        chatRooms = rooms;
        this.experts = experts;
        notifyDataSetChanged();
    }

    public class ChatRoomHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        CircleImageView iv_avatar;
        @BindView(R.id.name)
        TextView tv_name;
        @BindView(R.id.online_number)
        TextView tv_onlineNumber;
        @BindView(R.id.join)
        TextView tv_join;
        /**
         * Set on each bind and read by openChatroom and by the avatar callback.
         */
        int chatroomId = 0;
        String chatroomName = "";

        /**
         * Press position in raw screen coordinates, shared by the row and join handlers and reset
         * to zero after each release or cancel.
         */
        private float downX = 0;
        private float downY = 0;

        public ChatRoomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnTouchListener((v, event) -> onItemTouch(v, event));
            tv_join.setOnTouchListener((v, event) -> onJoinTouch(v, event));
        }

        // A release close to the press point counts as a tap
        final boolean onItemTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // This is the movement from press to release; under 10 pixels counts as a tap, and
                // larger moves are ignored.
                double len = ViewUtils.distance(event.getRawX() - downX, event.getRawY() - downY);
                downX = downY = 0;
                if (len < 10) {
                    openChatroom();
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                downX = downY = 0;
            }
            // Returning true consumes every event, so the view's own default touch handling does
            // not run.
            return true;
        }

        /**
         * Applies the same tap test as onItemTouch, but to the join label.
         */
        final boolean onJoinTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                double len = ViewUtils.distance(event.getRawX() - downX, event.getRawY() - downY);
                downX = downY = 0;
                if (len < 10) {
                    openChatroom();
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                downX = downY = 0;
            }
            return true;
        }

        private void openChatroom() {
            // No room is opened if the fragment had no activity when the adapter was constructed.
            if (activity != null) {
                ChatroomActivity.start(activity, chatroomId, chatroomName);
                Analytics.trackEvent(activity, "find_tab_stat_3", "source", "专家聊天室推荐");
            }
        }
    }
}
