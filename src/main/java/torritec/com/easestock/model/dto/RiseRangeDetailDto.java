/*
 * Carries a total and a ranked list of StockBasicInfo rows through an Android Parcel. It writes
 * total before the list and reads them back in that order through CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class RiseRangeDetailDto extends IsLoginedModel implements Parcelable {

    public int total;
    public List<StockBasicInfo> rankResultList;

    public RiseRangeDetailDto() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rankResultList);
    }

    protected RiseRangeDetailDto(Parcel in) {
        this.total = in.readInt();
        // Each row is rebuilt by StockBasicInfo.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        this.rankResultList = in.createTypedArrayList(StockBasicInfo.CREATOR);
    }

    public static final Creator<RiseRangeDetailDto> CREATOR = new Creator<RiseRangeDetailDto>() {
        @Override
        public RiseRangeDetailDto createFromParcel(Parcel source) {
            return new RiseRangeDetailDto(source);
        }

        @Override
        public RiseRangeDetailDto[] newArray(int size) {
            return new RiseRangeDetailDto[size];
        }
    };
}
