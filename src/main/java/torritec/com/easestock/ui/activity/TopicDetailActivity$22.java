/*
 * Runnable that turns off stack-from-end on the list, records finalPos as the row to keep visible,
 * then focuses inputText and opens the soft keyboard for it.
 */
package torritec.com.easestock.ui.activity;

import android.view.inputmethod.InputMethodManager;

class TopicDetailActivity$22 implements Runnable {
    final TopicDetailActivity activity;
    final int finalPos;

    TopicDetailActivity$22(TopicDetailActivity activity, int finalPos) {
        this.activity = activity;
        this.finalPos = finalPos;
    }

    @Override
    public void run() {
        this.activity.layoutManager.setStackFromEnd(false);
        // TopicDetailActivity$2 compares this with the visible range when the keyboard height
        // arrives, to decide whether to resize and scroll.
        this.activity.scrollPosition = this.finalPos;
        // Focus comes before showSoftInput because the input method shows only for the focused
        // view.
        this.activity.inputText.requestFocus();
        ((InputMethodManager) this.activity.inputText.getContext().getSystemService("input_method")).showSoftInput(this.activity.inputText, 0);
    }
}
