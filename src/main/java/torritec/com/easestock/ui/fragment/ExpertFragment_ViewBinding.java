/*
 * Fills six view fields of an ExpertFragment from a layout source and clears them again. The
 * constructor looks up each view by resource id and stores it straight into the fragment. unbind
 * nulls the same fields so the fragment drops its view references, and it can run only once per
 * binding.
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

public class ExpertFragment_ViewBinding<T extends ExpertFragment> implements Unbinder {
  protected T target;

  public ExpertFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is only text for the error the finder raises when a required view is
    // missing or has the wrong type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", TextView.class);
    target.tv_showLoading = finder.findRequiredViewAsType(source, R.id.show_loading, "field 'tv_showLoading'", TextView.class);
    target.ll_loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'll_loading'", LinearLayout.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.noContent = null;
    target.tv_showLoading = null;
    target.ll_loading = null;
    target.iv_stick = null;

    this.target = null;
  }
}
