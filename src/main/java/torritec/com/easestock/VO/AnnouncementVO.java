/*
 * Holds one announcement: its text, creation time, ids, ownership flags, the poster's nickname and
 * avatars, and an attached reference. fastjson fills the private fields through the setters and
 * sets the public expertId directly. Every other field has a non-null or zero default.
 */
package torritec.com.easestock.VO;

public class AnnouncementVO{

	/**
	 * The content starts as the string "0", not empty, so an announcement without content reads as
	 * "0".
	 */
	private String content = "0";
	private String createTime = "";
	private long announcementId = 0l;
	/**
	 * Public with no accessor and no initializer, so it starts at Java's default 0 until the
	 * parser or a caller sets it.
	 */
	public long expertId ;
	private long memberId = 0l;
	/**
	 * The int flags isOwner and isChatroomOwner default to 0 and are stored exactly as the reply
	 * sends them, with no check on range.
	 */
	private int isOwner = 0;
	private int isChatroomOwner = 0;
	private String nickname = "";
	private String avatar = "";
	private String avatarThumb = "";
	/**
	 * referenceType defaults to 0 next to a reference object that is never null by default, so
	 * callers can read the reference without a null check unless setReference is passed null.
	 */
	private int referenceType = 0;
	private ChatReferenceVO reference = new ChatReferenceVO();
	private long chatroomId = 0l;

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
	public long getAnnouncementId() {
		return announcementId;
	}
	public void setAnnouncementId(long announcementId) {
		this.announcementId = announcementId;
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
	
	
}
