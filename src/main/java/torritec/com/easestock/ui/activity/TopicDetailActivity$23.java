package torritec.com.easestock.ui.activity;

import android.view.inputmethod.InputMethodManager;

class TopicDetailActivity$23 implements Runnable {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$23(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        // Focuses the input, then asks the input method to show the keyboard with no flags.
        this.this$0.inputText.requestFocus();
        ((InputMethodManager) this.this$0.inputText.getContext().getSystemService("input_method")).showSoftInput(this.this$0.inputText, 0);
    }
}
