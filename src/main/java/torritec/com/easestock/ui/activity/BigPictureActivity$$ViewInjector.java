/*
 * Binds BigPictureActivity's views for ButterKnife: inject looks up the title view and stores it
 * in mTitle, then attaches the two click listeners above to the back button and the picture
 * layout. reset clears mTitle and nothing else.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class BigPictureActivity$$ViewInjector<T extends BigPictureActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.text_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
    view.setOnClickListener(new BigPictureActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.bigPic_ll, "method 'colseActivity'");
    view.setOnClickListener(new BigPictureActivity$$ViewInjector$2(this, target));
  }

  @Override public void reset(T target) {
    target.mTitle = null;
  }
}
