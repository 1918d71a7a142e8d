/*
 * An Action1 that casts each received value to ChatList and hands it to the activity's
 * onChatListLoaded.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.VO.ChatList;

import rx.functions.Action1;

final class ChatroomActivity$$Lambda$8 implements Action1 {
    private final ChatroomActivity activity;

    private ChatroomActivity$$Lambda$8(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.onChatListLoaded((ChatList) obj);
    }

    /**
     * Each call builds a new callback bound to the given activity.
     */
    public static Action1 lambdaFactory$(ChatroomActivity chatroomActivity) {
        return new ChatroomActivity$$Lambda$8(chatroomActivity);
    }
}
