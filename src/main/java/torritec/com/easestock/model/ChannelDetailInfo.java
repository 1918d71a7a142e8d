/*
 * Describes one channel, with its expert, stock list, info tags, topics and related experts, and
 * round-trips it through a Parcel. Scalars and four typed lists are written in one fixed order and
 * read back in the same order by the protected constructor. Each list is rebuilt with its element
 * type's CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class ChannelDetailInfo implements Parcelable {

    /**
     * The empty-string and empty-list initial values protect only objects built with the
     * no-argument constructor. The Parcel constructor replaces every field, so a list written as
     * null is read back as null.
     */
    public String briefIntroText = "";
    public long expertId = 0;
    /**
     * isFollowing, recommend and type are longs here and must stay paired with writeLong and
     * readLong, while ChannelItemInfo stores its fields of the same names as ints.
     */
    public long isFollowing = 0;
    public List<StockListVO> stockList = new ArrayList<>();
    public String recommendTime = "";
    public List<InfoTagListItem> infoTagList = new ArrayList<>();
    public long recommend = 0;
    public String updateTime = "";
    public String avatar = "";
    public long type = 0;
    public List<TopicItemInfo> topicList = new ArrayList<>();
    public List<ExpertInfo> expertInfoList = new ArrayList<>();
    public String avatarThumb = "";
    public String createTime = "";
    public String name = "";
    public int stockTotal = 0;
    public long channelId = 0;
    public int status = 0;
    public int infoTagTotal = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.briefIntroText);
        dest.writeLong(this.expertId);
        dest.writeLong(this.isFollowing);
        // An empty stockList writes a count of zero and comes back as a new empty ArrayList.
        dest.writeTypedList(this.stockList);
        dest.writeString(this.recommendTime);
        dest.writeTypedList(this.infoTagList);
        dest.writeLong(this.recommend);
        dest.writeString(this.updateTime);
        dest.writeString(this.avatar);
        dest.writeLong(this.type);
        dest.writeTypedList(this.topicList);
        dest.writeTypedList(this.expertInfoList);
        dest.writeString(this.avatarThumb);
        dest.writeString(this.createTime);
        dest.writeString(this.name);
        dest.writeInt(this.stockTotal);
        dest.writeLong(this.channelId);
        dest.writeInt(this.status);
        dest.writeInt(this.infoTagTotal);
    }

    public ChannelDetailInfo() {
    }

    /**
     * Reads values in writeToParcel's order; for example, the fourth value is the stockList typed
     * list.
     */
    protected ChannelDetailInfo(Parcel in) {
        this.briefIntroText = in.readString();
        this.expertId = in.readLong();
        this.isFollowing = in.readLong();
        this.stockList = in.createTypedArrayList(StockListVO.CREATOR);
        this.recommendTime = in.readString();
        this.infoTagList = in.createTypedArrayList(InfoTagListItem.CREATOR);
        this.recommend = in.readLong();
        this.updateTime = in.readString();
        this.avatar = in.readString();
        this.type = in.readLong();
        this.topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        this.expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
        this.avatarThumb = in.readString();
        this.createTime = in.readString();
        this.name = in.readString();
        this.stockTotal = in.readInt();
        this.channelId = in.readLong();
        this.status = in.readInt();
        this.infoTagTotal = in.readInt();
    }

    public static final Parcelable.Creator<ChannelDetailInfo> CREATOR = new ChannelDetailInfoCreator();
}
