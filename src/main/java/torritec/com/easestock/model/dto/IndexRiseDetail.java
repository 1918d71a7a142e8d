/*
 * Wraps a list of per-stock rise rows, each with name, id, close prices, a suspension flag and
 * rise values, for passing through an Android Parcel. Only the list is written and read back, via
 * writeTypedList and IndexRiseDetailListEntity.CREATOR. Each row's getRise returns range unless
 * StringUtil.isEmptyString reports it empty, and otherwise the private rise value.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;
import torritec.com.easestock.utils.StringUtil;

public class IndexRiseDetail extends IsLoginedModel implements Parcelable {

    public List<IndexRiseDetailListEntity> IndexRiseDetailList;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing beyond the list, so the Parcel constructor reads that single list and nothing
     * else.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.IndexRiseDetailList);
    }

    public IndexRiseDetail() {
    }

    protected IndexRiseDetail(Parcel in) {
        this.IndexRiseDetailList = in.createTypedArrayList(IndexRiseDetailListEntity.CREATOR);
    }

    /**
     * Rebuilds the wrapper through the protected constructor. Android finds it by the field name
     * CREATOR.
     */
    public static final Parcelable.Creator<IndexRiseDetail> CREATOR = new Parcelable.Creator<IndexRiseDetail>() {
        @Override
        public IndexRiseDetail createFromParcel(Parcel source) {
            return new IndexRiseDetail(source);
        }

        @Override
        public IndexRiseDetail[] newArray(int size) {
            return new IndexRiseDetail[size];
        }
    };

    /**
     * Row fields are parceled as stockName, suspensionInd, closeYesterday, stockId, rise, range,
     * close, and the Parcel constructor reads them back in that same order.
     */
    public static class IndexRiseDetailListEntity  implements Parcelable{
        public String stockName;
        public int suspensionInd;
        public String closeYesterday;
        public String stockId;
        private String rise;
        public String range;
        public String close;

        public IndexRiseDetailListEntity() {
        }

        protected IndexRiseDetailListEntity(Parcel in) {
            this.stockName = in.readString();
            this.suspensionInd = in.readInt();
            this.closeYesterday = in.readString();
            this.stockId = in.readString();
            this.rise = in.readString();
            this.range = in.readString();
            this.close = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stockName);
            dest.writeInt(this.suspensionInd);
            dest.writeString(this.closeYesterday);
            dest.writeString(this.stockId);
            dest.writeString(this.rise);
            dest.writeString(this.range);
            dest.writeString(this.close);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IndexRiseDetailListEntity> CREATOR = new Creator<IndexRiseDetailListEntity>() {
            @Override
            public IndexRiseDetailListEntity createFromParcel(Parcel source) {
                return new IndexRiseDetailListEntity(source);
            }

            @Override
            public IndexRiseDetailListEntity[] newArray(int size) {
                return new IndexRiseDetailListEntity[size];
            }
        };

        public String getRise() {
            // 如果range字段字符串不为空，则用range字段；否则用rise字段
            return StringUtil.isEmptyString(range) ? rise : range;
        }

        /**
         * Does not touch range, so afterwards getRise still returns range unless
         * StringUtil.isEmptyString reports it empty.
         */
        public void setRise(String rise) {
            this.rise = rise;
        }
    }
}
