/*
 * Binds the three views that TopicListFragment needs from its inflated layout, and clears them
 * again; inject runs from the fragment's onCreateView and reset from its onDestroyView.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class TopicListFragment$$ViewInjector<T extends TopicListFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by its required ID and then cast to the field's type, so a layout that
   * lacks an ID, or holds another view type under it, fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.noContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.no_content, "field 'noContent'"), R.id.no_content, "field 'noContent'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  @Override public void reset(T target) {
    target.noContent = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
  }
}
