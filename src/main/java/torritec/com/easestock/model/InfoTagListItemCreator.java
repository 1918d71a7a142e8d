/*
 * Rebuilds InfoTagListItem objects from a Parcel through the protected constructor and allocates
 * typed arrays, serving as the class's CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InfoTagListItemCreator implements Parcelable.Creator<InfoTagListItem> {
    @Override
    public InfoTagListItem createFromParcel(Parcel in) {
        return new InfoTagListItem(in);
    }

    @Override
    public InfoTagListItem[] newArray(int size) {
        return new InfoTagListItem[size];
    }
}
