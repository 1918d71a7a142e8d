/*
 * Holds two related lists for a stock, related stocks and same-industry companies, and parcels
 * them as typed lists in a fixed order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股相关数据
 */

public class StockDetailRelateInfo implements Parcelable {
	public List<RelateStockItem> relateStockList = new ArrayList<RelateStockItem>();// 相关个股
	public List<IndustryThemeListItem> relateItemList = new ArrayList<IndustryThemeListItem>();// 同行业公司

	public StockDetailRelateInfo() {
	}

	/**
	 * Both lists use the same framing, a count followed by the items. Swapping these reads would
	 * hand RelateStockItem data to IndustryThemeListItem.CREATOR.
	 */
	protected StockDetailRelateInfo(Parcel in) {
		relateStockList = in.createTypedArrayList(RelateStockItem.CREATOR);
		relateItemList = in.createTypedArrayList(IndustryThemeListItem.CREATOR);
	}

	public static final Creator<StockDetailRelateInfo> CREATOR = new Creator<StockDetailRelateInfo>() {
		@Override
		public StockDetailRelateInfo createFromParcel(Parcel in) {
			return new StockDetailRelateInfo(in);
		}

		@Override
		public StockDetailRelateInfo[] newArray(int size) {
			return new StockDetailRelateInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as -1 and read back as null.
		dest.writeTypedList(relateStockList);
		dest.writeTypedList(relateItemList);
	}
}
