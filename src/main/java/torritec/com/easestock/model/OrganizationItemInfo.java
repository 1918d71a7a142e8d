/*
 * Describes one organization entry with a summary of its latest chat and notice, and writes its
 * own fields into an Android Parcel. writeToParcel writes 19 values, 11 ints and 8 strings, and
 * the Parcel constructor reads them back in exactly the same sequence. Parcel stores no field
 * names. Swapping two lines on either side, or adding a field to only one side, shifts every later
 * value into the wrong field.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrganizationItemInfo extends IsLoginedModel implements Parcelable {
    public int expertId;//CK创始人ID
    public int recommend;//是否为推荐 1是 0否
    public int noticeType;
    public String updateTime;//最后更新时间
    public String avatar;//CK头像
    public int latestChatId;//最新讨论ID
    public String latestNoticeBrief;//最新公告内容
    public int organizationId;//CK的ID
    public String groupName;//当前聊天对象名称
    public int latestChatExpertId;//最新讨论发言人
    public String createTime;//创建时间
    public int chatNumber;//群聊成员个数
    public String latestChatContent;//最新讨论内容
    public String latestNoticeTitle;//最新公告标题
    public String name;//CK名称
    public int latestNoticeExpertId;//最新公告发言人
    public int latestNoticeId;//最新公告ID
    public int status;//1:激活状态,0关闭(未使用)
    public int noticeNumber;//群公告消息新消息条数

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.expertId);
        dest.writeInt(this.recommend);
        dest.writeInt(this.noticeType);
        dest.writeString(this.updateTime);
        dest.writeString(this.avatar);
        dest.writeInt(this.latestChatId);
        dest.writeString(this.latestNoticeBrief);
        dest.writeInt(this.organizationId);
        dest.writeString(this.groupName);
        dest.writeInt(this.latestChatExpertId);
        dest.writeString(this.createTime);
        dest.writeInt(this.chatNumber);
        dest.writeString(this.latestChatContent);
        dest.writeString(this.latestNoticeTitle);
        dest.writeString(this.name);
        dest.writeInt(this.latestNoticeExpertId);
        dest.writeInt(this.latestNoticeId);
        dest.writeInt(this.status);
        dest.writeInt(this.noticeNumber);
    }

    /**
     * The no-argument constructor leaves ints at 0 and strings null. These are the values any
     * field keeps when nothing assigns it.
     */
    public OrganizationItemInfo() {
    }

    protected OrganizationItemInfo(Parcel in) {
        this.expertId = in.readInt();
        this.recommend = in.readInt();
        this.noticeType = in.readInt();
        // Strings come back as null when null was written. So updateTime, avatar and the other
        // text fields can be null after a round trip.
        this.updateTime = in.readString();
        this.avatar = in.readString();
        this.latestChatId = in.readInt();
        this.latestNoticeBrief = in.readString();
        this.organizationId = in.readInt();
        this.groupName = in.readString();
        this.latestChatExpertId = in.readInt();
        this.createTime = in.readString();
        this.chatNumber = in.readInt();
        this.latestChatContent = in.readString();
        this.latestNoticeTitle = in.readString();
        this.name = in.readString();
        this.latestNoticeExpertId = in.readInt();
        this.latestNoticeId = in.readInt();
        this.status = in.readInt();
        this.noticeNumber = in.readInt();
    }

    /**
     * CREATOR is the static entry point Android uses to rebuild instances. OrganizationListInfo's
     * typed list also uses it.
     */
    public static final Parcelable.Creator<OrganizationItemInfo> CREATOR = new Parcelable.Creator<OrganizationItemInfo>() {
        @Override
        public OrganizationItemInfo createFromParcel(Parcel source) {
            return new OrganizationItemInfo(source);
        }

        @Override
        public OrganizationItemInfo[] newArray(int size) {
            return new OrganizationItemInfo[size];
        }
    };
}
