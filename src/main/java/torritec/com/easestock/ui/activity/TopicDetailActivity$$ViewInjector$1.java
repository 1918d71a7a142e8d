package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button handler. The ButterKnife debouncing base class filters rapid repeat clicks, so one
 * double tap does not run onBackClicked() twice.
 */
class TopicDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final TopicDetailActivity$$ViewInjector injector;
    final TopicDetailActivity target;

    TopicDetailActivity$$ViewInjector$1(TopicDetailActivity$$ViewInjector injector, TopicDetailActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onBackClicked();
    }
}
