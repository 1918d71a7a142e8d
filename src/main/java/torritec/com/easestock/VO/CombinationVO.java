/*
 * Holds the full detail of one combination: titles, dates, income ranges as strings, the expert,
 * held stocks, two maps of named float values, chatroom and topic links, and transfer information.
 * It extends MemberMapAndExpertMapResult and adds only getters and setters, with no parceling or
 * checks. Every reference field starts at a non-null default (an empty string, "0.00", an empty
 * collection or a fresh nested object). Getters on a new instance therefore return non-null values
 * until a setter stores null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CombinationVO extends MemberMapAndExpertMapResult{
	private long combinationId = 0;
	private String tag = "";
	private String title = "";
	private String beginDate = "";
	private String shareUrl = "";
	private int isFollowing = 0;
	/**
	 * Every income range here is a string, whereas CombinationListVO keeps its daily and
	 * since-start ranges as doubles, so moving values between the two needs parsing or formatting.
	 */
	private String dailyIncomeRange = "0.00";
	private String weeklyIncomeRange = "0.00";
	private String monthlyIncomeRange = "0.00";
	private String fromBeginIncomeRange = "0.00";
	private String lastTwentyDayIncomeRange = "0.00";
	private String lastFiveDayIncomeRange = "0.00";
	private String todayIndex = "0.00";
	/**
	 * Non-null from the start here, unlike CombinationListVO, where expertInfo starts null.
	 */
	private ExpertVO expertInfo = new ExpertVO();
	private String brief = "";
	private String transferReason = "";
	private String transferDateTime = "";
	private String moneyRate = "0.00";
	private int transferFlag = 0;
	/**
	 * The getter and setter pass the same list reference in and out without copying, so adding to
	 * the returned list changes this object.
	 */
	private List<StockListVO> stockList = new ArrayList<StockListVO>();
	/**
	 * HashMap iteration order is unspecified, so code that needs these entries in key order must
	 * sort the keys itself. Values are boxed Float and may be null.
	 */
	private HashMap<String, Float> dailyRangeList = new HashMap<String, Float>();
	private HashMap<String, Float> compareRangeList = new HashMap<String, Float>();
	private long chatroomId = 0;
	private String disclaimer = "";
	private TopicListAppVO topicListInfo = new TopicListAppVO();
	private long latestAnnouncementId = 0;
	private long latestChatId = 0;
	/**
	 * recentTransferTimes and followSum have no initializer and start at 0 like the other numeric
	 * fields.
	 */
	private int recentTransferTimes;
	private int followSum;
	private int status = 0;
	
	public long getCombinationId() {
		return combinationId;
	}
	public void setCombinationId(long combinationId) {
		this.combinationId = combinationId;
	}

	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public int getIsFollowing() {
		return isFollowing;
	}
	public void setIsFollowing(int isFollowing) {
		this.isFollowing = isFollowing;
	}
	public String getDailyIncomeRange() {
		return dailyIncomeRange;
	}
	public void setDailyIncomeRange(String dailyIncomeRange) {
		this.dailyIncomeRange = dailyIncomeRange;
	}
	public String getWeeklyIncomeRange() {
		return weeklyIncomeRange;
	}
	public void setWeeklyIncomeRange(String weeklyIncomeRange) {
		this.weeklyIncomeRange = weeklyIncomeRange;
	}
	public String getMonthlyIncomeRange() {
		return monthlyIncomeRange;
	}
	public void setMonthlyIncomeRange(String monthlyIncomeRange) {
		this.monthlyIncomeRange = monthlyIncomeRange;
	}
	public String getFromBeginIncomeRange() {
		return fromBeginIncomeRange;
	}
	public void setFromBeginIncomeRange(String fromBeginIncomeRange) {
		this.fromBeginIncomeRange = fromBeginIncomeRange;
	}
	public ExpertVO getExpertInfo() {
		return expertInfo;
	}
	public void setExpertInfo(ExpertVO expertInfo) {
		this.expertInfo = expertInfo;
	}
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getTransferReason() {
		return transferReason;
	}
	public void setTransferReason(String transferReason) {
		this.transferReason = transferReason;
	}
	public String getTransferDateTime() {
		return transferDateTime;
	}
	public void setTransferDateTime(String transferDateTime) {
		this.transferDateTime = transferDateTime;
	}
	public int getTransferFlag() {
		return transferFlag;
	}
	public void setTransferFlag(int transferFlag) {
		this.transferFlag = transferFlag;
	}
	public List<StockListVO> getStockList() {
		return stockList;
	}
	public void setStockList(List<StockListVO> stockList) {
		this.stockList = stockList;
	}
	public String getMoneyRate() {
		return moneyRate;
	}
	public void setMoneyRate(String moneyRate) {
		this.moneyRate = moneyRate;
	}
	public HashMap<String, Float> getDailyRangeList() {
		return dailyRangeList;
	}
	/**
	 * Typed as HashMap rather than Map, so callers must supply a HashMap. The reference is stored
	 * as given.
	 */
	public void setDailyRangeList(HashMap<String, Float> dailyRangeList) {
		this.dailyRangeList = dailyRangeList;
	}
	public HashMap<String, Float> getCompareRangeList() {
		return compareRangeList;
	}
	public void setCompareRangeList(HashMap<String, Float> compareRangeList) {
		this.compareRangeList = compareRangeList;
	}
	public long getChatroomId() {
		return chatroomId;
	}
	public void setChatroomId(long chatroomId) {
		this.chatroomId = chatroomId;
	}
	public String getDisclaimer() {
		return disclaimer;
	}
	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}
	public String getLastTwentyDayIncomeRange() {
		return lastTwentyDayIncomeRange;
	}
	public void setLastTwentyDayIncomeRange(String lastTwentyDayIncomeRange) {
		this.lastTwentyDayIncomeRange = lastTwentyDayIncomeRange;
	}
	public String getLastFiveDayIncomeRange() {
		return lastFiveDayIncomeRange;
	}
	public void setLastFiveDayIncomeRange(String lastFiveDayIncomeRange) {
		this.lastFiveDayIncomeRange = lastFiveDayIncomeRange;
	}
	public String getTodayIndex() {
		return todayIndex;
	}
	public void setTodayIndex(String todayIndex) {
		this.todayIndex = todayIndex;
	}
	public TopicListAppVO getTopicListInfo() {
		return topicListInfo;
	}
	public void setTopicListInfo(TopicListAppVO topicListInfo) {
		this.topicListInfo = topicListInfo;
	}
	public int getFollowSum() {
		return followSum;
	}
	public void setFollowSum(int followSum) {
		this.followSum = followSum;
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
	public int getRecentTransferTimes() {
		return recentTransferTimes;
	}
	public void setRecentTransferTimes(int recentTransferTimes) {
		this.recentTransferTimes = recentTransferTimes;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
