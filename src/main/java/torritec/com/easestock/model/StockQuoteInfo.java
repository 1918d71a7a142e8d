/*
 * Holds one stock's full quote: prices, five buy and five sell levels, volume and value totals and
 * valuation ratios. Whole-number totals such as volume, totalShare and marketValue are longs,
 * while prices and ratios are strings. The Parcel constructor and writeToParcel list all sixty-two
 * fields in one matching order, with a matching read or write type per field. Any change must
 * therefore be made identically in both places.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockQuoteInfo implements Parcelable{
    public String date;
    public String symbol;
    /**
     * Each buy and sell level from 1 to 5 has separate price and amount strings. They are
     * scattered rather than grouped by level, and the parcel order follows this declaration order,
     * not level order.
     */
    public String buy5price;
    public String lastQuoteDatePrice;
    public String volumeRatio;
    public String sell1price;
    public String path;
    public String high;
    public String buy4price;
    public String sell3amount;
    public String buy4amount;
    public String openToday;
    public String quoteDateTime;
    public String buy1amount;
    public String buy3price;
    public String riseDown;
    public long volume;
    public String buy5amount;
    public String sell2amount;
    /**
     * amountComparePercentage is text while amountCompare is a long, so the two are set and
     * parceled independently.
     */
    public String amountComparePercentage;
    public long totalShare;
    public long amountCompare;
    public String buy2amount;
    public String riseUp;
    public long B;
    public String sell5amount;
    public String avgPrice;
    public String range;//涨跌幅度
    public String stockDetail;
    public String sell3price;
    public String current;
    public String amplitude;
    public String stockName;
    public String S;
    public String rangeAmount;//涨跌金额
    public String low;
    public String buy1price;
    /**
     * Unlike StockListVO, where suspensionInd is a long, here it is an int; copying a value from
     * that class into this one needs a narrowing cast.
     */
    public int suspensionInd;
    public String clusterName;
    public String close;
    public String quoteDate;
    public String sell4price;
    public long tradableValue;
    public long amount;
    public String sell2price;
    public String closeYesterday;
    public String sell1amount;
    public String sell4amount;
    public String sell5price;
    public long marketValue;
    public long tradableStock;
    public String buy3amount;
    public String pb;
    public String entityNodeId;
    public String pe;
    public String turnoverRate;
    public String stockId;
    public int isDelist;
    public String buy2price;
    public String open;
    public int isIndex;
    public String name;

    /**
     * Every string starts empty except range, which starts as "0"; current starts empty here,
     * unlike in StockListVO, and every long and int starts at 0.
     */
    public StockQuoteInfo(){
        date = "";
        symbol = "";
        buy5price = "";
        lastQuoteDatePrice = "";
        volumeRatio = "";
        sell1price = "";
        path = "";
        high = "";
        buy4price = "";
        sell3amount = "";
        buy4amount = "";
        openToday = "";
        quoteDateTime = "";
        buy1amount = "";
        buy3price = "";
        riseDown = "";
        volume = 0;
        buy5amount = "";
        sell2amount = "";
        amountComparePercentage = "";
        totalShare = 0;
        amountCompare = 0;
        buy2amount = "";
        riseUp = "";
        B = 0;
        sell5amount = "";
        avgPrice = "";
        range = "0";
        stockDetail = "";
        sell3price = "";
        current = "";
        amplitude = "";
        stockName = "";
        S = "";
        rangeAmount = "";
        low = "";
        buy1price = "";
        suspensionInd = 0;
        clusterName = "";
        close = "";
        quoteDate = "";
        sell4price = "";
        tradableValue = 0;
        amount = 0;
        sell2price = "";
        closeYesterday = "";
        sell1amount = "";
        sell4amount = "";
        sell5price = "";
        marketValue = 0;
        tradableStock = 0;
        buy3amount = "";
        pb = "";
        entityNodeId = "";
        pe = "";
        turnoverRate = "";
        stockId = "";
        isDelist = 0;
        buy2price = "";
        open = "";
        isIndex = 0;
        name = "";
    }

    /**
     * Reads each field with the call that matches its write: readLong for the eight long fields,
     * readInt for the three int fields and readString for the other fifty-one. A mismatch, such as
     * readInt for volume, consumes four of its eight bytes, and every later field is read from the
     * wrong offset.
     */
    protected StockQuoteInfo(Parcel in) {
        date = in.readString();
        symbol = in.readString();
        buy5price = in.readString();
        lastQuoteDatePrice = in.readString();
        volumeRatio = in.readString();
        sell1price = in.readString();
        path = in.readString();
        high = in.readString();
        buy4price = in.readString();
        sell3amount = in.readString();
        buy4amount = in.readString();
        openToday = in.readString();
        quoteDateTime = in.readString();
        buy1amount = in.readString();
        buy3price = in.readString();
        riseDown = in.readString();
        // volume sits between string fields; its readLong must stay at this position to match
        // writeLong(volume) in writeToParcel.
        volume = in.readLong();
        buy5amount = in.readString();
        sell2amount = in.readString();
        amountComparePercentage = in.readString();
        totalShare = in.readLong();
        amountCompare = in.readLong();
        buy2amount = in.readString();
        riseUp = in.readString();
        B = in.readLong();
        sell5amount = in.readString();
        avgPrice = in.readString();
        range = in.readString();
        stockDetail = in.readString();
        sell3price = in.readString();
        current = in.readString();
        amplitude = in.readString();
        stockName = in.readString();
        S = in.readString();
        rangeAmount = in.readString();
        low = in.readString();
        buy1price = in.readString();
        suspensionInd = in.readInt();
        clusterName = in.readString();
        close = in.readString();
        quoteDate = in.readString();
        sell4price = in.readString();
        tradableValue = in.readLong();
        amount = in.readLong();
        sell2price = in.readString();
        closeYesterday = in.readString();
        sell1amount = in.readString();
        sell4amount = in.readString();
        sell5price = in.readString();
        marketValue = in.readLong();
        tradableStock = in.readLong();
        buy3amount = in.readString();
        pb = in.readString();
        entityNodeId = in.readString();
        pe = in.readString();
        turnoverRate = in.readString();
        stockId = in.readString();
        isDelist = in.readInt();
        buy2price = in.readString();
        open = in.readString();
        isIndex = in.readInt();
        name = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild quotes; newArray only allocates null slots.
     */
    public static final Creator<StockQuoteInfo> CREATOR = new Creator<StockQuoteInfo>() {
        @Override
        public StockQuoteInfo createFromParcel(Parcel in) {
            return new StockQuoteInfo(in);
        }

        @Override
        public StockQuoteInfo[] newArray(int size) {
            return new StockQuoteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    /**
     * Write order mirrors the Parcel constructor exactly; null strings are written as null and
     * restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(symbol);
        dest.writeString(buy5price);
        dest.writeString(lastQuoteDatePrice);
        dest.writeString(volumeRatio);
        dest.writeString(sell1price);
        dest.writeString(path);
        dest.writeString(high);
        dest.writeString(buy4price);
        dest.writeString(sell3amount);
        dest.writeString(buy4amount);
        dest.writeString(openToday);
        dest.writeString(quoteDateTime);
        dest.writeString(buy1amount);
        dest.writeString(buy3price);
        dest.writeString(riseDown);
        dest.writeLong(volume);
        dest.writeString(buy5amount);
        dest.writeString(sell2amount);
        dest.writeString(amountComparePercentage);
        dest.writeLong(totalShare);
        dest.writeLong(amountCompare);
        dest.writeString(buy2amount);
        dest.writeString(riseUp);
        dest.writeLong(B);
        dest.writeString(sell5amount);
        dest.writeString(avgPrice);
        dest.writeString(range);
        dest.writeString(stockDetail);
        dest.writeString(sell3price);
        dest.writeString(current);
        dest.writeString(amplitude);
        dest.writeString(stockName);
        dest.writeString(S);
        dest.writeString(rangeAmount);
        dest.writeString(low);
        dest.writeString(buy1price);
        // suspensionInd, isDelist and isIndex are written as 4-byte ints; widening any of them to
        // long means changing both this write and the matching read in the constructor.
        dest.writeInt(suspensionInd);
        dest.writeString(clusterName);
        dest.writeString(close);
        dest.writeString(quoteDate);
        dest.writeString(sell4price);
        dest.writeLong(tradableValue);
        dest.writeLong(amount);
        dest.writeString(sell2price);
        dest.writeString(closeYesterday);
        dest.writeString(sell1amount);
        dest.writeString(sell4amount);
        dest.writeString(sell5price);
        dest.writeLong(marketValue);
        dest.writeLong(tradableStock);
        dest.writeString(buy3amount);
        dest.writeString(pb);
        dest.writeString(entityNodeId);
        dest.writeString(pe);
        dest.writeString(turnoverRate);
        dest.writeString(stockId);
        dest.writeInt(isDelist);
        dest.writeString(buy2price);
        dest.writeString(open);
        dest.writeInt(isIndex);
        dest.writeString(name);
    }
}
