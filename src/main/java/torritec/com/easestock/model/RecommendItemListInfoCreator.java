package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RecommendItemListInfo from a Parcel through its protected constructor, which is
 * reachable because both classes share a package. It also makes null-filled arrays of the
 * requested size.
 */
final class RecommendItemListInfoCreator implements Parcelable.Creator<RecommendItemListInfo> {
    @Override
    public RecommendItemListInfo createFromParcel(Parcel source) {
        return new RecommendItemListInfo(source);
    }

    @Override
    public RecommendItemListInfo[] newArray(int size) {
        return new RecommendItemListInfo[size];
    }
}
