/*
 * Bundles the sections of the main page into one Parcelable: a tip box, a hot topic, and eight
 * lists of channels, investments, topics, experts, combinations, chatrooms, opinion figures and
 * members. writeToParcel writes the two single objects first and then the eight lists. The
 * protected Parcel constructor reads them back in that same order, rebuilding each list with its
 * element type's CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertFullInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;

public class MainPagerOverview extends IsLoginedModel implements Parcelable {
    //提示框
    public BannerTipInfo tipInfo;
    //全球财经的热点话题
    public NewsInfo expressNewsTopic;
    //直播列表
    public List<ChannelItemInfo> channelList = new ArrayList<ChannelItemInfo>();

    //逆资金流入的投顾直播组合
    public List<InvestItemInfo> investList = new ArrayList<InvestItemInfo>();
    //观点话题
    public List<TopicItemInfo> topicList = new ArrayList<TopicItemInfo>();
    //顶级专家精品文章
    public List<ExpertFullInfo> expertList = new ArrayList<ExpertFullInfo>();
    //投顾专家组合(摘要数据)
    public List<CombinationItemInfo> combinationList = new ArrayList<CombinationItemInfo>();
    //聊天室列表
    public List<ChatRoomItemInfo> chatroomList = new ArrayList<ChatRoomItemInfo>();
    //观点人物列表
    public List<ExpertInfo> expertInfoList = new ArrayList<ExpertInfo>();
    //个人成员列表
    public List<MemberInfo> mMemberInfoList = new ArrayList<MemberInfo>();

    public MainPagerOverview() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable tags each object with its class name, so the matching readParcelable
        // needs that class's loader. A null object is written as a null marker and comes back as
        // null.
        dest.writeParcelable(this.tipInfo, flags);
        dest.writeParcelable(this.expressNewsTopic, flags);
        // Each list is written as its size followed by its elements; reading it must use the
        // CREATOR of the same element type, or the bytes are misread.
        dest.writeTypedList(this.channelList);
        dest.writeTypedList(this.investList);
        dest.writeTypedList(this.topicList);
        dest.writeTypedList(this.expertList);
        dest.writeTypedList(this.combinationList);
        dest.writeTypedList(this.chatroomList);
        dest.writeTypedList(this.expertInfoList);
        dest.writeTypedList(this.mMemberInfoList);
    }

    /**
     * Replaces the empty-list defaults with newly created lists; a list that was null when written
     * comes back null here.
     */
    protected MainPagerOverview(Parcel in) {
        this.tipInfo = in.readParcelable(BannerTipInfo.class.getClassLoader());
        this.expressNewsTopic = in.readParcelable(NewsInfo.class.getClassLoader());
        this.channelList = in.createTypedArrayList(ChannelItemInfo.CREATOR);
        this.investList = in.createTypedArrayList(InvestItemInfo.CREATOR);
        this.topicList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        this.expertList = in.createTypedArrayList(ExpertFullInfo.CREATOR);
        this.combinationList = in.createTypedArrayList(CombinationItemInfo.CREATOR);
        this.chatroomList = in.createTypedArrayList(ChatRoomItemInfo.CREATOR);
        this.expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
        this.mMemberInfoList = in.createTypedArrayList(MemberInfo.CREATOR);
    }

    public static final Creator<MainPagerOverview> CREATOR = new Creator<MainPagerOverview>() {
        @Override
        public MainPagerOverview createFromParcel(Parcel source) {
            return new MainPagerOverview(source);
        }

        @Override
        public MainPagerOverview[] newArray(int size) {
            return new MainPagerOverview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
