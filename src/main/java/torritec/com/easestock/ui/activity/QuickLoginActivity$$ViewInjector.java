/*
 * Binds the quick-login screen's back button into QuickLoginActivity.mButtonBack and attaches a
 * debounced click listener that calls onBackButtonClicked; reset only clears the field and leaves
 * the listener on the view.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class QuickLoginActivity$$ViewInjector<T extends QuickLoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
    target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'");
    view.setOnClickListener(new QuickLoginActivity$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.mButtonBack = null;
  }
}
