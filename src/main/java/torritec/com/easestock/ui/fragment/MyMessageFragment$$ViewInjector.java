/*
 * Connects MyMessageFragment's three view fields to its layout. inject looks up no_content,
 * recycler_view and recycler_swipe in the source through the ButterKnife finder, which fails with
 * the quoted field name when a view is absent, and casts each view to its field's type.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MyMessageFragment$$ViewInjector<T extends MyMessageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.noContent = finder.<TextView>castView(finder.findRequiredView(source, R.id.no_content, "field 'noContent'"), R.id.no_content, "field 'noContent'");
    target.mRecyclerView = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.recyclerSwipe = finder.<MySwipeRefreshLoadLayout>castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  /**
   * ButterKnife.reset calls this when the fragment's view is torn down, so fragment code must
   * null-check these fields afterwards.
   */
  @Override public void reset(T target) {
    target.noContent = null;
    target.mRecyclerView = null;
    target.recyclerSwipe = null;
  }
}
