/*
 * Acts as InvestStockListItem's CREATOR: createFromParcel delegates to the protected Parcel
 * constructor, and newArray allocates a typed array of the given size.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InvestStockListItemCreator implements Parcelable.Creator<InvestStockListItem> {
    @Override
    public InvestStockListItem createFromParcel(Parcel in) {
        return new InvestStockListItem(in);
    }

    @Override
    public InvestStockListItem[] newArray(int size) {
        return new InvestStockListItem[size];
    }
}
