/*
 * Holds one expert's profile (id, nickname, avatar and thumbnail, introduction, follow and vote
 * counts, follow flag and tags). It also holds four nested section objects for topics, live rooms,
 * combinations and a chatroom. Only getters and setters are present, and they store and return
 * references as given.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailVO {
	private long expertId = 0;
	private String nickname = "";
	private String avatar = "";
	private String avatarThumb = "";
	private String introduction = "";
	/**
	 * The counts are long here, while the follow counts in CombinationVO and CombinationListVO are
	 * int, so assigning one to the other needs a narrowing cast.
	 */
	private long followSum = 0;
	private long voteSum = 0;
	private int isFollowing = 0;
	/**
	 * The getter returns the live list, so edits through it change this object.
	 */
	private List<String> tagList = new ArrayList<String>();
	
	/**
	 * Each nested section starts as a new empty object, so the section getters return non-null
	 * values until a setter stores null.
	 */
	private TopicListVO topicInfo = new TopicListVO();
	private LiveroomListVO liveroomInfo = new LiveroomListVO();
	private CombinationListAPPVO combinationInfo = new CombinationListAPPVO();
	private ChatroomListVO chatroomInfo = new ChatroomListVO();
	
	
	public ChatroomListVO getChatroomInfo() {
		return chatroomInfo;
	}
	public void setChatroomInfo(ChatroomListVO chatroomInfo) {
		this.chatroomInfo = chatroomInfo;
	}
	public CombinationListAPPVO getCombinationInfo() {
		return combinationInfo;
	}
	public void setCombinationInfo(CombinationListAPPVO combinationInfo) {
		this.combinationInfo = combinationInfo;
	}
	public long getExpertId() {
		return expertId;
	}
	public void setExpertId(long expertId) {
		this.expertId = expertId;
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
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public long getFollowSum() {
		return followSum;
	}
	public void setFollowSum(long followSum) {
		this.followSum = followSum;
	}
	public long getVoteSum() {
		return voteSum;
	}
	public void setVoteSum(long voteSum) {
		this.voteSum = voteSum;
	}
	public TopicListVO getTopicInfo() {
		return topicInfo;
	}
	public void setTopicInfo(TopicListVO topicInfo) {
		this.topicInfo = topicInfo;
	}
	public LiveroomListVO getLiveroomInfo() {
		return liveroomInfo;
	}
	public void setLiveroomInfo(LiveroomListVO liveroomInfo) {
		this.liveroomInfo = liveroomInfo;
	}
	public int getIsFollowing() {
		return isFollowing;
	}
	public void setIsFollowing(int isFollowing) {
		this.isFollowing = isFollowing;
	}
	public List<String> getTagList() {
		return tagList;
	}
	public void setTagList(List<String> tagList) {
		this.tagList = tagList;
	}
	public String getAvatarThumb() {
		return avatarThumb;
	}
	public void setAvatarThumb(String avatarThumb) {
		this.avatarThumb = avatarThumb;
	}
	
	
	
}
