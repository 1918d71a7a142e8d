/*
 * Holds one stock entry's values, mostly as text, and carries them between Android components
 * through a Parcel. The Parcel constructor reads the sixteen fields in exactly the order
 * writeToParcel writes them: fourteen strings plus one long and one int. The two methods must
 * therefore be edited together. Adding, removing or reordering a field on one side only shifts
 * every read that follows it.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockListVO implements Parcelable{
    public String symbol;
    public String proportion;
    public String srcProportion;
    public String costPrice;
    public String canSellProportion;
    public String range;
    public String proportionDiff;
    public String current;
    public String tgtProportion;
    public String allowRange;
    public long suspensionInd;
    public int isDelist;
    public String price;
    public String stockId;
    public String name;
    public String stockName;

    /**
     * Gives every string a non-null starting value; range, current and price alone begin as "0"
     * instead of empty, and the two numeric fields start at 0.
     */
    public StockListVO(){
        symbol = "";
        proportion = "";
        srcProportion = "";
        costPrice = "";
        canSellProportion = "";
        range = "0";
        proportionDiff = "";
        current = "0";
        tgtProportion = "";
        allowRange = "";
        suspensionInd = 0;
        isDelist = 0;
        price = "0";
        stockId = "";
        name = "";
        stockName = "";
    }

    /**
     * Reads back in write order; readString returns null for a string that was null when written,
     * so the non-null defaults of the no-arg constructor are not guaranteed after a round trip.
     */
    protected StockListVO(Parcel in) {
        symbol = in.readString();
        proportion = in.readString();
        srcProportion = in.readString();
        costPrice = in.readString();
        canSellProportion = in.readString();
        range = in.readString();
        proportionDiff = in.readString();
        current = in.readString();
        tgtProportion = in.readString();
        allowRange = in.readString();
        // suspensionInd is a long and must be read with readLong to match writeLong below; reading
        // it as an int would misalign every later field.
        suspensionInd = in.readLong();
        isDelist = in.readInt();
        price = in.readString();
        stockId = in.readString();
        name = in.readString();
        stockName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<StockListVO> CREATOR = new Creator<StockListVO>() {
        @Override
        public StockListVO createFromParcel(Parcel in) {
            return new StockListVO(in);
        }

        @Override
        public StockListVO[] newArray(int size) {
            return new StockListVO[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symbol);
        dest.writeString(proportion);
        dest.writeString(srcProportion);
        dest.writeString(costPrice);
        dest.writeString(canSellProportion);
        dest.writeString(range);
        dest.writeString(proportionDiff);
        dest.writeString(current);
        dest.writeString(tgtProportion);
        dest.writeString(allowRange);
        dest.writeLong(suspensionInd);
        dest.writeInt(isDelist);
        dest.writeString(price);
        dest.writeString(stockId);
        dest.writeString(name);
        dest.writeString(stockName);
    }
}
