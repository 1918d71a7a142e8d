/*
 * Fills AnnouncementFragment's four view fields from the source when constructed, and clears them
 * on unbind. The target stays held between those two calls, and unbind may run only once.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class AnnouncementFragment_ViewBinding<T extends AnnouncementFragment> implements Unbinder {
  protected T target;

  /**
   * Each view is looked up by id and cast; findRequiredViewAsType throws if the view is missing or
   * of the wrong type, naming the field in its message.
   */
  public AnnouncementFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", TextView.class);
    target.stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.noContent = null;
    target.stick = null;

    // Dropping the target also marks these bindings as cleared.
    this.target = null;
  }
}
