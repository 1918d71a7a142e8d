/*
 * Holds one recommended chat room, with defaults for its ID, counts, avatar, name and lists, and
 * round-trips all sixteen fields through an Android Parcel. writeToParcel and the Parcel
 * constructor walk the fields in the same order: scalars and strings in typed slots, and the two
 * ID lists as generic lists. Any field that is added or moved must change on both sides.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendChatroomInfo implements Parcelable {
    public String createTime;
    public int latestAnnouncementId;
    public String updateTime;
    public int chatroomId = 0;
    public int status;
    public int expertId = 0;
    public int liveUserNum = 0;
    public String avatar = "";
    public int recommend;
    public List<Long> memberIdList = new ArrayList<>();
    public List<Long> expertIdList = new ArrayList<>();
    public int combinationId;
    public String name = "";
    public int latestChatId;
    public int isOwner;
    public int memberId;

    public RecommendChatroomInfo() {
    }

    protected RecommendChatroomInfo(Parcel in) {
        createTime = in.readString();
        latestAnnouncementId = in.readInt();
        updateTime = in.readString();
        chatroomId = in.readInt();
        status = in.readInt();
        expertId = in.readInt();
        liveUserNum = in.readInt();
        avatar = in.readString();
        recommend = in.readInt();
        // readList fills a list it is given rather than returning a new one, so a fresh ArrayList
        // is made first. The Long class loader is passed for reading the elements back.
        memberIdList = new ArrayList<>();
        in.readList(memberIdList, Long.class.getClassLoader());
        expertIdList = new ArrayList<>();
        in.readList(expertIdList, Long.class.getClassLoader());
        combinationId = in.readInt();
        name = in.readString();
        latestChatId = in.readInt();
        isOwner = in.readInt();
        memberId = in.readInt();
    }

    public static final Creator<RecommendChatroomInfo> CREATOR = new Creator<RecommendChatroomInfo>() {
        @Override
        public RecommendChatroomInfo createFromParcel(Parcel in) {
            return new RecommendChatroomInfo(in);
        }

        @Override
        public RecommendChatroomInfo[] newArray(int size) {
            return new RecommendChatroomInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeInt(latestAnnouncementId);
        dest.writeString(updateTime);
        dest.writeInt(chatroomId);
        dest.writeInt(status);
        dest.writeInt(expertId);
        dest.writeInt(liveUserNum);
        dest.writeString(avatar);
        dest.writeInt(recommend);
        // writeList writes each element as a tagged value, so every Long in these lists goes out
        // boxed and is read back as a Long.
        dest.writeList(memberIdList);
        dest.writeList(expertIdList);
        dest.writeInt(combinationId);
        dest.writeString(name);
        dest.writeInt(latestChatId);
        dest.writeInt(isOwner);
        dest.writeInt(memberId);
    }
}
