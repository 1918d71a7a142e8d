/*
 * Carries two strings, a daily income range and a today index, and passes them through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexBriefVO implements Parcelable {
    private String dailyIncomeRange = "";
    private String todayIndex = "";

    public IndexBriefVO() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: dailyIncomeRange first, then
     * todayIndex.
     */
    public IndexBriefVO(Parcel in) {
        dailyIncomeRange = in.readString();
        todayIndex = in.readString();
    }

    public String getDailyIncomeRange() {
        return dailyIncomeRange;
    }

    public void setDailyIncomeRange(String dailyIncomeRange) {
        this.dailyIncomeRange = dailyIncomeRange;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dailyIncomeRange);
        dest.writeString(todayIndex);

    }
    public static final Creator<IndexBriefVO> CREATOR = new IndexBriefVOCreator();

    public String getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(String todayIndex) {
        this.todayIndex = todayIndex;
    }
}
