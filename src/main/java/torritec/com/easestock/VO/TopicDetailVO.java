/*
 * Holds everything a topic detail page shows, plus the member and expert lookup maps inherited
 * from MemberMapAndExpertMapResult. That covers author ids and level, title, summary, body, the
 * related theme or combination, and comments. It also covers votes, access and pricing flags, read
 * count and favourite state. Most fields are plain bean properties with non-null defaults. The two
 * map setters at the end assign the inherited fields and return this, so calls can be chained
 * while keeping this class's type.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 观点主题
 */
public class TopicDetailVO extends MemberMapAndExpertMapResult{
    
	private long topicId = 0; // 观点Id
	private long expertId = 0; // 专家Id
	private long memberId = 0; // 用户Id
	/**
	 * Starts at -1, outside the 0 to 2 star codes, so an unset value can be told apart from a
	 * one-star expert.
	 */
	private int type = -1; // 专家类型,0表示一星专家，1表示2星专家，2表示3星专家，
	private String limitedTitle = "";
	private String title = ""; // 观点标题
	private String shareUrl = "";
	private String brief = ""; // 摘要
	/**
	 * Created eagerly so getReference returns an object before any data is set; read it together
	 * with referenceType.
	 */
	private Reference reference = new Reference(); // 相关主题
	private int referenceType = 0; // 0:表示这个主题代表示的类型是主题 1：表示这个主题代表的类型是组合
	private String content = ""; // 文章内容
	private List<TopicCommentVO> commentList = new ArrayList<>();// 评论列表
	/**
	 * Stored apart from commentList, so the count shown need not match that list's size.
	 */
	private int commentTotal = 0; // 评论总数
	private int voteSum = 0; // 看法
	private int haveVote = 0; // 投票0没有，1表看法，2表示不看法
	private String topicDateTime = "";// 发布文章时间
	private int authorType = 0;
	private long supportMemberId = -1;
	private long investId = 0;
	/**
	 * Both access fields default to 0: visit decides whether the content may be viewed, and
	 * visitFlag chooses which prompt the page shows.
	 */
	private int visit = 0; // 是否能够查看
	private int visitFlag = 0; // 页面显示 0表示升级VIP， 1表示首页显示申请加入服务课， 2页面显示申请加入研究院
	/**
	 * A preformatted string defaulting to "0.00" rather than a number, so it is displayed as
	 * given.
	 */
	private String highestRange = "0.00"; // 最高月收益
	private long price = 0; // 价格
	private int readCount = 0; // 阅读数
	/**
	 * Stored as 0 or 1 rather than a boolean, like the other flag fields here such as haveVote and
	 * visit.
	 */
	private int isMyFavorites = 0; // 是否加入收藏，0表示还有加入，1表示已经加入收藏
	

	public long getTopicId() {
		return topicId;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public long getExpertId() {
		return expertId;
	}

	public void setExpertId(long expertId) {
		this.expertId = expertId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public Reference getReference() {
		return reference;
	}

	public void setReference(Reference reference) {
		this.reference = reference;
	}

	public int getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(int referenceType) {
		this.referenceType = referenceType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<TopicCommentVO> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<TopicCommentVO> commentList) {
		this.commentList = commentList;
	}

	public int getCommentTotal() {
		return commentTotal;
	}

	public void setCommentTotal(int commentTotal) {
		this.commentTotal = commentTotal;
	}

	public int getVoteSum() {
		return voteSum;
	}

	public void setVoteSum(int voteSum) {
		this.voteSum = voteSum;
	}

	public String getTopicDateTime() {
		return topicDateTime;
	}

	public void setTopicDateTime(String topicDateTime) {
		this.topicDateTime = topicDateTime;
	}

	public int getHaveVote() {
		return haveVote;
	}

	public void setHaveVote(int haveVote) {
		this.haveVote = haveVote;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public int getAuthorType() {
		return authorType;
	}

	public void setAuthorType(int authorType) {
		this.authorType = authorType;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public long getSupportMemberId() {
		return supportMemberId;
	}

	public void setSupportMemberId(long supportMemberId) {
		this.supportMemberId = supportMemberId;
	}

	public long getInvestId() {
		return investId;
	}

	public void setInvestId(long investId) {
		this.investId = investId;
	}

	public int getVisitFlag() {
		return visitFlag;
	}

	public void setVisitFlag(int visitFlag) {
		this.visitFlag = visitFlag;
	}

	public int getVisit() {
		return visit;
	}

	public void setVisit(int visit) {
		this.visit = visit;
	}
	
	public String getHighestRange() {
		return highestRange;
	}

	public void setHighestRange(String highestRange) {
		this.highestRange = highestRange;
	}

	public long getPrice() {
		return price;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public String getLimitedTitle() {
		return limitedTitle;
	}

	public void setLimitedTitle(String limitedTitle) {
		this.limitedTitle = limitedTitle;
	}

	public int getIsMyFavorites() {
		return isMyFavorites;
	}

	public void setIsMyFavorites(int isMyFavorites) {
		this.isMyFavorites = isMyFavorites;
	}

	/**
	 * Returns this typed as TopicDetailVO, so a caller can chain setExpertInfoMap on the result.
	 */
	public TopicDetailVO setMemberInfoMap(Map<Long, MemberInfo> memberInfoMap) {
		this.memberInfoMap = memberInfoMap;
		return this;
	}

	public TopicDetailVO setExpertInfoMap(Map<Long, ExpertInfo> expertInfoMap) {
		this.expertInfoMap = expertInfoMap;
		return this;
	}
}
