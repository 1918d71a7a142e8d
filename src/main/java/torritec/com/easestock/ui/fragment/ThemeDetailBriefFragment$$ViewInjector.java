/*
 * Binds the view with id recycler_swipe into the target's recyclerSwipe field, cast to the field's
 * type; findRequiredView fails when that id is missing from the inflated layout.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ThemeDetailBriefFragment$$ViewInjector<T extends ThemeDetailBriefFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  /**
   * Nulls the field so the fragment drops its view reference when ButterKnife.reset runs from
   * onDestroyView.
   */
  @Override public void reset(T target) {
    target.recyclerSwipe = null;
  }
}
