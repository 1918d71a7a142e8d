package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only dailyIncomeRange crosses the Parcel. todayIndex is never written or read there.
 */
public class IndexBriefVO implements Parcelable{

    // 昨日盈亏率区间 （昨日收益率）
    private String dailyIncomeRange = "";

    // 几日几时几分
    private String todayIndex = "";

    public IndexBriefVO() {
    }

    /**
     * Field initializers run before this body, so an instance built from a Parcel has todayIndex =
     * "". Only dailyIncomeRange carries the sent value.
     */
    public IndexBriefVO(Parcel in){
        dailyIncomeRange = in.readString();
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
     * Writes a single string. The Parcel constructor must read exactly that one value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dailyIncomeRange);
    }
    public String getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(String todayIndex) {
        this.todayIndex = todayIndex;
    }
}
