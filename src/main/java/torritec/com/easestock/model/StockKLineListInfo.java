/*
 * Holds a total plus daily, weekly and monthly K-line lists and parcels them. All three lists use
 * StockKLineInfo.CREATOR, so only their position tells them apart.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StockKLineListInfo implements Parcelable {
	/**
	 * Held as a long and parceled first, before the three lists.
	 */
	public long total = 0;
	public List<StockKLineInfo> dailyPrice = new ArrayList<StockKLineInfo>();// 日线
	public List<StockKLineInfo> quoteWeeklyList = new ArrayList<StockKLineInfo>();// 周线
	public List<StockKLineInfo> quoteMonthlyList = new ArrayList<StockKLineInfo>();// 月线

	public StockKLineListInfo() {
	}

	protected StockKLineListInfo(Parcel in) {
		total = in.readLong();
		// Swapping any two of these reads raises no error. Because every list has the same item
		// type, it would put weekly or monthly candles into the daily list.
		dailyPrice = in.createTypedArrayList(StockKLineInfo.CREATOR);
		quoteWeeklyList = in.createTypedArrayList(StockKLineInfo.CREATOR);
		quoteMonthlyList = in.createTypedArrayList(StockKLineInfo.CREATOR);
	}

	public static final Creator<StockKLineListInfo> CREATOR = new Creator<StockKLineListInfo>() {
		@Override
		public StockKLineListInfo createFromParcel(Parcel in) {
			return new StockKLineListInfo(in);
		}

		@Override
		public StockKLineListInfo[] newArray(int size) {
			return new StockKLineListInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(total);
		dest.writeTypedList(dailyPrice);
		dest.writeTypedList(quoteWeeklyList);
		dest.writeTypedList(quoteMonthlyList);
	}
}
