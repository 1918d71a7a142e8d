/*
 * Assigns ChannelFragment's six view fields, including its list, swipe layout, loading indicator
 * and back-to-top image, by looking each one up in the source when constructed. unbind sets those
 * same six fields back to null and releases the target, so it can succeed only once.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChannelFragment_ViewBinding<T extends ChannelFragment> implements Unbinder {
  protected T target;

  public ChannelFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or holds a different view type, naming
    // the field in the message.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", TextView.class);
    // The loading text and its container are bound from the ids show_loading and loading.
    target.tv_showLoading = finder.findRequiredViewAsType(source, R.id.show_loading, "field 'tv_showLoading'", TextView.class);
    target.ll_loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'll_loading'", LinearLayout.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after a first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so the fragment keeps no references
    // to these views.
    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.noContent = null;
    target.tv_showLoading = null;
    target.ll_loading = null;
    target.iv_stick = null;

    this.target = null;
  }
}
