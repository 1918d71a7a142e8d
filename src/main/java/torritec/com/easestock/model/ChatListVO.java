/*
 * Bundles one page of chat-room data: a list of ChatVO messages, the room's ChatRoomVO details, a
 * notice text, two latest-id counters and an int follow flag. It only stores and returns values.
 * Every field starts non-null or zero, so a freshly built instance reads as an empty room until
 * setters fill it.
 */
package torritec.com.easestock.model;

import java.util.ArrayList;
import java.util.List;

public class ChatListVO {
    /**
     * Starts as an empty list rather than null. setChatList stores whatever reference it is given,
     * null included.
     */
    private List<ChatVO> chatList = new ArrayList<ChatVO>();
    private ChatRoomVO chatroomInfo = new ChatRoomVO();
    private String noticeMsg = "";
    private long latestAnnouncementId = 0;
    private long latestChatId = 0;
    private int isFollowed = 0;

    public List<ChatVO> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatVO> chatList) {
        this.chatList = chatList;
    }

    public long getLatestAnnouncementId() {
        return latestAnnouncementId;
    }

    public void setLatestAnnouncementId(long latestAnnouncementId) {
        this.latestAnnouncementId = latestAnnouncementId;
    }

    public long getLatestChatId() {
        return latestChatId;
    }

    public void setLatestChatId(long latestChatId) {
        this.latestChatId = latestChatId;
    }

    public ChatRoomVO getChatroomInfo() {
        return chatroomInfo;
    }

    public void setChatroomInfo(ChatRoomVO chatroomInfo) {
        this.chatroomInfo = chatroomInfo;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }
}
