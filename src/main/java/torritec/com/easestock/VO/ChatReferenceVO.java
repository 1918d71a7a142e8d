/*
 * Holds whatever a chat message points to: a portfolio combination's returns, a theme, a stock
 * quote, a photo set, a link with icon, brief and content, owner and delisting flags, and payment
 * info, all flattened into one object. Getters and setters only read and write fields, and nothing
 * checks which sections are filled. Every String field starts non-null, so reading an unused
 * section gives a default rather than null.
 */
package torritec.com.easestock.VO;

public class ChatReferenceVO {
    private String title = "";//组合昨日收益 组合名称
    private long combinationId = 0;//组合id
    /**
     * Return figures are text, not numbers: a fresh object reads "0.00", and a caller doing
     * arithmetic must parse them first.
     */
    private String dailyIncomeRange = "0.00";//组合日涨跌幅
    private String fromBeginIncomeRange = "0.00";//组合累计收益
    private long themeId = 0;// 主题ID
    private String todayIndex = "0.00"; // 昨日收益
    private String themeTitle = "";// 主题名称
    private String themePic = "";// 主题图标地址
    /**
     * stockId has no initializer, so like combinationId and themeId it is 0 until set, and 0
     * therefore also means the id was never set.
     */
    private long stockId;//股票id
    private String name = "0.00";
    private String symbol = "";
    /**
     * Quote fields start as "" rather than "0.00", so an unset quote reads as an empty string
     * while unset return fields read as zero text.
     */
    private String current = "";
    private int suspensionInd = 0;//股票是否停牌的标志
    private String rangeAmount = "";// 最近一次变动金额
    private String range = "";// 最近一次浮动比例
    private String closeYesterday = "";//昨天的收盘价
    /**
     * The three photo URLs are independent, and setting one does not fill the others.
     */
    private String thumbPhotoURL = "";//图片缩略图
    private String normalPhotoURL = "";//图片普通图
    private String originalPhotoURL = "";//图片原图
    /**
     * These two are public ints, reachable directly as well as through their getter and setter,
     * and they are 0 until set.
     */
    public int originalPhotoWidth;//图片原图宽度
    public int originalPhotoHeight;//图片原图高度
    private String icon = "";
    private String url = "";
    private String brief = "";
    /**
     * infoId and topicId below are Strings, unlike the long ids above, and both start as "".
     */
    private String infoId = "";
    private String content = "";
    private String nickname = "";
    private String limitedTitle = "";
    // 是否是股票圈chatroom的创建者
    private int isChatroomOwner;
    // 是否为退市个股(1为退市 0为正常股票)
    private int isDelist;
    //旺旺牛引用的是否支持
    private String notSupport = "";
    /**
     * Starts at -1 rather than 0, so a 0 here can only come from setType.
     */
    private int type = -1;

    //加顶的标签 title
    private String recommendTitle = "";

    //favoirte_id 由  topicId 传递
    private String topicId = "";

    private String filePath = "";

    //非会员帐号点击图文消息时：0 可以查看 1：不可查看
    private int visitFlag = 0;
    //1:私募一起赚 2:私募在线交易跳转
    public int referenceType = -1;
    
    
    /**
     * Package-private and non-null by default; setPayInfo can replace it with any value, null
     * included.
     */
    PayVO payInfo = new PayVO();
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getCombinationId() {
		return combinationId;
	}

	public void setCombinationId(long combinationId) {
		this.combinationId = combinationId;
	}

	public String getDailyIncomeRange() {
		return dailyIncomeRange;
	}

	public void setDailyIncomeRange(String dailyIncomeRange) {
		this.dailyIncomeRange = dailyIncomeRange;
	}

	public String getFromBeginIncomeRange() {
		return fromBeginIncomeRange;
	}

	public void setFromBeginIncomeRange(String fromBeginIncomeRange) {
		this.fromBeginIncomeRange = fromBeginIncomeRange;
	}

	public String getTodayIndex() {
		return todayIndex;
	}

	public void setTodayIndex(String todayIndex) {
		this.todayIndex = todayIndex;
	}

	public String getThemeTitle() {
		return themeTitle;
	}

	public void setThemeTitle(String themeTitle) {
		this.themeTitle = themeTitle;
	}

	public String getThemePic() {
		return themePic;
	}

	public void setThemePic(String themePic) {
		this.themePic = themePic;
	}

	public long getThemeId() {
		return themeId;
	}

	public void setThemeId(long themeId) {
		this.themeId = themeId;
	}

	public long getStockId() {
		return stockId;
	}

	public void setStockId(long stockId) {
		this.stockId = stockId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public int getSuspensionInd() {
		return suspensionInd;
	}

	public void setSuspensionInd(int suspensionInd) {
		this.suspensionInd = suspensionInd;
	}

	public String getRangeAmount() {
		return rangeAmount;
	}

	public void setRangeAmount(String rangeAmount) {
		this.rangeAmount = rangeAmount;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getCloseYesterday() {
		return closeYesterday;
	}

	public void setCloseYesterday(String closeYesterday) {
		this.closeYesterday = closeYesterday;
	}

	public String getOriginalPhotoURL() {
		return originalPhotoURL;
	}

	public void setOriginalPhotoURL(String originalPhotoURL) {
		this.originalPhotoURL = originalPhotoURL;
	}

	public String getThumbPhotoURL() {
		return thumbPhotoURL;
	}

	public void setThumbPhotoURL(String thumbPhotoURL) {
		this.thumbPhotoURL = thumbPhotoURL;
	}

	public String getNormalPhotoURL() {
		return normalPhotoURL;
	}

	public void setNormalPhotoURL(String normalPhotoURL) {
		this.normalPhotoURL = normalPhotoURL;
	}

	public int getOriginalPhotoHeight() {
		return originalPhotoHeight;
	}

	public void setOriginalPhotoHeight(int originalPhotoHeight) {
		this.originalPhotoHeight = originalPhotoHeight;
	}

	public int getOriginalPhotoWidth() {
		return originalPhotoWidth;
	}

	public void setOriginalPhotoWidth(int originalPhotoWidth) {
		this.originalPhotoWidth = originalPhotoWidth;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getInfoId() {
		return this.infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getIsChatroomOwner() {
		return isChatroomOwner;
	}

	public void setIsChatroomOwner(int isChatroomOwner) {
		this.isChatroomOwner = isChatroomOwner;
	}

	public int getIsDelist() {
		return isDelist;
	}

	public void setIsDelist(int isDelist) {
		this.isDelist = isDelist;
	}

	public String getNotSupport() {
		return notSupport;
	}

	public void setNotSupport(String notSupport) {
		this.notSupport = notSupport;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRecommendTitle() {
		return recommendTitle;
	}

	public void setRecommendTitle(String recommendTitle) {
		this.recommendTitle = recommendTitle;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public int getVisitFlag() {
		return visitFlag;
	}

	public void setVisitFlag(int visitFlag) {
		this.visitFlag = visitFlag;
	}

	/**
	 * Returns the held PayVO itself, so changes made through it alter this reference.
	 */
	public PayVO getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(PayVO payInfo) {
		this.payInfo = payInfo;
	}

	public String getLimitedTitle() {
		return limitedTitle;
	}

	/**
	 * limitedTitle is separate from title and recommendTitle, and setting one leaves the others
	 * unchanged.
	 */
	public void setLimitedTitle(String limitedTitle) {
		this.limitedTitle = limitedTitle;
	}
	
}
