/*
 * Holds one list row of text fields and moves it between components by Parcel. writeToParcel
 * writes the ten strings in a fixed order, and CREATOR builds a new object from a Parcel through
 * the protected constructor, which reads them back in that order. Two pairs look alike, infoTitle
 * and title, and infoDateTime and objectDateTime; both members of each pair are kept and travel
 * separately.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news, research or announcement row. Parcelable, as StockMixedInfoVO carries it.
 */
public class InfoListVO implements Parcelable {
    /**
     * All ten fields start as empty strings, so an object built with the no-argument constructor
     * writes no nulls. A setter given null sends null, which readString returns as null on the
     * other side.
     */
    private String infoId = "";
    private String infoTitle = "";
    private String infoBrief = "";
    private String infoDateTime = "";
    private String siteName = "";
    private String url = "";
    private String title = "";
    private String objectDateTime = "";
    private String stockName = "";
    private String stockId = "";

    public InfoListVO() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected InfoListVO(Parcel in) {
        // A new field needs a read here and a write in writeToParcel at the same position. If the
        // orders differ, each later string lands in the wrong field with no error.
        infoId = in.readString();
        infoTitle = in.readString();
        infoBrief = in.readString();
        infoDateTime = in.readString();
        siteName = in.readString();
        url = in.readString();
        title = in.readString();
        objectDateTime = in.readString();
        stockName = in.readString();
        stockId = in.readString();
    }

    public static final Creator<InfoListVO> CREATOR = new Creator<InfoListVO>() {
        @Override
        public InfoListVO createFromParcel(Parcel in) {
            return new InfoListVO(in);
        }

        @Override
        public InfoListVO[] newArray(int size) {
            // newArray only allocates; the slots stay null until the Parcel code fills them.
            return new InfoListVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(infoId);
        dest.writeString(infoTitle);
        dest.writeString(infoBrief);
        dest.writeString(infoDateTime);
        dest.writeString(siteName);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(objectDateTime);
        dest.writeString(stockName);
        dest.writeString(stockId);
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoBrief() {
        return infoBrief;
    }

    public void setInfoBrief(String infoBrief) {
        this.infoBrief = infoBrief;
    }

    public String getInfoDateTime() {
        return infoDateTime;
    }

    public void setInfoDateTime(String infoDateTime) {
        this.infoDateTime = infoDateTime;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getObjectDateTime() {
        return objectDateTime;
    }

    public void setObjectDateTime(String objectDateTime) {
        this.objectDateTime = objectDateTime;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }
}
