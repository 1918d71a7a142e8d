/*
 * One member record of three strings and a long id, with writeToParcel and the Parcel constructor
 * kept in the same order so a CREATOR can rebuild it.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.annotations.Key;

public class MemberInfo implements Parcelable {

    public String avatarThumb;
    public String nickname;
    public String avatar;
    /**
     * memberId carries the project's Key annotation; its handling lives outside this class.
     */
    @Key
    public long memberId;

    public MemberInfo() {
    }

    /**
     * The three strings are read first and the id last, mirroring writeToParcel; any reorder would
     * misread the long.
     */
    protected MemberInfo(Parcel in) {
        this.avatarThumb = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.memberId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatarThumb);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeLong(this.memberId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel source) {
            return new MemberInfo(source);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };
}
