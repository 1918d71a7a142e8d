/*
 * Bridges the socket's connected event to the activity: once an EStockSocket reports it is
 * connected, the activity's joinChatroom receives that same socket.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.network.EStockSocket;

final class ChatroomActivity$$Lambda$2 implements EStockSocket.OnConnectedListener {
    private final ChatroomActivity activity;

    private ChatroomActivity$$Lambda$2(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onConnected(EStockSocket eStockSocket) {
        this.activity.joinChatroom(eStockSocket);
    }

    /**
     * Each call builds a new listener bound to the given activity.
     */
    public static EStockSocket.OnConnectedListener lambdaFactory$(ChatroomActivity chatroomActivity) {
        return new ChatroomActivity$$Lambda$2(chatroomActivity);
    }
}
