/*
 * Binds the three title-bar views of a PersonalActivity from its layout into the activity's
 * fields, and sends taps on the back and right-text views to the activity's two click handlers.
 * Reset clears those fields again.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class PersonalActivity$$ViewInjector<T extends PersonalActivity> implements  ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    // The view found here is the one stored in mButtonBack and also the one that gets the
    // listener, so the field and the click target are always the same view.
    view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
    target.mButtonBack = (ImageView) finder.castView(view, R.id.button_back, "field 'mButtonBack'");
    // Taps go through ButterKnife's debouncing listener before reaching the handler, which limits
    // repeated rapid taps to one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onBackButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText' and method 'onFinishButtonClicked'");
    target.mButtonTitleBarRightText = (TextView) finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onFinishButtonClicked();
        }
      });
  }

  @Override
  public void reset(T target) {
    // Nulls the view references so the activity stops holding views after unbinding. The click
    // listeners set in inject are not removed here.
    target.mTextTitle = null;
    target.mButtonBack = null;
    target.mButtonTitleBarRightText = null;
  }
}
