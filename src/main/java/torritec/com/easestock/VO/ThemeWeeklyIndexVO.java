/*
 * Represents one weekly index bar of a theme, keeping the open, high, low and close prices as
 * strings and converting them to doubles only in the getters. Setters store values unchecked, so a
 * bad number surfaces only when its getter runs. The time is kept as a full date-time string and
 * cut to its date part on read.
 */
package torritec.com.easestock.VO;

import torritec.com.easestock.util.StringUtil;

public class ThemeWeeklyIndexVO {
	private String beginDateTime = ""; // 周开始交易时间
	private String closeIndex = "0.0"; // 周收盘指数
	private String createTime = ""; // 记录创建时间
	private String  endDateTime = ""; // 周结束交易时间
	private String  highestIndex = "0.0"; // 周最高指数
	private String  index = "0.0"; // 日指数
	private String indexTime = "0000-00-00 00:00:00"; // 交易日期
	private String indexWeekEndDate = "0000-00-00 00:00:00"; // 交易日
	private String lastWeekIndex = "0.0"; // 上周日指数
	private String  lowestIndex = "0.0"; // 周最低指数
	private String  openIndex = "0.0"; // 日开市指数
	private long  parentIndexId = 0; // 历史日指数（结算日起始点，后台使用）
	private int  status = 0; // 状态（0 初始状态，1 有效状态，2无效状态）
	private long themeId = 0;// 主题ID
	/**
	 * A string defaulting to "0.0" even though it holds an id; it is passed through as stored.
	 */
	private String weekIndexId = "0.0";// 交易日指数Id
	
	public ThemeWeeklyIndexVO(){
		
	}
	
    /**
     * Sets only the four prices and the time, leaving every other field at its default; this is
     * enough to build a candle point.
     */
    public ThemeWeeklyIndexVO(String openIndex, String  highestIndex, String lowestIndex, String closeIndex, String indexTime) {
		this.openIndex = openIndex;
		this.highestIndex = highestIndex;
		this.lowestIndex = lowestIndex;
		this.closeIndex = closeIndex;
		this.indexTime = indexTime;
	}

	public String getBeginDateTime() {
		return beginDateTime;
	}

	public void setBeginDateTime(String beginDateTime) {
		this.beginDateTime = beginDateTime;
	}

	/**
	 * Parses the stored text on each call: "0.0" gives 0.0 and "8.25" gives 8.25. Text that is not
	 * a number throws NumberFormatException, and a null throws NullPointerException.
	 */
	public double getCloseIndex() {
		return Double.valueOf(closeIndex);
	}

	public void setCloseIndex(String closeIndex) {
		this.closeIndex = closeIndex;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public double getHighestIndex() {
		return Double.valueOf(highestIndex);
	}

	public void setHighestIndex(String highestIndex) {
		this.highestIndex = highestIndex;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getIndexTime() {
		// Takes characters 0 to 9, the date of a "yyyy-mm-dd hh:mm:ss" string (the default becomes
		// "0000-00-00"), before handing them to StringUtil.formatCompactDateDefault. Anything
		// shorter than ten characters throws StringIndexOutOfBoundsException.
		return StringUtil.formatCompactDateDefault(this.indexTime.substring(0, 10));
	}

	public void setIndexTime(String indexTime) {
		this.indexTime = indexTime;
	}

	public String getIndexWeekEndDate() {
		return indexWeekEndDate;
	}

	public void setIndexWeekEndDate(String indexWeekEndDate) {
		this.indexWeekEndDate = indexWeekEndDate;
	}

	public String getLastWeekIndex() {
		return lastWeekIndex;
	}

	public void setLastWeekIndex(String lastWeekIndex) {
		this.lastWeekIndex = lastWeekIndex;
	}

	public double getLowestIndex() {
		return Double.valueOf(lowestIndex);
	}

	public void setLowestIndex(String lowestIndex) {
		this.lowestIndex = lowestIndex;
	}

	public double getOpenIndex() {
		return Double.valueOf(openIndex);
	}

	public void setOpenIndex(String openIndex) {
		this.openIndex = openIndex;
	}

	public long getParentIndexId() {
		return parentIndexId;
	}

	public void setParentIndexId(long parentIndexId) {
		this.parentIndexId = parentIndexId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getThemeId() {
		return themeId;
	}

	public void setThemeId(long themeId) {
		this.themeId = themeId;
	}

	public String getWeekIndexId() {
		return weekIndexId;
	}

	public void setWeekIndexId(String weekIndexId) {
		this.weekIndexId = weekIndexId;
	}
}
