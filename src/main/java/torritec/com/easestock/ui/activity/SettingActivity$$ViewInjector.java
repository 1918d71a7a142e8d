/*
 * Binds SettingActivity's title text, back button and red-dot image to its fields by view id, and
 * wires the back button to onBackButtonClicked through a debouncing click listener; reset sets the
 * three fields back to null.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found, so each of
    // these three ids must be present in the injected layout.
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
    target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    target.mRedPoint = finder.castView(view, R.id.red_point, "field 'mRedPoint'");
  }

  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mButtonBack = null;
    target.mRedPoint = null;
  }
}
