/*
 * Pull-to-refresh listener that calls loadData with type 2 while ActivityUtil reports the activity
 * alive; resume and tag clicks use type 1.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class InvestListActivity$2 implements MySwipeRefreshLoadLayout.OnRefreshListener {
    final InvestListActivity activity;

    InvestListActivity$2(InvestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (ActivityUtil.isActivityAlive(this.activity.activity)) {
            activity.loadData(2);
        }
    }
}
