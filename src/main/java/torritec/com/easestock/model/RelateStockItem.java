/*
 * Holds one related stock's quote: prices, volume and money-flow figures, flags and a selection
 * mark. It is passed between components through a Parcel whose layout the Parcel constructor and
 * writeToParcel must keep identical. The only logic is getRise, which picks between two of the
 * stored strings.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.utils.StringUtil;

public class RelateStockItem implements Parcelable {
    public String high;
    public String amount;
    public String stockName;
    public String low;
    public String closeYesterday;
    public String stockId;
    /**
     * Private, unlike the other fields, so outside code reads it through getRise, which may return
     * range instead.
     */
    private String rise;
    public String range;
    public String close;
    public String open;
    public String quoteDate;
    public String current;
    public String turnover;
    public long buy;
    public long sell;
    public long inflow;
    public String rangeAmount;
    public int suspensionInd;
    public long weight;
    public int isDelist;
    public long volume;
    public String symbol;
    public String relatedWeight;
    /**
     * isCheck is a UI selection mark held with the quote data. It is sent through the Parcel as a
     * single byte.
     */
    public boolean isCheck;

    /**
     * Starts every string empty and every number and flag at zero or false, so a new item never
     * yields null from its fields.
     */
    public RelateStockItem(){
        high = "";
        amount = "";
        stockName = "";
        low = "";
        closeYesterday = "";
        stockId = "";
        rise = "";
        range = "";
        close = "";
        open = "";
        quoteDate = "";
        current = "";
        turnover = "";
        buy = 0L;
        sell = 0L;
        inflow = 0L;
        rangeAmount = "";
        suspensionInd = 0;
        weight = 0L;
        isDelist = 0;
        volume = 0L;
        symbol = "";
        // new String() gives an empty string, as the other string fields get here.
        relatedWeight = new String();
        isCheck = false;
    }
    /**
     * Reads 24 values in the order writeToParcel wrote them. Changing the order or type of one
     * read shifts every value after it.
     */
    protected RelateStockItem(Parcel in) {
        this.high = in.readString();
        this.amount = in.readString();
        this.stockName = in.readString();
        this.low = in.readString();
        this.closeYesterday = in.readString();
        this.stockId = in.readString();
        this.rise = in.readString();
        this.range = in.readString();
        this.close = in.readString();
        this.open = in.readString();
        this.quoteDate = in.readString();
        this.current = in.readString();
        this.turnover = in.readString();
        this.buy = in.readLong();
        this.sell = in.readLong();
        this.inflow = in.readLong();
        this.rangeAmount = in.readString();
        this.suspensionInd = in.readInt();
        this.weight = in.readLong();
        this.isDelist = in.readInt();
        this.volume = in.readLong();
        this.symbol = in.readString();
        this.relatedWeight = in.readString();
        // Reverses the byte encoding: any nonzero byte is read as true, and 0 as false.
        this.isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.high);
        dest.writeString(this.amount);
        dest.writeString(this.stockName);
        dest.writeString(this.low);
        dest.writeString(this.closeYesterday);
        dest.writeString(this.stockId);
        dest.writeString(this.rise);
        dest.writeString(this.range);
        dest.writeString(this.close);
        dest.writeString(this.open);
        dest.writeString(this.quoteDate);
        dest.writeString(this.current);
        dest.writeString(this.turnover);
        dest.writeLong(this.buy);
        dest.writeLong(this.sell);
        dest.writeLong(this.inflow);
        dest.writeString(this.rangeAmount);
        dest.writeInt(this.suspensionInd);
        dest.writeLong(this.weight);
        dest.writeInt(this.isDelist);
        dest.writeLong(this.volume);
        dest.writeString(this.symbol);
        dest.writeString(this.relatedWeight);
        // Parcel is written here through writeByte, 1 for true and 0 for false, matching the check
        // in the Parcel constructor.
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelateStockItem> CREATOR = new RelateStockItemCreator();

    /**
     * Returns range whenever StringUtil.isEmptyString does not judge it empty, and otherwise falls
     * back to rise. For example, with range "2.35" and rise "1.10" it returns "2.35". If range is
     * judged empty, it returns "1.10".
     */
    public String getRise() {
        return !StringUtil.isEmptyString(range)?range:rise;
    }

    /**
     * Sets only rise. If range holds a value that StringUtil.isEmptyString does not judge empty,
     * getRise keeps returning range.
     */
    public void setRise(String rise) {
        this.rise = rise;
    }
}
