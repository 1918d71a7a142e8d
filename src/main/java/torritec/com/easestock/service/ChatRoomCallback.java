/*
 * Adapts an IChatRoomListener to the RemoteAction shape. A result typed only as Object is cast to
 * ChatroomListInfo and handed to the listener's onChatRoom.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.ChatroomListInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IChatRoomListener;

final class ChatRoomCallback implements RemoteAction{

    private final IChatRoomListener listener;

    private ChatRoomCallback(IChatRoomListener listener){
        this.listener = listener;
    }

    public static RemoteAction create(IChatRoomListener listener){
        return new ChatRoomCallback(listener);
    }
    @Override
    public void run(Object result) throws RemoteException {
        // A result of another type throws ClassCastException here, while null passes the cast
        // unchanged.
        listener.onChatRoom((ChatroomListInfo)result);
    }
}
