/*
 * Groups a date with five TradeItem values and parcels them so the whole group can travel between
 * Android components together. Each TradeItem is written with writeParcelable, which records the
 * class name ahead of the contents. Each is read back with readParcelable using TradeItem's class
 * loader, in the fixed order XL, S, L, M, main.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockMonitorItem implements Parcelable{
    public String date;
    public TradeItem tradeXL;
    public TradeItem tradeS;
    public TradeItem tradeL;
    public TradeItem tradeM;
    public TradeItem main;

    /**
     * Builds all five TradeItem members eagerly so none is null on a fresh object.
     */
    public StockMonitorItem(){
        date = "";
        tradeXL = new TradeItem();
        tradeS = new TradeItem();
        tradeL = new TradeItem();
        tradeM = new TradeItem();
        main = new TradeItem();
    }

    protected StockMonitorItem(Parcel in) {
        date = in.readString();
        // The loader resolves the class name stored by writeParcelable; a TradeItem written as
        // null comes back as null.
        tradeXL = in.readParcelable(TradeItem.class.getClassLoader());
        tradeS = in.readParcelable(TradeItem.class.getClassLoader());
        tradeL = in.readParcelable(TradeItem.class.getClassLoader());
        tradeM = in.readParcelable(TradeItem.class.getClassLoader());
        main = in.readParcelable(TradeItem.class.getClassLoader());
    }

    public static final Creator<StockMonitorItem> CREATOR = new Creator<StockMonitorItem>() {
        @Override
        public StockMonitorItem createFromParcel(Parcel in) {
            return new StockMonitorItem(in);
        }

        @Override
        public StockMonitorItem[] newArray(int size) {
            return new StockMonitorItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        // The incoming flags are forwarded so nested items see the same write context as this one.
        dest.writeParcelable(tradeXL,flags);
        dest.writeParcelable(tradeS,flags);
        dest.writeParcelable(tradeL,flags);
        dest.writeParcelable(tradeM,flags);
        dest.writeParcelable(main,flags);
    }
}
