/*
 * Forwards chatroom updates from an EStockSocket to the activity's onRoomInfo, passing both the
 * socket and the ChatRoomVO on unchanged.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.network.EStockSocket;

final class ChatroomActivity$$Lambda$3 implements EStockSocket.OnGetChatroomUpdateListener {
    private final ChatroomActivity activity;

    private ChatroomActivity$$Lambda$3(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onChatroomUpdate(EStockSocket eStockSocket, ChatRoomVO chatRoomVO) {
        this.activity.onRoomInfo(eStockSocket, chatRoomVO);
    }

    /**
     * The constructor is private, so this static factory is the only way to get an instance, and
     * each call returns a new one.
     */
    public static EStockSocket.OnGetChatroomUpdateListener lambdaFactory$(ChatroomActivity chatroomActivity) {
        return new ChatroomActivity$$Lambda$3(chatroomActivity);
    }
}
