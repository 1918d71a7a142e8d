/*
 * Serves as InvestListInfo's CREATOR, rebuilding objects via the protected Parcel constructor and
 * allocating typed arrays.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InvestListInfoCreator implements Parcelable.Creator<InvestListInfo> {
    @Override
    public InvestListInfo createFromParcel(Parcel in) {
        return new InvestListInfo(in);
    }

    @Override
    public InvestListInfo[] newArray(int size) {
        return new InvestListInfo[size];
    }
}
