/*
 * Load-more listener for the swipe layout that fetches further comments through loadMoreComments,
 * but only while the activity is still alive.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class TopicDetailActivity$5 implements MySwipeRefreshLoadLayout.LoadMoreListener {
   final TopicDetailActivity activity;

   TopicDetailActivity$5(TopicDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      if(ActivityUtil.isActivityAlive(this.activity.activity)) {
         this.activity.loadMoreComments();
      }

   }
}
