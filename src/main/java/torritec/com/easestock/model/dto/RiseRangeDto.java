/*
 * Wraps a list of RiseRange entries so the whole list can be passed through an Android Parcel.
 * Each entry is written and rebuilt by RiseRange's own methods.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class RiseRangeDto  extends IsLoginedModel implements Parcelable {

    public List<RiseRange> riseRangeList ;

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * riseRangeList.
     */
    public RiseRangeDto(List<RiseRange> riseRangeList) {
        this.riseRangeList = riseRangeList;
    }

    public RiseRangeDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.riseRangeList);
    }

    protected RiseRangeDto(Parcel in) {
        // Yields null if a null list was written, and otherwise a new ArrayList.
        this.riseRangeList = in.createTypedArrayList(RiseRange.CREATOR);
    }

    public static final Creator<RiseRangeDto> CREATOR = new Creator<RiseRangeDto>() {
        @Override
        public RiseRangeDto createFromParcel(Parcel source) {
            return new RiseRangeDto(source);
        }

        @Override
        public RiseRangeDto[] newArray(int size) {
            return new RiseRangeDto[size];
        }
    };
}
