/*
 * Carries a page of recommendations, a total and lists of ExpertInfo and MemberInfo, and passes
 * them through a Parcel as three typed lists around one long. Reads must follow the write order
 * exactly: recommendList, total, expertInfo, then mMemberInfoList.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;

public class RecommendItemListInfo implements Parcelable {
    public List<RecommendInfoItem> recommendList;
    public long total;
    public List<ExpertInfo> expertInfo;
    public List<MemberInfo> mMemberInfoList;

    /**
     * All three lists start empty and total at 0, so a new instance can be iterated without null
     * checks.
     */
    public RecommendItemListInfo() {
        recommendList = new ArrayList<>();
        total = 0;
        expertInfo = new ArrayList<>();
        mMemberInfoList = new ArrayList<>();
    }

    protected RecommendItemListInfo(Parcel in) {
        // createTypedArrayList builds each element with the CREATOR given here, because
        // writeTypedList stores no class names. A list written as null is read back as null.
        this.recommendList = in.createTypedArrayList(RecommendInfoItem.CREATOR);
        this.total = in.readLong();
        this.expertInfo = in.createTypedArrayList(ExpertInfo.CREATOR);
        this.mMemberInfoList = in.createTypedArrayList(MemberInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.recommendList);
        dest.writeLong(this.total);
        dest.writeTypedList(this.expertInfo);
        dest.writeTypedList(this.mMemberInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendItemListInfo> CREATOR = new RecommendItemListInfoCreator();
}
