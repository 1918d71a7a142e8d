/*
 * Holds the payload a chat message can point at, as one flat bean whose fields cover several kinds
 * of reference: a combination with income figures, a theme, a stock quote, photos with sizes, a
 * link with icon and brief, and a topic or file. The int type is stored alongside, but no code
 * here picks fields by it, so callers decide which group is filled. Most values are text, numeric
 * ones included, so no parsing or rounding happens here. Strings start empty or as "0.00" rather
 * than null, and payInfo starts as a new PayVO, so an unfilled instance yields defaults instead of
 * nulls.
 */
package torritec.com.easestock.model;

import torritec.com.easestock.VO.PayVO;

public class ChatReferenceVO {

    private String limitedTitle = "";
    private long combinationId = 0;
    private String title = "";
    /**
     * Figures are kept as preformatted text. The "0.00" default gives an unset figure the same
     * two-decimal text form as a filled one, rather than an empty string.
     */
    private String dailyIncomeRange = "0.00";
    private String fromBeginIncomeRange = "0.00";
    private long themeId= 0;
    private String todayIndex = "0.00";
    private String themeTitle = "";
    private String themePic = "";
    private String stockId = "";
    /**
     * The default here is "0.00", not an empty string, so an unset name is still non-empty text.
     */
    private String name = "0.00";
    private String symbol = "";
    private String current = "";
    /**
     * suspensionInd is an int flag that starts at 0. The quote strings around it start empty,
     * unlike the "0.00" income figures above.
     */
    private int suspensionInd = 0;
    private String rangeAmount = "";
    private String range = "";
    private String closeYesterday = "";
    private String thumbPhotoURL = "";
    private String normalPhotoURL = "";
    private String originalPhotoURL = "";
    /**
     * This field is public and also has a getter and setter. Both paths read and write the same
     * int, which stays 0 until set.
     */
    public int originalPhotoHeight;
    public int originalPhotoWidth;
    private String icon = "";
    private String url = "";
    private String brief = "";
    private String infoId = "";
    private String content = "";
    private String nickname = "";
    /**
     * isChatroomOwner and isDelist have no initializer, so they are 0 until set, like the other
     * int flags.
     */
    private int isChatroomOwner;
    private int isDelist;
    private String notSupport = "";
    /**
     * Starts at -1 rather than 0, so an instance whose type was never set can be told apart from
     * one set to 0.
     */
    private int type = -1;
    private String recommendTitle = "";
    private String topicId = "";
    private String filePath = "";
    private int visitFlag = 0;
    /**
     * referenceType and stockName are public fields with no accessors. referenceType starts at -1,
     * while stockName starts as null, unlike the empty-string defaults of the private strings.
     */
    public int referenceType = -1;
    public String stockName ;
    /**
     * This field is package-private and created eagerly, so getPayInfo returns a PayVO until
     * setPayInfo replaces it, possibly with null.
     */
    PayVO payInfo = new PayVO();


    /**
     * None of the setters trims, validates or copies its argument; each stores exactly the
     * reference or value passed in.
     */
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

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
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
        return infoId;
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
     * Returns the held PayVO itself, so changes made through the returned object are seen by every
     * holder of this reference.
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

    public void setLimitedTitle(String limitedTitle) {
        this.limitedTitle = limitedTitle;
    }
}
