/*
 * Parcelable page of reference records with a total count and two maps of ExpertMemberMapItem
 * keyed by string, one for experts and one for members. writeToParcel emits the list, then total,
 * then each map as a size followed by key/value pairs. The Parcel constructor reads the same
 * sequence and rebuilds each map entry by entry.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReferenceListInfo implements Parcelable {

    // 参照的列表数据
    public List<MyReferenceInfoItem> myReferenceList = new ArrayList<MyReferenceInfoItem>();

    // 专家数据
    public Map<String, ExpertMemberMapItem> expertMap = new HashMap<String, ExpertMemberMapItem>();

    // 用户的数据
    public Map<String, ExpertMemberMapItem> memberMap = new HashMap<String, ExpertMemberMapItem>();

    // 参照的总记录数
    public int total = 0;

    public MyReferenceListInfo() {

    }

    protected MyReferenceListInfo(Parcel in) {
        myReferenceList = in.createTypedArrayList(MyReferenceInfoItem.CREATOR);
        total = in.readInt();

        // The size written first tells the loop how many key/value pairs to read; for a map of 2
        // experts the stream holds 2, key, item, key, item. The same value also sets the HashMap's
        // initial capacity.
        int expertSize = in.readInt();
        expertMap = new HashMap<String, ExpertMemberMapItem>(expertSize);
        for (int i = 0; i < expertSize; i++) {
            String strKey = in.readString();
            // readParcelable needs a class loader to rebuild the item from the class name that
            // writeParcelable stored ahead of it.
            ExpertMemberMapItem entry = in.readParcelable(ExpertMemberMapItem.class.getClassLoader());
            expertMap.put(strKey, entry);
        }

        int memberSize = in.readInt();
        memberMap = new HashMap<String, ExpertMemberMapItem>(memberSize);
        for (int i = 0; i < memberSize; i++) {
            String strKey = in.readString();
            ExpertMemberMapItem entry = in.readParcelable(ExpertMemberMapItem.class.getClassLoader());
            memberMap.put(strKey, entry);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myReferenceList);
        dest.writeInt(total);

        // Both maps must be non-null when writing, since size() is called on them. HashMap
        // iteration order varies, but that does not matter because the reader rebuilds a map
        // rather than relying on entry order.
        dest.writeInt(expertMap.size());
        for (Map.Entry<String, ExpertMemberMapItem> entry : expertMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }

        dest.writeInt(memberMap.size());
        for (Map.Entry<String, ExpertMemberMapItem> entry : memberMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyReferenceListInfo> CREATOR = new Creator<MyReferenceListInfo>() {
        @Override
        public MyReferenceListInfo createFromParcel(Parcel in) {
            return new MyReferenceListInfo(in);
        }

        @Override
        public MyReferenceListInfo[] newArray(int size) {
            return new MyReferenceListInfo[size];
        }
    };

}
