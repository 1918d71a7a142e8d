/*
 * Bundles today's quote data: per-minute quote items, a map from minute to price, a quote summary
 * and a type string. It is made Parcelable with one mechanism per field, and both parcel methods
 * handle the four fields in the same order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TodayQuoteInfo implements Parcelable {
    public List<MinutesQuoteItem> minutesQuote = new ArrayList<>();
    public HashMap<String, String> minutePrice = new HashMap<>();//对应分钟的价格
    public StockQuoteInfo quoteInfo = new StockQuoteInfo();
    public String quoteType = "";

    public TodayQuoteInfo() {
    }

    protected TodayQuoteInfo(Parcel in) {
        // Pairs with writeTypedList: it reads the element count and then rebuilds each item
        // through MinutesQuoteItem.CREATOR.
        minutesQuote = in.createTypedArrayList(MinutesQuoteItem.CREATOR);
        // The map goes through Java serialization rather than the Parcel's own format, so reading
        // it back needs an unchecked cast to HashMap.
        minutePrice = (HashMap<String, String>) in.readSerializable();
        quoteInfo = in.readParcelable(StockQuoteInfo.class.getClassLoader());
        quoteType = in.readString();
    }

    public static final Creator<TodayQuoteInfo> CREATOR = new Creator<TodayQuoteInfo>() {
        @Override
        public TodayQuoteInfo createFromParcel(Parcel in) {
            return new TodayQuoteInfo(in);
        }

        @Override
        public TodayQuoteInfo[] newArray(int size) {
            return new TodayQuoteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(minutesQuote);
        dest.writeSerializable(minutePrice);
        dest.writeParcelable(quoteInfo, flags);
        dest.writeString(quoteType);
    }
}
