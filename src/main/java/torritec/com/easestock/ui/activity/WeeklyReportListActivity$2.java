/*
 * Load-more listener that asks the activity for the next page of reports, but only while the
 * activity exists and is not finishing.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class WeeklyReportListActivity$2 implements MySwipeRefreshLoadLayout.LoadMoreListener {
	WeeklyReportListActivity$2(WeeklyReportListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing()))
			this.activity.loadNextPage();
	}

	final WeeklyReportListActivity activity;
}
