/*
 * Holds the latest announcement of one chatroom as a plain mutable bean. Every field starts at an
 * empty string, a zero or a fresh Reference, so a new instance has no null field. Values go in
 * through the no-argument constructor plus setters, or through the fourteen-argument constructor,
 * and come out only through getters. The class does not implement Parcelable, so it cannot be put
 * into a Parcel as it stands.
 */
package torritec.com.easestock.model;

public class LatestAnnouncement {

    /**
     * createTime and updateTime stay raw strings; nothing here parses them, so any formatting or
     * comparing is up to the caller.
     */
    private String createTime = "";//	创建时间
    private String updateTime= "";//	最后更新时间
    /**
     * status, isOwner and isChatroomOwner use the 1 and 2 codes from their notes, so the default 0
     * matches neither and marks a field that was never filled.
     */
    private int status= 0;//	状态：1、有效；2、无效
    private long chatroomId= 0;//	群聊id
    private String name= "";//	群聊名称
    private int isOwner= 0;//	是否群主：1、是；2、否
    private long latestChatId= 0;//	最新聊天id
    private long memberId= 0;//	成员id
    private long combinationId= 0;//	策略组合id
    private String content= "";//	消息文本内容
    private int referenceType= 0;//	所引用消息的类型
    private int isChatroomOwner= 0;//是否群主：1、是；2、否
    private String extra= "";//	拓展字段
    private long announcementId= 0;//	群公告id
    /**
     * The full constructor takes no Reference, so objects built through it keep this empty default
     * until setReference is called.
     */
    private Reference reference= new Reference();//	所引用消息对象：如果有配图，只返回第一张图片
    /**
     * Leaves every field at its initializer value, for callers that fill the fields afterwards
     * through setters.
     */
    public LatestAnnouncement()
    {

    }
    /**
     * Copies all fourteen arguments into the fields without checks, so a null String argument
     * replaces the empty-string default with null. Argument order matters because several
     * neighbouring parameters share a type: swapping latestChatId and memberId, for example, still
     * compiles but stores each id in the other's field.
     */
    public LatestAnnouncement( String createTime,  String updateTime,  int status,  long chatroomId,
                               String name,  int isOwner,  long latestChatId,  long memberId,
                               long combinationId,  String content,  int referenceType,
                               int isChatroomOwner,
                               String extra,
                               long announcementId )
    {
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

    /**
     * Stores null if given null, replacing the default Reference, so callers of getReference must
     * then handle null.
     */
    public void setReference(Reference reference) {
        this.reference = reference;
    }


}
