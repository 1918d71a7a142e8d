/*
 * Bundles the parts of a stock detail: today's quote, a trade monitor item with its companion
 * list, a funds monitor item with its companion list, and a market-wide monitor count. Single
 * nested objects go through writeParcelable and readParcelable, which record the class name and
 * need a class loader to rebuild the object. The lists use typed-list calls with each item's
 * CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股详情
 */

public class StockDetailInfo implements Parcelable {
	public TodayQuoteInfo todayQuote = new TodayQuoteInfo();
	public StockMonitorItem stockMonitorTrade = new StockMonitorItem();
	public List<StockMonitorItem> stockMonitorTrade5Day = new ArrayList<StockMonitorItem>();
	public StockMonitorItem stockMonitorFunds = new StockMonitorItem();
	public List<StockMonitorItem> stockMonitorFunds5Day = new ArrayList<StockMonitorItem>();
	public MarketMonitorCountItem marketMonitorCount = new MarketMonitorCountItem();// 市场大盘监测指标

	public StockDetailInfo() {
	}

	protected StockDetailInfo(Parcel in) {
		// readParcelable returns null when null was written, so the non-null defaults hold only
		// for objects made with the no-argument constructor.
		todayQuote = in.readParcelable(TodayQuoteInfo.class.getClassLoader());
		stockMonitorTrade = in.readParcelable(StockMonitorItem.class.getClassLoader());
		stockMonitorTrade5Day = in.createTypedArrayList(StockMonitorItem.CREATOR);
		stockMonitorFunds = in.readParcelable(StockMonitorItem.class.getClassLoader());
		stockMonitorFunds5Day = in.createTypedArrayList(StockMonitorItem.CREATOR);
		marketMonitorCount = in.readParcelable(MarketMonitorCountItem.class.getClassLoader());
	}

	public static final Creator<StockDetailInfo> CREATOR = new Creator<StockDetailInfo>() {
		@Override
		public StockDetailInfo createFromParcel(Parcel in) {
			return new StockDetailInfo(in);
		}

		@Override
		public StockDetailInfo[] newArray(int size) {
			return new StockDetailInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must mirror the constructor: object, object, list, object, list, object.
		dest.writeParcelable(todayQuote, flags);
		dest.writeParcelable(stockMonitorTrade, flags);
		dest.writeTypedList(stockMonitorTrade5Day);
		dest.writeParcelable(stockMonitorFunds, flags);
		dest.writeTypedList(stockMonitorFunds5Day);
		dest.writeParcelable(marketMonitorCount, flags);
	}
}
