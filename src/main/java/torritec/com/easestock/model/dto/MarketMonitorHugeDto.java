/*
 * Groups four MonitorHugeDto blocks, split into two trade classes for small and medium stocks, and
 * passes them through a Parcel as nested parcelables behind one CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.model.IsLoginedModel;

/**
 * 大盘监控大单实时交易
 */
public class MarketMonitorHugeDto extends IsLoginedModel implements Parcelable {
    public MonitorHugeDto smallStockTradeXL;
    public MonitorHugeDto smallStockTradeL;
    public MonitorHugeDto mediumStockTradeXL;
    public MonitorHugeDto mediumStockTradeL;

    public MarketMonitorHugeDto() {
    }

    /**
     * All four fields have the same type, so only their position in the stream tells them apart;
     * this order must stay equal to writeToParcel.
     */
    protected MarketMonitorHugeDto(Parcel in) {
        this.smallStockTradeXL = in.readParcelable(MonitorHugeDto.class.getClassLoader());
        this.smallStockTradeL = in.readParcelable(MonitorHugeDto.class.getClassLoader());
        this.mediumStockTradeXL = in.readParcelable(MonitorHugeDto.class.getClassLoader());
        this.mediumStockTradeL = in.readParcelable(MonitorHugeDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are allowed here: writeParcelable writes a marker and the matching readParcelable
        // returns null.
        dest.writeParcelable(this.smallStockTradeXL, flags);
        dest.writeParcelable(this.smallStockTradeL, flags);
        dest.writeParcelable(this.mediumStockTradeXL, flags);
        dest.writeParcelable(this.mediumStockTradeL, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MarketMonitorHugeDto> CREATOR = new Parcelable.Creator<MarketMonitorHugeDto>() {
        @Override
        public MarketMonitorHugeDto createFromParcel(Parcel source) {
            return new MarketMonitorHugeDto(source);
        }

        @Override
        public MarketMonitorHugeDto[] newArray(int size) {
            return new MarketMonitorHugeDto[size];
        }
    };
}
