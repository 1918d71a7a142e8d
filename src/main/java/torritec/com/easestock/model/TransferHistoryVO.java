/*
 * Wraps a page of transfer history entries with two long counters and passes them through a Parcel
 * in the order total, list, transferHistoryCount. Each list entry is flattened by
 * TransferHistoryListItem's own writeToParcel and rebuilt through its CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryVO extends IsLoginedModel implements Parcelable {
    public long total;
    public List<TransferHistoryListItem> transferHistoryList = new ArrayList<>();
    public long transferHistoryCount;

    public TransferHistoryVO() {
        total = 0;
        transferHistoryCount = 0;
    }

    /**
     * The superclass no-argument constructor runs implicitly, so state inherited from
     * IsLoginedModel is not taken from the Parcel.
     */
    protected TransferHistoryVO(Parcel in) {
        total = in.readLong();
        transferHistoryList = in.createTypedArrayList(TransferHistoryListItem.CREATOR);
        transferHistoryCount = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total);
        dest.writeTypedList(transferHistoryList);
        dest.writeLong(transferHistoryCount);
    }

    public static final Creator<TransferHistoryVO> CREATOR = new Creator<TransferHistoryVO>() {
        @Override
        public TransferHistoryVO createFromParcel(Parcel in) {
            return new TransferHistoryVO(in);
        }

        @Override
        public TransferHistoryVO[] newArray(int size) {
            return new TransferHistoryVO[size];
        }
    };
}
