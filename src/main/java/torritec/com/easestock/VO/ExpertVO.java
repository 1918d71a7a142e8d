/*
 * Carries one expert's profile: an id, nickname, avatar thumbnail, introduction, three long
 * counters and a list of tag strings, all starting at zero, empty strings or an empty list. It
 * implements Parcelable so it can cross Android Parcels: writeToParcel writes the eight fields in
 * a fixed order, and CREATOR hands a Parcel to the protected constructor, which reads them back in
 * that same order. A field added to the class must be written and read at the same position in
 * both places.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 提出专家 (ExpertVO)
 *
 */
public class ExpertVO implements Parcelable {
    /**
     *  专家id
     */
    private long expertId = 0;
    /**
     *  用户昵称
     */
    private String nickname = "";

    /**
     *  用户头像
     */
    private String avatarThumb = "";
    /**
     *  简介
     */
    private String introduction = "";

    /**
     *  加工次数
     */
    private long topicNum = 0;
    /**
     *  点赞次数
     */
    private long voteSum = 0;
    /**
     *  关注度
     */
    private long followSum = 0;

    /**
     *  认证说明
     */
    private List<String> tagList = new ArrayList<String>();

    /**
     * The framework looks up this static CREATOR to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ExpertVO> CREATOR = new Creator<ExpertVO>() {
        @Override
        public ExpertVO createFromParcel(Parcel source) {
            return new ExpertVO(source);
        }

        @Override
        public ExpertVO[] newArray(int size) {
            return new ExpertVO[size];
        }
    };

    public ExpertVO() {
    }

    /**
     * Every read must mirror the order in writeToParcel, because reading one field out of place
     * shifts all later values. A null string or list written earlier comes back as null and
     * replaces the field defaults.
     */
    protected ExpertVO(Parcel in) {
        this.expertId = in.readLong();
        this.nickname = in.readString();
        this.avatarThumb = in.readString();
        this.introduction = in.readString();
        this.topicNum = in.readLong();
        this.voteSum = in.readLong();
        this.followSum = in.readLong();
        this.tagList = in.createStringArrayList();
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(long topicNum) {
        this.topicNum = topicNum;
    }

    public long getVoteSum() {
        return voteSum;
    }

    public void setVoteSum(long voteSum) {
        this.voteSum = voteSum;
    }

    public long getFollowSum() {
        return followSum;
    }

    public void setFollowSum(long followSum) {
        this.followSum = followSum;
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Stores the given reference itself, so a null argument replaces the empty default list.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.expertId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarThumb);
        dest.writeString(this.introduction);
        dest.writeLong(this.topicNum);
        dest.writeLong(this.voteSum);
        dest.writeLong(this.followSum);
        dest.writeStringList(this.tagList);
    }
}
