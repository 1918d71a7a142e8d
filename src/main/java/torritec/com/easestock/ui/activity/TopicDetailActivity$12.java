package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.R;

class TopicDetailActivity$12 implements View.OnFocusChangeListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$12(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The input text colour follows focus: g5 while focused, g1 otherwise. It is read from
        // resources on each change.
        if (hasFocus) {
            this.this$0.inputText.setTextColor(this.this$0.getResources().getColor(R.color.g5));
        } else {
            this.this$0.inputText.setTextColor(this.this$0.getResources().getColor(R.color.g1));
        }
    }
}
