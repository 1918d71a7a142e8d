/*
 * Holds one chat message in a chatroom: its times, status, chatroom, owner flags, latest chat id,
 * member and combination ids, content, reference type, extra text, chatId and a nested Reference.
 * Its layout matches LatestAnnouncement, with chatId where that class has announcementId. The long
 * constructor sets every scalar field and leaves reference at its default.
 */
package torritec.com.easestock.VO;

public class LatestChat {
    private String createTime = "";
    private String updateTime = "";
    private int status = 0;
    private long chatroomId = 0;
    private String name = "";
    /**
     * Kept as an int, not a boolean; 0 until it is set.
     */
    private int isOwner = 0;
    /**
     * Kept apart from chatId; this class never compares or syncs the two.
     */
    private long latestChatId = 0;
    private long memberId = 0;
    private long combinationId = 0;
    private String content = "";
    /**
     * Stored as a plain number, with no check that it matches the reference object.
     */
    private int referenceType = 0;
    private int isChatroomOwner = 0;
    private String extra = "";
    /**
     * Last constructor argument; defaults to 0 when the no-arg constructor is used.
     */
    private long chatId = 0;
    /**
     * Created eagerly, so getReference returns a usable object even after the long constructor,
     * which does not set it.
     */
    private Reference reference = new Reference();

    /**
     * Keeps all declared defaults, so every string is empty and every id is 0.
     */
    public LatestChat() {
    }

    /**
     * Assigns each argument to the field with the same name; because the long ids sit next to each
     * other, passing them in the wrong order still compiles.
     */
    public LatestChat(String createTime, String updateTime, int status, long chatroomId, String name, int isOwner, long latestChatId, long memberId, long combinationId, String content, int referenceType, int isChatroomOwner, String extra, long chatId ) {
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.status = status;
        this.chatroomId = chatroomId;
        this.name = name;
        this.isOwner = isOwner;
        this.latestChatId = latestChatId;
        this.memberId = memberId;
        this.combinationId = combinationId;
        this.content = content;
        this.referenceType = referenceType;
        this.isChatroomOwner = isChatroomOwner;
        this.extra = extra;
        this.chatId = chatId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(long chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public long getLatestChatId() {
        return latestChatId;
    }

    public void setLatestChatId(long latestChatId) {
        this.latestChatId = latestChatId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(long combinationId) {
        this.combinationId = combinationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public int getIsChatroomOwner() {
        return isChatroomOwner;
    }

    public void setIsChatroomOwner(int isChatroomOwner) {
        this.isChatroomOwner = isChatroomOwner;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }
}
