/*
 * Describes one stock by its price, delta, id, name and time, together with a list of related
 * stocks, each held as a nested RelatedStockListEntity. Both levels are Parcelable. The outer
 * writeToParcel writes its six strings and then the related list with writeTypedList, and each
 * Parcel constructor, reached through its CREATOR, reads the same fields back in the same order.
 * isEmpty reports whether the related list holds anything, and the nested getRise returns range or
 * rise, so callers read one value.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.utils.StringUtil;

public class HardenRelatedStockListEntity implements Parcelable {

    public String hardenStockDelta;
    public String entityNodeId;
    public String hardenStockPrice;
    public String hardenStockId;
    public String hardenTime;
    public String hardenStockName;
    public List<RelatedStockListEntity> relatedStockList;


    public static final Creator<HardenRelatedStockListEntity> CREATOR = new Creator<HardenRelatedStockListEntity>() {
        @Override
        public HardenRelatedStockListEntity createFromParcel(Parcel source) {
            return new HardenRelatedStockListEntity(source);
        }

        @Override
        public HardenRelatedStockListEntity[] newArray(int size) {
            return new HardenRelatedStockListEntity[size];
        }
    };

    protected HardenRelatedStockListEntity(Parcel in) {
        this.hardenStockDelta = in.readString();
        this.entityNodeId = in.readString();
        this.hardenStockPrice = in.readString();
        this.hardenStockId = in.readString();
        this.hardenTime = in.readString();
        this.hardenStockName = in.readString();
        // The nested class's CREATOR rebuilds each related stock; a list written as null is read
        // back as null, which isEmpty treats like an empty list.
        this.relatedStockList = in.createTypedArrayList(RelatedStockListEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hardenStockDelta);
        dest.writeString(this.entityNodeId);
        dest.writeString(this.hardenStockPrice);
        dest.writeString(this.hardenStockId);
        dest.writeString(this.hardenTime);
        dest.writeString(this.hardenStockName);
        dest.writeTypedList(relatedStockList);
    }

    /**
     * 判断是否有数据
     * 判断条件：关联股票列表不为空
     * @return true：无数据
     */
    public boolean isEmpty(){
        // Returns true for both a null list and an empty one, so callers need no separate null
        // check. A list of two related stocks returns false.
        return (null == relatedStockList || relatedStockList.isEmpty());
    }

    public HardenRelatedStockListEntity() {
    }

    /**
     * One related stock. Every value is a string except relatedWeight, and rise is private,
     * reached only through getRise and setRise.
     */
    public static class RelatedStockListEntity implements Parcelable {

        public String entityNodeId;
        public String relatedStockDelta;
        public String createTime;
        public String relatedStockPrice;
        public String relatedStockId;
        public String relatedStockName;
        public String range;
        private String rise;
        public String close;
        public int relatedWeight;

        public static final Creator<RelatedStockListEntity> CREATOR = new Creator<RelatedStockListEntity>() {
            @Override
            public RelatedStockListEntity createFromParcel(Parcel source) {
                return new RelatedStockListEntity(source);
            }

            @Override
            public RelatedStockListEntity[] newArray(int size) {
                return new RelatedStockListEntity[size];
            }
        };

        public RelatedStockListEntity() {
        }

        protected RelatedStockListEntity(Parcel in) {
            this.entityNodeId = in.readString();
            this.relatedStockDelta = in.readString();
            this.createTime = in.readString();
            this.relatedStockPrice = in.readString();
            this.relatedStockId = in.readString();
            this.relatedStockName = in.readString();
            this.range = in.readString();
            // The stored rise is parcelled directly, not through getRise, so both range and rise
            // survive the round trip unchanged.
            this.rise = in.readString();
            this.close = in.readString();
            this.relatedWeight = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.entityNodeId);
            dest.writeString(this.relatedStockDelta);
            dest.writeString(this.createTime);
            dest.writeString(this.relatedStockPrice);
            dest.writeString(this.relatedStockId);
            dest.writeString(this.relatedStockName);
            dest.writeString(this.range);
            dest.writeString(this.rise);
            dest.writeString(this.close);
            dest.writeInt(this.relatedWeight);
        }

        // range 不为空时优先返回 range，否则返回 rise
        public String getRise() {
            // StringUtil.isEmptyString makes the choice. With range "3.2" and rise "1.0" the
            // result is "3.2". When isEmptyString(range) is true, the stored rise is returned as
            // it is, which may itself be null.
            return StringUtil.isEmptyString(range) ? rise : range;
        }

        public void setRise(String rise) {
            // Changes only the stored rise: while range is not empty, getRise keeps returning
            // range after this call.
            this.rise = rise;
        }
    }
}
