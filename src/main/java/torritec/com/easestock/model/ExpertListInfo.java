/*
 * Groups two lists of ExpertDetailInfo, expertList and followExpertList, for parceling. Each
 * element is written by ExpertDetailInfo's own writeToParcel and rebuilt through its CREATOR, so
 * any change to that class's field order applies here as well. The two lists must be read back in
 * the order expertList, then followExpertList.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExpertListInfo extends IsLoginedModel implements Parcelable{
    public List<ExpertDetailInfo> expertList = new ArrayList<>();
    public List<ExpertDetailInfo> followExpertList = new ArrayList<>();

    protected ExpertListInfo(Parcel in) {
        expertList = in.createTypedArrayList(ExpertDetailInfo.CREATOR);
        followExpertList = in.createTypedArrayList(ExpertDetailInfo.CREATOR);
    }

    public static final Creator<ExpertListInfo> CREATOR = new Creator<ExpertListInfo>() {
        @Override
        public ExpertListInfo createFromParcel(Parcel in) {
            return new ExpertListInfo(in);
        }

        @Override
        public ExpertListInfo[] newArray(int size) {
            return new ExpertListInfo[size];
        }
    };

    public ExpertListInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(expertList);
        dest.writeTypedList(followExpertList);
    }
}
