/*
 * Runnable that focuses inputText and asks InputMethodManager to show the soft keyboard for it,
 * leaving list and scroll state as they are.
 */
package torritec.com.easestock.ui.activity;

import android.view.inputmethod.InputMethodManager;

class TopicDetailActivity$23 implements Runnable {
    final TopicDetailActivity activity;

    TopicDetailActivity$23(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Requested first because showSoftInput only acts on the view that has focus.
        this.activity.inputText.requestFocus();
        ((InputMethodManager) this.activity.inputText.getContext().getSystemService("input_method")).showSoftInput(this.activity.inputText, 0);
    }
}
