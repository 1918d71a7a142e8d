/*
 * Parcelable entry in the member's message list, holding the message text, creation time, an int
 * type and several string fields. writeToParcel writes six strings and one int, and the Parcel
 * constructor reads them in the order message, createTime, type, pusherItem, extra, name, title.
 * CREATOR delegates to that constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMessageListItem implements Parcelable {

    // 消息的主题
    public String message = "";
    // 创建时间
    public String createTime = "";
    // 消息的文章ID类型
    public int type = 0;
    // 属于什么类型的消息
    public String pusherItem = "";
    // 消息扩展参数
    public String extra = "";
    // 名字
    public String name = "";
    // 标题
    public String title = "";

    public MyMessageListItem() {

    }

    protected MyMessageListItem(Parcel in) {
        message = in.readString();
        createTime = in.readString();
        // type is the only int among the seven values and sits third in the stream, so it must be
        // read between createTime and pusherItem.
        type = in.readInt();
        pusherItem = in.readString();
        extra = in.readString();
        name = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(createTime);
        dest.writeInt(type);
        dest.writeString(pusherItem);
        dest.writeString(extra);
        dest.writeString(name);
        dest.writeString(title);
    }

    public static final Creator<MyMessageListItem> CREATOR = new Creator<MyMessageListItem>() {
        @Override
        public MyMessageListItem createFromParcel(Parcel in) {
            return new MyMessageListItem(in);
        }

        @Override
        public MyMessageListItem[] newArray(int size) {
            return new MyMessageListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
