/*
 * Carries a stock's name and id with a map from string keys to StockQuotationSubItem entries, and
 * flattens that map by hand for Parcel transport. writeToParcel writes the entry count, then each
 * key followed by its value. The Parcel constructor reads the count first and loops that many
 * times, so both sides must keep this layout.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class StockQuotationInfo implements Parcelable{
    public String stockName;
    public String stockId;
    public Map<String, StockQuotationSubItem> quotation;

    public StockQuotationInfo(){
        stockName = "";
        stockId = "";
        quotation = new HashMap<>();
    }

    protected StockQuotationInfo(Parcel in) {
        stockName = in.readString();
        stockId = in.readString();
        // For a map with keys a and b the parcel holds 2, a, item, b, item; n is 2 and the loop
        // runs twice. HashMap iteration order decides pair order, which does not matter because
        // the pairs go back into a map.
        int n = in.readInt();
        quotation = new HashMap<>(n);
        for(int i=0;i<n;i++){
            String key = in.readString();
            StockQuotationSubItem subItem = (StockQuotationSubItem) in.readParcelable(StockQuotationSubItem.class.getClassLoader());
            quotation.put(key,subItem);
        }
    }

    public static final Creator<StockQuotationInfo> CREATOR = new Creator<StockQuotationInfo>() {
        @Override
        public StockQuotationInfo createFromParcel(Parcel in) {
            return new StockQuotationInfo(in);
        }

        @Override
        public StockQuotationInfo[] newArray(int size) {
            return new StockQuotationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stockName);
        dest.writeString(stockId);
        // quotation must be non-null here because size() is called on it.
        dest.writeInt(quotation.size());
        for(Map.Entry<String,StockQuotationSubItem> entry:quotation.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(),flags);
        }
    }
}
