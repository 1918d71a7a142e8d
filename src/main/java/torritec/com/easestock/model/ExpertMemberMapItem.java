/*
 * Stores an expert member's nickname and two avatar strings and copies them through a Parcel as
 * three strings. Because all three fields are strings, swapping avatarThumb and avatar in only one
 * of writeToParcel or the constructor would raise no error, but it would silently exchange the two
 * values.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertMemberMapItem  implements Parcelable {
    public String nickname = "";
    public String avatarThumb = "";
    public String avatar = "";

    protected ExpertMemberMapItem(Parcel in) {
        nickname = in.readString();
        avatarThumb = in.readString();
        avatar = in.readString();
    }

    public static final Creator<ExpertMemberMapItem> CREATOR = new Creator<ExpertMemberMapItem>() {
        @Override
        public ExpertMemberMapItem createFromParcel(Parcel in) {
            return new ExpertMemberMapItem(in);
        }

        @Override
        public ExpertMemberMapItem[] newArray(int size) {
            return new ExpertMemberMapItem[size];
        }
    };

    public ExpertMemberMapItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(avatarThumb);
        dest.writeString(avatar);
    }
}
