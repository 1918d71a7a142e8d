/*
 * Describes one industry or theme entry (counts, rise figures, a nested RelateStockItem and two
 * URLs) and flattens it into an Android Parcel. Fields start at zero or empty strings, so a
 * freshly built item holds no null strings.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IndustryThemeListItem implements Parcelable {
    public long itemId = 0;
    public int type = 0;
    public String itemName = "";
    public int dropCount = 0;
    public int riseCount = 0;
    public String rise = "";
    public String range = "";
    public RelateStockItem mostRiseStockInfo = new RelateStockItem();
    public String pageURL = "";
    public String imageURL = "";

    /**
     * Reads the ten fields in the order writeToParcel writes them; reordering one side without the
     * other shifts every later value.
     */
    protected IndustryThemeListItem(Parcel in) {
        itemId = in.readLong();
        type = in.readInt();
        itemName = in.readString();
        dropCount = in.readInt();
        riseCount = in.readInt();
        rise = in.readString();
        range = in.readString();
        mostRiseStockInfo = in.readParcelable(RelateStockItem.class.getClassLoader());
        pageURL = in.readString();
        imageURL = in.readString();
    }

    public IndustryThemeListItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeInt(type);
        dest.writeString(itemName);
        dest.writeInt(dropCount);
        dest.writeInt(riseCount);
        dest.writeString(rise);
        dest.writeString(range);
        // writeParcelable records the nested item's class name, so readParcelable needs
        // RelateStockItem's class loader to rebuild it.
        dest.writeParcelable(mostRiseStockInfo, flags);
        dest.writeString(pageURL);
        dest.writeString(imageURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IndustryThemeListItem> CREATOR = new IndustryThemeListItemCreator();
}
