/*
 * Builds BannerTipInfo from a parcel through its protected constructor and allocates typed arrays
 * for Android's Parcelable machinery.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerTipInfoCreator implements Parcelable.Creator<BannerTipInfo> {
    @Override
    public BannerTipInfo createFromParcel(Parcel source) {
        return new BannerTipInfo(source);
    }

    @Override
    public BannerTipInfo[] newArray(int size) {
        return new BannerTipInfo[size];
    }
}
