/*
 * Moves a topic reference's photo URL through a Parcel: writeToParcel writes normalPhotoURL as one
 * string, and CREATOR rebuilds the object through the Parcel constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a topic refers to (TopicItemInfo.reference); a picture topic shows normalPhotoURL.
 */
public class TopicReferenceSubItem implements Parcelable {
    public String normalPhotoURL;

    public TopicReferenceSubItem() {
    }

    protected TopicReferenceSubItem(Parcel in) {
        // Must read exactly what writeToParcel writes and in the same order; a null URL comes back
        // as null.
        normalPhotoURL = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(normalPhotoURL);
    }

    public static final Creator<TopicReferenceSubItem> CREATOR = new Creator<TopicReferenceSubItem>() {
        @Override
        public TopicReferenceSubItem createFromParcel(Parcel in) {
            return new TopicReferenceSubItem(in);
        }

        @Override
        public TopicReferenceSubItem[] newArray(int size) {
            return new TopicReferenceSubItem[size];
        }
    };
}
