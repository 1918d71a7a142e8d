/*
 * Load-more listener. While the activity is alive, it asks for the next comment page, and that
 * page's callback turns the load-more spinner off on reply or failure.
 */
package torritec.com.easestock.ui;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class TopicDetailActivity$3 implements MySwipeRefreshLoadLayout.LoadMoreListener {
  TopicDetailActivity$3(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    if (ActivityUtil.isAlive(activity.activity)) {
      activity.loadComments();
    }
  }

  final TopicDetailActivity activity;
}
