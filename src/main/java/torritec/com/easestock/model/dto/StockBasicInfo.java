/*
 * Describes one stock's quote fields, mostly as strings, and moves them through an Android Parcel.
 * The Parcel constructor and writeToParcel process the fields in their own fixed order, which is
 * not the declaration order. getRise picks between the two change values, rise and range.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.utils.StringUtil;

public class StockBasicInfo implements Parcelable {

    public String high;
    public String amount;
    public String low;
    public String turnover;
    public String current;
    public int suspensionInd;
    public String close;
    public int isDelist;
    public String path;
    public String open;
    /**
     * Starts as an empty string rather than null, so a newly built instance is not reported as
     * empty by isEmpty.
     */
    public String stockId = "";
    public String closeYesterday;
    public String stockName;
    public String entityNodeId;
    public String clusterName;
    public String quoteDate;
    private String rise;
    public String range;

    /**
     * True only when stockId is null. That happens after an explicit assignment, or after reading
     * a Parcel whose stockId was written as null; an empty stockId does not count as empty.
     */
    public boolean isEmpty() {
        return stockId == null;
    }

    public StockBasicInfo() {

    }

    /**
     * Reads sixteen strings and two ints in the exact order writeToParcel writes them. For
     * example, high is the third value on both sides, and adding a field on one side only would
     * misalign every later read.
     */
    protected StockBasicInfo(Parcel in) {
        path = in.readString();
        current = in.readString();
        high = in.readString();
        amount = in.readString();
        stockName = in.readString();
        suspensionInd = in.readInt();
        low = in.readString();
        entityNodeId = in.readString();
        closeYesterday = in.readString();
        clusterName = in.readString();
        stockId = in.readString();
        rise = in.readString();
        range = in.readString();
        close = in.readString();
        open = in.readString();
        quoteDate = in.readString();
        isDelist = in.readInt();
        turnover = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(current);
        dest.writeString(high);
        dest.writeString(amount);
        dest.writeString(stockName);
        dest.writeInt(suspensionInd);
        dest.writeString(low);
        dest.writeString(entityNodeId);
        dest.writeString(closeYesterday);
        dest.writeString(clusterName);
        dest.writeString(stockId);
        dest.writeString(rise);
        dest.writeString(range);
        dest.writeString(close);
        dest.writeString(open);
        dest.writeString(quoteDate);
        dest.writeInt(isDelist);
        dest.writeString(turnover);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StockBasicInfo> CREATOR = new Creator<StockBasicInfo>() {
        @Override
        public StockBasicInfo createFromParcel(Parcel in) {
            return new StockBasicInfo(in);
        }

        @Override
        public StockBasicInfo[] newArray(int size) {
            return new StockBasicInfo[size];
        }
    };

    // range takes precedence over rise when it is set
    public String getRise() {
        return !StringUtil.isEmptyString(range) ? range : rise;
    }

    public void setRise(String rise) {
        this.rise = rise;
    }
}
