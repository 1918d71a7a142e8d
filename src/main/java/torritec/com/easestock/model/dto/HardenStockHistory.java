/*
 * Carries a total and a list of dated entries, each pairing a date string with a count, and lets
 * both levels pass through a Parcel. The outer writeToParcel writes total and then the list with
 * writeTypedList. Its Parcel constructor, reached through CREATOR, reads them back in that order
 * and rebuilds each entry through HistoryDateListEntity.CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

/**
 * 描述： 3度命中股票历史数据类
 *
 */
public class HardenStockHistory extends IsLoginedModel implements Parcelable {

    public int total;

    public List<HistoryDateListEntity> historyDateList;

    public static final Creator<HardenStockHistory> CREATOR = new Creator<HardenStockHistory>() {
        @Override
        public HardenStockHistory createFromParcel(Parcel source) {
            return new HardenStockHistory(source);
        }

        @Override
        public HardenStockHistory[] newArray(int size) {
            return new HardenStockHistory[size];
        }
    };

    public HardenStockHistory() {
    }

    protected HardenStockHistory(Parcel in) {
        this.total = in.readInt();
        // A null list written by writeTypedList comes back as null, not as an empty list, so
        // callers must check before iterating.
        this.historyDateList = in.createTypedArrayList(HistoryDateListEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(historyDateList);
    }

    /**
     * Each entry parcels date and then hardenStockNum, and its Parcel constructor reads them in
     * the same order. A null date survives as null, and an unset count stays 0.
     */
    public static class HistoryDateListEntity implements Parcelable {

        public String date;
        public int hardenStockNum;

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
            this.hardenStockNum = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the constructor: a read that begins with readInt here would
            // take the count from the date's bytes.
            dest.writeString(this.date);
            dest.writeInt(this.hardenStockNum);
        }

    }


}
