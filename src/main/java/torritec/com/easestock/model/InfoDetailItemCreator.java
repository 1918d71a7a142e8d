/*
 * Serves as InfoDetailItem's CREATOR, turning a Parcel into an item via its protected constructor
 * and sizing typed arrays.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InfoDetailItemCreator implements Parcelable.Creator<InfoDetailItem> {
    @Override
    public InfoDetailItem createFromParcel(Parcel in) {
        return new InfoDetailItem(in);
    }

    @Override
    public InfoDetailItem[] newArray(int size) {
        return new InfoDetailItem[size];
    }
}
