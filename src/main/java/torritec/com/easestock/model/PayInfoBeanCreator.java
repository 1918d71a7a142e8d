/*
 * Rebuilds PayInfoBean, a String followed by an int, from a Parcel using its protected
 * constructor, and allocates PayInfoBean arrays whose slots start as null.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoBeanCreator implements Parcelable.Creator<CalendarEventInfo.EventJsonBean.PayInfoBean> {
    @Override
    public CalendarEventInfo.EventJsonBean.PayInfoBean createFromParcel(Parcel source) {
        return new CalendarEventInfo.EventJsonBean.PayInfoBean(source);
    }

    @Override
    public CalendarEventInfo.EventJsonBean.PayInfoBean[] newArray(int size) {
        return new CalendarEventInfo.EventJsonBean.PayInfoBean[size];
    }
}
