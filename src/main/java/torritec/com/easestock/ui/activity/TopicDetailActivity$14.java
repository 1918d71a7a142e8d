package torritec.com.easestock.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.util.ActivityUtil;

class TopicDetailActivity$14 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$14(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // With the keyboard up, this scrolls by 200 dp minus keyboard height. For example, a 600
        // px keyboard and a 400 px panel scroll -200.
        if (this.this$0.keyboardShown) {
            this.this$0.recyclerView.scrollBy(0, ActivityUtil.dpToPx(this.this$0, 200.0f) - this.this$0.softInputHeight);
        }
        ActivityUtil.hideKeyboard(this.this$0);
        this.this$0.findViews();
        ViewGroup.LayoutParams params = this.this$0.emojiGridLl.getLayoutParams();
        // Fixed at 200 dp, the same size used in the scroll offset above.
        params.height = ActivityUtil.dpToPx(this.this$0.appContext, 200.0f);
        this.this$0.emojiGridLl.setLayoutParams(params);
        this.this$0.inputText.clearFocus();
    }
}
