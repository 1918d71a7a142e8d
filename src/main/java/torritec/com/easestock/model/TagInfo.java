/*
 * Holds one tag as two long ids and its text, and is Parcelable so it can be handed between
 * Android components. Both parcel methods handle the fields in the order id, recommendInvestTagId,
 * tag.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagInfo implements Parcelable {
    public long id = 0;
    public long recommendInvestTagId = 0;
    public String tag = "";

    public TagInfo() {
    }

    protected TagInfo(Parcel in) {
        id = in.readLong();
        recommendInvestTagId = in.readLong();
        tag = in.readString();
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, since the written values carry no names.
        dest.writeLong(id);
        dest.writeLong(recommendInvestTagId);
        dest.writeString(tag);
    }
}
