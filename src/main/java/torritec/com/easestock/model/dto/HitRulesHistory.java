/*
 * Holds a total and a list of dates, each with a hit count, and lets both the outer object and
 * each HistoryDateListEntity pass through a Parcel. writeToParcel writes total and then the list.
 * The Parcel constructor, called through CREATOR, reads them in the same order and rebuilds
 * entries through the nested CREATOR. This nested HistoryDateListEntity is a class of its own,
 * separate from the one in HardenStockHistory; its count field is hitNum.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

/**
 * 命中规则列表页-命中公司列表历史数据DTO
 */
public class HitRulesHistory extends IsLoginedModel implements Parcelable {
    /**
     * 总数
     */
    public int total;

    /**
     * 历史列表日期
     */
    public List<HistoryDateListEntity> historyDateList;

    public static final Creator<HitRulesHistory> CREATOR = new Creator<HitRulesHistory>() {
        @Override
        public HitRulesHistory createFromParcel(Parcel source) {
            return new HitRulesHistory(source);
        }

        @Override
        public HitRulesHistory[] newArray(int size) {
            return new HitRulesHistory[size];
        }
    };
    public HitRulesHistory(){

    }

    protected HitRulesHistory(Parcel in) {
        this.total = in.readInt();
        // Uses this class's own nested CREATOR, not HardenStockHistory's. A null list written
        // earlier is read back as null.
        this.historyDateList = in.createTypedArrayList(HistoryDateListEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.historyDateList);
    }

    /**
     * Parcelable so that each dated entry can be rebuilt by createTypedArrayList in the outer
     * constructor.
     */
    public static class HistoryDateListEntity implements Parcelable {
        /**
         * 日期
         */
        public String date;
        /**
         * 当天命中股票个数
         */
        public int hitNum;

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

        public HistoryDateListEntity() {
        }

        protected HistoryDateListEntity(Parcel in) {
            this.date = in.readString();
            this.hitNum = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * date is written before hitNum, and the constructor reads them in the same order.
         * Swapping the order on either side would read the count from string data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeInt(this.hitNum);
        }
    }
}
