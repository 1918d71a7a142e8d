/*
 * A Runnable that the chatroom layout manager posts to the activity's handler; when it runs it
 * calls onItemsOverflow on that manager, turning stack-from-end on.
 */
package torritec.com.easestock.ui.activity;

final class ChatroomActivity$1$$Lambda$2 implements Runnable {
    private final ChatroomActivity$1 layoutManager;

    private ChatroomActivity$1$$Lambda$2(ChatroomActivity$1 chatroomLayoutManager) {
        this.layoutManager = chatroomLayoutManager;
    }

    @Override
    public void run() {
        this.layoutManager.onItemsOverflow();
    }

    /**
     * Each call builds a new Runnable bound to the given layout manager.
     */
    public static Runnable lambdaFactory$(ChatroomActivity$1 chatroomLayoutManager) {
        return new ChatroomActivity$1$$Lambda$2(chatroomLayoutManager);
    }
}
