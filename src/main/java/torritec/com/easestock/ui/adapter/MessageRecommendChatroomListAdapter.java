/*
 * Shows recommended chatrooms in a RecyclerView. setChatrooms stores the list, and
 * onBindViewHolder copies each entry's name, expert id and chatroom id into the recycled holder
 * and fills its views. The holder reads those copied values when its row is tapped, which opens
 * ChatroomActivity, or when its add-favorite button is clicked, which calls followExpert on the
 * hosting MessageActivity. The holder is an inner class, so both handlers use the adapter's
 * activity.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.RecommendChatroom;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.MessageActivity;
import torritec.com.easestock.util.StringUtil;

public class MessageRecommendChatroomListAdapter extends RecyclerView.Adapter<MessageRecommendChatroomListAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            // Injection must run before any injected field is used, and it also wires the
            // add-favorite click.
            ButterKnife.inject(this, view);
            view.setOnClickListener(this::openChatroom);
        }

        private void openChatroom(View view) {
            Intent intent = new Intent(activity,ChatroomActivity.class);
            // The id travels as a string extra under "chatRoomId", so chatroom 42 is sent as "42".
            intent.putExtra("chatRoomId", String.valueOf(chatroomId));
            activity.startActivity(intent);
        }

        @OnClick(R.id.button_add_favorite_chatroom)
        void onAddFavoriteChatroomButtonClicked() {
            // The cast requires the adapter to be built with a MessageActivity; any other Activity
            // throws ClassCastException on click.
            Analytics.trackChatJoinExpertRoom(activity);
            ((MessageActivity) activity).followExpert(chatroomName,expertId);
        }

        @InjectView(R.id.image_chatroom_background) ImageView mImageChatroomBackground;
        @InjectView(R.id.text_chatroom_name) TextView mTextChatroomName;
        @InjectView(R.id.text_chatroom_online) TextView mTextChatroomOnline;
        private int expertId;
        private int chatroomId;
        private String chatroomName;
    }

    private Activity activity;
    private List<RecommendChatroom> chatrooms;

    public MessageRecommendChatroomListAdapter(Activity activity){
        this.activity = activity;
    }

    public List<RecommendChatroom> getChatrooms() {
        return chatrooms;
    }

    /**
     * Passing the same list instance again is ignored, so a caller that changes the current list
     * in place must call notifyDataSetChanged itself.
     */
    public void setChatrooms(List<RecommendChatroom> chatrooms) {
        if (chatrooms == this.chatrooms) return;
        this.chatrooms = chatrooms;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_chatroom_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommendChatroom chatroom = chatrooms.get(position);
        holder.chatroomName = chatroom.getName();
        holder.expertId = chatroom.getExpertId();
        holder.chatroomId = chatroom.getChatroomId();
        // A blank avatar falls back to the default drawable. Setting it explicitly keeps a
        // recycled holder from showing the previous row's image.
        if (!StringUtil.isBlank(chatroom.getAvatar())) {
            BitmapHelp.getBitmapUtils(activity).display(holder.mImageChatroomBackground, chatroom.getAvatar());
        } else {
            holder.mImageChatroomBackground.setImageResource(R.drawable.default_image);
        }

        holder.mTextChatroomName.setText(chatroom.getName());
        holder.mTextChatroomOnline.setText(chatroom.getLiveUserNum() + "人在线");
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return chatrooms != null ? chatrooms.size() : 0;
    }
}
