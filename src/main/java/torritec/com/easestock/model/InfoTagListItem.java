/*
 * Represents one info tag (id, name, intro text, create and update times, status) and copies it to
 * and from an Android Parcel.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoTagListItem implements Parcelable {
    public String briefIntroText = "";
    public long infoTagId = 0;
    public String createTime = "";
    public String name = "";
    public String updateTime = "";
    public int status = 0;

    public InfoTagListItem() {
    }

    /**
     * The read order string, long, string, string, string, int mirrors writeToParcel; a type
     * mismatch on either side would misread every following field.
     */
    protected InfoTagListItem(Parcel in) {
        briefIntroText = in.readString();
        infoTagId = in.readLong();
        createTime = in.readString();
        name = in.readString();
        updateTime = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(briefIntroText);
        dest.writeLong(infoTagId);
        dest.writeString(createTime);
        dest.writeString(name);
        dest.writeString(updateTime);
        dest.writeInt(status);
    }

    public static final Creator<InfoTagListItem> CREATOR = new InfoTagListItemCreator();
}
