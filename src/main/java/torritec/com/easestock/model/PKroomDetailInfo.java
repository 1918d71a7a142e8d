/*
 * Describes one room with its timing, counts, topic list and expert list, and round-trips all
 * thirteen fields through an Android Parcel. Every field starts with a non-null default (an empty
 * string, zero or an empty list), so a freshly built instance can be read without null checks. The
 * Parcel constructor then overwrites each default with the value at the same position written by
 * writeToParcel.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class PKroomDetailInfo implements Parcelable {

    public int liveUserNum = 0;
    public String expires = "";
    /**
     * expertId and liveroomId are longs and go through writeLong and readLong. Switching either to
     * an int call on one side only would misalign every field after it.
     */
    public long expertId = 0;
    public long liveroomId = 0;
    public int recommend = 0;
    public String title = "";
    public int type = 0;
    public List<TopicItemInfo> topicList= new ArrayList<>();
    /**
     * topicCount is written as its own int after the list. Nothing here sets it from
     * topicList.size().
     */
    public int topicCount = 0;
    public String beginTime = "";
    public String brief = "";
    public String updateTime = "";
    public List<ExpertInfo> mExpertInfos= new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.liveUserNum);
        dest.writeString(this.expires);
        dest.writeLong(this.expertId);
        dest.writeLong(this.liveroomId);
        dest.writeInt(this.recommend);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeTypedList(this.topicList);
        dest.writeInt(this.topicCount);
        dest.writeString(this.beginTime);
        dest.writeString(this.brief);
        dest.writeString(this.updateTime);
        dest.writeTypedList(this.mExpertInfos);
    }

    public PKroomDetailInfo() {
    }

    protected PKroomDetailInfo(Parcel in) {
        this.liveUserNum = in.readInt();
        this.expires = in.readString();
        this.expertId = in.readLong();
        this.liveroomId = in.readLong();
        this.recommend = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        this.topicCount = in.readInt();
        this.beginTime = in.readString();
        this.brief = in.readString();
        this.updateTime = in.readString();
        this.mExpertInfos = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    public static final Creator<PKroomDetailInfo> CREATOR = new Creator<PKroomDetailInfo>() {
        @Override
        public PKroomDetailInfo createFromParcel(Parcel source) {
            return new PKroomDetailInfo(source);
        }

        @Override
        public PKroomDetailInfo[] newArray(int size) {
            return new PKroomDetailInfo[size];
        }
    };
}
