/*
 * An Action0, RxJava's no-argument callback, that calls the activity's stopRefresh each time it
 * runs.
 */
package torritec.com.easestock.ui.activity;

import rx.functions.Action0;

final class ChatroomActivity$$Lambda$9 implements Action0 {
    private final ChatroomActivity activity;

    private ChatroomActivity$$Lambda$9(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void call() {
        this.activity.stopRefresh();
    }

    /**
     * Each call builds a new callback bound to the given activity.
     */
    public static Action0 lambdaFactory$(ChatroomActivity chatroomActivity) {
        return new ChatroomActivity$$Lambda$9(chatroomActivity);
    }
}
