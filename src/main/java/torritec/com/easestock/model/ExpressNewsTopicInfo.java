/*
 * Wraps a list of ExpressNewsTopicItemInfo for parceling. Unlike the typed-list models, it uses
 * writeList and readList, which tag each element with its type. The item class loader lets
 * readList rebuild the Parcelable items.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExpressNewsTopicInfo extends IsLoginedModel implements Parcelable{
    public List<ExpressNewsTopicItemInfo> topicList;

    public ExpressNewsTopicInfo() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(topicList);
    }


    protected ExpressNewsTopicInfo(Parcel in) {
        // The list is created before readList fills it, so topicList is non-null after
        // unparceling, even though a no-arg instance starts with null.
        topicList = new ArrayList<>();
        in.readList(topicList, ExpressNewsTopicItemInfo.class.getClassLoader());
    }

    public static final Creator<ExpressNewsTopicInfo> CREATOR = new Creator<ExpressNewsTopicInfo>() {
        @Override
        public ExpressNewsTopicInfo createFromParcel(Parcel in) {
            return new ExpressNewsTopicInfo(in);
        }

        @Override
        public ExpressNewsTopicInfo[] newArray(int size) {
            return new ExpressNewsTopicInfo[size];
        }
    };
}
