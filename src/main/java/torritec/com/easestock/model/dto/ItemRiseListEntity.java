/*
 * Describes one ranked item with its name, ids, rise and drop counts, page and image links, and a
 * nested summary of the stock that rose most, and moves it through an Android Parcel. Seventeen
 * fields are written in a fixed order and read back in that order by the Parcel constructor. The
 * nested MostRiseStockInfoEntity is written with its class name and resolved with its own class
 * loader. Both the item and the nested entry expose rise only through getRise, which prefers
 * range.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.utils.StringUtil;

public class ItemRiseListEntity implements Parcelable {

    public String date;
    public String maxRise;
    public MostRiseStockInfoEntity mostRiseStockInfo;
    public String maxRiseStockName;
    public long itemId;
    public String path;
    public String maxRiseStockAmount;
    public String itemName;
    public String entityNodeId;
    public String maxRiseStockId;
    public String clusterName;
    public int dropCount;
    public int riseCount;
    private String rise;
    public String range;
    public String pageURL;
    public String imageURL;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.maxRise);
        // writeParcelable records the object's class name before its fields. A null entry is
        // written as null and read back as null, so mostRiseStockInfo may be absent after a round
        // trip.
        dest.writeParcelable(this.mostRiseStockInfo, flags);
        dest.writeString(this.maxRiseStockName);
        dest.writeLong(this.itemId);
        dest.writeString(this.path);
        dest.writeString(this.maxRiseStockAmount);
        dest.writeString(this.itemName);
        dest.writeString(this.entityNodeId);
        dest.writeString(this.maxRiseStockId);
        dest.writeString(this.clusterName);
        dest.writeInt(this.dropCount);
        dest.writeInt(this.riseCount);
        dest.writeString(this.rise);
        dest.writeString(this.range);
        dest.writeString(this.pageURL);
        dest.writeString(this.imageURL);
    }

    public ItemRiseListEntity() {
    }

    /**
     * Must mirror writeToParcel field by field, because inserting a field on one side alone
     * misaligns every read that follows it.
     */
    protected ItemRiseListEntity(Parcel in) {
        this.date = in.readString();
        this.maxRise = in.readString();
        // The class loader lets Parcel find MostRiseStockInfoEntity by the class name stored at
        // write time.
        this.mostRiseStockInfo = in.readParcelable(MostRiseStockInfoEntity.class.getClassLoader());
        this.maxRiseStockName = in.readString();
        this.itemId = in.readLong();
        this.path = in.readString();
        this.maxRiseStockAmount = in.readString();
        this.itemName = in.readString();
        this.entityNodeId = in.readString();
        this.maxRiseStockId = in.readString();
        this.clusterName = in.readString();
        this.dropCount = in.readInt();
        this.riseCount = in.readInt();
        this.rise = in.readString();
        this.range = in.readString();
        this.pageURL = in.readString();
        this.imageURL = in.readString();
    }

    public static final Creator<ItemRiseListEntity> CREATOR = new Creator<ItemRiseListEntity>() {
        @Override
        public ItemRiseListEntity createFromParcel(Parcel source) {
            return new ItemRiseListEntity(source);
        }

        @Override
        public ItemRiseListEntity[] newArray(int size) {
            return new ItemRiseListEntity[size];
        }
    };

    public String getRise() {
        // 如果range字段字符串不为空，则用range字段；否则用rise字段
        return StringUtil.isEmptyString(range) ? rise : range;
    }

    /**
     * Sets only rise, so getRise keeps returning range while StringUtil.isEmptyString reports
     * range non-empty.
     */
    public void setRise(String rise) {
        this.rise = rise;
    }

    /**
     * Summary of the item's top-rising stock. rangeAmount and range are separate strings, and its
     * four fields are parceled in declaration order.
     */
    public static class MostRiseStockInfoEntity implements Parcelable {

        public String stockName;
        public String rangeAmount;
        private String rise;
        public String range;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stockName);
            dest.writeString(this.rangeAmount);
            dest.writeString(this.rise);
            dest.writeString(this.range);
        }

        public MostRiseStockInfoEntity() {
        }

        protected MostRiseStockInfoEntity(Parcel in) {
            this.stockName = in.readString();
            this.rangeAmount = in.readString();
            this.rise = in.readString();
            this.range = in.readString();
        }

        /**
         * readParcelable in ItemRiseListEntity reaches this field through the stored class name to
         * rebuild the nested entry.
         */
        public static final Creator<MostRiseStockInfoEntity> CREATOR = new Creator<MostRiseStockInfoEntity>() {
            @Override
            public MostRiseStockInfoEntity createFromParcel(Parcel source) {
                return new MostRiseStockInfoEntity(source);
            }

            @Override
            public MostRiseStockInfoEntity[] newArray(int size) {
                return new MostRiseStockInfoEntity[size];
            }
        };

        public String getRise() {
            // 如果range字段字符串不为空，则用range字段；否则用rise字段
            return StringUtil.isEmptyString(range) ? rise : range;
        }

        public void setRise(String rise) {
            this.rise = rise;
        }
    }
}
