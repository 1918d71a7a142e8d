/*
 * One stock row in search results, carried across a Parcel as seven strings and two ints. Quote
 * figures are kept as preformatted strings that default to "0.00", and the two flags are ints. The
 * Parcel constructor reads in the same order writeToParcel writes, with strings and ints
 * interleaved, so that order must match exactly.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchStockListInfo implements Parcelable {
    public String symbol = "";
    public String name = "";
    public String stockName = "";
    public String stockId = "";
    public int suspensionInd = 0;// 个股是否停牌 0,否;1,是
    public String current = "0.00";// 当前价格
    public String range = "0.00";// 涨跌
    public String proportion = "0.00";// 涨跌幅
    /**
     * Has no initializer, so Java's 0, meaning not delisted, applies until it is set.
     */
    public int isDelist;// 是否退市,1是0否

    public SearchStockListInfo() {
    }

    /**
     * The defaults above are replaced by whatever was written, including null strings.
     */
    protected SearchStockListInfo(Parcel in) {
        symbol = in.readString();
        name = in.readString();
        stockName = in.readString();
        stockId = in.readString();
        suspensionInd = in.readInt();
        current = in.readString();
        range = in.readString();
        proportion = in.readString();
        isDelist = in.readInt();
    }

    public static final Creator<SearchStockListInfo> CREATOR = new Creator<SearchStockListInfo>() {
        @Override
        public SearchStockListInfo createFromParcel(Parcel in) {
            return new SearchStockListInfo(in);
        }

        @Override
        public SearchStockListInfo[] newArray(int size) {
            return new SearchStockListInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symbol);
        dest.writeString(name);
        dest.writeString(stockName);
        dest.writeString(stockId);
        dest.writeInt(suspensionInd);
        dest.writeString(current);
        dest.writeString(range);
        dest.writeString(proportion);
        dest.writeInt(isDelist);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
