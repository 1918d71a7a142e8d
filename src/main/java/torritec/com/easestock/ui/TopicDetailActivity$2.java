/*
 * Pull-to-refresh listener. While the activity is alive, it reloads the topic with type 2, and the
 * reply or failure callback for that type turns the refresh spinner off.
 */
package torritec.com.easestock.ui;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class TopicDetailActivity$2 implements MySwipeRefreshLoadLayout.OnRefreshListener {
  TopicDetailActivity$2(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    if (ActivityUtil.isAlive(activity.activity)) {
      activity.loadTopicDetail(2);
    }
  }

  final TopicDetailActivity activity;
}
