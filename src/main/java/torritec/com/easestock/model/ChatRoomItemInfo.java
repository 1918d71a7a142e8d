/*
 * Describes one chat room entry as public fields and carries it between Android components through
 * Parcelable. Comparable orders entries by their latest chat's createTime. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and the nested
 * ChatRoomLatestChatItem is parceled through its own CREATOR. ExtraBean and VoteInfoBean hold no
 * data, so only whether each is present or null survives a parcel round trip.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatRoomItemInfo implements Parcelable, Comparable<ChatRoomItemInfo> {

    public int liveUserNum;
    public int latestAnnouncementId;
    public int expertId=0;
    public int voteType;
    public int combinationId;
    public int recommend;
    public String chatTime="";
    public String updateTime="";
    public String avatar;
    public int type;
    public int latestChatId;
    public int isOwner;
    public String createTime="";
    public ExtraBean extra;
    public String name = "";
    public int stockId;
    public VoteInfoBean voteInfo;
    public int chatroomId=0;
    public int memberId;
    public int status;
    public List<String> expertIdList;
    public List<String> memberIdList;
    /**
     * Created eagerly so compareTo can read latestChat.createTime on a fresh instance. Unparceling
     * replaces it with whatever was written, which may be null.
     */
    public ChatRoomLatestChatItem latestChat = new ChatRoomLatestChatItem();//最新聊天记录

    @Override
    public int compareTo(ChatRoomItemInfo other) {
        // The arguments are swapped, which gives descending string order. With this at "b" and
        // other at "a", "a".compareTo("b") is negative, so this sorts first. Sorting therefore
        // puts the greatest createTime text at the head, which is newest first only if the strings
        // sort lexically by time.
        return other.latestChat.createTime.compareTo(latestChat.createTime);
    }
    
    /**
     * An empty Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing.
     * Adding fields means changing both methods and keeping the same order in each.
     */
    public static class ExtraBean implements Parcelable {


        public ExtraBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected ExtraBean(Parcel in) {
        }

        public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel source) {
                return new ExtraBean(source);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };
    }

    /**
     * Follows the same empty pattern as ExtraBean. Any fields added would likewise have to be
     * written and read in matching order.
     */
    public static class VoteInfoBean implements Parcelable {


        public VoteInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected VoteInfoBean(Parcel in) {
        }

        public static final Creator<VoteInfoBean> CREATOR = new Creator<VoteInfoBean>() {
            @Override
            public VoteInfoBean createFromParcel(Parcel source) {
                return new VoteInfoBean(source);
            }

            @Override
            public VoteInfoBean[] newArray(int size) {
                return new VoteInfoBean[size];
            }
        };
    }


    /**
     * Rebuilds instances when a Parcel is read, delegating to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ChatRoomItemInfo> CREATOR = new Parcelable.Creator<ChatRoomItemInfo>() {
        @Override
        public ChatRoomItemInfo createFromParcel(Parcel source) {return new ChatRoomItemInfo(source);}

        @Override
        public ChatRoomItemInfo[] newArray(int size) {return new ChatRoomItemInfo[size];}
    };

    public ChatRoomItemInfo() {
    }

    /**
     * Every read must mirror writeToParcel field for field and type for type. One swapped or
     * dropped read shifts every later value.
     */
    protected ChatRoomItemInfo(Parcel in) {
        this.liveUserNum = in.readInt();
        this.latestAnnouncementId = in.readInt();
        this.expertId = in.readInt();
        this.voteType = in.readInt();
        this.combinationId = in.readInt();
        this.recommend = in.readInt();
        this.chatTime = in.readString();
        this.updateTime = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.latestChatId = in.readInt();
        this.isOwner = in.readInt();
        this.createTime = in.readString();
        // Nested parcelables are read with their own class loader so the Parcel can locate their
        // CREATOR.
        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
        this.name = in.readString();
        this.stockId = in.readInt();
        this.voteInfo = in.readParcelable(VoteInfoBean.class.getClassLoader());
        this.chatroomId = in.readInt();
        this.memberId = in.readInt();
        this.status = in.readInt();
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // comes back as null.
        this.expertIdList = in.createStringArrayList();
        this.memberIdList = in.createStringArrayList();
        this.latestChat = in.readParcelable(ChatRoomLatestChatItem.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.liveUserNum);
        dest.writeInt(this.latestAnnouncementId);
        dest.writeInt(this.expertId);
        dest.writeInt(this.voteType);
        dest.writeInt(this.combinationId);
        dest.writeInt(this.recommend);
        dest.writeString(this.chatTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeInt(this.latestChatId);
        dest.writeInt(this.isOwner);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.extra, flags);
        dest.writeString(this.name);
        dest.writeInt(this.stockId);
        dest.writeParcelable(this.voteInfo, flags);
        dest.writeInt(this.chatroomId);
        dest.writeInt(this.memberId);
        dest.writeInt(this.status);
        dest.writeStringList(this.expertIdList);
        dest.writeStringList(this.memberIdList);
        dest.writeParcelable(this.latestChat, flags);
    }


}
