/*
 * Carries a chatroom listing (a total count plus lists of chatrooms, experts and members) and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same order: one int, then the three typed lists.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;

/**
 * @file ChatroomListInfo.java
 * <pre>
 * 说明： 聊天室信息列表
 *  
 * </pre>
 */
public class ChatroomListInfo extends IsLoginedModel implements Parcelable {
    public int total;
    public List<RecommendChatroomInfo> chatroomList;
    public List<ExpertInfo> expertInfoList;
    public List<MemberInfo> memberInfoList;

    public ChatroomListInfo() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. A list that was null when
     * written with writeTypedList comes back as null here, not as an empty list.
     */
    protected ChatroomListInfo(Parcel in) {
        total = in.readInt();
        chatroomList = in.createTypedArrayList(RecommendChatroomInfo.CREATOR);
        expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
        memberInfoList = in.createTypedArrayList(MemberInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(chatroomList);
        dest.writeTypedList(expertInfoList);
        dest.writeTypedList(memberInfoList);
    }

    /**
     * Returns 0 because none of the parcelled fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatroomListInfo> CREATOR = new Creator<ChatroomListInfo>() {
        @Override
        public ChatroomListInfo createFromParcel(Parcel in) {
            return new ChatroomListInfo(in);
        }

        @Override
        public ChatroomListInfo[] newArray(int size) {
            return new ChatroomListInfo[size];
        }
    };
}
