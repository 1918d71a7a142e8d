/*
 * Parcelable with no fields. Because writeToParcel and the Parcel constructor both do nothing,
 * parcelling it and reading it back yields a new empty instance.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stock related to an information item (InfoDetailItem.relatedStockList); no caller reads a field of it.
 */
public class InfoItemRelatedStockItem implements Parcelable {

    public InfoItemRelatedStockItem() {
    }

    /**
     * Reads nothing, matching writeToParcel; any field added must be read here in the same order
     * it is written.
     */
    protected InfoItemRelatedStockItem(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<InfoItemRelatedStockItem> CREATOR = new Creator<InfoItemRelatedStockItem>() {
        @Override
        public InfoItemRelatedStockItem createFromParcel(Parcel in) {
            return new InfoItemRelatedStockItem(in);
        }

        @Override
        public InfoItemRelatedStockItem[] newArray(int size) {
            return new InfoItemRelatedStockItem[size];
        }
    };
}
