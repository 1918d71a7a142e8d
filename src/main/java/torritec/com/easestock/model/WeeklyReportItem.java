/*
 * Represents one weekly report entry with an id, title, download URL, creation time and related
 * stock, and flattens it to a Parcel in that order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeeklyReportItem implements Parcelable {
    public long reportId;// 报告的ID
    public String title;// 标题
    public String url;// 下载地址
    public String createTime;// 创建时间
    public String relatedStock;// 相关股票

    /**
     * Text fields start as empty strings, so a default-built item never writes null into the
     * Parcel.
     */
    public WeeklyReportItem() {
        reportId = 0;
        title = "";
        url = "";
        createTime = "";
        relatedStock = "";
    }

    /**
     * Field order must match writeToParcel: reportId as a long, then the four strings.
     */
    protected WeeklyReportItem(Parcel in) {
        reportId = in.readLong();
        title = in.readString();
        url = in.readString();
        createTime = in.readString();
        relatedStock = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(reportId);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(createTime);
        dest.writeString(relatedStock);
    }

    /**
     * Lets Android rebuild items one by one, as WeeklyReportListInfo does through
     * createTypedArrayList.
     */
    public static final Creator<WeeklyReportItem> CREATOR = new Creator<WeeklyReportItem>() {
        @Override
        public WeeklyReportItem createFromParcel(Parcel in) {
            return new WeeklyReportItem(in);
        }

        @Override
        public WeeklyReportItem[] newArray(int size) {
            return new WeeklyReportItem[size];
        }
    };

}
