/*
 * Creator for the nested ControllerParamsBean; it calls the bean's protected Parcel constructor,
 * which this package can reach.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerParamsBeanCreator implements Parcelable.Creator<BannerTipInfo.TipListBean.ControllerParamsBean> {
    @Override
    public BannerTipInfo.TipListBean.ControllerParamsBean createFromParcel(Parcel source) {
        return new BannerTipInfo.TipListBean.ControllerParamsBean(source);
    }

    @Override
    public BannerTipInfo.TipListBean.ControllerParamsBean[] newArray(int size) {
        // Only allocates the array; every slot starts as null.
        return new BannerTipInfo.TipListBean.ControllerParamsBean[size];
    }
}
