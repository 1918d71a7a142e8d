/*
 * Parcelable holder for the member's research-topic list and chatroom list, both of type
 * ChatRoomItemInfo. writeToParcel writes subjectList and then chatroomList, and the Parcel
 * constructor reads them back in that order with the same CREATOR.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyChatroomListInfo implements Parcelable {

    // 研究专题列表
    public List<ChatRoomItemInfo> subjectList = new ArrayList<ChatRoomItemInfo>();

    // 聊天室列表
    public List<ChatRoomItemInfo> chatroomList = new ArrayList<ChatRoomItemInfo>();

    public MyChatroomListInfo() {

    }

    protected MyChatroomListInfo(Parcel in) {
        // Both lists share one element type, so a swapped read order would not fail. It would
        // instead silently exchange the subjects and the chatrooms.
        subjectList = in.createTypedArrayList(ChatRoomItemInfo.CREATOR);
        chatroomList = in.createTypedArrayList(ChatRoomItemInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(subjectList);
        dest.writeTypedList(chatroomList);
    }

    public static final Creator<MyChatroomListInfo> CREATOR = new Creator<MyChatroomListInfo>() {
        @Override
        public MyChatroomListInfo createFromParcel(Parcel in) {
            return new MyChatroomListInfo(in);
        }

        @Override
        public MyChatroomListInfo[] newArray(int size) {
            return new MyChatroomListInfo[size];
        }
    };
}
