/*
 * Load-more listener that calls the activity's loadMore only while ActivityUtil reports the
 * activity alive; otherwise the request is dropped.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class InvestListActivity$3 implements MySwipeRefreshLoadLayout.LoadMoreListener {
    final InvestListActivity activity;

    InvestListActivity$3(InvestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (ActivityUtil.isActivityAlive(this.activity.activity)) {
            activity.loadMore();
        }
    }
}
