/*
 * Holds the detail of one item that can point at a topic, expert, combination or live room by id.
 * It also keeps the item's text, a Reference with its type, vote and comment counts, time strings,
 * invested objects, status and payment info. It is a mutable bean with only getters and setters,
 * and every reference field starts non-null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class DetailVO {
	private String limitedTitle = "";
	private long topicId = 0;
	private long expertId = 0;
	private long combinationId = 0;
	private long liveroomId = 0;
	/**
	 * Has no initializer, so it starts at 0 like the other ids.
	 */
	private long supportMemberId;
	/**
	 * Starts at -1, while the other ints here start at 0, so an unset type can be told apart from
	 * a type of 0.
	 */
	private int type = -1;
	private String title = "";
	private String brief = "";
	private String content = "";
	private Reference reference = new Reference();
	private int referenceType = 0;
	/**
	 * commentTotal and commentSum are separate fields with their own accessors; setting one leaves
	 * the other unchanged.
	 */
	private int commentTotal = 0;
	private int commentSum = 0;
	private int voteSum = 0;
	private int haveVote = 0;
	private String topicDateTime = "";
	private String beginTime = "";
	private String endTime = "";
	private String recommendTitle = "";
	private String createTime = "";
	/**
	 * The list reference is stored and returned as is, so changes made through the getter reach
	 * this object.
	 */
	private List<InvestObjectVO> investStockList = new ArrayList<InvestObjectVO>();
	private String highestRange = "0.00";
	private int status = 0;
	/**
	 * Starts as an empty string rather than "0.00" like highestRange, so code that parses it as a
	 * number must handle the empty case.
	 */
	private String fromBeginIncomeRange = "";
	private int visitFlag = 0;
	/**
	 * Package-private rather than private, so classes in this package can read or replace it
	 * without the accessors. It starts as a new PayVO.
	 */
	PayVO payInfo = new PayVO();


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
	public int getHaveVote() {
		return haveVote;
	}
	public void setHaveVote(int haveVote) {
		this.haveVote = haveVote;
	}
	public String getTopicDateTime() {
		return topicDateTime;
	}
	public void setTopicDateTime(String topicDateTime) {
		this.topicDateTime = topicDateTime;
	}
	public String getRecommendTitle() {
		return recommendTitle;
	}
	public void setRecommendTitle(String recommendTitle) {
		this.recommendTitle = recommendTitle;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getCommentSum() {
		return commentSum;
	}
	public void setCommentSum(int commentSum) {
		this.commentSum = commentSum;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public List<InvestObjectVO> getInvestStockList() {
		return investStockList;
	}
	public void setInvestStockList(List<InvestObjectVO> investStockList) {
		this.investStockList = investStockList;
	}
	public String getHighestRange() {
		return highestRange;
	}
	public void setHighestRange(String highestRange) {
		this.highestRange = highestRange;
	}
	public long getCombinationId() {
		return combinationId;
	}
	public void setCombinationId(long combinationId) {
		this.combinationId = combinationId;
	}
	public long getLiveroomId() {
		return liveroomId;
	}
	public void setLiveroomId(long liveroomId) {
		this.liveroomId = liveroomId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getFromBeginIncomeRange() {
		return fromBeginIncomeRange;
	}
	public void setFromBeginIncomeRange(String fromBeginIncomeRange) {
		this.fromBeginIncomeRange = fromBeginIncomeRange;
	}
	public long getSupportMemberId() {
		return supportMemberId;
	}
	public void setSupportMemberId(long supportMemberId) {
		this.supportMemberId = supportMemberId;
	}
	public int getVisitFlag() {
		return visitFlag;
	}
	public void setVisitFlag(int visitFlag) {
		this.visitFlag = visitFlag;
	}
	public PayVO getPayInfo() {
		return payInfo;
	}
	public void setPayInfo(PayVO payInfo) {
		this.payInfo = payInfo;
	}

	public String getLimitedTitle() {
		return limitedTitle;
	}

	public void setLimitedTitle(String limitedTitle) {
		this.limitedTitle = limitedTitle;
	}
}
