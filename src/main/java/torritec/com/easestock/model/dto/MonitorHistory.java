/*
 * Holds a count and a list of dated stock counts, and lets both pass through an Android Parcel.
 * writeToParcel writes total and then the typed list. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Each list element is written and rebuilt by the
 * nested entity's own writeToParcel and CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class MonitorHistory extends IsLoginedModel implements Parcelable {

    public int total;
    public List<HistoryDateListEntity> historyDateList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeTypedList marks a null list with -1, so createTypedArrayList later returns null
        // rather than an empty list, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.historyDateList);
    }

    public MonitorHistory() {
    }

    /**
     * Reads must follow the exact order and types of writeToParcel, or every later value is read
     * from the wrong offset.
     */
    protected MonitorHistory(Parcel in) {
        this.total = in.readInt();
        this.historyDateList = in.createTypedArrayList(HistoryDateListEntity.CREATOR);
    }

    public static final Creator<MonitorHistory> CREATOR = new Creator<MonitorHistory>() {
        @Override
        public MonitorHistory createFromParcel(Parcel source) {
            return new MonitorHistory(source);
        }

        @Override
        public MonitorHistory[] newArray(int size) {
            return new MonitorHistory[size];
        }
    };

    public static class HistoryDateListEntity implements Parcelable {

        public String date;
        public int stockNum;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeInt(this.stockNum);
        }

        public HistoryDateListEntity() {
        }

        /**
         * Reads date before stockNum, matching the string-then-int order of writeToParcel above.
         */
        protected HistoryDateListEntity(Parcel in) {
            this.date = in.readString();
            this.stockNum = in.readInt();
        }

        public static final Creator<HistoryDateListEntity> CREATOR = new Creator<HistoryDateListEntity>() {
            @Override
            public HistoryDateListEntity createFromParcel(Parcel source) {
                return new HistoryDateListEntity(source);
            }

            @Override
            public HistoryDateListEntity[] newArray(int size) {
                return new HistoryDateListEntity[size];
            }
        };
    }
}
