package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button handler. The ButterKnife debouncing base class filters rapid repeat clicks, so one
 * double tap does not run onBackClicked() twice.
 */
class TopicDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final /* synthetic */ TopicDetailActivity$$ViewInjector this$0;
    final /* synthetic */ TopicDetailActivity val$target;

    TopicDetailActivity$$ViewInjector$1(TopicDetailActivity$$ViewInjector this$0, TopicDetailActivity topicDetailActivity) {
        this.this$0 = this$0;
        this.val$target = topicDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onBackClicked();
    }
}
