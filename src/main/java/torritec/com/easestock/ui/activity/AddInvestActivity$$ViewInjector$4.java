/*
 * Debounced click listener on the add-combination view. Each accepted click calls
 * addCombination(), which opens SearchActivity with chatSearchType 3 and waits for the chosen
 * combination.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInvestActivity$$ViewInjector$4 extends DebouncingOnClickListener {
	final AddInvestActivity$$ViewInjector injector;
	final AddInvestActivity activity;

AddInvestActivity$$ViewInjector$4(
			final AddInvestActivity$$ViewInjector injector,
			final AddInvestActivity activity) {
		super();
		this.injector = injector;
		this.activity = activity;
	}

@Override
public void doClick(final View view) {
		activity.addCombination();
	}
}
