/*
 * Pull-to-refresh listener: while the activity is still alive it reloads the list with request
 * mode 2, which the response callback treats as a refresh.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class BroadcastHistoryActivity$2 implements MySwipeRefreshLoadLayout.OnRefreshListener {
  final BroadcastHistoryActivity activity;
  BroadcastHistoryActivity$2(BroadcastHistoryActivity aActivity) {
    activity = aActivity;
  }

  @Override public void onRefresh() {
    if (ActivityUtil.isActivityAlive(activity.activity))
      activity.fetchBroadcasts(2);
  }
}
