/*
 * Holds one monitor block, made of a total, a type id, an update time string and a list of
 * per-stock rows, and copies it through a Parcel. Rows are MonitorFundsListEntity objects written
 * as a typed list. The nested class keeps rise private and exposes it through getRise, which
 * prefers range when that holds a value.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;
import torritec.com.easestock.utils.StringUtil;

public class MonitorFundsDto extends IsLoginedModel implements Parcelable {
    public int total;
    public int typeId;
    /**
     * The empty-string default applies only to the no-arg constructor; the Parcel constructor
     * replaces it with whatever string was written, including null.
     */
    public String updateTime = "";
    public List<MonitorFundsListEntity> monitorFundsList;

    public MonitorFundsDto() {
    }

    protected MonitorFundsDto(Parcel in) {
        this.total = in.readInt();
        this.typeId = in.readInt();
        this.updateTime = in.readString();
        // The typed list comes last, after the two ints and the string, matching writeToParcel.
        this.monitorFundsList = in.createTypedArrayList(MonitorFundsListEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.typeId);
        dest.writeString(this.updateTime);
        dest.writeTypedList(this.monitorFundsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MonitorFundsDto> CREATOR = new Parcelable.Creator<MonitorFundsDto>() {
        @Override
        public MonitorFundsDto createFromParcel(Parcel source) {
            return new MonitorFundsDto(source);
        }

        @Override
        public MonitorFundsDto[] newArray(int size) {
            return new MonitorFundsDto[size];
        }
    };

    /**
     * One stock row with text quote fields, a long inflow and two candidate change values, range
     * and rise.
     */
    public static class MonitorFundsListEntity implements Parcelable {
        public String path;
        public String current;
        public String stockName;
        public String entityNodeId;
        public String closeYesterday;
        public String clusterName;
        public String stockId;
        public long inflow;
        private String rise;
        public String range;//主要看这个
        public String close;


        public MonitorFundsListEntity() {
        }

        /**
         * Eleven reads in the same order as the eleven writes below; inflow is the only long among
         * strings, so its slot must not move.
         */
        protected MonitorFundsListEntity(Parcel in) {
            this.path = in.readString();
            this.current = in.readString();
            this.stockName = in.readString();
            this.entityNodeId = in.readString();
            this.closeYesterday = in.readString();
            this.clusterName = in.readString();
            this.stockId = in.readString();
            this.inflow = in.readLong();
            // The private rise field is still written and read raw here, so getRise's fallback
            // logic applies only when callers read it, not to what the Parcel stores.
            this.rise = in.readString();
            this.range = in.readString();
            this.close = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.path);
            dest.writeString(this.current);
            dest.writeString(this.stockName);
            dest.writeString(this.entityNodeId);
            dest.writeString(this.closeYesterday);
            dest.writeString(this.clusterName);
            dest.writeString(this.stockId);
            dest.writeLong(this.inflow);
            dest.writeString(this.rise);
            dest.writeString(this.range);
            dest.writeString(this.close);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<MonitorFundsListEntity> CREATOR = new Parcelable.Creator<MonitorFundsListEntity>() {
            @Override
            public MonitorFundsListEntity createFromParcel(Parcel source) {
                return new MonitorFundsListEntity(source);
            }

            @Override
            public MonitorFundsListEntity[] newArray(int size) {
                return new MonitorFundsListEntity[size];
            }
        };

        /**
         * Returns range unless StringUtil.isEmptyString reports it as empty, and in that case
         * falls back to rise; so if range holds "2.5" and rise holds "0.8", the caller gets "2.5",
         * and rise is seen only when range fails that check.
         */
        public String getRise() {
            return !StringUtil.isEmptyString(range) ? range : rise;
        }

        /**
         * Sets only the fallback value; if range holds a value, getRise will still return range
         * and ignore what is set here.
         */
        public void setRise(String rise) {
            this.rise = rise;
        }

    }
}
