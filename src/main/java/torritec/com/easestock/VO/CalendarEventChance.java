/*
 * Holds one calendar event chance and implements Android Parcelable so it can be passed between
 * components. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR rebuilds instances from a Parcel.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarEventChance implements Parcelable {


    public String feedback;
    public String content;
    public long id;
    public String createTime;
    public String beginDateTime;
    public String title;
    public String updateTime;
    public int status;
    public long topicId;
    public String endDateTime;


    /**
     * Needed because the parcel constructor is declared, and without this one fastjson and callers
     * have no no-argument constructor.
     */
    public CalendarEventChance() {
    }

    /**
     * The reads must stay in the same order and types as in writeToParcel; reordering one field
     * shifts every later value.
     */
    protected CalendarEventChance(Parcel in) {
        feedback = in.readString();
        content = in.readString();
        id = in.readLong();
        createTime = in.readString();
        beginDateTime = in.readString();
        title = in.readString();
        updateTime = in.readString();
        status = in.readInt();
        topicId = in.readLong();
        endDateTime = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedback);
        dest.writeString(content);
        dest.writeLong(id);
        dest.writeString(createTime);
        dest.writeString(beginDateTime);
        dest.writeString(title);
        dest.writeString(updateTime);
        dest.writeInt(status);
        dest.writeLong(topicId);
        dest.writeString(endDateTime);
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; newArray only
     * allocates the array and leaves its entries null.
     */
    public static final Creator<CalendarEventChance> CREATOR = new Creator<CalendarEventChance>() {
        @Override
        public CalendarEventChance createFromParcel(Parcel in) {
            return new CalendarEventChance(in);
        }

        @Override
        public CalendarEventChance[] newArray(int size) {
            return new CalendarEventChance[size];
        }
    };
}
