/*
 * Parcelable calendar event for the member, holding its dates, text, status and timestamps. The
 * Parcel constructor and writeToParcel list the ten fields in the same order, with long id first
 * and long topicId last, and status is the only int. CREATOR hands unparceling to that
 * constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCalendarEventItem implements Parcelable {

    // 事件记录的ID
    public long id = 0L;
    // 有效开始日期,格式:yyyy-MM-dd 如果是重复性的开始日期就是当前的日期
    public String beginDateTime = "";
    // 有效结束息期,格式:yyyy-MM-dd 如果是重复性的就是0
    public String endDateTime = "";
    // 主题设置
    public String title = "";
    // 内容设置
    public String content = "";
    // 状态类型，0可用,1不可用,2已删除
    public int status = 0;
    // 响应回应描写内容
    public String feedback = "";
    // 创建时间
    public String createTime = "";
    // 更新时间
    public String updateTime = "";
    /**
     * Defaults to 0 and is the last value written and read, so any value added to the stream must
     * be written and read in matching positions on both sides.
     */
    public long topicId = 0L;


    public MyCalendarEventItem() {
    }

    protected MyCalendarEventItem(Parcel in) {
        id = in.readLong();
        beginDateTime = in.readString();
        endDateTime = in.readString();
        title = in.readString();
        content = in.readString();
        // status is the one int in the stream, so it must be read with readInt to match writeInt;
        // the values 0, 1 and 2 pass through unchanged.
        status = in.readInt();
        feedback = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        topicId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(beginDateTime);
        dest.writeString(endDateTime);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(status);
        dest.writeString(feedback);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeLong(topicId);
    }

    public static final Creator<MyCalendarEventItem> CREATOR = new Creator<MyCalendarEventItem>() {
        @Override
        public MyCalendarEventItem createFromParcel(Parcel in) {
            return new MyCalendarEventItem(in);
        }

        @Override
        public MyCalendarEventItem[] newArray(int size) {
            return new MyCalendarEventItem[size];
        }
    };
}
