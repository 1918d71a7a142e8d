/*
 * Parcelable with no state: both sides of the parcel protocol are empty, so it takes no bytes in a
 * Parcel and unparcels as a fresh empty instance.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of an expert's topics; no caller reads a field of it.
 */
public class ExpertTopicListReAPPInfo implements Parcelable {

    public ExpertTopicListReAPPInfo() {
    }

    protected ExpertTopicListReAPPInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling; createFromParcel defers
     * to the protected constructor.
     */
    public static final Creator<ExpertTopicListReAPPInfo> CREATOR = new Creator<ExpertTopicListReAPPInfo>() {
        @Override
        public ExpertTopicListReAPPInfo createFromParcel(Parcel in) {
            return new ExpertTopicListReAPPInfo(in);
        }

        @Override
        public ExpertTopicListReAPPInfo[] newArray(int size) {
            return new ExpertTopicListReAPPInfo[size];
        }
    };
}
