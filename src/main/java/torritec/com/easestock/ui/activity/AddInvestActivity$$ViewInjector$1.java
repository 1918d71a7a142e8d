/*
 * Debounced click listener on the cancel view. Each accepted click calls
 * AddInvestActivity.cancel(), which runs the activity's back handling, and ButterKnife's base
 * class drops rapid repeat clicks.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInvestActivity$$ViewInjector$1 extends DebouncingOnClickListener {
	final AddInvestActivity$$ViewInjector injector;
	final AddInvestActivity activity;

AddInvestActivity$$ViewInjector$1( AddInvestActivity$$ViewInjector injector,
			final AddInvestActivity activity) {
		super();
		this.injector = injector;
		this.activity = activity;
	}

@Override
public void doClick(final View view) {
		// Goes through cancel() so the dialog dismissal in onBackPressed also runs.
		activity.cancel();
	}
}
