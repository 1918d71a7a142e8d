package torritec.com.easestock.ui.activity;

import android.view.inputmethod.InputMethodManager;

/**
 * Posted task that stores finalPos as scrollPosition, focuses the input and opens the keyboard.
 * The keyboard listener reads scrollPosition later.
 */
class TopicDetailActivity$22 implements Runnable {
    final /* synthetic */ TopicDetailActivity this$0;
    final /* synthetic */ int val$finalPos;

    TopicDetailActivity$22(TopicDetailActivity this$0, int i) {
        this.this$0 = this$0;
        this.val$finalPos = i;
    }

    @Override
    public void run() {
        this.this$0.layoutManager.setStackFromEnd(false);
        this.this$0.scrollPosition = this.val$finalPos;
        this.this$0.inputText.requestFocus();
        ((InputMethodManager) this.this$0.inputText.getContext().getSystemService("input_method")).showSoftInput(this.this$0.inputText, 0);
    }
}
