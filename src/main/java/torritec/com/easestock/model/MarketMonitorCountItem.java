/*
 * Holds eight integer tallies of large-order trades and money flow for small- and mid-cap stocks.
 * It carries them between Android components as a Parcelable, written and read as eight ints in
 * one fixed order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketMonitorCountItem implements Parcelable {

    /**
     * All eight counters start at 0 and are public fields with no setters, so callers assign them
     * directly. Any int value, negative included, is stored as given.
     */
    public int smallStockTradeXLTotal = 0;  // 小盘中特大单买入
    public int smallStockTradeLTotal = 0;   // 小盘大单买入
    public int mediumStockTradeXLTotal = 0; //中盘特大单卖出
    public int mediumStockTradeLTotal = 0;  //中盘大单卖出
    public int smallStockInFlowTotal = 0;
    public int smallStockOutFlowTotal = 0;
    public int mediumStockInFlowTotal = 0;
    public int mediumStockOutFlowTotal = 0;

    public MarketMonitorCountItem(){


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is an int, so if these writes and the reads below fall out of order nothing
        // fails. The values are silently swapped instead, for example exchanging the small-cap XL
        // and L totals.
        dest.writeInt(this.smallStockTradeXLTotal);
        dest.writeInt(this.smallStockTradeLTotal);
        dest.writeInt(this.mediumStockTradeXLTotal);
        dest.writeInt(this.mediumStockTradeLTotal);
        dest.writeInt(this.smallStockInFlowTotal);
        dest.writeInt(this.smallStockOutFlowTotal);
        dest.writeInt(this.mediumStockInFlowTotal);
        dest.writeInt(this.mediumStockOutFlowTotal);
    }

    protected MarketMonitorCountItem(Parcel in) {
        this.smallStockTradeXLTotal = in.readInt();
        this.smallStockTradeLTotal = in.readInt();
        this.mediumStockTradeXLTotal = in.readInt();
        this.mediumStockTradeLTotal = in.readInt();
        this.smallStockInFlowTotal = in.readInt();
        this.smallStockOutFlowTotal = in.readInt();
        this.mediumStockInFlowTotal = in.readInt();
        this.mediumStockOutFlowTotal = in.readInt();
    }

    public static final Creator<MarketMonitorCountItem> CREATOR = new Creator<MarketMonitorCountItem>() {
        @Override
        public MarketMonitorCountItem createFromParcel(Parcel source) {
            return new MarketMonitorCountItem(source);
        }

        @Override
        public MarketMonitorCountItem[] newArray(int size) {
            return new MarketMonitorCountItem[size];
        }
    };
}
