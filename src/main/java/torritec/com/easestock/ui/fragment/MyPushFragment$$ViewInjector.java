/*
 * Binds MyPushFragment's three view fields to views found by id in the inflated layout, and clears
 * them again. inject finds and casts each view. reset nulls the same fields, so the fragment holds
 * no views after its view is gone.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MyPushFragment$$ViewInjector<T extends torritec.com.easestock.ui.fragment.MyPushFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_content, "field 'noContent'");
    target.noContent = (TextView) finder.castView(view, R.id.no_content, "field 'noContent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  @Override public void reset(T target) {
    target.noContent = null;
    target.mRecyclerView = null;
    target.recyclerSwipe = null;
  }
}
