/*
 * Holds one page of topic data plus expert entries and an optional favourites list, and can be
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order: total, topicList, myFavoritesList, expertInfoList. That order differs
 * from the declaration order below.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class TopicListInfo extends IsLoginedModel implements Parcelable {

    public int total = 0;// 返回的总数
    public List<TopicItemInfo> topicList = new ArrayList<>();
    public List<ExpertInfo> expertInfoList = new ArrayList<>();
    /**
     * Starts null, unlike the other two lists. writeTypedList writes a null marker for it, and
     * createTypedArrayList reads that marker back as null.
     */
    public List<TopicItemInfo> myFavoritesList;

    public TopicListInfo() {
    }

    protected TopicListInfo(Parcel in) {
        total = in.readInt();
        topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        myFavoritesList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(topicList);
        dest.writeTypedList(myFavoritesList);
        dest.writeTypedList(expertInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicListInfo> CREATOR = new Creator<TopicListInfo>() {
        @Override
        public TopicListInfo createFromParcel(Parcel in) {
            return new TopicListInfo(in);
        }

        @Override
        public TopicListInfo[] newArray(int size) {
            return new TopicListInfo[size];
        }
    };
}
