/*
 * Creates CalendarEventListResultInfo instances from a Parcel through the class's protected
 * constructor, and supplies arrays of the requested size whose slots start as null.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarEventListResultInfoCreator implements Parcelable.Creator<CalendarEventListResultInfo> {
    @Override
    public CalendarEventListResultInfo createFromParcel(Parcel source) {
        return new CalendarEventListResultInfo(source);
    }

    @Override
    public CalendarEventListResultInfo[] newArray(int size) {
        return new CalendarEventListResultInfo[size];
    }
}
