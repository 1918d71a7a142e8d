/*
 * Holds one chat room's details: ids, name and avatar, owner, login and follow flags, live user
 * count, type and vote settings, nested ExpertVO and VoteInfoVO objects, and a push-switch map. It
 * only stores and returns values. Each object field except the map starts as a new instance, so
 * its getter returns an object until a setter stores something else.
 */
package torritec.com.easestock.model;

import java.util.Map;

public class ChatRoomVO {
    /**
     * Has no initializer, so it is 0, like the explicitly zeroed ids below.
     */
    private long expertId;
    /**1表示我是群主*/
    private int isOwner = 0;
    private long chatroomId = 0;
    private long combinationId = 0;
    private long latestAnnouncementId = 0;
    private long latestChatId = 0;
    private int isLogined = 0;
    private String name = "";
    /**
     * Built eagerly, so getExpertInfo returns an object on a fresh instance. setExpertInfo stores
     * its argument unchanged.
     */
    private ExpertVO expertInfo = new ExpertVO();
    private String avatar = "";
    private int isFollowed = 0;
    /**实时在线用户数量*/
    private int liveUserNum = 0;
    private int type = 0;
    private int voteType = 0;
    /**
     * Also built eagerly, so getVoteInfo returns an object on a fresh instance whatever voteType
     * holds.
     */
    private VoteInfoVO voteInfo = new VoteInfoVO();
    /**
     * This map is package-private and uninitialized, so unlike expertInfo and voteInfo it is null
     * until setChatroomMyPushSwitchMap is called. Its values are plain Objects, so callers must
     * check and cast them.
     */
    Map<String,Object>chatroomMyPushSwitchMap;

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public long getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(long chatroomId) {
        this.chatroomId = chatroomId;
    }

    public long getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(long combinationId) {
        this.combinationId = combinationId;
    }

    public long getLatestAnnouncementId() {
        return latestAnnouncementId;
    }

    public void setLatestAnnouncementId(long latestAnnouncementId) {
        this.latestAnnouncementId = latestAnnouncementId;
    }

    public long getLatestChatId() {
        return latestChatId;
    }

    public void setLatestChatId(long latestChatId) {
        this.latestChatId = latestChatId;
    }

    public int getIsLogined() {
        return isLogined;
    }

    public void setIsLogined(int isLogined) {
        this.isLogined = isLogined;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public ExpertVO getExpertInfo() {
        return expertInfo;
    }

    public void setExpertInfo(ExpertVO expertInfo) {
        this.expertInfo = expertInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getLiveUserNum() {
        return liveUserNum;
    }

    public void setLiveUserNum(int liveUserNum) {
        this.liveUserNum = liveUserNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public VoteInfoVO getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(VoteInfoVO voteInfo) {
        this.voteInfo = voteInfo;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this room's map.
     */
    public Map<String, Object> getChatroomMyPushSwitchMap() {
        return chatroomMyPushSwitchMap;
    }

    public void setChatroomMyPushSwitchMap(Map<String, Object> chatroomMyPushSwitchMap) {
        this.chatroomMyPushSwitchMap = chatroomMyPushSwitchMap;
    }
}
