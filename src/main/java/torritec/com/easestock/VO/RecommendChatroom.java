/*
 * Holds a recommended chatroom's ids, flags, counters, timestamps and avatar, plus two public
 * lists of member and expert ids. The private fields are reached only through paired setters and
 * getters. memberIdList and expertIdList, by contrast, are public, have no accessors and start
 * null.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class RecommendChatroom {
    /**
     * This list is public with no initialiser, so reading it before assignment gives null rather
     * than an empty list.
     */
    public List<Long> memberIdList;
    public List<Long> expertIdList;
    /**
     * Ids and flags are plain ints with no defaults, so an unset one reads 0. For recommend and
     * status, 0 matches the "no" and "not valid" values noted below.
     */
    private int isOwner;
    private int combinationId;
    private int chatroomId;
    private int memberId;
    private int expertId;
    //聊天室推荐标志：0-否，1-是
    private int recommend;
    //聊天室名字
    private String name;
    //最近一条公告ID
    private int latestAnnouncementId;
    //最近一条聊天ID
    private int latestChatId;
    //实时聊天人数
    private int liveUserNum;
    /**
     * createTime and updateTime are kept as raw strings; this class does not parse or compare
     * them.
     */
    private String createTime;
    //服务状态：0：不是有效的
    private int status;
    private String avatar;
    private String updateTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLatestAnnouncementId(int latestAnnouncementId) {
        this.latestAnnouncementId = latestAnnouncementId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setChatroomId(int chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public void setLiveUserNum(int liveUserNum) {
        this.liveUserNum = liveUserNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setCombinationId(int combinationId) {
        this.combinationId = combinationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatestChatId(int latestChatId) {
        this.latestChatId = latestChatId;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * This single int memberId is separate from memberIdList, and setting one does not change the
     * other.
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLatestAnnouncementId() {
        return latestAnnouncementId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getChatroomId() {
        return chatroomId;
    }

    public int getStatus() {
        return status;
    }

    public int getExpertId() {
        return expertId;
    }

    public int getLiveUserNum() {
        return liveUserNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getCombinationId() {
        return combinationId;
    }

    public String getName() {
        return name;
    }

    public int getLatestChatId() {
        return latestChatId;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getMemberId() {
        return memberId;
    }
}
