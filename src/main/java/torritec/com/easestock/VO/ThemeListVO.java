/*
 * Carries one theme's list-row data and lets Android pass it between components as a Parcelable.
 * The data covers identity, title, icon, heat, income figures, trend, follow state, rebalancing
 * info, comment count and two nested objects. Every field starts at a non-null default, so a bean
 * built with the no-arg constructor and filled through setters only holds null if a setter is
 * given null. writeToParcel and the Parcel constructor mirror each other field by field, and
 * CREATOR links the two so the framework can rebuild an instance from a parcel.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeListVO implements Parcelable{

	private long themeId = 0; // 主题Id
	private String createTime = ""; // 创建时间
	private String themePic = ""; // 主题图标
	private int themeHot = 0; // 热度
	private String themeTitle = ""; // 主题名称
	/**
	 * Kept as a double, unlike monthlyIncomeRange, which is a preformatted string defaulting to
	 * "0.00".
	 */
	private double dailyIncomeRange = 0d; // 今日收益
	private int trend = 0; // 0平， 1涨，-1跌
	private int followSum = 0; // 关注人数
	private int isFollowing = 0; // 当前用户是否关注
	private double todayIndex = 0d; // 今天估值
	private String recommendBrief = "";
	private long combinationId = 0l; // 组合id
	private String tag = "";
	private String monthlyIncomeRange = "0.00"; // 月收益
	private int transferFlag = 0; // 是否已调仓
	private String transferDateTime = ""; // 调仓时间
	/**
	 * Nested objects are created eagerly so their getters return a usable object by default; a
	 * null set here comes back as null after a parcel round trip.
	 */
	private IndexBriefVO indexBrief = new IndexBriefVO(); // 指数简报
	private String broadcastInfo = ""; // 主题推荐理由
	private SearchStockListVO recommendStock = new SearchStockListVO(); // 推荐操作建议
	private int commentCount = 0; // 主题下评论数
	private String themeBeginDateTime = ""; // 主题创建时间，格式为yyyy-mm-dd 00:00:00

	/**
	 * Android finds this public static field by the name CREATOR when unparcelling the class;
	 * createFromParcel delegates to the Parcel constructor and newArray returns an array whose
	 * slots are all null.
	 */
	public static final Parcelable.Creator<ThemeListVO> CREATOR = new Creator<ThemeListVO>() {

		@Override
		public ThemeListVO[] newArray(int size) {
			return new ThemeListVO[size];
		}

		@Override
		public ThemeListVO createFromParcel(Parcel source) {
			return new ThemeListVO(source);
		}
	};
	
	public ThemeListVO() {
		
	}
	
	/**
	 * Reads values in exactly the order writeToParcel writes them. A parcel is a flat stream with
	 * no field names, so adding, removing or reordering a field on one side only shifts every
	 * later read, for example a readLong landing on string data.
	 */
	public ThemeListVO(Parcel source) {
		this.themeId = source.readLong();
		this.createTime = source.readString();
		this.themePic = source.readString();
		
		this.themeHot = source.readInt();
		this.themeTitle = source.readString();
		
		this.dailyIncomeRange = source.readDouble();
		this.trend = source.readInt();
		this.followSum = source.readInt();
		this.isFollowing = source.readInt();
		this.todayIndex = source.readDouble();
		
		this.recommendBrief = source.readString();
		this.combinationId = source.readLong();
		this.tag = source.readString();
		
		this.monthlyIncomeRange = source.readString();
		this.transferFlag = source.readInt();
		this.transferDateTime = source.readString();
		
		// The nested type's class loader is passed so readParcelable can locate that class's
		// CREATOR.
		this.indexBrief = source.readParcelable(IndexBriefVO.class.getClassLoader());
		
		this.broadcastInfo = source.readString();
		this.recommendStock = source.readParcelable(SearchStockListVO.class.getClassLoader());
		this.commentCount = source.readInt();
		
		this.themeBeginDateTime = source.readString();
	}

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

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the contract the Parcel constructor reads back, so both methods must
		// change together.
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
		
		// flags is passed on so nested objects write themselves under the same conditions as this
		// one.
		dest.writeParcelable(indexBrief, flags);
		
		dest.writeString(broadcastInfo);
		dest.writeParcelable(recommendStock, flags);
		dest.writeInt(commentCount);
		
		dest.writeString(themeBeginDateTime);
	}

}
