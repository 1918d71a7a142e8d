/*
 * Carries a count, a type id, an update time and a list of stock rows, and serialises them through
 * an Android Parcel. The Parcel constructor and writeToParcel handle the four fields in the same
 * order. Each row is written and rebuilt by MonitorHugeListEntity's own methods and CREATOR. Each
 * row keeps two change values, rise and range, and exposes one of them through getRise.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;
import torritec.com.easestock.utils.StringUtil;

public class MonitorHugeDto extends IsLoginedModel implements Parcelable {
    public MonitorHugeDto() {
        super();
    }

    public int total;
    public int typeId;
    public String updateTime;
    public List<MonitorHugeListEntity> monitorHugeList;

    protected MonitorHugeDto(Parcel in) {
        total = in.readInt();
        typeId = in.readInt();
        updateTime = in.readString();
        monitorHugeList = in.createTypedArrayList(MonitorHugeListEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(typeId);
        dest.writeString(updateTime);
        dest.writeTypedList(monitorHugeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MonitorHugeDto> CREATOR = new Creator<MonitorHugeDto>() {
        @Override
        public MonitorHugeDto createFromParcel(Parcel in) {
            return new MonitorHugeDto(in);
        }

        @Override
        public MonitorHugeDto[] newArray(int size) {
            return new MonitorHugeDto[size];
        }
    };

    /**
     * True only when total is 0 and the list is null. For example, total 0 with an empty, non-null
     * list returns false, and so does a non-zero total with a null list.
     */
    public boolean isEmpty() {
        return total == 0 && monitorHugeList == null;
    }

    public static class MonitorHugeListEntity implements Parcelable {

        public MonitorHugeListEntity() {

        }

        public String path;
        public String current;
        public String stockName;
        public String entityNodeId;
        public String closeYesterday;
        public int buy;
        public int sell;
        public String clusterName;
        public String stockId;
        /**
         * Private, so reads go through getRise, which can substitute range for it.
         */
        private String rise;
        public String range;


        // range takes precedence over rise when it is set
        public String getRise() {
            // When StringUtil.isEmptyString reports range as not empty, for example "0.5", that
            // value is returned whatever rise holds. Otherwise the raw rise field is returned, and
            // it may itself be null.
            return !StringUtil.isEmptyString(range) ? range : rise;
        }

        public void setRise(String rise) {
            this.rise = rise;
        }

        /**
         * The read order must match writeToParcel exactly: nine strings and two ints, with buy and
         * sell coming between closeYesterday and clusterName.
         */
        protected MonitorHugeListEntity(Parcel in) {
            path = in.readString();
            current = in.readString();
            stockName = in.readString();
            entityNodeId = in.readString();
            closeYesterday = in.readString();
            buy = in.readInt();
            sell = in.readInt();
            clusterName = in.readString();
            stockId = in.readString();
            rise = in.readString();
            range = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(current);
            dest.writeString(stockName);
            dest.writeString(entityNodeId);
            dest.writeString(closeYesterday);
            dest.writeInt(buy);
            dest.writeInt(sell);
            dest.writeString(clusterName);
            dest.writeString(stockId);
            // Both rise and range are written separately, so the fallback in getRise still works
            // after the object is rebuilt from a Parcel.
            dest.writeString(rise);
            dest.writeString(range);
        }


        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MonitorHugeListEntity> CREATOR = new Creator<MonitorHugeListEntity>() {
            @Override
            public MonitorHugeListEntity createFromParcel(Parcel in) {
                return new MonitorHugeListEntity(in);
            }

            @Override
            public MonitorHugeListEntity[] newArray(int size) {
                return new MonitorHugeListEntity[size];
            }
        };
    }

}
