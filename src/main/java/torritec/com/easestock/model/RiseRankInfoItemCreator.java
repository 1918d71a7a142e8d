/*
 * Hands Parcel data to the protected RiseRankInfoItem constructor and creates arrays of null slots
 * for the platform.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RiseRankInfoItemCreator implements Parcelable.Creator<RiseRankInfoItem> {
    @Override
    public RiseRankInfoItem createFromParcel(Parcel source) {
        return new RiseRankInfoItem(source);
    }

    @Override
    public RiseRankInfoItem[] newArray(int size) {
        return new RiseRankInfoItem[size];
    }
}
