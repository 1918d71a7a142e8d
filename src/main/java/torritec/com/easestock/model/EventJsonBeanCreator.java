/*
 * Rebuilds CalendarEventInfo.EventJsonBean from a Parcel; the nested class's protected constructor
 * is reachable because this creator sits in the same package.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EventJsonBeanCreator implements Parcelable.Creator<CalendarEventInfo.EventJsonBean> {
    @Override
    public CalendarEventInfo.EventJsonBean createFromParcel(Parcel source) {
        return new CalendarEventInfo.EventJsonBean(source);
    }

    @Override
    public CalendarEventInfo.EventJsonBean[] newArray(int size) {
        return new CalendarEventInfo.EventJsonBean[size];
    }
}
