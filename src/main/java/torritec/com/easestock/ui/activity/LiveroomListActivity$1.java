/*
 * On pull-to-refresh, re-requests the whole list in mode 2, whose callback stops the refresh
 * spinner, but only while the owning activity is alive.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class LiveroomListActivity$1 implements MySwipeRefreshLoadLayout.OnRefreshListener {
    final LiveroomListActivity owner;

    LiveroomListActivity$1(LiveroomListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        if (ActivityUtil.isActivityAlive(this.owner.activity)) {
            this.owner.requestList(2);
        }
    }
}
