/*
 * Parcelable page of mixed stock information: the item list, a total message count and the related
 * experts. writeToParcel writes mixedInfoList, total and expertListInfo in that order, and the
 * Parcel constructor reads the same sequence. As a result, total sits between the two typed lists
 * in the stream.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class MixedInfoListInfo implements Parcelable {


    public List<StockMixedInfoItem> mixedInfoList = new ArrayList<StockMixedInfoItem>();

    // 消息的总数
    public long total = 0L;

    //专家信息
    public List<ExpertInfo> expertListInfo = new ArrayList<ExpertInfo>();

    public MixedInfoListInfo() {

    }

    protected MixedInfoListInfo(Parcel in) {
        mixedInfoList = in.createTypedArrayList(StockMixedInfoItem.CREATOR);
        // Read as a long to match writeLong; reading it with any other width would misalign the
        // expert list that follows.
        total = in.readLong();
        expertListInfo = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mixedInfoList);
        dest.writeLong(total);
        dest.writeTypedList(expertListInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MixedInfoListInfo> CREATOR = new Creator<MixedInfoListInfo>() {
        @Override
        public MixedInfoListInfo createFromParcel(Parcel in) {
            return new MixedInfoListInfo(in);
        }

        @Override
        public MixedInfoListInfo[] newArray(int size) {
            return new MixedInfoListInfo[size];
        }
    };

}
