/*
 * Fills a RecyclerView with chat room rows, each showing the room name, a one-character avatar, a
 * preview of the latest chat and a new-message marker. onBindViewHolder builds the preview from
 * the room's latest chat, using a reference summary when the chat text is blank. It sets the
 * marker by comparing that chat's time with a per-room time kept as JSON in the "mineNewMessage"
 * preferences. The holder keeps the room and combination ids written at bind, and its click opens
 * ChatroomActivity through the activity passed to the adapter. setChatrooms only swaps the list
 * reference, so rows change only after the usual RecyclerView notify call.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

// 聊天室列表适配器
public class MyChatroomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MyAppContext appContext;
    public Activity activity;

    private List<ChatroomListVO> chatrooms;

    /**
     * Parses both the stored per-room times and the latest chat's createTime; both strings must
     * use exactly this pattern, or parsing throws and the marker stays hidden.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public void setChatrooms(List<ChatroomListVO> chatrooms) {
        this.chatrooms = chatrooms;
    }

    public MyChatroomAdapter(MyAppContext appContext, Activity activity,
                             List<ChatroomListVO> chatrooms) {
        this.appContext = appContext;
        this.activity = activity;
        this.chatrooms = chatrooms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_chatroom, parent, false);

        return new MessageHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView's default getItemViewType returns 0 and this adapter does not override it,
        // so every row takes this branch.
        if (getItemViewType(position) == 0) {
            MessageHolder messageHolder = (MessageHolder) viewHolder;
            messageHolder.appContext = appContext;
            // currentActivity is set on each holder at bind, and its click uses that activity.
            messageHolder.currentActivity = activity;

            // A null entry stops binding here, and the holder's views keep whatever they showed
            // before.
            ChatroomListVO chatroomVO = chatrooms.get(position);
            if (chatroomVO == null)
                return;

            messageHolder.combinationId = chatroomVO.getCombinationId();
            messageHolder.chatroomId = chatroomVO.getChatroomId();
            messageHolder.titleView.setText(chatroomVO.getName());
            String avatarText="";
            String chatroomId_str = chatroomVO.getChatroomId() + "";
            // The avatar is set only for names longer than one character; a two-character name
            // shows its first character. ActivityUtil picks the background from the room id
            // string.
            if (chatroomVO.getName().length() > 1)
            {
                avatarText=chatroomVO.getName().substring(0, 1);
                messageHolder.avatarView.setText(avatarText);
                messageHolder.avatarView.setBackgroundDrawable(ActivityUtil.getCombinationBorderBg(appContext, chatroomId_str));
            }


            // 是否有新消息
            boolean isContain_NewChat = false;
            // In these private preferences, the key "lastest_chat_msg" holds a JSON object mapping
            // room id strings to the latest chat time recorded locally for that room.
            SharedPreferences sp = appContext.getSharedPreferences("mineNewMessage", Context.MODE_PRIVATE);

            String content = "";

            ChatVO latestChatVO = chatroomVO.getLatestChat();
            // A latest chat counts only when its id is positive; otherwise content stays empty,
            // the placeholder text is shown and the marker stays hidden.
            if (latestChatVO != null && latestChatVO.getChatId() > 0) {
                // 最新的一条聊天记录
                content = latestChatVO.getContent();
                // Kept on the holder for the date line below, which reads it only when content is
                // non-blank; that can happen only after this assignment in the same bind.
                messageHolder.createTime = latestChatVO.getCreateTime();

                if (latestChatVO.getReferenceType() > 0) {
                    // 文字为空时显示引用内容
                    if (!StringUtil.isBlank(latestChatVO.getContent())) {
                        content = latestChatVO.getContent();
                    } else {
                        // Types 1 to 7 each pick a localized prefix plus one field of the
                        // reference, and type 5 uses the prefix alone; any other type leaves
                        // content blank, so the placeholder is shown.
                        switch (latestChatVO.getReferenceType()) {
                            case 1:
                                content = activity
                                        .getString(R.string.reference_type_theme)
                                        + latestChatVO.getReference()
                                        .getThemeTitle();
                                break;
                            case 2:
                                content = activity
                                        .getString(R.string.reference_type_combination)
                                        + latestChatVO.getReference().getTitle();
                                break;
                            case 3:
                                content = activity
                                        .getString(R.string.reference_type_stock)
                                        + latestChatVO.getReference().getName();
                                break;
                            case 4:
                                content = activity
                                        .getString(R.string.reference_type_url)
                                        + latestChatVO.getReference().getTitle();
                                break;
                            case 5:
                                content = activity
                                        .getString(R.string.reference_type_pic);

                                break;
                            case 6:
                                content = activity
                                        .getString(R.string.reference_type_info)
                                        + latestChatVO.getReference().getTitle();

                                break;
                            case 7:
                                content = activity
                                        .getString(R.string.reference_type_reference)
                                        + latestChatVO.getReference()
                                        .getContent();

                                break;
                        }
                    }
                }

                Map<String, Object> chatMap = new HashMap<String, Object>();
                String chatMsgStr = "";

                // 加载本地记录
                chatMsgStr = appContext.getString(sp, "lastest_chat_msg");

                // 判断是否存在最新聊天信息
                if (!StringUtil.isBlank(chatMsgStr)) {
                    // Any failure in parsing the JSON, casting the stored value or parsing either
                    // time is swallowed; the marker then stays hidden unless the room was already
                    // found missing from the map.
                    try {
                        chatMap = JSON.parseObject(chatMsgStr);

                        // 检测本地是否存在该聊天室信息，存在则判断时间大小，否则是最新的聊天室
                        if (!chatMap.containsKey(chatroomId_str)) {
                            isContain_NewChat = true;
                        } else {
                            // 获取本地记录的该聊天室最新消息时间
                            String chatroom_chat_time_str = (String) chatMap
                                    .get(chatroomId_str);

                            // 解析时间
                            Date chatroomTime = dateFormat
                                    .parse(chatroom_chat_time_str);
                            Date chatTime = dateFormat.parse(latestChatVO
                                    .getCreateTime());

                            // 比较时间
                            int compareTo = chatTime.compareTo(chatroomTime);
                            // Date.compareTo returns exactly -1, 0 or 1, so the marker shows only
                            // when the latest chat is strictly later: a chat one second after the
                            // stored time gives 1 and shows it, while an equal time gives 0 and
                            // hides it.
                            if (compareTo == 1)
                                isContain_NewChat = true;
                            else
                                isContain_NewChat = false;
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // With no local record at all, any latest chat that names a nonzero room and
                    // carries a creation time counts as new.
                    if (latestChatVO.getChatroomId() != 0
                            && !StringUtil.isBlank(latestChatVO.getCreateTime()))
                        isContain_NewChat = true;
                    else
                        isContain_NewChat = false;
                }

            }
            if (isContain_NewChat) {
                messageHolder.newChatFlagView.setVisibility(View.VISIBLE);
            } else {
                messageHolder.newChatFlagView.setVisibility(View.INVISIBLE);
            }

            // A blank preview shows the invitation text and dates the row by the room's own
            // creation time instead of a chat time.
            if (StringUtil.isBlank(content)) {
                messageHolder.contentView.setText("大家快来聊天吧");
                messageHolder.dateView.setText(StringUtil
                        .formatDateOrTimeToday(chatroomVO
                                .getCreateTime()));
            } else {
                messageHolder.contentView.setText(content);
                messageHolder.dateView.setText(StringUtil
                        .formatDateOrTimeToday(messageHolder.createTime));
            }


        }
    }

    @Override
    public int getItemCount() {
        return chatrooms == null ? 0 : chatrooms.size();
    }

    /**
     * Static, so it reaches the adapter's state only through appContext and currentActivity, which
     * onBindViewHolder writes on every bind.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {
        public MyAppContext appContext;
        public Activity currentActivity;
        public long chatroomId = 0;
        public long combinationId = 0;

        public TextView avatarView;
        public TextView titleView;
        public TextView dateView;
        public TextView contentView;
        public ImageView newChatFlagView;

        public String firstExtra = "";
        public String secondExtra = "";

        public String thirdExtra = "";

        public String fourthExtra = "";
        public String createTime = "";

        public MessageHolder(View itemView) {
            super(itemView);
            avatarView = (TextView) itemView.findViewById(R.id.avatar_image);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dateView = (TextView) itemView.findViewById(R.id.pushdate);
            contentView = (TextView) itemView.findViewById(R.id.content);
            newChatFlagView = (ImageView) itemView
                    .findViewById(R.id.newChatFlag_iv);

            // The click hides the marker on this view only; the next bind recomputes it from the
            // stored times in preferences.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newChatFlagView.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent();
                    intent.setClass(currentActivity, ChatroomActivity.class);
                    Bundle bundle = new Bundle();
                    // Both ids go out as decimal strings under "chatRoomId" and "combinationId",
                    // and the result returns to currentActivity with request code 1.
                    bundle.putString("chatRoomId",
                            chatroomId + "");
                    bundle.putString("combinationId", "" + combinationId);
                    intent.putExtras(bundle);
                    currentActivity.startActivityForResult(intent, 1);
                }
            });
        }
    }
}
