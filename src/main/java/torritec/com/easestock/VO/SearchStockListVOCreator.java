/*
 * Creator for SearchStockListVO whose createFromParcel calls the Parcel constructor, which reads
 * fields in the order writeToParcel wrote them.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

final class  SearchStockListVOCreator implements Parcelable.Creator<SearchStockListVO> {

	public SearchStockListVO[] newArray(int size) {
		return new SearchStockListVO[size];
	}

	public SearchStockListVO createFromParcel(Parcel source) {
		return new SearchStockListVO(source);
	}

}
