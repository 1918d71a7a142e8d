/*
 * Groups five message-related sub-objects and carries them through an Android Parcel as nested
 * Parcelables. writeToParcel writes each one with writeParcelable, and the Parcel constructor
 * reads them back with readParcelable in the same five-slot order. A change to the order or the
 * field set on one side must be matched on the other.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MymessageInfo implements Parcelable {
    public MyReferenceInfoItem myReference = new MyReferenceInfoItem();
    public MyMessageReferenceItem myPushStock = new MyMessageReferenceItem();
    public MyMessageReferenceItem myPushCombination = new MyMessageReferenceItem();
    public MyMessageReferenceItem myWeeklyReport = new MyMessageReferenceItem();
    public MyChatroomListInfo myChatroomList = new MyChatroomListInfo();

    public MymessageInfo() {
    }

    protected MymessageInfo(Parcel in) {
        // Each read passes the class loader of the expected type so that the nested object's
        // CREATOR can be found. A field written as null is read back as null, not as the default
        // instance.
        myReference = in.readParcelable(MyReferenceInfoItem.class.getClassLoader());
        myPushStock = in.readParcelable(MyMessageReferenceItem.class.getClassLoader());
        myPushCombination = in.readParcelable(MyMessageReferenceItem.class.getClassLoader());
        myWeeklyReport = in.readParcelable(MyMessageReferenceItem.class.getClassLoader());
        myChatroomList = in.readParcelable(MyChatroomListInfo.class.getClassLoader());
    }

    public static final Creator<MymessageInfo> CREATOR = new Creator<MymessageInfo>() {
        @Override
        public MymessageInfo createFromParcel(Parcel in) {
            return new MymessageInfo(in);
        }

        @Override
        public MymessageInfo[] newArray(int size) {
            return new MymessageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(myReference, flags);
        dest.writeParcelable(myPushStock, flags);
        dest.writeParcelable(myPushCombination, flags);
        dest.writeParcelable(myWeeklyReport, flags);
        dest.writeParcelable(myChatroomList, flags);
    }
}
