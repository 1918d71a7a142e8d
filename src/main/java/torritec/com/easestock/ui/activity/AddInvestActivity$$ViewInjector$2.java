/*
 * Debounced click listener on the send view. Each accepted click calls AddInvestActivity.send(),
 * which checks both text fields and the sending flag before posting.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInvestActivity$$ViewInjector$2 extends DebouncingOnClickListener {
	final AddInvestActivity$$ViewInjector injector;
	final AddInvestActivity activity;

AddInvestActivity$$ViewInjector$2(
			final AddInvestActivity$$ViewInjector injector,
			final AddInvestActivity activity) {
		super();
		this.injector = injector;
		this.activity = activity;
	}

@Override
public void doClick(final View view) {
		// A second send while a request is in flight is refused inside send(), not here.
		activity.send();
	}
}
