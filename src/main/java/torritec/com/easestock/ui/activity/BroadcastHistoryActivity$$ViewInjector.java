/*
 * Binds BroadcastHistoryActivity's list views for ButterKnife: inject finds the recycler view and
 * the swipe refresh/load layout by id and stores them in mRecyclerView and recyclerSwipe. reset
 * sets both back to null.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class BroadcastHistoryActivity$$ViewInjector<T extends BroadcastHistoryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.recyclerSwipe = null;
  }
}
