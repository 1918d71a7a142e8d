/*
 * Rebuilds ChannelDetailInfo objects from a Parcel through the protected constructor, and
 * allocates ChannelDetailInfo arrays of a requested size.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelDetailInfoCreator implements Parcelable.Creator<ChannelDetailInfo> {
    @Override
    public ChannelDetailInfo createFromParcel(Parcel source) {
        return new ChannelDetailInfo(source);
    }

    @Override
    public ChannelDetailInfo[] newArray(int size) {
        return new ChannelDetailInfo[size];
    }
}
