/*
 * Touch listener that closes both the emoji panel and the add-more panel as soon as the view is
 * touched.
 */
package torritec.com.easestock.ui;

import android.view.MotionEvent;
import android.view.View;

class ChatActivity$19
    implements android.view.View.OnTouchListener
{

    final ChatActivity chatActivity;

    ChatActivity$19(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        chatActivity.hideEmojiPanel();
        chatActivity.hideAddMore();
        // Returning false leaves the touch unconsumed, so the view still handles it in its usual
        // way.
        return false;
    }
}
