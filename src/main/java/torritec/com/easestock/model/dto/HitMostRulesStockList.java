/*
 * Carries a total and a list of HitRulesStock items so they can be parcelled between Android
 * components. writeToParcel writes total and then the list. The Parcel constructor, reached via
 * CREATOR, reads them in that order and rebuilds each item with HitRulesStock.CREATOR, so that
 * type's own write and read must also agree.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

/**
 * 命中规则最多的公司列表-列表DTO
 *
 */
public class HitMostRulesStockList extends IsLoginedModel implements Parcelable {

    public int total;

    public List<HitRulesStock> hitMostRulesStockList;

    public HitMostRulesStockList(){

    }

    protected HitMostRulesStockList(Parcel in) {
        this.total = in.readInt();
        // A null list written by writeTypedList is read back as null rather than empty.
        this.hitMostRulesStockList = in.createTypedArrayList(HitRulesStock.CREATOR);
    }

    public static final Creator<HitMostRulesStockList> CREATOR = new Creator<HitMostRulesStockList>() {
        @Override
        public HitMostRulesStockList createFromParcel(Parcel source) {
            return new HitMostRulesStockList(source);
        }

        @Override
        public HitMostRulesStockList[] newArray(int size) {
            return new HitMostRulesStockList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(hitMostRulesStockList);
    }

}
