/*
 * ButterKnife view binding for RcExpertListFragment: inject finds each view by id in source and
 * assigns it to the fragment's field, and reset sets all three fields back to null.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * Binds the fragment's three annotated view fields from the inflated recycler_list layout.
 */
public class RcExpertListFragment$$ViewInjector<T extends RcExpertListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every binding is required, so the layout must contain all three ids, or inject fails on the
    // first one missing.
    view = finder.findRequiredView(source, R.id.no_content, "field 'noContent'");
    target.noContent = finder.castView(view, R.id.no_content, "field 'noContent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The swipe layout is bound last; castView casts it to the type of recyclerSwipe.
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  /**
   * Nulls every bound field so no view outlives the unbinding.
   */
  @Override public void reset(T target) {
    target.noContent = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
  }
}
