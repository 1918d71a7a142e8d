/*
 * Load-more listener: while the activity is alive it saves the last visible row, which the
 * next-page callback scrolls back to, then requests the next page.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class BroadcastHistoryActivity$3 implements MySwipeRefreshLoadLayout.LoadMoreListener {
  final BroadcastHistoryActivity activity;
  BroadcastHistoryActivity$3(BroadcastHistoryActivity aActivity) {
    activity = aActivity;
  }

  @Override public void onLoadMore() {
    if (ActivityUtil.isActivityAlive(activity.activity)) {
      // The cast holds because onCreate sets a LinearLayoutManager on this recycler view.
      activity.lastVisiblePosition = ((LinearLayoutManager)activity.mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
      activity.loadNextPage();
    }
  }
}
