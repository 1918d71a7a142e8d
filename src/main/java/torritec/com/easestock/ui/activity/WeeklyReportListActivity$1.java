/*
 * Pull-to-refresh listener that reloads the report list in mode 2, so that the request callback
 * knows to stop the refresh spinner when the request ends.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class WeeklyReportListActivity$1 implements MySwipeRefreshLoadLayout.OnRefreshListener {
	WeeklyReportListActivity$1(WeeklyReportListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// No request is sent once the activity is finishing.
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing()))
			this.activity.loadReports(2);
	}

	final WeeklyReportListActivity activity;
}
