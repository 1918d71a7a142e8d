/*
 * Wraps a String-keyed map so it can travel in a Parcel. writeToParcel writes the whole map with
 * writeMap, and the Parcel constructor fills the field's fresh HashMap with readMap, using this
 * class's loader to rebuild Parcelable values.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A map of quote values handed to a chart fragment in a Bundle.
 */
public class ParcelableMap implements Parcelable {
    private Map<String, Object> map = new HashMap<>();

    public ParcelableMap() {
    }

    protected ParcelableMap(Parcel in) {
        // Every value must be a type Parcel can write, or writeToParcel fails before this read is
        // ever reached.
        in.readMap(map, getClass().getClassLoader());
    }

    public void setMap(Map<String, Object> map) {
        // The reference itself is stored, so later changes the caller makes to its map appear in
        // what gets written.
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }

    public static final Creator<ParcelableMap> CREATOR = new Creator<ParcelableMap>() {
        @Override
        public ParcelableMap createFromParcel(Parcel in) {
            return new ParcelableMap(in);
        }

        @Override
        public ParcelableMap[] newArray(int size) {
            return new ParcelableMap[size];
        }
    };
}
