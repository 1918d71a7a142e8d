/*
 * Binds the three views that RcTopicListFragment marks with @InjectView. inject finds each
 * required view by its id in the source, casts it, and stores it in the matching field of the
 * fragment. reset sets those same fields back to null, so the fragment keeps no references to
 * views that are gone.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class RcTopicListFragment$$ViewInjector<T extends RcTopicListFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.no_content, "field 'noContent'"), R.id.no_content, "field 'noContent'");
    target.noContent = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) view;
  }

  /**
   * Called through ButterKnife.reset in the fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.noContent = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
  }
}
