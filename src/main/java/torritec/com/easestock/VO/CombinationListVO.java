/*
 * Carries one combination's summary values (ids, titles, income ranges, follow counts and a
 * recommended stock) and lets Android pass it between components as a Parcelable. A parcel has no
 * field names, so writeToParcel and the Parcel constructor must touch the same fields in the same
 * order and with the same types. The shared CREATOR builds instances through that constructor.
 * expertInfo is not part of this layout, so an instance rebuilt from a parcel has it null, while
 * expertId does travel.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

public class CombinationListVO implements Parcelable {
    /**
     * Android looks this static field up by name when unparceling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<CombinationListVO> CREATOR = new CombinationListVOCreator();
    private long combinationId = 0;
    private String title = "";
    private String recommendTitle = "";
    /**
     * Income ranges mix types here: the daily and since-start ranges are doubles, while the
     * five-day range, the twenty-day range and moneyRate are strings starting at "0.00".
     */
    private double dailyIncomeRange = 0;
    private double fromBeginIncomeRange = 0;
    private int followSum = 0;
    private int transferFlag = 0;
    private String transferDateTime = "";
    private String todayIndex = "0.00";
    private String tag = "";
    private String lastFiveDayIncomeRange = "0.00";
    private String lastTwentyDayIncomeRange = "0.00";
    private int isFollowing = 0;
    /**
     * Starts as an empty object, so getRecommendedStock is non-null on a fresh instance. After
     * unparceling it holds whatever was written, which is null if null was set before writing.
     */
    private SearchStockListVO recommendedStock = new SearchStockListVO();
    private String moneyRate = "0.00";
    private int status = 0;
    private ExpertVO expertInfo;
    /**
     * Public and without accessors, yet still parceled, between lastFiveDayIncomeRange and status.
     */
    public long expertId;

    public CombinationListVO() {
    }

    /**
     * Reads fields in write order, not declaration order; for example, lastTwentyDayIncomeRange
     * comes before isFollowing, and lastFiveDayIncomeRange comes after moneyRate. A new field
     * needs its read and write at matching positions, or every later value comes from the wrong
     * offset. Values read here replace the field defaults, so a null string that was written stays
     * null.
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
        // The class loader lets the parcel instantiate SearchStockListVO from the class name that
        // writeParcelable stored with its data.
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
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format; keep it identical to the reads in the Parcel
        // constructor.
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
        dest.writeParcelable(recommendedStock, flags);
        dest.writeString(moneyRate);
        dest.writeString(lastFiveDayIncomeRange);
        dest.writeLong(expertId);
        dest.writeInt(status);
        dest.writeString(recommendTitle);
    }

    public ExpertVO getExpertInfo() {
        return expertInfo;
    }

    public void setExpertInfo(ExpertVO expertInfo) {
        this.expertInfo = expertInfo;
    }
}
