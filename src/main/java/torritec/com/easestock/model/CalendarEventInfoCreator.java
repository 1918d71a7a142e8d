/*
 * Rebuilds CalendarEventInfo objects from a Parcel by calling its protected constructor, and
 * allocates typed arrays for array unparcelling.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarEventInfoCreator implements Parcelable.Creator<CalendarEventInfo> {
    @Override
    public CalendarEventInfo createFromParcel(Parcel source) {
        return new CalendarEventInfo(source);
    }

    @Override
    public CalendarEventInfo[] newArray(int size) {
        return new CalendarEventInfo[size];
    }
}
