package torritec.com.easestock.ui.activity;

import android.view.View;

class TopicDetailActivity$10 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$10(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // Opens the expert detail only when supportMemberId is zero or negative. Otherwise the
        // click does nothing.
        if (this.this$0.supportMemberId <= 0) {
            this.this$0.openExpertDetail();
        }
    }
}
