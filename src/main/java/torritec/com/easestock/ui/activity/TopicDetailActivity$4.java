/*
 * Pull-to-refresh listener that reloads the topic with loadTopicDetail(2), the argument used for
 * refreshes, and skips the reload once the activity is no longer alive.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class TopicDetailActivity$4 implements MySwipeRefreshLoadLayout.OnRefreshListener {
   final TopicDetailActivity activity;

   TopicDetailActivity$4(TopicDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      if(ActivityUtil.isActivityAlive(this.activity.activity)) {
         this.activity.loadTopicDetail(2);
      }

   }
}
