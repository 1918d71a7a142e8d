/*
 * Holds one recommended chat room as plain data. Its private scalar fields sit behind setters and
 * getters, and its two public ID lists have no accessors. Unlike RecommendChatroomInfo, which
 * carries the same set of fields as public members, this class is not Parcelable, and no code here
 * copies one into the other.
 */
package torritec.com.easestock.model;

import java.util.List;

/**
 * description: 发现群
 */

public class RecommendChatroom {

    private String createTime;
    private int latestAnnouncementId;
    private String updateTime;
    private int chatroomId;
    private int status;
    private int expertId;
    private int liveUserNum;
    private String avatar;
    private int recommend;
    /**
     * memberIdList and expertIdList are public and start null, so callers read and assign them
     * directly and must handle null. Their elements are Long, while scalar IDs in this class such
     * as memberId and expertId are int.
     */
    public List<Long> memberIdList;
    private int combinationId;
    private String name;
    private int latestChatId;
    private int isOwner;
    private int memberId;
    public List<Long> expertIdList;

    /**
     * Each setter stores its argument as given, with no range or null check. A null name or avatar
     * stays null and is returned as null by the matching getter.
     */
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
