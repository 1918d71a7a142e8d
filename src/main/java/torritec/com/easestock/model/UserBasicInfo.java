/*
 * Keeps a member's profile (id, mobile, nickname, introduction, avatar and thumbnail, score and
 * score flag, creation time) behind getters and setters, and lets it cross Android component
 * boundaries as a Parcel. The fields are protected, so subclasses can read them directly.
 * writeToParcel and the Parcel constructor handle the ten fields in one shared order. The two must
 * change together, or every later field is read from the wrong offset.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBasicInfo implements Parcelable {
    protected int scoreFlag;
    protected String mobile;
    /**
     * Held as an int rather than a boolean, and parcelled with writeInt.
     */
    protected int hasSetNickname;
    protected String avatar;
    protected String avatarThumb;
    protected int score;
    protected String createTime;
    protected String nickname;
    protected String introduction;
    /**
     * The only long field; every other number here is an int.
     */
    protected long memberId;

    /**
     * Leaves text fields null and numeric fields zero; the setters fill them in afterwards.
     */
    public UserBasicInfo() {

    }

    /**
     * Takes the ten values in field declaration order, which is also the parcel order.
     */
    public UserBasicInfo(int scoreFlag, String mobile, int hasSetNickname, String avatar,
            String avatarThumb, int score, String createTime, String nickname,
            String introduction, long memberId) {
        this.scoreFlag = scoreFlag;
        this.mobile = mobile;
        this.hasSetNickname = hasSetNickname;
        this.avatar = avatar;
        this.avatarThumb = avatarThumb;
        this.score = score;
        this.createTime = createTime;
        this.nickname = nickname;
        this.introduction = introduction;
        this.memberId = memberId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.scoreFlag);
        dest.writeString(this.mobile);
        dest.writeInt(this.hasSetNickname);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarThumb);
        dest.writeInt(this.score);
        dest.writeString(this.createTime);
        dest.writeString(this.nickname);
        dest.writeString(this.introduction);
        dest.writeLong(this.memberId);
    }

    /**
     * Must read exactly what writeToParcel wrote, from scoreFlag first to memberId last. A null
     * string written for any text field is read back as null.
     */
    protected UserBasicInfo(Parcel in) {
        this.scoreFlag = in.readInt();
        this.mobile = in.readString();
        this.hasSetNickname = in.readInt();
        this.avatar = in.readString();
        this.avatarThumb = in.readString();
        this.score = in.readInt();
        this.createTime = in.readString();
        this.nickname = in.readString();
        this.introduction = in.readString();
        this.memberId = in.readLong();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getHasSetNickname() {
        return hasSetNickname;
    }

    public void setHasSetNickname(int hasSetNickname) {
        this.hasSetNickname = hasSetNickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getScoreFlag() {
        return scoreFlag;
    }

    public void setScoreFlag(int scoreFlag) {
        this.scoreFlag = scoreFlag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<UserBasicInfo> CREATOR = new Parcelable.Creator<UserBasicInfo>() {
        @Override
        public UserBasicInfo createFromParcel(Parcel source) {
            return new UserBasicInfo(source);
        }

        @Override
        public UserBasicInfo[] newArray(int size) {
            return new UserBasicInfo[size];
        }
    };

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Parcelable.Creator<UserBasicInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Lists every field, including mobile, and quotes the text values. A null text field prints as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "UserBasicInfo{" +
                "scoreFlag=" + scoreFlag +
                ", mobile='" + mobile + '\'' +
                ", hasSetNickname=" + hasSetNickname +
                ", avatar='" + avatar + '\'' +
                ", avatarThumb='" + avatarThumb + '\'' +
                ", score=" + score +
                ", createTime='" + createTime + '\'' +
                ", nickname='" + nickname + '\'' +
                ", introduction='" + introduction + '\'' +
                ", memberId=" + memberId +
                '}';
    }
}
