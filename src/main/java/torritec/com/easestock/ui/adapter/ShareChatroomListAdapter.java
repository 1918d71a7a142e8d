/*
 * Lists the chatrooms a user can share into and hands the tapped one back to
 * ShareToChatroomActivity. Each bind copies the row's chatroom fields and the activity onto a
 * ChatroomHolder. The holder's click listener later reads those copied fields rather than the
 * list. It passes them to the activity's setters before asking the activity to return the choice.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.ui.activity.ShareToChatroomActivity;
import torritec.com.easestock.util.ActivityUtil;

public class ShareChatroomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChatroomListVO> chatrooms;
    public ShareToChatroomActivity activity;
    private MyAppContext appContext;

    public ShareChatroomListAdapter(MyAppContext appContext, ShareToChatroomActivity activity, List<ChatroomListVO> chatrooms) {
        this.appContext = appContext;
        this.activity = activity;
        this.chatrooms = chatrooms;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_chatroom_item,parent,false);
        return new ChatroomHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, so RecyclerView's default of 0 applies and every row
        // takes this branch.
        int viewType = getItemViewType(position);

        if(viewType == 0){
            ChatroomHolder chatroomHolder = (ChatroomHolder)holder;
            chatroomHolder.appContext = appContext;
            // activity is set on each holder at bind, and its click uses that activity.
            chatroomHolder.activity = activity;
            // Reads the list passed to the constructor directly; there is no setter, so changes
            // must be made in that same list and then notified.
            ChatroomListVO chatroomListVO = chatrooms.get(position);
            chatroomHolder.isOwner = chatroomListVO.getIsOwner();
            chatroomHolder.name = chatroomListVO.getName();
            chatroomHolder.titleView.setText(chatroomListVO.getName());
            chatroomHolder.combinationId = chatroomListVO.getCombinationId();
            chatroomHolder.chatroomId = chatroomListVO.getChatroomId();
            // The border background is chosen from the combination id as a string, and the avatar
            // shows the first character of the chatroom name.
            chatroomHolder.avatarImage.setBackgroundDrawable(ActivityUtil.getCombinationBorderBg(appContext,
                    ""+chatroomListVO.getCombinationId()));
            chatroomHolder.avatarImage.setText(chatroomListVO.getName().substring(0,1));
        }
    }

    @Override
    public int getItemCount() {
        return chatrooms == null ? 0:chatrooms.size();
    }

    /**
     * Holds per-row values copied at bind time, so the click listener, created once per holder,
     * acts on the row currently bound.
     */
    public static class ChatroomHolder extends RecyclerView.ViewHolder {
        public MyAppContext appContext;
        public long chatroomId = 0;
        public long combinationId = 0;
        public String remark = "";
        public String tag = "";
        public String note = "";
        public String description = "";
        public int isOwner = 0;
        public String name = "";
        public TextView avatarImage;
        public TextView titleView;

        public ShareToChatroomActivity activity;

        public ChatroomHolder(View v) {
            super(v);
            avatarImage = (TextView)v.findViewById(R.id.avatar_image);
            titleView = (TextView)v.findViewById(R.id.title);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap before any bind, or while the activity is finishing, is ignored.
                    if (activity != null && !activity.isFinishing()) {
                        activity.setChooseGroupOwner(isOwner);
                        activity.setChatroomName(name);
                        activity.setCombinationId(combinationId + "");
                        activity.setChatRoomId(chatroomId + "");
                        // Runs after the four setters, so the activity already holds this row's
                        // owner flag, name and ids when it returns the choice.
                        activity.returnChosenChatroom();
                    }
                }
            });

        }
    }
}
