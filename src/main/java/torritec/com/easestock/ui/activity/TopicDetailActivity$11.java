package torritec.com.easestock.ui.activity;

import android.view.View;

class TopicDetailActivity$11 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$11(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // The click only forwards to voteTopic on the activity.
        this.this$0.voteTopic();
    }
}
