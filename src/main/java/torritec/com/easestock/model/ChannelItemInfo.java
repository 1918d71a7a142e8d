/*
 * Holds the summary of one channel and moves it through a Parcel. Thirteen scalar fields come
 * first, then the follow state and follow count, then the topic list, all read back in that order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChannelItemInfo implements Parcelable {

    public String briefIntroText;
    public int expertId;
    public int recommend;
    public String updateTime;
    public String avatar;
    public int type;
    public String avatarThumb;
    public String createTime;
    public String name;
    public int stockTotal;
    /**
     * The only long in this class: it is written with writeLong and must be read with readLong, or
     * every remaining value shifts.
     */
    public long channelId;
    public int status;
    public int infoTagTotal;
    /**
     * isFollowing and followSum default to zero, and topicList to an empty list, only under the
     * no-argument constructor; the Parcel constructor replaces them with the written values.
     */
    public int isFollowing = 0;
    public int followSum = 0;
    public List<TopicItemInfo> topicList = new ArrayList<>();

    public ChannelItemInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.briefIntroText);
        dest.writeInt(this.expertId);
        dest.writeInt(this.recommend);
        dest.writeString(this.updateTime);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeString(this.avatarThumb);
        dest.writeString(this.createTime);
        dest.writeString(this.name);
        dest.writeInt(this.stockTotal);
        dest.writeLong(this.channelId);
        dest.writeInt(this.status);
        dest.writeInt(this.infoTagTotal);
        dest.writeInt(this.isFollowing);
        dest.writeInt(this.followSum);
        // Written last, after every scalar, so the constructor reads it last through
        // TopicItemInfo.CREATOR; a null list round-trips as null.
        dest.writeTypedList(this.topicList);
    }

    protected ChannelItemInfo(Parcel in) {
        this.briefIntroText = in.readString();
        this.expertId = in.readInt();
        this.recommend = in.readInt();
        this.updateTime = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.avatarThumb = in.readString();
        this.createTime = in.readString();
        this.name = in.readString();
        this.stockTotal = in.readInt();
        this.channelId = in.readLong();
        this.status = in.readInt();
        this.infoTagTotal = in.readInt();
        this.isFollowing = in.readInt();
        this.followSum = in.readInt();
        this.topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
    }

    public static final Parcelable.Creator<ChannelItemInfo> CREATOR = new ChannelItemInfoCreator();
}
