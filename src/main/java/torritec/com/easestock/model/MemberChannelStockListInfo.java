/*
 * Carries one sector's stock list for a member, with a total count and the sector id. It parcels
 * them as a long, a typed list and a long, in that order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MemberChannelStockListInfo implements Parcelable {
    /**
     * total is a separate long; nothing here keeps it equal to stockList.size().
     */
    public long total = 0;//总数
    public List<StockQuoteInfo> stockList = new ArrayList<StockQuoteInfo>(); // 股票列表
    public long channelId = 0; // 板块id

    public MemberChannelStockListInfo() {


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.total);
        dest.writeTypedList(this.stockList);
        dest.writeLong(this.channelId);
    }

    /**
     * Reads total, then the list through StockQuoteInfo.CREATOR, then channelId, mirroring
     * writeToParcel. Reading the longs in the wrong place would take channelId from the list's
     * bytes.
     */
    protected MemberChannelStockListInfo(Parcel in) {
        this.total = in.readLong();
        this.stockList = in.createTypedArrayList(StockQuoteInfo.CREATOR);
        this.channelId = in.readLong();
    }

    public static final Creator<MemberChannelStockListInfo> CREATOR = new Creator<MemberChannelStockListInfo>() {
        @Override
        public MemberChannelStockListInfo createFromParcel(Parcel source) {
            return new MemberChannelStockListInfo(source);
        }

        @Override
        public MemberChannelStockListInfo[] newArray(int size) {
            return new MemberChannelStockListInfo[size];
        }
    };
}
