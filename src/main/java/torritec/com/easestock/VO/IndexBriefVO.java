package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Both dailyIncomeRange and todayIndex cross the Parcel.
 */
public class IndexBriefVO implements Parcelable{

    // 昨日盈亏率区间 （昨日收益率）
    private String dailyIncomeRange = "";

    // 几日几时几分
    private String todayIndex = "";

    public IndexBriefVO() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them.
     */
    public IndexBriefVO(Parcel in){
        dailyIncomeRange = in.readString();
        todayIndex = in.readString();
    }

    public static final Creator<IndexBriefVO> CREATOR = new Creator<IndexBriefVO>() {
        @Override
        public IndexBriefVO[] newArray(int size) {
            return new IndexBriefVO[size];
        }

        @Override
        public IndexBriefVO createFromParcel(Parcel parcel) {
            return new IndexBriefVO(parcel);
        }

    };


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

    /**
     * Writes two strings. The Parcel constructor must read exactly those values, in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dailyIncomeRange);
        dest.writeString(todayIndex);
    }
    public String getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(String todayIndex) {
        this.todayIndex = todayIndex;
    }
}
