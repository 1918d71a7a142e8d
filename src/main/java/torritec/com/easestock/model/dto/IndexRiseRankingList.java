/*
 * Wraps a ranked list of ItemRiseListEntity items so it can be passed through an Android Parcel.
 * writeToParcel writes only that list, and the Parcel constructor rebuilds it with
 * ItemRiseListEntity.CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class IndexRiseRankingList extends IsLoginedModel implements Parcelable {

    public List<ItemRiseListEntity> itemRiseList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.itemRiseList);
    }

    public IndexRiseRankingList() {
    }

    /**
     * Reads back the single list written by writeToParcel, and a list written as null comes back
     * null.
     */
    protected IndexRiseRankingList(Parcel in) {
        this.itemRiseList = in.createTypedArrayList(ItemRiseListEntity.CREATOR);
    }

    public static final Parcelable.Creator<IndexRiseRankingList> CREATOR = new Parcelable.Creator<IndexRiseRankingList>() {
        @Override
        public IndexRiseRankingList createFromParcel(Parcel source) {
            return new IndexRiseRankingList(source);
        }

        @Override
        public IndexRiseRankingList[] newArray(int size) {
            return new IndexRiseRankingList[size];
        }
    };
}
