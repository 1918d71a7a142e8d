/*
 * Carries one chat list response: the messages, the room they belong to, a notice text, the newest
 * announcement and chat ids, and a follow flag. Every field starts non-null or zero, so a fresh
 * object can be returned as it is.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ChatListVO {

    private List<ChatVO> chatList = new ArrayList<ChatVO>();

    private ChatRoomVO chatroomInfo = new ChatRoomVO();

    private String noticeMsg = "";

    /**
     * These ids are held apart from the fields of the same names on ChatRoomVO, and setting one
     * does not change the other.
     */
    private long latestAnnouncementId = 0;

    private long latestChatId = 0;
    //0：未关注 1：已关注
    private int isFollowed = 0;
	public List<ChatVO> getChatList() {
		return chatList;
	}

	/**
	 * Stores the given list itself, so later changes to that list show up here.
	 */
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
