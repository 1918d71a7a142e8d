/*
 * Parcelable wrapper around a list of MyInvestmentItem, flattened with writeTypedList and rebuilt
 * with createTypedArrayList through the item's CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's investment chances.
 */
public class MyInvestChanceListInfo implements Parcelable {
    /**
     * Starts empty so a freshly built object never holds null; the Parcel constructor replaces it.
     */
    public List<MyInvestmentItem> investChanceList = new ArrayList<>();

    public MyInvestChanceListInfo() {
    }

    protected MyInvestChanceListInfo(Parcel in) {
        // A null list written by writeTypedList comes back as null, not empty, so in that case the
        // initial empty list is not kept.
        investChanceList = in.createTypedArrayList(MyInvestmentItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(investChanceList);
    }

    public static final Creator<MyInvestChanceListInfo> CREATOR = new Creator<MyInvestChanceListInfo>() {
        @Override
        public MyInvestChanceListInfo createFromParcel(Parcel in) {
            return new MyInvestChanceListInfo(in);
        }

        @Override
        public MyInvestChanceListInfo[] newArray(int size) {
            return new MyInvestChanceListInfo[size];
        }
    };
}
