/*
 * Serves as InvestItemInfo's CREATOR, rebuilding items through the protected Parcel constructor
 * and allocating typed arrays.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InvestItemInfoCreator implements Parcelable.Creator<InvestItemInfo> {
    @Override
    public InvestItemInfo createFromParcel(Parcel in) {
        return new InvestItemInfo(in);
    }

    @Override
    public InvestItemInfo[] newArray(int size) {
        return new InvestItemInfo[size];
    }
}
