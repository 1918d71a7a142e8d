/*
 * Wraps a list of stock search rows so it can cross a Parcel. The constructor and writeToParcel
 * each handle the one typed list using SearchStockListInfo.CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件搜索个股信息
 */

public class SearchStockListAPPInfo extends IsLoginedModel implements Parcelable{
	public List<SearchStockListInfo> stockList = new ArrayList<SearchStockListInfo>();

	public SearchStockListAPPInfo() {
	}

	protected SearchStockListAPPInfo(Parcel in) {
		stockList = in.createTypedArrayList(SearchStockListInfo.CREATOR);
	}

	public static final Creator<SearchStockListAPPInfo> CREATOR = new Creator<SearchStockListAPPInfo>() {
		@Override
		public SearchStockListAPPInfo createFromParcel(Parcel in) {
			return new SearchStockListAPPInfo(in);
		}

		@Override
		public SearchStockListAPPInfo[] newArray(int size) {
			return new SearchStockListAPPInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes -1 for a null list, and createTypedArrayList in the constructor turns that back
		// into null, not an empty list.
		dest.writeTypedList(stockList);
	}
}
