/*
 * An Action1 that wraps a second Action1: each ChatList it receives goes to the activity's
 * runChatListAction together with the action captured at creation.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.VO.ChatList;

import rx.functions.Action1;

final class ChatroomActivity$$Lambda$7 implements Action1 {
    private final ChatroomActivity activity;
    /**
     * The inner action passed to runChatListAction on every call; fixed once the callback is
     * built.
     */
    private final Action1 action;

    private ChatroomActivity$$Lambda$7(ChatroomActivity chatroomActivity, Action1 action1) {
        this.activity = chatroomActivity;
        this.action = action1;
    }

    @Override
    public void call(Object obj) {
        this.activity.runChatListAction(this.action, (ChatList) obj);
    }

    public static Action1 lambdaFactory$(ChatroomActivity chatroomActivity, Action1 action1) {
        return new ChatroomActivity$$Lambda$7(chatroomActivity, action1);
    }
}
