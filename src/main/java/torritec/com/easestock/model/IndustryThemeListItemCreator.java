/*
 * Used as IndustryThemeListItem's CREATOR: createFromParcel delegates to the protected Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class IndustryThemeListItemCreator implements Parcelable.Creator<IndustryThemeListItem> {
    @Override
    public IndustryThemeListItem createFromParcel(Parcel in) {
        return new IndustryThemeListItem(in);
    }

    @Override
    public IndustryThemeListItem[] newArray(int size) {
        return new IndustryThemeListItem[size];
    }
}
