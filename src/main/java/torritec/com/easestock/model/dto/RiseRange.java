/*
 * A named range with an id and a count that can travel in an Android Parcel. The Parcel
 * constructor reads the long, the string and the int in the order writeToParcel writes them.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseRange implements Parcelable {
    public long rangeId;
    public String rangeName;
    public int count;

    protected RiseRange(Parcel in) {
        rangeId = in.readLong();
        rangeName = in.readString();
        count = in.readInt();
    }

    public RiseRange() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rangeId is a long, so both sides need writeLong and readLong. An int call on either side
        // would shift all later reads.
        dest.writeLong(rangeId);
        dest.writeString(rangeName);
        dest.writeInt(count);
    }

    public static final Creator<RiseRange> CREATOR = new Creator<RiseRange>() {
        @Override
        public RiseRange createFromParcel(Parcel in) {
            return new RiseRange(in);
        }

        @Override
        public RiseRange[] newArray(int size) {
            return new RiseRange[size];
        }
    };
}
