/*
 * Wraps a total count and a list of HardenRelatedStockListEntity items in an IsLoginedModel
 * subclass that can be sent through a Parcel. writeToParcel writes total and then the list. The
 * Parcel constructor, reached via CREATOR, reads them in that order and leaves each item to the
 * entity's own CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

/**
 * 描述： 3度命中关联股票类
 *
 */
public class HardenRelatedStockList extends IsLoginedModel implements Parcelable {

    /**
     * 总条数
     */
    public int total;

    public List<HardenRelatedStockListEntity> hardenRelatedStockList;

    public static final Creator<HardenRelatedStockList> CREATOR = new Creator<HardenRelatedStockList>() {
        @Override
        public HardenRelatedStockList createFromParcel(Parcel source) {
            return new HardenRelatedStockList(source);
        }

        @Override
        public HardenRelatedStockList[] newArray(int size) {
            return new HardenRelatedStockList[size];
        }
    };

    public HardenRelatedStockList() {

    }

    protected HardenRelatedStockList(Parcel in) {
        this.total = in.readInt();
        // total is read separately from the list and is never checked against the list's size.
        this.hardenRelatedStockList = in.createTypedArrayList(HardenRelatedStockListEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(hardenRelatedStockList);
    }

}
