/*
 * On a load-more gesture, asks the owner for the next page, which its callback appends to the
 * list; nothing is sent once the activity is no longer alive.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class LiveroomListActivity$2 implements MySwipeRefreshLoadLayout.LoadMoreListener {
    final LiveroomListActivity owner;

    LiveroomListActivity$2(LiveroomListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        if (ActivityUtil.isActivityAlive(this.owner.activity)) {
            this.owner.loadNextPage();
        }
    }
}
