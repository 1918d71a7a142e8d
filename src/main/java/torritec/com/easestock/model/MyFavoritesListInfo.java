/*
 * Parcelable page of the member's favourites: the favourite topics, a total record count and the
 * related experts. Writing and reading follow the order myFavoritesList, total, expertInfoList,
 * with total as an int between the two typed lists.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

public class MyFavoritesListInfo implements Parcelable {



    // 收藏数据
    public List<TopicItemInfo> myFavoritesList = new ArrayList<TopicItemInfo>();

    // 总共的收藏列表记录
    public int total = 0;

    // 专家列表信息
    public List<ExpertInfo> expertInfoList = new ArrayList<ExpertInfo>();

    public MyFavoritesListInfo() {

    }

    protected MyFavoritesListInfo(Parcel in) {
        myFavoritesList = in.createTypedArrayList(TopicItemInfo.CREATOR);
        // total is an int here, unlike the long total in MixedInfoListInfo, so readInt matches the
        // writeInt in writeToParcel.
        total = in.readInt();
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myFavoritesList);
        dest.writeInt(total);
        dest.writeTypedList(expertInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyFavoritesListInfo> CREATOR = new Creator<MyFavoritesListInfo>() {
        @Override
        public MyFavoritesListInfo createFromParcel(Parcel in) {
            return new MyFavoritesListInfo(in);
        }

        @Override
        public MyFavoritesListInfo[] newArray(int size) {
            return new MyFavoritesListInfo[size];
        }
    };

}
