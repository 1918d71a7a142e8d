/*
 * Holds an expert's id, nickname and two avatar strings, and lets them pass through a Parcel in
 * the order avatarThumb, expertId, nickname, avatar. Both the Parcel constructor and writeToParcel
 * keep that order.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.annotations.Key;

/**
 * 描述： 专家信息
 */
public class ExpertInfo implements Parcelable {

    public String avatarThumb;
    @Key
    public long expertId = 0L;
    public String nickname;
    public String avatar;

    public ExpertInfo() {
    }

    public static final Creator<ExpertInfo> CREATOR = new Creator<ExpertInfo>() {
        @Override
        public ExpertInfo createFromParcel(Parcel source) {
            return new ExpertInfo(source);
        }

        @Override
        public ExpertInfo[] newArray(int size) {
            return new ExpertInfo[size];
        }
    };

    /**
     * Reads follow the write order exactly; a null string written for either avatar comes back
     * null.
     */
    protected ExpertInfo(Parcel in) {
        this.avatarThumb = in.readString();
        this.expertId = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatarThumb);
        dest.writeLong(this.expertId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }
}
