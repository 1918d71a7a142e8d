package torritec.com.easestock.model;

/**
 * A chat room of the member's room list (MemberChatroomList); the same record as A's VO.ChatroomListVO.
 */
public class ChatroomListVO extends torritec.com.easestock.VO.ChatroomListVO {
}
