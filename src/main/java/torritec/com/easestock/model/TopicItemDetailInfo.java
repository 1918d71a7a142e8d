/*
 * An empty Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing, so
 * an instance round-trips as a new object with no state.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An expert's latest topic on the expert detail page (ExpertDetailInfo.topicInfo); no caller reads a field of it.
 */
public class TopicItemDetailInfo implements Parcelable {

    public TopicItemDetailInfo() {
    }

    /**
     * Reads nothing, matching writeToParcel; the two must change together and in the same field
     * order, or later values in a shared Parcel are misread.
     */
    protected TopicItemDetailInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TopicItemDetailInfo> CREATOR = new Creator<TopicItemDetailInfo>() {
        @Override
        public TopicItemDetailInfo createFromParcel(Parcel in) {
            return new TopicItemDetailInfo(in);
        }

        @Override
        public TopicItemDetailInfo[] newArray(int size) {
            return new TopicItemDetailInfo[size];
        }
    };
}
