/*
 * Rebuilds CalendarEventStockEntityInfo from a Parcel through its protected constructor;
 * EventJsonBean reaches it through CREATOR when recreating investStockList.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarEventStockEntityInfoCreator implements Parcelable.Creator<CalendarEventStockEntityInfo> {
    @Override
    public CalendarEventStockEntityInfo createFromParcel(Parcel source) {
        return new CalendarEventStockEntityInfo(source);
    }

    @Override
    public CalendarEventStockEntityInfo[] newArray(int size) {
        return new CalendarEventStockEntityInfo[size];
    }
}
