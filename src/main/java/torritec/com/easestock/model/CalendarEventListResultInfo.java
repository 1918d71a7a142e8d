/*
 * Bundles a list of calendar events with a list of expert records so both can travel through one
 * Parcel. Each list is written as a typed list and rebuilt with its element type's CREATOR, events
 * first and experts second.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class CalendarEventListResultInfo extends IsLoginedModel implements Parcelable {
    public List<CalendarEventInfo> calendarEventList;
    public List<ExpertInfo> expertInfoList;

    public CalendarEventListResultInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.calendarEventList);
        dest.writeTypedList(this.expertInfoList);
    }

    protected CalendarEventListResultInfo(Parcel in) {
        // Must read the events before the experts to match the write order.
        this.calendarEventList = in.createTypedArrayList(CalendarEventInfo.CREATOR);
        this.expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    public static final Parcelable.Creator<CalendarEventListResultInfo> CREATOR = new CalendarEventListResultInfoCreator();
}
