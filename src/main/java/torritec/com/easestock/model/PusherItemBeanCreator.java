/*
 * Creator for the nested PusherItemBean, used by readParcelable when a tip is rebuilt from a
 * parcel.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PusherItemBeanCreator implements Parcelable.Creator<BannerTipInfo.TipListBean.PusherItemBean> {
    @Override
    public BannerTipInfo.TipListBean.PusherItemBean createFromParcel(Parcel source) {
        return new BannerTipInfo.TipListBean.PusherItemBean(source);
    }

    @Override
    public BannerTipInfo.TipListBean.PusherItemBean[] newArray(int size) {
        // Allocates an array whose slots all start as null.
        return new BannerTipInfo.TipListBean.PusherItemBean[size];
    }
}
