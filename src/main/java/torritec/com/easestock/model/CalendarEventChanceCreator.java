/*
 * Package-private creator that rebuilds CalendarEventChance from a parcel via its protected
 * constructor and allocates empty arrays of it.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarEventChanceCreator implements Parcelable.Creator<CalendarEventChance> {
    @Override
    public CalendarEventChance createFromParcel(Parcel source) {
        return new CalendarEventChance(source);
    }

    @Override
    public CalendarEventChance[] newArray(int size) {
        return new CalendarEventChance[size];
    }
}
