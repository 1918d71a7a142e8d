/*
 * Wraps one page of recommended combinations together with their experts, a total count and a
 * showType string. Both lists start empty rather than null. Parcelling writes total, then
 * showType, then the two typed lists, and the Parcel constructor reads them back in that same
 * order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

/**
 * @file CombinationInfo.java
 * <pre>
 * 说明： 推荐组合列表的父集
 *  
 * </pre>
 */
public class CombinationInfo extends IsLoginedModel implements Parcelable {
    public int total;
    //可选值:today,yesterday,month,all
    public String showType;
    public List<CombinationItemInfo> combinationList = new ArrayList<>();
    public List<ExpertInfo> expertInfoList = new ArrayList<>();

    public CombinationInfo() {
    }

    /**
     * Each list is rebuilt with its element class's CREATOR. If a list was null when written, it
     * reads back null and replaces the empty default.
     */
    protected CombinationInfo(Parcel in) {
        total = in.readInt();
        showType = in.readString();
        combinationList = in.createTypedArrayList(CombinationItemInfo.CREATOR);
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeString(showType);
        dest.writeTypedList(combinationList);
        dest.writeTypedList(expertInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CombinationInfo> CREATOR = new Creator<CombinationInfo>() {
        @Override
        public CombinationInfo createFromParcel(Parcel in) {
            return new CombinationInfo(in);
        }

        @Override
        public CombinationInfo[] newArray(int size) {
            return new CombinationInfo[size];
        }
    };
}
