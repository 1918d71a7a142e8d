/*
 * Carries one trading tag on an article or news item between Android components as a Parcelable,
 * writing and reading its three fields in one fixed order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *文章或新闻的交易标签
 */
public class LinkInfo implements Parcelable {
    public String linkId = "0"; // 上市公司主题Id
    public String linkStr = ""; // 名称，例：”上证指数“, “能源”
    public int type = 0;//0=股票，1=指数，2=行业板块，3=概念板块，4=地域板块

    public LinkInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes linkId, then linkStr, then type; the Parcel constructor must read in exactly this
        // order or values land in the wrong fields.
        dest.writeString(this.linkId);
        dest.writeString(this.linkStr);
        dest.writeInt(this.type);
    }

    /**
     * Called through CREATOR; a string written as null for linkId or linkStr comes back as null,
     * not as the field defaults.
     */
    protected LinkInfo(Parcel in) {
        this.linkId = in.readString();
        this.linkStr = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<LinkInfo> CREATOR = new Creator<LinkInfo>() {
        @Override
        public LinkInfo createFromParcel(Parcel source) {
            return new LinkInfo(source);
        }

        @Override
        public LinkInfo[] newArray(int size) {
            return new LinkInfo[size];
        }
    };
}
