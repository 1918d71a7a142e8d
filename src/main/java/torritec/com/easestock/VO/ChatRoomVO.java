/*
 * Describes one chat room: its ids, owner and login flags, name, the expert behind it with an
 * embedded ExpertVO, follower and live-user counts, access type, voting data and a map of
 * push-switch settings. Getters and setters only read and write the fields. Most object fields
 * start as fresh empty objects, but the push-switch map starts null.
 */
package torritec.com.easestock.VO;

import java.util.Map;

public class ChatRoomVO {
	
    private int isOwner = 0;

    private long chatroomId = 0;

    private long combinationId = 0;

    /**
     * Kept separately from ChatListVO's fields of the same names, and nothing here keeps the two
     * in step.
     */
    private long latestAnnouncementId = 0;

    private long latestChatId = 0;

    private int isLogined = 0;

    private String name = "";

    /**
     * expertId and expertInfo are set independently: changing the id does not load or replace the
     * embedded ExpertVO, which starts empty.
     */
    private long expertId;

    private ExpertVO expertInfo = new ExpertVO();

    private String avatar = "";

    private int isFollowed = 0;

    private int liveUserNum = 0;

    // 0：普通图股圈;1：需要权限查看内容的股票圈
    private int type = 0;
    // 1：投票类股圈 0：非投票类型股圈
    private int voteType = 0;
    /**
     * Starts as a fresh VoteInfoVO even when voteType is 0, so a null check on it does not tell
     * whether the room votes; voteType does.
     */
    private VoteInfoVO voteInfo = new VoteInfoVO();
    //1：开启推送 2：关闭推送
    Map<String, Object> chatroomMyPushSwitchMap;
    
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

	public Map<String, Object> getChatroomMyPushSwitchMap() {
		return chatroomMyPushSwitchMap;
	}

	public void setChatroomMyPushSwitchMap(Map<String, Object> chatroomMyPushSwitchMap) {
		this.chatroomMyPushSwitchMap = chatroomMyPushSwitchMap;
	}

}
