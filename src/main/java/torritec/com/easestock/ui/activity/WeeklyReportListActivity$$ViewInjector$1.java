/*
 * Click listener that the view injector creates on each inject call, holding the injector and the
 * target activity so that a click on the bound view reaches that activity's back handler.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced clicks on the back button to onBackClicked, which calls onBackPressed.
 */
class WeeklyReportListActivity$$ViewInjector$1 extends DebouncingOnClickListener {
	WeeklyReportListActivity$$ViewInjector$1(WeeklyReportListActivity$$ViewInjector injector, WeeklyReportListActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onBackClicked();
	}

	final WeeklyReportListActivity$$ViewInjector injector;
	final WeeklyReportListActivity activity;
}
