/*
 * Holds one expert's profile strings, counters and tags, plus nested chat room, topic, live room
 * and combination objects and a related expert list, and moves all of it through a Parcel. Scalars
 * and strings come first, then the nested Parcelables, then the expert list, brief and
 * isRecommend. The constructor mirrors writeToParcel step for step. Every field starts with a
 * non-null default, so a no-arg instance has no null members until the Parcel constructor
 * overwrites them.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class ExpertDetailInfo  extends IsLoginedModel implements Parcelable {
    public long expertId = 0;
    public String nickname = "";
    public String avatar = "";
    public String avatarThumb = "";
    public String introduction = "";
    public int followSum = 0;
    public int voteSum = 0;
    public int topicNum = 0;
    /**
     * isFollowing and isRecommend are ints rather than booleans and are copied through the parcel
     * unchanged.
     */
    public int isFollowing = 0;
    public List<String> tagList = new ArrayList<>();
    public ChatRoomItemInfo chatroomInfo = new ChatRoomItemInfo();
    public TopicItemDetailInfo topicInfo = new TopicItemDetailInfo();
    public LiveRoomListInfo liveroomInfo = new LiveRoomListInfo();
    public CombinationInfo combinationInfo = new CombinationInfo();
    public List<ExpertInfo> expertInfoList = new ArrayList<>();
    public String brief = "";
    public int isRecommend = 0;

    protected ExpertDetailInfo(Parcel in) {
        expertId = in.readLong();
        nickname = in.readString();
        avatar = in.readString();
        avatarThumb = in.readString();
        introduction = in.readString();
        followSum = in.readInt();
        voteSum = in.readInt();
        topicNum = in.readInt();
        isFollowing = in.readInt();
        // tagList round-trips as a plain String list, and createStringArrayList builds a new
        // ArrayList from the written entries.
        tagList = in.createStringArrayList();
        // readParcelable rebuilds each nested object from the class name that writeParcelable
        // stored, so the class loader passed here must be able to load that class. A child written
        // as null comes back as null, not as the default instance.
        chatroomInfo = in.readParcelable(ChatRoomItemInfo.class.getClassLoader());
        topicInfo = in.readParcelable(TopicItemDetailInfo.class.getClassLoader());
        liveroomInfo = in.readParcelable(LiveRoomListInfo.class.getClassLoader());
        combinationInfo = in.readParcelable(CombinationInfo.class.getClassLoader());
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
        brief = in.readString();
        isRecommend = in.readInt();
    }

    public static final Creator<ExpertDetailInfo> CREATOR = new Creator<ExpertDetailInfo>() {
        @Override
        public ExpertDetailInfo createFromParcel(Parcel in) {
            return new ExpertDetailInfo(in);
        }

        @Override
        public ExpertDetailInfo[] newArray(int size) {
            return new ExpertDetailInfo[size];
        }
    };

    public ExpertDetailInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expertId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(avatarThumb);
        dest.writeString(introduction);
        dest.writeInt(followSum);
        dest.writeInt(voteSum);
        dest.writeInt(topicNum);
        dest.writeInt(isFollowing);
        dest.writeStringList(tagList);
        dest.writeParcelable(chatroomInfo, flags);
        dest.writeParcelable(topicInfo, flags);
        dest.writeParcelable(liveroomInfo, flags);
        dest.writeParcelable(combinationInfo, flags);
        dest.writeTypedList(expertInfoList);
        dest.writeString(brief);
        dest.writeInt(isRecommend);
    }
}
