/*
 * Holds four text fields about an update: description, update time, value and internal value. It
 * copies them into and out of a Parcel in that order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
    public String description;
    public String updateTime;
    public String value;
    public String internalValue;

    /**
     * Leaves all four fields null. writeString accepts null and readString returns it, so an empty
     * instance survives a Parcel round trip unchanged.
     */
    public UpdateInfo() {
    }

    protected UpdateInfo(Parcel in) {
        description = in.readString();
        updateTime = in.readString();
        value = in.readString();
        internalValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(updateTime);
        dest.writeString(value);
        dest.writeString(internalValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}
