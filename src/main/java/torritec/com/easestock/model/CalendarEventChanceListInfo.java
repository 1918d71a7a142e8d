/*
 * Parcelable record with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so the two stay in step and a round trip yields a new empty object.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the member's calendar event chances; no caller reads a field of it.
 */
public class CalendarEventChanceListInfo implements Parcelable {

    public CalendarEventChanceListInfo() {
    }

    protected CalendarEventChanceListInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero says the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CalendarEventChanceListInfo> CREATOR = new Creator<CalendarEventChanceListInfo>() {
        @Override
        public CalendarEventChanceListInfo createFromParcel(Parcel in) {
            return new CalendarEventChanceListInfo(in);
        }

        @Override
        public CalendarEventChanceListInfo[] newArray(int size) {
            // The array holds size nulls; the caller fills it.
            return new CalendarEventChanceListInfo[size];
        }
    };
}
