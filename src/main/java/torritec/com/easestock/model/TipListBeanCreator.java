/*
 * Creator for TipListBean, used for every element when BannerTipInfo rebuilds its tip list from a
 * parcel.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TipListBeanCreator implements Parcelable.Creator<BannerTipInfo.TipListBean> {
    @Override
    public BannerTipInfo.TipListBean createFromParcel(Parcel source) {
        return new BannerTipInfo.TipListBean(source);
    }

    @Override
    public BannerTipInfo.TipListBean[] newArray(int size) {
        return new BannerTipInfo.TipListBean[size];
    }
}
