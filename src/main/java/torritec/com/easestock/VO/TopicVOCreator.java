/*
 * Rebuilds TopicVO objects from a Parcel through TopicVO's Parcel constructor, and allocates typed
 * arrays for Android's Parcelable machinery.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicVOCreator implements Parcelable.Creator<TopicVO> {
    @Override
    public TopicVO createFromParcel(Parcel in) {
        return new TopicVO(in);
    }

    @Override
    public TopicVO[] newArray(int size) {
        return new TopicVO[size];
    }
}
