/*
 * Parcelable investment-plan entry with its text, draft status, creation time, linked topic id and
 * a list of links. The Parcel constructor and writeToParcel share one order: id, title, content,
 * status, createTime, topicId, then linkList. linkList is written as a typed list and read through
 * LinkInfo.CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyInvestmentItem implements Parcelable {

    // 投资计划主键ID
    public long id = 0L;
    // 投资标题
    public String title = "";
    // 投资内容
    public String content = "";
    // 状态，0草稿，1非草稿
    public int status = 0;
    // 创建时间,格式:yyyy-MM-dd HH:mm:ss
    public String createTime = "";
    // 话题Id
    public long topicId = 0L;
    // 链接列表
    public List<LinkInfo> linkList = new ArrayList<LinkInfo>();

    public MyInvestmentItem() {

    }

    protected MyInvestmentItem(Parcel in) {
        id = in.readLong();
        title = in.readString();
        content = in.readString();
        status = in.readInt();
        createTime = in.readString();
        topicId = in.readLong();
        // The typed list comes last, after all scalar fields; the reader depends on this position
        // because the stream carries no field markers.
        linkList = in.createTypedArrayList(LinkInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeLong(topicId);
        dest.writeTypedList(linkList);
    }

    public static final Creator<MyInvestmentItem> CREATOR = new Creator<MyInvestmentItem>() {
        @Override
        public MyInvestmentItem createFromParcel(Parcel in) {
            return new MyInvestmentItem(in);
        }

        @Override
        public MyInvestmentItem[] newArray(int size) {
            return new MyInvestmentItem[size];
        }
    };
}
