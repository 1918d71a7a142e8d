/*
 * Collects everything shown for one theme: scalar header values, an index-range block, and five
 * lists of stocks, info items, research items, daily index rows and comments. Every reference
 * field starts as an empty string, a fresh ThemeIndexRangeVO or an empty ArrayList, so a partly
 * filled object can be read without null checks unless a setter was given null. Getters return the
 * stored lists themselves and setters keep the caller's reference, so changes made through either
 * side are shared.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ThemeDetailVO {
    private String themeTitle = "";
    private int trend = 0;
    private String createTime = "";
    private int followSum = 0;
    private int themeHot = 0;
    /**
     * Spelled boadcastInfo in the field and in both accessors; renaming any one of them changes
     * the property name that bean-style tools derive.
     */
    private String boadcastInfo = "";
    /**
     * stockCount is set on its own and is not derived from stockList's size, so the two values can
     * differ.
     */
    private int stockCount = 0;
    private String themeBeginDateTime = "";
    /**
     * Stored as an int, 0 by default, rather than as a boolean.
     */
    private int isFollowing = 0;
    private String baikeUrl = "";
    private String shareUrl = "";

    /**
     * Starts as a ThemeIndexRangeVO whose strings are all "0.00", so the range text reads as zero
     * until it is replaced.
     */
    private ThemeIndexRangeVO themeIndexRange = new ThemeIndexRangeVO();

    private List<StockListVO> stockList = new ArrayList<StockListVO>();
    /**
     * infoList and researchList share the InfoListVO element type; only the field an item sits in
     * separates general info from research items.
     */
    private List<InfoListVO> infoList = new ArrayList<InfoListVO>();
    private List<InfoListVO> researchList = new ArrayList<InfoListVO>();
    /**
     * The price getters of these rows parse their strings on each call, so a row with non-numeric
     * text throws when it is read, not when it is stored here.
     */
    private List<ThemeDailyIndexVO> dailyIndexList = new ArrayList<ThemeDailyIndexVO>();
    private List<ReviewVO> themeCommentList = new ArrayList<ReviewVO>();

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public int getTrend() {
        return trend;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ThemeIndexRangeVO getThemeIndexRange() {
        return themeIndexRange;
    }

    public void setThemeIndexRange(ThemeIndexRangeVO themeIndexRange) {
        this.themeIndexRange = themeIndexRange;
    }

    public int getFollowSum() {
        return followSum;
    }

    public void setFollowSum(int followSum) {
        this.followSum = followSum;
    }

    public int getThemeHot() {
        return themeHot;
    }

    public void setThemeHot(int themeHot) {
        this.themeHot = themeHot;
    }

    public String getBoadcastInfo() {
        return boadcastInfo;
    }

    public void setBoadcastInfo(String boadcastInfo) {
        this.boadcastInfo = boadcastInfo;
    }

    public List<StockListVO> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockListVO> stockList) {
        this.stockList = stockList;
    }

    public List<InfoListVO> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListVO> infoList) {
        this.infoList = infoList;
    }

    public String getThemeBeginDateTime() {
        return themeBeginDateTime;
    }

    public void setThemeBeginDateTime(String themeBeginDateTime) {
        this.themeBeginDateTime = themeBeginDateTime;
    }

    public List<ThemeDailyIndexVO> getDailyIndexList() {
        return dailyIndexList;
    }

    public void setDailyIndexList(List<ThemeDailyIndexVO> dailyIndexList) {
        this.dailyIndexList = dailyIndexList;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public List<InfoListVO> getResearchList() {
        return researchList;
    }

    public void setResearchList(List<InfoListVO> researchList) {
        this.researchList = researchList;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getBaikeUrl() {
        return baikeUrl;
    }

    public void setBaikeUrl(String baikeUrl) {
        this.baikeUrl = baikeUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<ReviewVO> getThemeCommentList() {
        return themeCommentList;
    }

    public void setThemeCommentList(List<ReviewVO> themeCommentList) {
        this.themeCommentList = themeCommentList;
    }
}
