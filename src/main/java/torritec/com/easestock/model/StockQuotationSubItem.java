/*
 * Holds a text, a value and a color, all as strings, and parcels them. The Parcel constructor must
 * read text, value and color in the same order writeToParcel writes them.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockQuotationSubItem implements Parcelable{
    public String text;//显示的内容
    public String value;//显示的值
    public String color;//显示内容的颜色

    /**
     * Every field starts empty rather than null.
     */
    public StockQuotationSubItem(){
        text = "";
        value = "";
        color = "";
    }

    /**
     * readString gives back null for any field that was null when written.
     */
    protected StockQuotationSubItem(Parcel in) {
        text = in.readString();
        value = in.readString();
        color = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild sub-items, including those nested in
     * StockQuotationInfo's map.
     */
    public static final Creator<StockQuotationSubItem> CREATOR = new Creator<StockQuotationSubItem>() {
        @Override
        public StockQuotationSubItem createFromParcel(Parcel in) {
            return new StockQuotationSubItem(in);
        }

        @Override
        public StockQuotationSubItem[] newArray(int size) {
            return new StockQuotationSubItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(value);
        dest.writeString(color);
    }
}
