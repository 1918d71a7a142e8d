/*
 * ButterKnife view binding for NestTopicListFragment: inject looks up each view by id in source
 * and stores it in the matching field, and reset clears those fields again.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * Binds the fragment's two annotated view fields from the inflated nest_recycler_list layout.
 */
public class NestTopicListFragment$$ViewInjector<T extends NestTopicListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message when the id is missing; castView
    // then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.no_content, "field 'noContent'");
    target.noContent = finder.castView(view, R.id.no_content, "field 'noContent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears the fields so the fragment holds no views after unbinding.
   */
  @Override public void reset(T target) {
    target.noContent = null;
    target.recyclerView = null;
  }
}
