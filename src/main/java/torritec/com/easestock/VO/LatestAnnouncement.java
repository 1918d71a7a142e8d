/*
 * Holds one chatroom announcement: its times, status, chatroom, owner flags, latest chat id,
 * member and combination ids, content, reference type, extra text, announcementId and a nested
 * Reference. It matches LatestChat field for field, except that announcementId stands where
 * LatestChat has chatId. The no-arg constructor keeps every default, while the long constructor
 * sets every scalar field but leaves reference at its default.
 */
package torritec.com.easestock.VO;

public class LatestAnnouncement {
    private String createTime = "";
    private String updateTime = "";
    private int status = 0;
    private long chatroomId = 0;
    private String name = "";
    /**
     * An int flag rather than a boolean; the code gives no meaning to any value other than the
     * default 0.
     */
    private int isOwner = 0;
    /**
     * Stored separately from announcementId and only copied through; nothing here links the two
     * ids.
     */
    private long latestChatId = 0;
    private long memberId = 0;
    private long combinationId = 0;
    private String content = "";
    /**
     * A number only, with no check that it agrees with the reference object below.
     */
    private int referenceType = 0;
    private int isChatroomOwner = 0;
    /**
     * Free text with no parsing here; defaults to an empty string.
     */
    private String extra = "";
    private long announcementId = 0;
    /**
     * Created eagerly and never set by the long constructor, so it stays an empty Reference until
     * setReference is called.
     */
    private Reference reference = new Reference();

    /**
     * Leaves every field at its declared default: empty strings, zero numbers and a new Reference.
     */
    public LatestAnnouncement() {
    }

    /**
     * Parameters follow the field order, with announcementId last; because many of them share a
     * type, swapping two long ids such as memberId and combinationId still compiles, so check the
     * order at each call.
     */
    public LatestAnnouncement(String createTime, String updateTime, int status, long chatroomId, String name, int isOwner, long latestChatId, long memberId, long combinationId, String content, int referenceType, int isChatroomOwner, String extra,long announcementId) {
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
        this.announcementId = announcementId;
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

    public long getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(long announcementId) {
        this.announcementId = announcementId;
    }

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }
}
