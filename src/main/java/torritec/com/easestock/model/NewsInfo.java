/*
 * Carries one news brief across a Parcel; CREATOR rebuilds it through the Parcel constructor,
 * which reads back the single string that writeToParcel wrote.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The latest flash news of the main page overview; the flash row shows its brief.
 */
public class NewsInfo implements Parcelable {
    public String brief;

    public NewsInfo() {
    }

    protected NewsInfo(Parcel in) {
        // Reads must follow writeToParcel's exact order, and a null brief comes back as null.
        brief = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brief);
    }

    public static final Creator<NewsInfo> CREATOR = new Creator<NewsInfo>() {
        @Override
        public NewsInfo createFromParcel(Parcel in) {
            return new NewsInfo(in);
        }

        @Override
        public NewsInfo[] newArray(int size) {
            return new NewsInfo[size];
        }
    };
}
