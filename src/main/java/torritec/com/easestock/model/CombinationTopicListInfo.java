/*
 * Carries a list of topic items, a list of expert entries and an integer total across Android
 * component boundaries by flattening them into a Parcel. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them: topics, then experts, then total.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class CombinationTopicListInfo implements Parcelable{
    public List<TopicItemInfo> topicList = new ArrayList<>();
    public List<ExpertInfo> expertInfoList = new ArrayList<>();
    public int total = 0;
    /**
     * If a list was written as null, createTypedArrayList returns null here, which replaces the
     * empty default list.
     */
    protected CombinationTopicListInfo(Parcel in) {
        topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
        total = in.readInt();
    }

    public static final Creator<CombinationTopicListInfo> CREATOR = new Creator<CombinationTopicListInfo>() {
        @Override
        public CombinationTopicListInfo createFromParcel(Parcel in) {
            return new CombinationTopicListInfo(in);
        }

        @Override
        public CombinationTopicListInfo[] newArray(int size) {
            return new CombinationTopicListInfo[size];
        }
    };

    public CombinationTopicListInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(topicList);
        dest.writeTypedList(expertInfoList);
        dest.writeInt(total);
    }
}
