/*
 * Binds URLDetailActivity's title text and the two right-hand title bar buttons into its fields,
 * and wires the back button to onBackClicked. Every lookup is required, so a layout without one of
 * these ids fails at inject time with the quoted description. The back listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class URLDetailActivity$$ViewInjector<T extends URLDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    target.mButtonTitleBarRightImage = (ImageView) finder.castView(view, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mButtonTitleBarRightText = (TextView) finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Clears only the three fields; the back button's listener stays attached, as no field holds it.
   */
  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightText = null;
  }
}
