/*
 * Parcelable record for one trade in the intraday minute view, with every value carried as a
 * string. writeToParcel writes the four fields and the Parcel constructor reads them in the fixed
 * order volume, price, avgPrice, time. CREATOR builds instances through that constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分时的逐笔交易实体
 */
public class MinutesQuoteItem implements Parcelable {

    /**
     * 成交量
     */
    public String volume = "";

    /**
     * 成交价
     */
    public String price = "";

    /**
     * 均价
     */
    public String avgPrice = "";

    /**
     * 成交时间
     */
    public String time = "";

    public MinutesQuoteItem() {
    }

    protected MinutesQuoteItem(Parcel in) {
        // These reads must stay in the same order as writeToParcel, since the parcel holds four
        // strings with no field names to tell them apart.
        volume = in.readString();
        price = in.readString();
        avgPrice = in.readString();
        time = in.readString();
    }

    public static final Creator<MinutesQuoteItem> CREATOR = new Creator<MinutesQuoteItem>() {
        @Override
        public MinutesQuoteItem createFromParcel(Parcel in) {
            return new MinutesQuoteItem(in);
        }

        @Override
        public MinutesQuoteItem[] newArray(int size) {
            return new MinutesQuoteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(volume);
        dest.writeString(price);
        dest.writeString(avgPrice);
        dest.writeString(time);
    }
}
