/*
 * Holds quote data for one stock attached to an event and moves it through a Parcel as fifteen
 * values, written and read in the same fixed order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarEventStockEntityInfo implements Parcelable {

    public String highestRange;
    public String symbol;
    /**
     * range, price, objectId, suspensionInd and isDelist keep these defaults only for objects made
     * with the no-argument constructor. The Parcel constructor overwrites them with whatever was
     * written, so a null written for price comes back as null rather than "0".
     */
    public String range = "0";
    public String originPrice;
    public int type;
    public String highest;
    public String price = "0";
    public int suspensionInd = 0;
    public int investId;
    public String objectName;
    public int isDelist = 0;
    public String objectId = "";
    public String open;
    public String quoteDate;
    public int status;

    public CalendarEventStockEntityInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.highestRange);
        dest.writeString(this.symbol);
        dest.writeString(this.range);
        dest.writeString(this.originPrice);
        dest.writeInt(this.type);
        dest.writeString(this.highest);
        dest.writeString(this.price);
        dest.writeInt(this.suspensionInd);
        dest.writeInt(this.investId);
        dest.writeString(this.objectName);
        dest.writeInt(this.isDelist);
        dest.writeString(this.objectId);
        dest.writeString(this.open);
        dest.writeString(this.quoteDate);
        dest.writeInt(this.status);
    }

    /**
     * Reads in writeToParcel's order. For example, the fifth value must be read with readInt
     * because the fifth write is the int type.
     */
    protected CalendarEventStockEntityInfo(Parcel in) {
        this.highestRange = in.readString();
        this.symbol = in.readString();
        this.range = in.readString();
        this.originPrice = in.readString();
        this.type = in.readInt();
        this.highest = in.readString();
        this.price = in.readString();
        this.suspensionInd = in.readInt();
        this.investId = in.readInt();
        this.objectName = in.readString();
        this.isDelist = in.readInt();
        this.objectId = in.readString();
        this.open = in.readString();
        this.quoteDate = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<CalendarEventStockEntityInfo> CREATOR = new CalendarEventStockEntityInfoCreator();
}
