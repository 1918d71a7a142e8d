/*
 * Parcelable holder of a MyPushSwitchItem list, which is its only state, parcelled as one typed
 * list via the item CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's general push switches.
 */
public class MyPushSwitchListInfo implements Parcelable {
    /**
     * Initialised empty so objects built with the no-arg constructor can be added to at once.
     */
    public List<MyPushSwitchItem> myPushSwitchList = new ArrayList<>();

    public MyPushSwitchListInfo() {
    }

    protected MyPushSwitchListInfo(Parcel in) {
        // Rebuilt as a new ArrayList; a null written list returns as null.
        myPushSwitchList = in.createTypedArrayList(MyPushSwitchItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myPushSwitchList);
    }

    public static final Creator<MyPushSwitchListInfo> CREATOR = new Creator<MyPushSwitchListInfo>() {
        @Override
        public MyPushSwitchListInfo createFromParcel(Parcel in) {
            return new MyPushSwitchListInfo(in);
        }

        @Override
        public MyPushSwitchListInfo[] newArray(int size) {
            return new MyPushSwitchListInfo[size];
        }
    };
}
