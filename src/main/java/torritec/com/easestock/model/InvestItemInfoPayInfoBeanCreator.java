/*
 * Acts as CREATOR for InvestItemInfo.PayInfoBean: readParcelable finds it to rebuild payInfo
 * through the protected Parcel constructor, and newArray allocates typed arrays.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InvestItemInfoPayInfoBeanCreator implements Parcelable.Creator<InvestItemInfo.PayInfoBean> {
    @Override
    public InvestItemInfo.PayInfoBean createFromParcel(Parcel in) {
        return new InvestItemInfo.PayInfoBean(in);
    }

    @Override
    public InvestItemInfo.PayInfoBean[] newArray(int size) {
        return new InvestItemInfo.PayInfoBean[size];
    }
}
