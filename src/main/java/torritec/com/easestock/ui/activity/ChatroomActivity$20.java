/*
 * Touch listener that collapses the emoji and add-more panels on any touch.
 */
package torritec.com.easestock.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatroomActivity$20 implements View.OnTouchListener {
    final ChatroomActivity activity;

    ChatroomActivity$20(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.hideEmojiLayout();
        this.activity.hideAddMoreLayout();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
