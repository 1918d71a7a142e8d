/*
 * Holds one stock within an investment (symbol, name, prices, range, suspensionInd, isDelist,
 * quote date and status) and copies it through an Android Parcel in one fixed field order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvestStockListItem implements Parcelable {

    public String symbol = "";
    /**
     * range and price start as "0" rather than empty, so a new item holds a parseable zero in
     * these two fields; the other strings start empty.
     */
    public String range = "0";
    public String originPrice = "";
    public int type = 0;
    public String highest = "";
    public String price = "0";
    public int suspensionInd = 0;
    public int investId = 0;
    public String objectName = "";
    public int isDelist = 0;
    public String objectId = "";
    public String open = "";
    public String quoteDate = "";
    /**
     * The only field with no initial value, so it stays null until set or read from a Parcel.
     */
    public String highestRange;
    public int status = 0;

    public InvestStockListItem() {
    }

    /**
     * Reads fifteen fields in the order writeToParcel writes them, with highestRange fourteenth.
     * InvestItemInfo.InvestStockListBean uses a different order, so neither class can read the
     * other's parcels.
     */
    protected InvestStockListItem(Parcel in) {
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
        this.highestRange = in.readString();
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(this.highestRange);
        dest.writeInt(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InvestStockListItem> CREATOR = new InvestStockListItemCreator();
}
