/*
 * Holds an article's text fields (site name, publish time, brief, share URL, title, URL, content)
 * and a list of related stocks, and moves them through an Android Parcel in one fixed order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InfoDetailItem implements Parcelable {

    public String site_name = "";
    public String pubtime = "";
    public String contentBrief = "";
    public String shareUrl = "";

    public String title = "";
    public String url = "";
    public String content = "";

    /**
     * Starts empty rather than null so callers can iterate or add at once; a list written as null
     * by writeTypedList comes back null after unparceling.
     */
    public List<InfoItemRelatedStockItem> relatedStockList = new ArrayList<>();

    public InfoDetailItem() {

    }

    protected InfoDetailItem(Parcel in) {
        site_name = in.readString();
        pubtime = in.readString();
        contentBrief = in.readString();
        shareUrl = in.readString();
        title = in.readString();
        url = in.readString();
        content = in.readString();
        // Read last, to match writeTypedList at the end of writeToParcel; each element is rebuilt
        // through InfoItemRelatedStockItem.CREATOR.
        relatedStockList = in.createTypedArrayList(InfoItemRelatedStockItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(site_name);
        dest.writeString(pubtime);
        dest.writeString(contentBrief);
        dest.writeString(shareUrl);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeTypedList(relatedStockList);
    }

    public static final Creator<InfoDetailItem> CREATOR = new InfoDetailItemCreator();
}
