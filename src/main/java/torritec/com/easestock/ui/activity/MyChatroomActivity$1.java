/*
 * Refresh listener set on recyclerSwipe in onCreate. A pull-to-refresh reloads the list with
 * request type 2, which tells the response callback to stop the refresh spinner.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class MyChatroomActivity$1 implements MySwipeRefreshLoadLayout.OnRefreshListener {
    final MyChatroomActivity activity;

    MyChatroomActivity$1(MyChatroomActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // Skips the reload once the activity is no longer alive.
        if (ActivityUtil.isActivityAlive(this.activity.activity))
            this.activity.loadChatrooms(2);
    }
}
