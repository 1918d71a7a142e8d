/*
 * Rebuilds ChannelItemInfo objects from a Parcel through its protected constructor, and allocates
 * ChannelItemInfo arrays of a requested size.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelItemInfoCreator implements Parcelable.Creator<ChannelItemInfo> {
    @Override
    public ChannelItemInfo createFromParcel(Parcel source) {
        return new ChannelItemInfo(source);
    }

    @Override
    public ChannelItemInfo[] newArray(int size) {
        return new ChannelItemInfo[size];
    }
}
