/*
 * Holds one stock's ranking and rise figures over 5, 20 and 120 days, together with its theme and
 * entity identifiers, all as text. It is passed through a Parcel as eleven strings, and the Parcel
 * constructor reads them back in the order writeToParcel writes them.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseRankInfoItem implements Parcelable {
    public String date; //日期
    public String rank120Days; //120天排名
    public String entityNodeId; //实体Id
    public String stockName; //股票名称
    public String rank20Days; //20天排名
    public String rise5Days; //5天涨幅
    public String rise20Days; //20天涨幅
    public String clusterName; //主题名称
    public String stockId; //股票代码
    public String rise120Days; //120天涨幅
    public String rank5Days; //5天排名

    /**
     * Every field starts as an empty string, so a blank row shows empty text rather than null.
     */
    public RiseRankInfoItem(){
        date = "";
        rank120Days = "";
        entityNodeId = "";
        stockName = "";
        rank20Days = "";
        rise5Days = "";
        rise20Days = "";
        clusterName = "";
        stockId = "";
        rise120Days = "";
        rank5Days = "";
    }

    /**
     * All eleven values are strings, so only their order matters here. Reading rise5Days before
     * rank20Days, for example, would swap those two values.
     */
    protected RiseRankInfoItem(Parcel in) {
        this.date = in.readString();
        this.rank120Days = in.readString();
        this.entityNodeId = in.readString();
        this.stockName = in.readString();
        this.rank20Days = in.readString();
        this.rise5Days = in.readString();
        this.rise20Days = in.readString();
        this.clusterName = in.readString();
        this.stockId = in.readString();
        this.rise120Days = in.readString();
        this.rank5Days = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the Parcel layout that the Parcel constructor depends on. A new
     * field must go at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.rank120Days);
        dest.writeString(this.entityNodeId);
        dest.writeString(this.stockName);
        dest.writeString(this.rank20Days);
        dest.writeString(this.rise5Days);
        dest.writeString(this.rise20Days);
        dest.writeString(this.clusterName);
        dest.writeString(this.stockId);
        dest.writeString(this.rise120Days);
        dest.writeString(this.rank5Days);
    }

    public static final Creator<RiseRankInfoItem> CREATOR = new RiseRankInfoItemCreator();
}
