/*
 * Creator for the nested TipJsonBean, invoked through its CREATOR field when a tip reads its
 * tipJson back.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TipJsonBeanCreator implements Parcelable.Creator<BannerTipInfo.TipListBean.TipJsonBean> {
    @Override
    public BannerTipInfo.TipListBean.TipJsonBean createFromParcel(Parcel source) {
        return new BannerTipInfo.TipListBean.TipJsonBean(source);
    }

    @Override
    public BannerTipInfo.TipListBean.TipJsonBean[] newArray(int size) {
        // Returns an array of null slots of the requested size.
        return new BannerTipInfo.TipListBean.TipJsonBean[size];
    }
}
