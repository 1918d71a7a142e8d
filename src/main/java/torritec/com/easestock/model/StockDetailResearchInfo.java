/*
 * Groups a rise-rank summary with a list of rule hits for a stock and parcels them. The summary
 * goes through as a self-describing Parcelable and the hits as a typed list.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股详情热门研报
 */

public class StockDetailResearchInfo implements Parcelable {
	public RiseRankInfoItem riseRankInfo = new RiseRankInfoItem();
	public List<StockHitRulesItem> stockHitRulesList = new ArrayList<StockHitRulesItem>();

	public StockDetailResearchInfo() {
	}

	protected StockDetailResearchInfo(Parcel in) {
		// Needs RiseRankInfoItem's class loader so readParcelable can find the class named in the
		// stream. A null summary comes back null.
		riseRankInfo = in.readParcelable(RiseRankInfoItem.class.getClassLoader());
		stockHitRulesList = in.createTypedArrayList(StockHitRulesItem.CREATOR);
	}

	public static final Creator<StockDetailResearchInfo> CREATOR = new Creator<StockDetailResearchInfo>() {
		@Override
		public StockDetailResearchInfo createFromParcel(Parcel in) {
			return new StockDetailResearchInfo(in);
		}

		@Override
		public StockDetailResearchInfo[] newArray(int size) {
			return new StockDetailResearchInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keep this order in step with the constructor: the object first, then the list.
		dest.writeParcelable(riseRankInfo, flags);
		dest.writeTypedList(stockHitRulesList);
	}
}
