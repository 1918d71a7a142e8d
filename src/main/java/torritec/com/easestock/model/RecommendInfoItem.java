/*
 * Holds one recommended entry: its module, counters, status and a nested TopicItemInfo. It travels
 * between Android components inside a Parcel. The Parcel constructor reads fields in the same
 * order and with the same types that writeToParcel writes them. CREATOR hands rebuilding to
 * RecommendInfoItemCreator, which calls that constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendInfoItem implements Parcelable {
    public String moduleIdStr;
    public int moduleType;
    public int recommend;
    public String updateTime;
    public long recommendItemId;
    public int hot;
    public int status;
    public TopicItemInfo item;

    /**
     * Starts both strings empty and item as a new TopicItemInfo, so code reading a freshly built
     * object does not meet null.
     */
    public RecommendInfoItem(){
        moduleIdStr = "";
        moduleType = 0;
        recommend = 0;
        updateTime = "";
        recommendItemId = 0;
        hot = 0;
        status = 0;
        item = new TopicItemInfo();
    }

    protected RecommendInfoItem(Parcel in) {
        this.moduleIdStr = in.readString();
        this.moduleType = in.readInt();
        this.recommend = in.readInt();
        this.updateTime = in.readString();
        this.recommendItemId = in.readLong();
        this.hot = in.readInt();
        this.status = in.readInt();
        // readParcelable uses TopicItemInfo's class loader to load the class whose name
        // writeParcelable stored. An item written as null comes back as null.
        this.item = in.readParcelable(TopicItemInfo.class.getClassLoader());
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moduleIdStr);
        dest.writeInt(this.moduleType);
        dest.writeInt(this.recommend);
        dest.writeString(this.updateTime);
        dest.writeLong(this.recommendItemId);
        dest.writeInt(this.hot);
        dest.writeInt(this.status);
        // flags is passed on so the nested item is written under the same conditions as its
        // parent.
        dest.writeParcelable(this.item, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendInfoItem> CREATOR = new RecommendInfoItemCreator();
}
