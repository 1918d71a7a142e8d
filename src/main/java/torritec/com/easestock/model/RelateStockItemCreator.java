/*
 * Builds RelateStockItem objects from a Parcel through their protected constructor and makes
 * null-filled arrays of a given size.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RelateStockItemCreator implements Parcelable.Creator<RelateStockItem> {
    @Override
    public RelateStockItem createFromParcel(Parcel source) {
        return new RelateStockItem(source);
    }

    @Override
    public RelateStockItem[] newArray(int size) {
        return new RelateStockItem[size];
    }
}
