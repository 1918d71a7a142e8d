/*
 * Binds the activity's annotated views by resource id and wires its back button. inject looks up
 * each required view in source, casts it and stores it on the target, then sets a debounced click
 * listener that calls onBackClick. reset nulls the five view fields again and leaves the back
 * button's listener on its view.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class InfoDetailActivity$$ViewInjector<T extends InfoDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from source,
    // so every id here must exist in the inflated layout.
    view = finder.castView((View) finder.findRequiredView(source, R.id.text_margin, "field 'mTextMargin'"), R.id.text_margin, "field 'mTextMargin'");
    target.mTextMargin = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.go_to_source, "field 'mGoToSource'"), R.id.go_to_source, "field 'mGoToSource'");
    target.mGoToSource = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'"), R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    target.mButtonTitleBarRightImage = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mButtonTitleBarRightText = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.button_back, "method 'back'");
    // DebouncingOnClickListener ignores a click that arrives right after a previous one, so rapid
    // taps call onBackClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mTextMargin = null;
    target.mGoToSource = null;
    target.mTextTitle = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightText = null;
  }
}
