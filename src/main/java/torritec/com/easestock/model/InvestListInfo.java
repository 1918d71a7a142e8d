/*
 * Bundles a page of investment items with a total count, a highlighted tag, recommended tags, and
 * expert and member lists, and inherits the isLogined flag from IsLoginedModel. Only the fields
 * declared here are parcelled, so isLogined is not written and is back at -1 after a round trip.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;

/**
 * 投资信息列表model.
 */
public class InvestListInfo extends IsLoginedModel implements Parcelable {
    public int total;
    public TagInfo highlightTag;
    /**
     * These lists start empty except recommendInvestTag, which stays null until assigned; each
     * list is written with writeTypedList and read back with its element class's CREATOR.
     */
    public List<InvestItemInfo> investList = new ArrayList<>();
    public List<TagInfo> recommendInvestTag;
    public List<ExpertInfo> expertInfoList = new ArrayList<ExpertInfo>();
    public List<MemberInfo> mMemberInfoList = new ArrayList<>();

    public InvestListInfo() {

    }

    protected InvestListInfo(Parcel in) {
        total = in.readInt();
        highlightTag = in.readParcelable(TagInfo.class.getClassLoader());
        investList = in.createTypedArrayList(InvestItemInfo.CREATOR);
        recommendInvestTag = in.createTypedArrayList(TagInfo.CREATOR);
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
        mMemberInfoList = in.createTypedArrayList(MemberInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeParcelable(highlightTag, flags);
        dest.writeTypedList(investList);
        dest.writeTypedList(recommendInvestTag);
        dest.writeTypedList(expertInfoList);
        dest.writeTypedList(mMemberInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InvestListInfo> CREATOR = new InvestListInfoCreator();
}
