/*
 * Bean for a single announcement with private fields and a getter/setter pair for each, plus one
 * public field. Defaults avoid nulls: most strings start empty, numbers start at 0 and the
 * reference starts as a new ChatReferenceVO. Setters store whatever they are given, including
 * null.
 */
package torritec.com.easestock.model;

public class AnnouncementVO {
    /**
     * Defaults to the string "0", not to an empty string like the other string fields, so an unset
     * announcement reports "0" as its content.
     */
    private String content = "0";

    private String createTime = "";

    private long announcementId = 0;

    private long memberId = 0;

    /**
     * Both owner flags are stored as int and start at 0; this class gives their values no further
     * meaning.
     */
    private int isOwner = 0;

    // 是否是聊天室主人
    private int isChatroomOwner = 0;

    private String nickname = "";

    private String avatar = "";
    private String avatarThumb = "";

    private int referenceType = 0;

    /**
     * Created eagerly so getReference returns a usable object until setReference replaces it,
     * possibly with null.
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

    /**
     * Public field with no getter or setter, unlike every other field here; it is read and written
     * directly and defaults to 0.
     */
    public long expertId;
}
