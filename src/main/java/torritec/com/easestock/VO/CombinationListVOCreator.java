/*
 * Creator that Android uses to rebuild CombinationListVO instances from a parcel and to allocate
 * arrays of them.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

final class CombinationListVOCreator implements Parcelable.Creator<CombinationListVO> {
    @Override
    public CombinationListVO[] newArray(int size) {
        return new CombinationListVO[size];
    }
    @Override
    public CombinationListVO createFromParcel(Parcel in) {
        // Delegates to the parcel constructor, which reads fields back in write order.
        return new CombinationListVO(in);
    }
}
