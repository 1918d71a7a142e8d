/*
 * A portfolio list entry whose fields are private behind getters and setters, except expertId,
 * which is public. The income ranges for today and since inception are doubles, while the other
 * rates and indexes are strings that default to "0.00". Instances cross component boundaries as
 * Parcelable objects. writeToParcel emits seventeen values and the public Parcel constructor reads
 * them back in the same order, which differs from the order the fields are declared in. expertInfo
 * is not among those values, so an instance read from a Parcel has it null.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组合类
 *
 */
public class CombinationListVO implements Parcelable {

    private long combinationId = 0; // 组合ID
    private String title = ""; // 组合名称
    /**
     * Stored as a double, unlike the string income ranges in this class, and parcelled with
     * writeDouble.
     */
    private double dailyIncomeRange = 0.00; // 今日收益率
    private double fromBeginIncomeRange = 0.00; // 从成立以来（总收益率）

    private int followSum = 0; // 关注数
    private int transferFlag = 0; // 调仓标志
    private String transferDateTime = ""; // 最近调仓时间

    private String todayIndex = "0.00"; // 今日指数
    private String tag = ""; // 组合标识
    private String lastFiveDayIncomeRange = "0.00"; // 近5天收益率
    private String lastTwentyDayIncomeRange = "0.00"; // 近20天收益率
    private int isFollowing = 0; // 是否关注

    /**
     * Starts as a new SearchStockListVO, so getRecommendedStock returns non-null on a fresh
     * instance. After unparcelling, it holds whatever readParcelable returns, which may be null.
     */
    private SearchStockListVO recommendedStock = new SearchStockListVO(); // 推荐股票
    private String moneyRate = "0.00"; // 换手率
    /**
     * Not initialized and not written to the Parcel, so it stays null unless setExpertInfo is
     * called on this instance.
     */
    private ExpertVO expertInfo; //专家信息


    private int status = 0; //组合状态
    /**
     * Public with no getter or setter, unlike the other fields. It is parcelled as a long right
     * after lastFiveDayIncomeRange.
     */
    public long expertId;
    private String recommendTitle = ""; //推荐标题


    public CombinationListVO() {

    }

    /**
     * The reads follow writeToParcel. lastTwentyDayIncomeRange is read before isFollowing and
     * recommendedStock, and lastFiveDayIncomeRange comes only after moneyRate, followed by
     * expertId, status and recommendTitle. Swapping two reads of different types, such as a
     * readString and a readInt, misaligns every read after them.
     */
    public CombinationListVO(Parcel in) {
        combinationId = in.readLong();
        title = in.readString();
        dailyIncomeRange = in.readDouble();
        fromBeginIncomeRange = in.readDouble();
        followSum = in.readInt();
        transferFlag = in.readInt();
        transferDateTime = in.readString();
        todayIndex = in.readString();
        tag = in.readString();
        lastTwentyDayIncomeRange = in.readString();
        isFollowing = in.readInt();
        // Needs SearchStockListVO's class loader to locate the CREATOR for the nested object.
        recommendedStock = in.readParcelable(SearchStockListVO.class.getClassLoader());
        moneyRate = in.readString();
        lastFiveDayIncomeRange = in.readString();
        expertId = in.readLong();
        status = in.readInt();
        recommendTitle = in.readString();
    }

    public double getDailyIncomeRange() {
        return dailyIncomeRange;
    }

    public void setDailyIncomeRange(double dailyIncomeRange) {
        this.dailyIncomeRange = dailyIncomeRange;
    }

    public double getFromBeginIncomeRange() {
        return fromBeginIncomeRange;
    }

    public void setFromBeginIncomeRange(double fromBeginIncomeRange) {
        this.fromBeginIncomeRange = fromBeginIncomeRange;
    }


    public long getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(long combinationId) {
        this.combinationId = combinationId;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getFollowSum() {
        return followSum;
    }

    public void setFollowSum(int followSum) {
        this.followSum = followSum;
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

    public String getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(String todayIndex) {
        this.todayIndex = todayIndex;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLastTwentyDayIncomeRange() {
        return lastTwentyDayIncomeRange;
    }

    public void setLastTwentyDayIncomeRange(String lastTwentyDayIncomeRange) {
        this.lastTwentyDayIncomeRange = lastTwentyDayIncomeRange;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public SearchStockListVO getRecommendedStock() {
        return recommendedStock;
    }

    /**
     * Accepts null. writeParcelable then writes a null marker, and readParcelable returns null on
     * the other side.
     */
    public void setRecommendedStock(SearchStockListVO recommendedStock) {
        this.recommendedStock = recommendedStock;
    }

    public String getMoneyRate() {
        return moneyRate;
    }

    public void setMoneyRate(String moneyRate) {
        this.moneyRate = moneyRate;
    }

    public String getLastFiveDayIncomeRange() {
        return lastFiveDayIncomeRange;
    }

    public void setLastFiveDayIncomeRange(String lastFiveDayIncomeRange) {
        this.lastFiveDayIncomeRange = lastFiveDayIncomeRange;
    }

    public ExpertVO getExpertInfo() {
        return expertInfo;
    }

    public void setExpertInfo(ExpertVO expertInfo) {
        this.expertInfo = expertInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. Keep both methods in step when adding
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(combinationId);
        dest.writeString(title);
        dest.writeDouble(dailyIncomeRange);
        dest.writeDouble(fromBeginIncomeRange);
        dest.writeInt(followSum);
        dest.writeInt(transferFlag);
        dest.writeString(transferDateTime);
        dest.writeString(todayIndex);
        dest.writeString(tag);
        dest.writeString(lastTwentyDayIncomeRange);
        dest.writeInt(isFollowing);
        dest.writeParcelable(recommendedStock,flags);
        dest.writeString(moneyRate);
        dest.writeString(lastFiveDayIncomeRange);
        dest.writeLong(expertId);
        dest.writeInt(status);
        dest.writeString(recommendTitle);
    }

    /**
     * The Parcel uses this to rebuild instances and typed arrays of this class.
     */
    public static final Creator<CombinationListVO> CREATOR = new Creator<CombinationListVO>() {
        @Override
        public CombinationListVO createFromParcel(Parcel in) {
            return new CombinationListVO(in);
        }

        @Override
        public CombinationListVO[] newArray(int size) {
            return new CombinationListVO[size];
        }
    };
}
