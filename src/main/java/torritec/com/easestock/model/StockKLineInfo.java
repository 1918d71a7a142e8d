/*
 * One candle of K-line price data: date fields, open, high, low and close, and reference prices as
 * strings, amount and volume as longs, and a nested technical-index object. The Parcel layout
 * doesn't follow declaration order. The constructor and writeToParcel list the same fifteen steps
 * in the same sequence, so a field added to only one side shifts every read after it.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockKLineInfo implements Parcelable {
    public String date = "";// 行情日期
    public String endDate = "";// 周或月最后的日期
    public String quoteDate = "";// 行情日期
    /**
     * Only amount and volume are numeric. The price fields are strings that default to empty
     * rather than to a number.
     */
    public long amount = 0;
    public long volume = 0;
    public String close = "";
    public String lastQuoteDatePrice = "";
    public String lastWeekPrice = "";
    public String latMonthPrice = "";
    public String closeYesterday = "";
    public String high = "";// 最高
    public String low = "";// 最低
    public String open = "";// 开盘
    public String stockId = "";
    public StockTechnicalIndexItem technicalIndex = new StockTechnicalIndexItem();

    public StockKLineInfo() {
    }

    protected StockKLineInfo(Parcel in) {
        // For example, the third read is lastQuoteDatePrice, not quoteDate, matching the third
        // write. Keep both lists aligned by position.
        date = in.readString();
        amount = in.readLong();
        lastQuoteDatePrice = in.readString();
        closeYesterday = in.readString();
        lastWeekPrice = in.readString();
        latMonthPrice = in.readString();
        volume = in.readLong();
        high = in.readString();
        endDate = in.readString();
        low = in.readString();
        stockId = in.readString();
        close = in.readString();
        quoteDate = in.readString();
        open = in.readString();
        // A null technicalIndex on the writing side comes back null here, replacing the default
        // instance.
        technicalIndex = in.readParcelable(StockTechnicalIndexItem.class.getClassLoader());
    }

    public static final Creator<StockKLineInfo> CREATOR = new Creator<StockKLineInfo>() {
        @Override
        public StockKLineInfo createFromParcel(Parcel in) {
            return new StockKLineInfo(in);
        }

        @Override
        public StockKLineInfo[] newArray(int size) {
            return new StockKLineInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeLong(amount);
        dest.writeString(lastQuoteDatePrice);
        dest.writeString(closeYesterday);
        dest.writeString(lastWeekPrice);
        dest.writeString(latMonthPrice);
        dest.writeLong(volume);
        dest.writeString(high);
        dest.writeString(endDate);
        dest.writeString(low);
        dest.writeString(stockId);
        dest.writeString(close);
        dest.writeString(quoteDate);
        dest.writeString(open);
        dest.writeParcelable(technicalIndex, flags);
    }
}
