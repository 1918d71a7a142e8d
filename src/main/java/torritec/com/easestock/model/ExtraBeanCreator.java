/*
 * Rebuilds the three-int ExtraBean from a Parcel through its protected constructor, which
 * same-package access allows, and allocates ExtraBean arrays of the requested size for array
 * unparcelling.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ExtraBeanCreator implements Parcelable.Creator<CalendarEventInfo.EventJsonBean.ExtraBean> {
    @Override
    public CalendarEventInfo.EventJsonBean.ExtraBean createFromParcel(Parcel source) {
        return new CalendarEventInfo.EventJsonBean.ExtraBean(source);
    }

    @Override
    public CalendarEventInfo.EventJsonBean.ExtraBean[] newArray(int size) {
        return new CalendarEventInfo.EventJsonBean.ExtraBean[size];
    }
}
