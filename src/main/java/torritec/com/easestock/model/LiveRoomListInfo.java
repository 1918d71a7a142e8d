/*
 * Wraps a set of live rooms with a total count. It parcels them as an int followed by a typed list
 * of LiveRoomInfo and reads them back in the same order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveRoomListInfo implements Parcelable {

    public int total = 0;//总数
    /**
     * Has no initializer, so it is null until set. writeTypedList then writes a -1 length, and
     * createTypedArrayList returns null on reading, so the null survives the round trip.
     */
    public List<LiveRoomInfo> liveroomList;//对象列表


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.liveroomList);
    }

    public LiveRoomListInfo() {
    }

    protected LiveRoomListInfo(Parcel in) {
        this.total = in.readInt();
        this.liveroomList = in.createTypedArrayList(LiveRoomInfo.CREATOR);
    }

    public static final Creator<LiveRoomListInfo> CREATOR = new Creator<LiveRoomListInfo>() {
        @Override
        public LiveRoomListInfo createFromParcel(Parcel source) {
            return new LiveRoomListInfo(source);
        }

        @Override
        public LiveRoomListInfo[] newArray(int size) {
            return new LiveRoomListInfo[size];
        }
    };
}
