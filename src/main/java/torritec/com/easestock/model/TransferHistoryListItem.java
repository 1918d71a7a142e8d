/*
 * Describes one transfer history entry tied to a combinationId, with its ids, status, rates,
 * timestamps, a reason and the stocks involved, and moves it through a Parcel. The eleven fields
 * are written and read in one fixed order ending with stockList. A new field must go at the same
 * position in both writeToParcel and the Parcel constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryListItem implements Parcelable {
    public long realMoneyRate;
    public String createTime;
    public long combinationId;
    public String transferReason;
    /**
     * holdingRate and moneyRate are Strings while realMoneyRate and srcHoldingRate are longs, so
     * they go through writeString and writeLong respectively.
     */
    public String holdingRate;
    public String moneyRate;
    public long srcHoldingRate;
    public long transferHistoryId;
    public long status;
    public String transferDateTime;
    public List<StockListVO> stockList = new ArrayList<>();

    /**
     * Leaves stockList to its field initializer, so a default item has an empty, non-null list.
     */
    public TransferHistoryListItem() {
        realMoneyRate = 0;
        createTime = "";
        combinationId = 0;
        transferReason = "";
        holdingRate = "";
        moneyRate = "";
        srcHoldingRate = 0;
        transferHistoryId = 0;
        status = 0;
        transferDateTime = "";
    }

    protected TransferHistoryListItem(Parcel in) {
        realMoneyRate = in.readLong();
        createTime = in.readString();
        combinationId = in.readLong();
        transferReason = in.readString();
        holdingRate = in.readString();
        moneyRate = in.readString();
        srcHoldingRate = in.readLong();
        transferHistoryId = in.readLong();
        status = in.readLong();
        transferDateTime = in.readString();
        // Replaces the initializer's list with the one read from the Parcel; a list written as
        // null comes back as null.
        stockList = in.createTypedArrayList(StockListVO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realMoneyRate);
        dest.writeString(createTime);
        dest.writeLong(combinationId);
        dest.writeString(transferReason);
        dest.writeString(holdingRate);
        dest.writeString(moneyRate);
        dest.writeLong(srcHoldingRate);
        dest.writeLong(transferHistoryId);
        dest.writeLong(status);
        dest.writeString(transferDateTime);
        dest.writeTypedList(stockList);
    }

    public static final Creator<TransferHistoryListItem> CREATOR = new Creator<TransferHistoryListItem>() {
        @Override
        public TransferHistoryListItem createFromParcel(Parcel in) {
            return new TransferHistoryListItem(in);
        }

        @Override
        public TransferHistoryListItem[] newArray(int size) {
            return new TransferHistoryListItem[size];
        }
    };
}
