/*
 * Holds one combined search response: stock, expert and topic lists, each paired with a total
 * count, plus a list of ExpertInfo, and moves it through an Android Parcel. The Parcel constructor
 * reads exactly the sequence writeToParcel writes, each list followed by its count, so the two
 * methods must change together.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

/**
 * 条件搜索信息
 */

public class SearchGlobalListAPPInfo extends IsLoginedModel implements Parcelable{
	public List<SearchStockListInfo> stockList = new ArrayList<SearchStockListInfo>();
	public int stockTotal = 0;
	public List<ExpertDetailInfo> expertList = new ArrayList<ExpertDetailInfo>();
	public int expertTotal = 0;
	public List<TopicItemInfo> topicList = new ArrayList<TopicItemInfo>();
	public int topicTotal = 0;
	public List<ExpertInfo> expertInfoList = new ArrayList<ExpertInfo>();

	public SearchGlobalListAPPInfo() {
	}

	/**
	 * Reads the fields in write order. A list that was written as null comes back null rather than
	 * as the empty default.
	 */
	protected SearchGlobalListAPPInfo(Parcel in) {
		stockList = in.createTypedArrayList(SearchStockListInfo.CREATOR);
		stockTotal = in.readInt();
		expertList = in.createTypedArrayList(ExpertDetailInfo.CREATOR);
		expertTotal = in.readInt();
		topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
		topicTotal = in.readInt();
		expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
	}

	public static final Creator<SearchGlobalListAPPInfo> CREATOR = new Creator<SearchGlobalListAPPInfo>() {
		@Override
		public SearchGlobalListAPPInfo createFromParcel(Parcel in) {
			return new SearchGlobalListAPPInfo(in);
		}

		@Override
		public SearchGlobalListAPPInfo[] newArray(int size) {
			return new SearchGlobalListAPPInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the fields declared in this class are written. Reordering any line here without the
		// same change in the constructor shifts every later read.
		dest.writeTypedList(stockList);
		dest.writeInt(stockTotal);
		dest.writeTypedList(expertList);
		dest.writeInt(expertTotal);
		dest.writeTypedList(topicList);
		dest.writeInt(topicTotal);
		dest.writeTypedList(expertInfoList);
	}
}
