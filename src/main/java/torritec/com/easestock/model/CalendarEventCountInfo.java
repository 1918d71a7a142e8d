/*
 * Parcelable wrapper around a string-to-integer map. The map is written as an entry count followed
 * by key/value pairs and rebuilt one entry at a time in the same order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 日历显示点
 *
 */

public class CalendarEventCountInfo implements Parcelable {
    public Map<String, Integer> canlandarMap = new HashMap<>();

    public CalendarEventCountInfo() {
    }

    protected CalendarEventCountInfo(Parcel in) {
        // The count comes first so the reader knows how many pairs follow, and it also sizes the
        // new HashMap.
        int size = in.readInt();
        canlandarMap = new HashMap<String, Integer>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // writeValue stores a type tag with each value, so a null value comes back as null
            // instead of breaking the read.
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            canlandarMap.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canlandarMap.size());
        for (Map.Entry<String, Integer> entry : this.canlandarMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
    }

    public static final Parcelable.Creator<CalendarEventCountInfo> CREATOR = new CalendarEventCountInfoCreator();
}
