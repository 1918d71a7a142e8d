/*
 * Adapts an RxJava Action1 to ChatroomActivity: each value it receives is cast to
 * NotificationResult and handed to the activity's onNotification.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.VO.NotificationResult;

import rx.functions.Action1;

final class ChatroomActivity$$Lambda$1 implements Action1 {
    private final ChatroomActivity activity;

    private ChatroomActivity$$Lambda$1(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void call(Object obj) {
        // A value of any other type fails here with ClassCastException.
        this.activity.onNotification((NotificationResult) obj);
    }

    public static Action1 lambdaFactory$(ChatroomActivity chatroomActivity) {
        return new ChatroomActivity$$Lambda$1(chatroomActivity);
    }
}
