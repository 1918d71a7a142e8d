/*
 * Groups a member's followed, recommended and full channel lists with a total. It parcels them as
 * three typed lists of ChannelItemInfo followed by a long and reads them back in the same order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员关注的板块
 */
public class MemberFollowChannelListInfo implements Parcelable {
    public List<ChannelItemInfo> followChannelList = new ArrayList<ChannelItemInfo>();  // 关注频道
    public List<ChannelItemInfo> channelListApp = new ArrayList<ChannelItemInfo>();  // 推荐频道
    public List<ChannelItemInfo> channelList = new ArrayList<ChannelItemInfo>();  // 所有关注频道
    /**
     * total is independent of the three list sizes; nothing here recomputes it.
     */
    public long total = 0;  // 总数

    public MemberFollowChannelListInfo(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three lists share one element type, so swapping two of these writes, or their reads,
        // raises no error. It silently exchanges, for example, the followed and recommended lists.
        dest.writeTypedList(this.followChannelList);
        dest.writeTypedList(this.channelListApp);
        dest.writeTypedList(this.channelList);
        dest.writeLong(this.total);
    }

    /**
     * Lists created here replace the empty defaults, and a list written as null is read back as
     * null.
     */
    protected MemberFollowChannelListInfo(Parcel in) {
        this.followChannelList = in.createTypedArrayList(ChannelItemInfo.CREATOR);
        this.channelListApp = in.createTypedArrayList(ChannelItemInfo.CREATOR);
        this.channelList = in.createTypedArrayList(ChannelItemInfo.CREATOR);
        this.total = in.readLong();
    }

    public static final Creator<MemberFollowChannelListInfo> CREATOR = new Creator<MemberFollowChannelListInfo>() {
        @Override
        public MemberFollowChannelListInfo createFromParcel(Parcel source) {
            return new MemberFollowChannelListInfo(source);
        }

        @Override
        public MemberFollowChannelListInfo[] newArray(int size) {
            return new MemberFollowChannelListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
