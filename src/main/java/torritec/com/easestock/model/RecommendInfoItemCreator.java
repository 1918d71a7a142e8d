/*
 * Rebuilds RecommendInfoItem objects from a Parcel by calling their protected constructor. It can
 * reach that constructor because both classes share a package.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendInfoItemCreator implements Parcelable.Creator<RecommendInfoItem> {
    @Override
    public RecommendInfoItem createFromParcel(Parcel source) {
        return new RecommendInfoItem(source);
    }

    @Override
    public RecommendInfoItem[] newArray(int size) {
        // The array holds only nulls; the caller fills the slots.
        return new RecommendInfoItem[size];
    }
}
