/*
 * Parcelable reference record with source, author, module, type, status and message data. The
 * fastjson objects reference and extra sit beside their text forms referenceJson and extraJson,
 * but only the text forms are written and read. The remaining twelve scalar fields follow in one
 * shared order, and CREATOR builds instances from the Parcel constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

public class MyReferenceInfoItem implements Parcelable {

    /**
     * Not written to the parcel; an instance rebuilt by the Parcel constructor keeps this empty
     * JSONObject, and the data crosses only as referenceJson text.
     */
    public JSONObject reference = new JSONObject();

    public String referenceJson = "";
    // 来源的ID
    public long sourceId = 0L;
    // 创建时间 格式:yyyyMMddHHmmss
    public String createTime = "";
    // 作者ID
    public long referrerId = 0L;
    // 参照的模块 0 =无模块;1=聊天室;2=话题;3=计划;4=空间/公告
    public int module = 0;
    // 扩展信息
    public JSONObject extra = new JSONObject();

    /**
     * Text form of extra and the one that is parcelled; it is read sixth, right after module.
     */
    public String extraJson = "";
    // 资源标题
    public String sourceTitle = "";
    // 参照类型：0=话题;1=视频;2=计划;3=聊天室;4=空间
    public int referenceType = 0;
    // ID
    public long id = 0L;
    // 类型  0 参照信息，1 短讯，2 回复
    public int type = 0;
    // 内容
    public String content = "";
    // 参照ID
    public long referenceId = 0L;
    // 状态 0=初使;1=已查看
    public int status = 0;
    // 消息
    public String message = "";

    public MyReferenceInfoItem() {

    }

    protected MyReferenceInfoItem(Parcel in) {
        // The read order here must equal the write order in writeToParcel exactly. The fields are
        // interleaved strings, longs and ints, so any mismatch misreads every value that follows.
        referenceJson = in.readString();
        sourceId = in.readLong();
        createTime = in.readString();
        referrerId = in.readLong();
        module = in.readInt();
        extraJson = in.readString();
        sourceTitle = in.readString();
        referenceType = in.readInt();
        id = in.readLong();
        type = in.readInt();
        content = in.readString();
        referenceId = in.readLong();
        status = in.readInt();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referenceJson);
        dest.writeLong(sourceId);
        dest.writeString(createTime);
        dest.writeLong(referrerId);
        dest.writeInt(module);
        dest.writeString(extraJson);
        dest.writeString(sourceTitle);
        dest.writeInt(referenceType);
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeLong(referenceId);
        dest.writeInt(status);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyReferenceInfoItem> CREATOR = new Creator<MyReferenceInfoItem>() {
        @Override
        public MyReferenceInfoItem createFromParcel(Parcel in) {
            return new MyReferenceInfoItem(in);
        }

        @Override
        public MyReferenceInfoItem[] newArray(int size) {
            return new MyReferenceInfoItem[size];
        }
    };

}
