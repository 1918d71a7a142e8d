/*
 * Package-private creator that rebuilds CalendarEventCountInfo from a parcel through its protected
 * constructor and allocates arrays of it.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarEventCountInfoCreator implements Parcelable.Creator<CalendarEventCountInfo> {
    @Override
    public CalendarEventCountInfo createFromParcel(Parcel source) {
        return new CalendarEventCountInfo(source);
    }

    @Override
    public CalendarEventCountInfo[] newArray(int size) {
        return new CalendarEventCountInfo[size];
    }
}
