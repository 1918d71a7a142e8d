/*
 * Carries one named row of buy, sell, inflow, outflow and net inflow amounts as longs and flattens
 * it into a Parcel. The Parcel constructor reads the six values back in exactly the order
 * writeToParcel writes them.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeItem implements Parcelable {
    public long buy;
    public long sell;
    public String name;
    public long outflow;
    public long inflow;
    /**
     * Stored as given; nothing in this class computes it from inflow and outflow.
     */
    public long netInflow;

    /**
     * The name starts as an empty string rather than null, so writeString always gets a value for
     * default-built items.
     */
    public TradeItem() {
        buy = 0;
        sell = 0;
        name = "";
        outflow = 0;
        inflow = 0;
        netInflow = 0;
    }

    protected TradeItem(Parcel in) {
        buy = in.readLong();
        sell = in.readLong();
        name = in.readString();
        outflow = in.readLong();
        inflow = in.readLong();
        netInflow = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(buy);
        dest.writeLong(sell);
        dest.writeString(name);
        dest.writeLong(outflow);
        dest.writeLong(inflow);
        dest.writeLong(netInflow);
    }

    public static final Creator<TradeItem> CREATOR = new Creator<TradeItem>() {
        @Override
        public TradeItem createFromParcel(Parcel in) {
            return new TradeItem(in);
        }

        @Override
        public TradeItem[] newArray(int size) {
            return new TradeItem[size];
        }
    };
}
