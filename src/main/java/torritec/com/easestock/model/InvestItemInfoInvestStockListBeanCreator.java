/*
 * Used as CREATOR for InvestItemInfo.InvestStockListBean, so createTypedArrayList in
 * InvestItemInfo rebuilds each stock entry through the protected Parcel constructor called here;
 * newArray allocates typed arrays.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class InvestItemInfoInvestStockListBeanCreator implements Parcelable.Creator<InvestItemInfo.InvestStockListBean> {
    @Override
    public InvestItemInfo.InvestStockListBean createFromParcel(Parcel in) {
        return new InvestItemInfo.InvestStockListBean(in);
    }

    @Override
    public InvestItemInfo.InvestStockListBean[] newArray(int size) {
        return new InvestItemInfo.InvestStockListBean[size];
    }
}
