/*
 * Groups four MonitorFundsDto blocks, two inflow and two outflow for small and medium stocks, and
 * copies them through a Parcel as nested parcelables; each block carries its own total, type id
 * and list.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.model.IsLoginedModel;

public class MarketMonitorFundsDto extends IsLoginedModel implements Parcelable{
    public MonitorFundsDto smallStockInFlow;
    public MonitorFundsDto smallStockOutFlow;
    public MonitorFundsDto mediumStockInFlow;
    public MonitorFundsDto mediumStockOutFlow;

    public MarketMonitorFundsDto() {
    }

    /**
     * Read order matches writeToParcel; the four fields share a type, so any change in order
     * silently swaps blocks.
     */
    protected MarketMonitorFundsDto(Parcel in) {
        this.smallStockInFlow = in.readParcelable(MonitorFundsDto.class.getClassLoader());
        this.smallStockOutFlow = in.readParcelable(MonitorFundsDto.class.getClassLoader());
        this.mediumStockInFlow = in.readParcelable(MonitorFundsDto.class.getClassLoader());
        this.mediumStockOutFlow = in.readParcelable(MonitorFundsDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each block may be null; writeParcelable stores a null marker that readParcelable turns
        // back into null.
        dest.writeParcelable(this.smallStockInFlow, flags);
        dest.writeParcelable(this.smallStockOutFlow, flags);
        dest.writeParcelable(this.mediumStockInFlow, flags);
        dest.writeParcelable(this.mediumStockOutFlow, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MarketMonitorFundsDto> CREATOR = new Parcelable.Creator<MarketMonitorFundsDto>() {
        @Override
        public MarketMonitorFundsDto createFromParcel(Parcel source) {
            return new MarketMonitorFundsDto(source);
        }

        @Override
        public MarketMonitorFundsDto[] newArray(int size) {
            return new MarketMonitorFundsDto[size];
        }
    };
}
