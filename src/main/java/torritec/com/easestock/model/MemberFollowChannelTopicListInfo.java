/*
 * Parcelable holder that pairs a list of followed-channel topics with a list of experts, so both
 * can pass between Android components together. writeToParcel emits topicList and then
 * expertInfoList as typed lists. The Parcel constructor reads them back in that same order through
 * each element type's CREATOR, and the CREATOR below routes unparceling to that constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class MemberFollowChannelTopicListInfo implements Parcelable {


    /**
     * Starts as an empty list so a freshly built instance can be appended to; the Parcel
     * constructor replaces it with the list it reads.
     */
    public List<TopicItemInfo> topicList = new ArrayList<TopicItemInfo>();

    public List<ExpertInfo> expertInfoList = new ArrayList<ExpertInfo>();

    public MemberFollowChannelTopicListInfo() {

    }

    protected MemberFollowChannelTopicListInfo(Parcel in) {
        // The read order must mirror writeToParcel; swapping these two lines would decode topic
        // data as experts.
        topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(topicList);
        dest.writeTypedList(expertInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberFollowChannelTopicListInfo> CREATOR = new Creator<MemberFollowChannelTopicListInfo>() {
        @Override
        public MemberFollowChannelTopicListInfo createFromParcel(Parcel in) {
            return new MemberFollowChannelTopicListInfo(in);
        }

        @Override
        public MemberFollowChannelTopicListInfo[] newArray(int size) {
            return new MemberFollowChannelTopicListInfo[size];
        }
    };

}
