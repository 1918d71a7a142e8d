/*
 * Produces ReferenceBean instances from a Parcel. ReferenceBean has no fields, so its constructor
 * reads nothing and leaves the read position where it was; newArray returns arrays of nulls.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferenceBeanCreator implements Parcelable.Creator<CalendarEventInfo.EventJsonBean.ReferenceBean> {
    @Override
    public CalendarEventInfo.EventJsonBean.ReferenceBean createFromParcel(Parcel source) {
        return new CalendarEventInfo.EventJsonBean.ReferenceBean(source);
    }

    @Override
    public CalendarEventInfo.EventJsonBean.ReferenceBean[] newArray(int size) {
        return new CalendarEventInfo.EventJsonBean.ReferenceBean[size];
    }
}
