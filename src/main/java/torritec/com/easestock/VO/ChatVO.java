/*
 * Represents one chat message: its text and creation time, the chat, member, expert and room ids,
 * owner and login flags, the sender's nickname and two avatar strings, plus an attached
 * ChatReferenceVO and a referenceType. Every field starts non-null, so no getter returns null
 * unless a setter stored null. toString lists every field.
 */
package torritec.com.easestock.VO;

public class ChatVO {

    private String content = "0";

    private String createTime = "";

    /**
     * A message holds both a memberId and an expertId, each 0 until set, so a 0 in either means no
     * id was stored.
     */
    private long chatId = 0;

    private long memberId = 0;

    private long expertId = 0;

    /**
     * isOwner and isChatroomOwner are separate flags, each 0 until set. ChatRoomVO and
     * ChatReferenceVO keep their own fields with the same names.
     */
    private int isOwner = 0;

    private int isChatroomOwner = 0;

    private int isLogined = 0;

    private String nickname = "";

    private String avatar = "";

    private String avatarThumb = "";

    // 类型
    private int referenceType = 0;

    /**
     * Never null by default, so getReference returns an empty ChatReferenceVO rather than null for
     * a message that never set one.
     */
    private ChatReferenceVO reference = new ChatReferenceVO();

    private long chatroomId = 0;
    
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public long getChatId() {
		return chatId;
	}

	public void setChatId(long chatId) {
		this.chatId = chatId;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public int getIsOwner() {
		return isOwner;
	}

	public void setIsOwner(int isOwner) {
		this.isOwner = isOwner;
	}

	public int getIsChatroomOwner() {
		return isChatroomOwner;
	}

	public void setIsChatroomOwner(int isChatroomOwner) {
		this.isChatroomOwner = isChatroomOwner;
	}

	public int getIsLogined() {
		return isLogined;
	}

	public void setIsLogined(int isLogined) {
		this.isLogined = isLogined;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(int referenceType) {
		this.referenceType = referenceType;
	}

	public ChatReferenceVO getReference() {
		return reference;
	}

	public void setReference(ChatReferenceVO reference) {
		this.reference = reference;
	}

	public long getChatroomId() {
		return chatroomId;
	}

	public void setChatroomId(long chatroomId) {
		this.chatroomId = chatroomId;
	}

	public String getAvatarThumb() {
		return avatarThumb;
	}

	public void setAvatarThumb(String avatarThumb) {
		this.avatarThumb = avatarThumb;
	}

	public long getExpertId() {
		return expertId;
	}

	public void setExpertId(long expertId) {
		this.expertId = expertId;
	}

	  /**
	   * Builds the text by concatenation. The reference prints through the toString that
	   * ChatReferenceVO inherits from Object, so it shows only the class name and hash, not its
	   * fields.
	   */
	  @Override
	    public String toString() {
	        return "ChatVO{" +
	                "content='" + content + '\'' +
	                ", createTime='" + createTime + '\'' +
	                ", chatId=" + chatId +
	                ", memberId=" + memberId +
	                ", expertId=" + expertId +
	                ", isOwner=" + isOwner +
	                ", isChatroomOwner=" + isChatroomOwner +
	                ", isLogined=" + isLogined +
	                ", nickname='" + nickname + '\'' +
	                ", avatar='" + avatar + '\'' +
	                ", avatarThumb='" + avatarThumb + '\'' +
	                ", referenceType=" + referenceType +
	                ", reference=" + reference +
	                ", chatroomId=" + chatroomId +
	                '}';
	    }
}
