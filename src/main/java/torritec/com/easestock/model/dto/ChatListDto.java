/*
 * Holds one chat room's page of messages: the room's details in ChatroomInfoEntity, the message
 * entries in ChatListEntity, a total and the newest chat and announcement ids, in a class
 * extending IsLoginedModel. The nested types hold only public fields and no logic, so toString is
 * the only behaviour here.
 */
package torritec.com.easestock.model.dto;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class ChatListDto extends IsLoginedModel {
	public long latestAnnouncementId;
	public int total;
	public int isFollowed;
	public long latestChatId;
	public String noticeMsg;
	public ChatroomInfoEntity chatroomInfo;
	public List<ChatListEntity> chatList;

	@Override
	public String toString() {
		// Fields print in a different order from their declaration. ChatroomInfoEntity has no
		// toString of its own, so chatroomInfo prints in Object's default form, and each chatList
		// entry prints the same way inside the list's brackets.
		return "ChatListModel{" +
				"latestAnnouncementId=" + latestAnnouncementId +
				", total=" + total +
				", noticeMsg='" + noticeMsg + '\'' +
				", chatroomInfo=" + chatroomInfo +
				", latestChatId=" + latestChatId +
				", isFollowed=" + isFollowed +
				", chatList=" + chatList +
				'}';
	}

	public static class ChatroomInfoEntity {
		public int isOwner;
		public String avatar;
		public long chatroomId;
		public long memberId;
		public int liveUserNum;
		public int status;
		public String name;
		public ExtraEntity extra;
		public long combinationId;
		public long latestChatId;
		public long latestAnnouncementId;
		public String createTime;
		public int recommend;
		public int voteType;
		public VoteInfoEntity voteInfo;
		public int type;
		public long stockId;
		public String updateTime;
		public long expertId;

		public static class VoteInfoEntity {
		}

		public static class ExtraEntity {
			public int mainPage;
		}
	}

	public static class ChatListEntity {
		public long chatId;
		public long expertId;
		public long chatroomId;
		public int referenceType;
		public long memberId;
		public long combinationId;
		public int isChatroomOwner;
		public int status;
		public String createTime;
		public int isOwner;
		public ReferenceEntity reference;
		public String content;
		public ExtraEntity extra;

		public static class ExtraEntity {
		}

		public static class ReferenceEntity {
			public int referenceType;
		}
	}
}
