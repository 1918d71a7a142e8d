/*
 * Click listener that the view injector attaches to the back button. Its debounced click handler
 * calls the activity's back(), which runs the same back-press handling as the device key.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  TopicDetailActivity$$ViewInjector$1(TopicDetailActivity$$ViewInjector injector, TopicDetailActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }

  final TopicDetailActivity$$ViewInjector injector;
  final TopicDetailActivity activity;
}
