/*
 * Bundles one mixed information record into a Parcelable so it can pass between Android
 * components: text fields, numeric ids and a nested list of InvestStockListItem entries.
 * writeToParcel and the Parcel constructor walk the same seventeen fields in the same order. The
 * nested list sits tenth; it is written with writeTypedList and rebuilt through
 * InvestStockListItem.CREATOR, so that type must keep a CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StockMixedInfoItem implements Parcelable{
    public String objectDateTime;
    public String brief;
    public String highestRange;
    public long expertId;
    public int stockType;
    public String updateTime;
    public String title;
    public int objectType;
    public long topicId;
    public List<InvestStockListItem> investStockList;
    public String createTime;
    public String stockId;
    public long investId;
    public long supportMemberId;
    public String objectId;
    public int status;
    public String siteName;

    /**
     * Starts with an empty mutable list so entries can be added to a fresh item at once; every
     * numeric field starts at 0 and every string empty.
     */
    public StockMixedInfoItem(){
        objectDateTime = "";
        brief = "";
        highestRange = "";
        expertId = 0;
        stockType = 0;
        updateTime = "";
        title = "";
        objectType = 0;
        topicId = 0;
        investStockList = new ArrayList<>();
        createTime = "";
        stockId = "";
        investId = 0;
        supportMemberId =0;
        objectId = "";
        status = 0;
        siteName = "";
    }

    protected StockMixedInfoItem(Parcel in) {
        objectDateTime = in.readString();
        brief = in.readString();
        highestRange = in.readString();
        expertId = in.readLong();
        stockType = in.readInt();
        updateTime = in.readString();
        title = in.readString();
        objectType = in.readInt();
        topicId = in.readLong();
        // createTypedArrayList returns null when a null list was written, because writeTypedList
        // records a length of -1 for it. After a round trip investStockList may therefore be null,
        // even though the no-arg constructor never leaves it so. A list of 2 is written as the
        // length 2 followed by a presence marker and contents for each element, and the reader
        // loops twice.
        investStockList = in.createTypedArrayList(InvestStockListItem.CREATOR);
        createTime = in.readString();
        stockId = in.readString();
        investId = in.readLong();
        supportMemberId = in.readLong();
        objectId = in.readString();
        status = in.readInt();
        siteName = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild items; newArray leaves every slot null.
     */
    public static final Creator<StockMixedInfoItem> CREATOR = new Creator<StockMixedInfoItem>() {
        @Override
        public StockMixedInfoItem createFromParcel(Parcel in) {
            return new StockMixedInfoItem(in);
        }

        @Override
        public StockMixedInfoItem[] newArray(int size) {
            return new StockMixedInfoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectDateTime);
        dest.writeString(brief);
        dest.writeString(highestRange);
        dest.writeLong(expertId);
        dest.writeInt(stockType);
        dest.writeString(updateTime);
        dest.writeString(title);
        dest.writeInt(objectType);
        dest.writeLong(topicId);
        // writeTypedList does not take the flags argument and writes each element with flags of 0.
        dest.writeTypedList(investStockList);
        dest.writeString(createTime);
        dest.writeString(stockId);
        dest.writeLong(investId);
        dest.writeLong(supportMemberId);
        dest.writeString(objectId);
        dest.writeInt(status);
        dest.writeString(siteName);
    }
}
