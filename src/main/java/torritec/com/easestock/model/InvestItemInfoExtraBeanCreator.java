/*
 * Acts as CREATOR for InvestItemInfo.ExtraBean. It calls the protected Parcel constructor, which
 * same-package access allows, and allocates typed arrays.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InvestItemInfoExtraBeanCreator implements Parcelable.Creator<InvestItemInfo.ExtraBean> {
    @Override
    public InvestItemInfo.ExtraBean createFromParcel(Parcel in) {
        return new InvestItemInfo.ExtraBean(in);
    }

    @Override
    public InvestItemInfo.ExtraBean[] newArray(int size) {
        return new InvestItemInfo.ExtraBean[size];
    }
}
