/*
 * Parcelable record of ten public fields extending IsLoginedModel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. Only the fields declared here are
 * written, because neither method touches anything inherited from IsLoginedModel.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarEventChance extends IsLoginedModel implements Parcelable {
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

    public CalendarEventChance() {
    }

    /**
     * Order is two strings, a long, four strings, an int, a long and a string, the same as in
     * writeToParcel.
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
     * Static field Android finds by name when reading from a parcel; it hands construction to
     * CalendarEventChanceCreator.
     */
    public static final Creator<CalendarEventChance> CREATOR = new CalendarEventChanceCreator();
}
