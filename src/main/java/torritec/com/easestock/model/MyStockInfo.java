/*
 * Holds three lists of stock-related items and moves them across Android Parcels. writeToParcel
 * and the Parcel constructor handle the lists in the same order: myStockList, then indexList, then
 * stockList. That order must match on both sides for a read to rebuild the object.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyStockInfo implements Parcelable {
    public List<StockAlarmRuleItem> myStockList = new ArrayList<>();
    public List<RelateStockItem> indexList = new ArrayList<>();
    public List<RelateStockItem> stockList = new ArrayList<>();

    public MyStockInfo() {
    }

    protected MyStockInfo(Parcel in) {
        // createTypedArrayList rebuilds each element through its CREATOR. A list written as null
        // comes back as null, replacing the empty default.
        myStockList = in.createTypedArrayList(StockAlarmRuleItem.CREATOR);
        indexList = in.createTypedArrayList(RelateStockItem.CREATOR);
        stockList = in.createTypedArrayList(RelateStockItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myStockList);
        dest.writeTypedList(indexList);
        dest.writeTypedList(stockList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyStockInfo> CREATOR = new Creator<MyStockInfo>() {
        @Override
        public MyStockInfo createFromParcel(Parcel in) {
            return new MyStockInfo(in);
        }

        @Override
        public MyStockInfo[] newArray(int size) {
            return new MyStockInfo[size];
        }
    };
}
