/*
 * Parcelable page of MyMessageListItem entries; the list is the only state, written as a typed
 * list and rebuilt with the item CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's push messages.
 */
public class MyMessageListInfo implements Parcelable {
    public List<MyMessageListItem> myMessageList = new ArrayList<>();

    public MyMessageListInfo() {
    }

    protected MyMessageListInfo(Parcel in) {
        // Must mirror writeToParcel: one typed list, read back with MyMessageListItem.CREATOR;
        // reading with another creator would misread the bytes.
        myMessageList = in.createTypedArrayList(MyMessageListItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item writes itself through its own writeToParcel.
        dest.writeTypedList(myMessageList);
    }

    public static final Creator<MyMessageListInfo> CREATOR = new Creator<MyMessageListInfo>() {
        @Override
        public MyMessageListInfo createFromParcel(Parcel in) {
            return new MyMessageListInfo(in);
        }

        @Override
        public MyMessageListInfo[] newArray(int size) {
            return new MyMessageListInfo[size];
        }
    };
}
