/*
 * Holds an expert's id, nickname, thumbnail, introduction, three counters and tags in private
 * fields behind getters and setters, and serializes them through a Parcel. Unlike the public-field
 * models, its counters topicNum, voteSum and followSum are longs and travel by writeLong and
 * readLong. The constructor reads the eight fields in the same order that writeToParcel writes
 * them.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExpertVO  implements Parcelable{
    private long expertId = 0;
    private String nickname = "";
    private String avatarThumb = "";
    private String introduction = "";
    /**
     * The counters are longs, so a value such as 3000000000 fits without wrapping, which it would
     * not do in an int, whose maximum is 2147483647.
     */
    private long topicNum = 0;
    private long voteSum = 0;
    private long followSum = 0;
    private List<String> tagList = new ArrayList<>();

    /**
     * Reads in writeToParcel's exact sequence, and the three counters must be read as longs so
     * that tagList stays aligned.
     */
    protected ExpertVO(Parcel in) {
        expertId = in.readLong();
        nickname = in.readString();
        avatarThumb = in.readString();
        introduction = in.readString();
        topicNum = in.readLong();
        voteSum = in.readLong();
        followSum = in.readLong();
        tagList = in.createStringArrayList();
    }

    public static final Creator<ExpertVO> CREATOR = new Creator<ExpertVO>() {
        @Override
        public ExpertVO createFromParcel(Parcel in) {
            return new ExpertVO(in);
        }

        @Override
        public ExpertVO[] newArray(int size) {
            return new ExpertVO[size];
        }
    };

    public ExpertVO() {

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

    /**
     * Returns the internal list itself, so changes made through the returned reference alter this
     * object.
     */
    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Stores the given reference as is. Passing null leaves tagList null, and writeStringList then
     * writes a null list, which createStringArrayList reads back as null.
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
        dest.writeLong(expertId);
        dest.writeString(nickname);
        dest.writeString(avatarThumb);
        dest.writeString(introduction);
        dest.writeLong(topicNum);
        dest.writeLong(voteSum);
        dest.writeLong(followSum);
        dest.writeStringList(tagList);
    }
}
