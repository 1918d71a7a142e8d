/*
 * Holds the most recent message of a chat room and carries it through Parcelable, writing and
 * reading its scalar and string fields in one fixed order. The JSONObject reference is not part of
 * that order; only referenceJson crosses a parcel, so reference is null on an unparceled copy.
 * isEmpty treats a zero chatId as no message, which is the state of a default-constructed item.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

public class ChatRoomLatestChatItem implements Parcelable {

    public String expertId = "";
    public long chatId = 0;
    public long combinationId = 0;
    public int referenceType = 0;
    public String content = "" ;
    public int isChatroomOwner = 0;
    public String createTime = "";
    public int isOwner = 0;
    public long lastChatId = 0;
    public long chatroomId = 0;
    public long memberId = 0;
    public int status = 0;
    public String referenceJson = "";
    public JSONObject reference ;


    /**
     * Returns true only when chatId is 0. A new item gives true, and one with chatId 42 gives
     * false; no other field is checked.
     */
    public boolean isEmpty(){
        return chatId==0?true:false;
    }

    public ChatRoomLatestChatItem() {
    }

    /**
     * Reads must follow writeToParcel exactly, using readLong for the long ids and readInt for the
     * int flags, or every later field is misread.
     */
    protected ChatRoomLatestChatItem(Parcel in) {
        this.expertId = in.readString();
        this.chatId = in.readLong();
        this.combinationId = in.readLong();
        this.referenceType = in.readInt();
        this.content = in.readString();
        this.isChatroomOwner = in.readInt();
        this.createTime = in.readString();
        this.isOwner = in.readInt();
        this.lastChatId = in.readLong();
        this.chatroomId = in.readLong();
        this.memberId = in.readLong();
        this.status = in.readInt();
        this.referenceJson = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expertId);
        dest.writeLong(this.chatId);
        dest.writeLong(this.combinationId);
        dest.writeInt(this.referenceType);
        dest.writeString(this.content);
        dest.writeInt(this.isChatroomOwner);
        dest.writeString(this.createTime);
        dest.writeInt(this.isOwner);
        dest.writeLong(this.lastChatId);
        dest.writeLong(this.chatroomId);
        dest.writeLong(this.memberId);
        dest.writeInt(this.status);
        dest.writeString(this.referenceJson);
    }

    public static final Creator<ChatRoomLatestChatItem> CREATOR = new Creator<ChatRoomLatestChatItem>() {
        @Override
        public ChatRoomLatestChatItem createFromParcel(Parcel source) {
            return new ChatRoomLatestChatItem(source);
        }

        @Override
        public ChatRoomLatestChatItem[] newArray(int size) {
            return new ChatRoomLatestChatItem[size];
        }
    };
}
