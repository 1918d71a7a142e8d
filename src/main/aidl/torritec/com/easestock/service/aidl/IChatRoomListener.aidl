package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.ChatroomListInfo;

interface IChatRoomListener {
    void onChatRoom(in ChatroomListInfo chatroomListInfo);
}
