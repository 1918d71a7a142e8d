/*
 * Carries a pair of payment settings, a string and an int, through an Android Parcel. They are
 * written and read back in the order notSupport, then defaultType.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {
    public String notSupport;
    public int defaultType;

    /**
     * Without parcel data, notSupport stays null and defaultType stays 0 until a caller assigns
     * them.
     */
    public PayInfo() {
    }

    protected PayInfo(Parcel in) {
        notSupport = in.readString();
        defaultType = in.readInt();
    }

    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notSupport);
        dest.writeInt(defaultType);
    }
}
