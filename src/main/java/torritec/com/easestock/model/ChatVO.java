/*
 * Holds one chat message: its text, creation time, ids, ownership and login flags, the sender's
 * nickname and avatars, and a ChatReferenceVO payload alongside an int referenceType. Equality and
 * hashing use chatId alone. Two instances with the same chatId therefore count as one message in
 * sets, maps and list lookups, even if every other field differs.
 */
package torritec.com.easestock.model;

public class ChatVO {


    /**
     * Defaults to the text "0" rather than an empty string, so an unset message has non-empty
     * content.
     */
    private String content = "0";
    private String createTime = "";
    private long chatId = 0;
    private long memberId = 0;
    private long expertId = 0;
    /**1表示我是聊天消息所在聊天室的群主*/
    private int isOwner = 0;
    /**1是聊天室主*/
    private int isChatroomOwner = 0;
    private int isLogined = 0;
    private String nickname = "";
    private String avatar = "";
    private String avatarThumb = "";
    private int referenceType = 0;
    /**
     * Created eagerly, so getReference returns an object even when the message carries no
     * reference.
     */
    private ChatReferenceVO reference = new ChatReferenceVO();
    private long chatroomId = 0;
    /**
     * This field is public with no accessors, yet toString prints it. equals and hashCode ignore
     * it, as they do every field but chatId.
     */
    public int status;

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

    @Override
    public String toString() {
        // Prints reference through its own toString. ChatReferenceVO declares none, so that part
        // comes out in Object's class-and-hash form.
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
                ", status=" + status +
                '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof keeps equality symmetric: a subclass instance
        // never equals a ChatVO, even with the same chatId.
        if (o == null || getClass() != o.getClass()) return false;

        ChatVO chatVO = (ChatVO) o;

        // Only chatId is compared, matching hashCode. Changing chatId while the object sits in a
        // HashSet or HashMap leaves it in the wrong bucket.
        return chatId == chatVO.chatId;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does. chatId 5 gives 5 ^ 0 = 5.
        // chatId 4294967296 shifted right by 32 is 1, so it gives (4294967296 ^ 1) cast to int,
        // which is 1.
        return (int) (chatId ^ (chatId >>> 32));
    }
}
