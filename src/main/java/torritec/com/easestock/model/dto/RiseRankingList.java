/*
 * Holds only a ranked list of StockBasicInfo rows and moves it through an Android Parcel.
 * writeToParcel and the Parcel constructor each handle just that one list.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class RiseRankingList extends IsLoginedModel implements Parcelable {
    public List<StockBasicInfo> rankResultList;

    public RiseRankingList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rankResultList);
    }

    protected RiseRankingList(Parcel in) {
        // createTypedArrayList reads the length written by writeTypedList and builds each row with
        // StockBasicInfo.CREATOR. It yields null if the list was null when written.
        this.rankResultList = in.createTypedArrayList(StockBasicInfo.CREATOR);
    }

    public static final Creator<RiseRankingList> CREATOR = new Creator<RiseRankingList>() {
        @Override
        public RiseRankingList createFromParcel(Parcel source) {
            return new RiseRankingList(source);
        }

        @Override
        public RiseRankingList[] newArray(int size) {
            return new RiseRankingList[size];
        }
    };
}
