/*
 * Binds LoginActivity's back button by id to mButtonBack and sends its debounced clicks to
 * onBackClicked. reset clears that field when the views are unbound.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
        target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'");
		// The debounced listener ignores a quick second tap, so closeActivity is not triggered
		// twice by one double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onBackClicked();
			}
		});

    }

    @Override public void reset(T target) {
        target.mButtonBack = null;
    }
}
