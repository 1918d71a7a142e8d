/*
 * Bundles a list of weekly report items with a total count and passes both through a Parcel.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WeeklyReportListInfo implements Parcelable {
    public List<WeeklyReportItem> weeklyReportList = new ArrayList<>();
    public int total;

    /**
     * Only sets total; weeklyReportList already holds its initializer's empty list.
     */
    public WeeklyReportListInfo() {
        total = 0;
    }

    /**
     * Reads the list before total because writeToParcel writes it first. Swapping the order on one
     * side alone would misread both values.
     */
    protected WeeklyReportListInfo(Parcel in) {
        weeklyReportList = in.createTypedArrayList(WeeklyReportItem.CREATOR);
        total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(weeklyReportList);
        dest.writeInt(total);
    }

    public static final Creator<WeeklyReportListInfo> CREATOR = new Creator<WeeklyReportListInfo>() {
        @Override
        public WeeklyReportListInfo createFromParcel(Parcel in) {
            return new WeeklyReportListInfo(in);
        }

        @Override
        public WeeklyReportListInfo[] newArray(int size) {
            return new WeeklyReportListInfo[size];
        }
    };
}
