/*
 * Carries one investment theme for a list entry. It holds the title, picture, popularity, returns,
 * follow state and position-change details, plus two nested objects: the return trend brief and a
 * recommended stock. The fields are private and reached through getters and setters. The class is
 * Parcelable: writeToParcel writes the 21 fields in declaration order, nesting the two objects
 * with writeParcelable. The Parcel constructor, called through CREATOR, reads them back in that
 * same order with matching types.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投资主题列表 单个item
 */

public class ThemeListVO implements Parcelable {
    private long themeId = 0; // 主题id
    private String createTime = ""; // 创建时间
    private String themePic = ""; // 主题logo
    private int themeHot = 0; // 主题热度
    private String themeTitle = ""; // 主题标题
    private double dailyIncomeRange = 0; // 当日收益率
    private int trend = 0; // 当日涨跌
    private int followSum = 0;
    /**
     * Stored as an int rather than a boolean, and parcelled with writeInt and readInt.
     */
    private int isFollowing = 0;// 是否关注
    private double todayIndex = 0;// 当日模拟盘指数
    private String recommendBrief = ""; // 构成说明
    private long combinationId = 0; // 组合id
    private String tag = ""; // 标签
    /**
     * Kept as text with a default of "0.00", unlike dailyIncomeRange, which is a double. Code that
     * needs a number must parse it, and a Parcel round trip keeps the exact string.
     */
    private String monthlyIncomeRange = "0.00"; // 月累计收益率
    private int transferFlag = 0; // 调仓标志
    private String transferDateTime = ""; // 调仓日期
    /**
     * Starts as an empty object, so getIndexBrief returns non-null on a new item. After
     * unparceling it is whatever readParcelable returns, which is null if null was written.
     */
    private IndexBriefVO indexBrief = new IndexBriefVO(); // 组合收益走势
    private String broadcastInfo = ""; // 调仓描述
    /**
     * Same rule as indexBrief: non-null on a new item, but it may be null after a Parcel round
     * trip if null was written.
     */
    private SearchStockListVO recommendStock = new SearchStockListVO(); // 推荐股票
    private int commentCount = 0; // 聊一聊个数
    private String themeBeginDateTime = "";

    public ThemeListVO() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, and each read must use the same
     * type as its write. For example, reading themeHot with readLong instead of readInt would
     * consume extra bytes and shift every later field.
     */
    public ThemeListVO(Parcel in) {
        themeId = in.readLong();
        createTime = in.readString();
        themePic = in.readString();
        themeHot = in.readInt();
        themeTitle = in.readString();
        dailyIncomeRange = in.readDouble();
        trend = in.readInt();
        followSum = in.readInt();
        isFollowing = in.readInt();
        todayIndex = in.readDouble();
        recommendBrief = in.readString();
        combinationId = in.readLong();
        tag = in.readString();
        monthlyIncomeRange = in.readString();
        transferFlag = in.readInt();
        transferDateTime = in.readString();
        // readParcelable needs a class loader that can see IndexBriefVO, because the Parcel stores
        // the nested object's class name and resolves it while reading.
        indexBrief = in.readParcelable(IndexBriefVO.class.getClassLoader());
        broadcastInfo = in.readString();
        // Sits between broadcastInfo and commentCount here and in writeToParcel; both positions
        // must move together.
        recommendStock = in.readParcelable(SearchStockListVO.class.getClassLoader());
        commentCount = in.readInt();
        themeBeginDateTime = in.readString();
    }

    /**
     * Static factory required by the Parcelable contract; the platform uses it to rebuild items
     * and to allocate typed arrays.
     */
    public static final Creator<ThemeListVO> CREATOR = new Creator<ThemeListVO>() {
        @Override
        public ThemeListVO createFromParcel(Parcel in) {
            return new ThemeListVO(in);
        }

        @Override
        public ThemeListVO[] newArray(int size) {
            return new ThemeListVO[size];
        }
    };

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getThemePic() {
        return themePic;
    }

    public void setThemePic(String themePic) {
        this.themePic = themePic;
    }

    public int getThemeHot() {
        return themeHot;
    }

    public void setThemeHot(int themeHot) {
        this.themeHot = themeHot;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public double getDailyIncomeRange() {
        return dailyIncomeRange;
    }

    public void setDailyIncomeRange(double dailyIncomeRange) {
        this.dailyIncomeRange = dailyIncomeRange;
    }

    public int getTrend() {
        return trend;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    public int getFollowSum() {
        return followSum;
    }

    public void setFollowSum(int followSum) {
        this.followSum = followSum;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public double getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(double todayIndex) {
        this.todayIndex = todayIndex;
    }

    public String getRecommendBrief() {
        return recommendBrief;
    }

    public void setRecommendBrief(String recommendBrief) {
        this.recommendBrief = recommendBrief;
    }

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

    public String getMonthlyIncomeRange() {
        return monthlyIncomeRange;
    }

    public void setMonthlyIncomeRange(String monthlyIncomeRange) {
        this.monthlyIncomeRange = monthlyIncomeRange;
    }

    public int getTransferFlag() {
        return transferFlag;
    }

    public void setTransferFlag(int transferFlag) {
        this.transferFlag = transferFlag;
    }

    public String getTransferDateTime() {
        return transferDateTime;
    }

    public void setTransferDateTime(String transferDateTime) {
        this.transferDateTime = transferDateTime;
    }

    public IndexBriefVO getIndexBrief() {
        return indexBrief;
    }

    public void setIndexBrief(IndexBriefVO indexBrief) {
        this.indexBrief = indexBrief;
    }

    public String getBroadcastInfo() {
        return broadcastInfo;
    }

    public void setBroadcastInfo(String broadcastInfo) {
        this.broadcastInfo = broadcastInfo;
    }

    public SearchStockListVO getRecommendStock() {
        return recommendStock;
    }

    public void setRecommendStock(SearchStockListVO recommendStock) {
        this.recommendStock = recommendStock;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getThemeBeginDateTime() {
        return themeBeginDateTime;
    }

    public void setThemeBeginDate(String themeBeginDateTime) {
        this.themeBeginDateTime = themeBeginDateTime;
    }

    /**
     * Zero, because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field. Adding a field means adding a write here and
     * a read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(themeId);
        dest.writeString(createTime);
        dest.writeString(themePic);
        dest.writeInt(themeHot);
        dest.writeString(themeTitle);
        dest.writeDouble(dailyIncomeRange);
        dest.writeInt(trend);
        dest.writeInt(followSum);
        dest.writeInt(isFollowing);
        dest.writeDouble(todayIndex);
        dest.writeString(recommendBrief);
        dest.writeLong(combinationId);
        dest.writeString(tag);
        dest.writeString(monthlyIncomeRange);
        dest.writeInt(transferFlag);
        dest.writeString(transferDateTime);
        // Forwards flags to the nested writes; the other fields are primitives and strings that do
        // not use them.
        dest.writeParcelable(indexBrief, flags);
        dest.writeString(broadcastInfo);
        dest.writeParcelable(recommendStock, flags);
        dest.writeInt(commentCount);
        dest.writeString(themeBeginDateTime);
    }
}
