package torritec.com.easestock.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.util.ActivityUtil;

class TopicDetailActivity$15 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$15(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // With the keyboard up, this scrolls by keyboard height minus 200 dp. For example, 600 px
        // minus 400 px scrolls +200.
        if (this.this$0.keyboardShown) {
            this.this$0.recyclerView.scrollBy(0, this.this$0.softInputHeight - ActivityUtil.dpToPx(this.this$0, 200.0f));
        }
        ActivityUtil.hideKeyboard(this.this$0);
        this.this$0.showProgress();
        ViewGroup.LayoutParams params = this.this$0.addMore.getLayoutParams();
        // Fixed at 200 dp, the same size used in the scroll offset above.
        params.height = ActivityUtil.dpToPx(this.this$0.appContext, 200.0f);
        this.this$0.addMore.setLayoutParams(params);
        this.this$0.inputText.clearFocus();
    }
}
