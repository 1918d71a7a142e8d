/*
 * The same stock search row as SearchStockListInfo, but with private fields behind getters and
 * setters and no stockName field. Its Parcel layout is six strings and two ints. The two row types
 * therefore can't be swapped in a Parcel: reading one with the other's CREATOR misaligns every
 * field from the third one on.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 条件搜索个股信息
 */
public class SearchStockListVO implements Parcelable {


    private String symbol ="";
    private String name ="";
    private String stockId ="";
    private int suspensionInd = 0;// 个股是否停牌 0,否;1,是
    private String current ="0.00";// 当前价格
    private String range = "0.00";// 涨跌
    private String proportion ="0.00";// 涨跌幅
    /**
     * Has no initializer, so it stays 0 (not delisted) until setIsDelist is called.
     */
    private int isDelist;// 是否退市,1是0否

    public String getSymbol() {
        return symbol;
    }

    /**
     * The setters store whatever they are given, including null; nothing keeps the string
     * defaults.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public int getSuspensionInd() {
        return suspensionInd;
    }

    public void setSuspensionInd(int suspensionInd) {
        this.suspensionInd = suspensionInd;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public int getIsDelist() {
        return isDelist;
    }

    public void setIsDelist(int isDelist) {
        this.isDelist = isDelist;
    }

    public SearchStockListVO(){

    }

    /**
     * This constructor is public, unlike the protected Parcel constructors of the other models. It
     * reads the six strings and two ints in the order writeToParcel writes them.
     */
    public SearchStockListVO(Parcel in) {
        symbol = in.readString();
        name = in.readString();
        stockId = in.readString();
        suspensionInd = in.readInt();
        current = in.readString();
        range = in.readString();
        proportion = in.readString();
        isDelist = in.readInt();
    }

    public static final Creator<SearchStockListVO> CREATOR = new Creator<SearchStockListVO>() {
        @Override
        public SearchStockListVO[] newArray(int size) {
            return new SearchStockListVO[size];
        }

        @Override
        public SearchStockListVO createFromParcel(Parcel in) {
            return new SearchStockListVO(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads are positional and carry no field tags, so any change here needs the same change
        // in the Parcel constructor.
        dest.writeString(symbol);
        dest.writeString(name);
        dest.writeString(stockId);
        dest.writeInt(suspensionInd);
        dest.writeString(current);
        dest.writeString(range);
        dest.writeString(proportion);
        dest.writeInt(isDelist);
    }
}
