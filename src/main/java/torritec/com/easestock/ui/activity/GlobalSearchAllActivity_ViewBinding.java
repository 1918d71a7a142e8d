/*
 * Finds the full search screen's views by id in the source, casts each to its field's type,
 * including the custom MySwipeRefreshLoadLayout, and stores it on the target activity. unbind
 * nulls the same six fields and then the target reference. The binding must be built before
 * unbind, and unbind may run only once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class GlobalSearchAllActivity_ViewBinding<T extends GlobalSearchAllActivity> implements Unbinder {
  protected T target;

  public GlobalSearchAllActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is of another class; the quoted
    // label identifies the field in that message.
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageButton.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.search_et, "field 'et_search'", EditText.class);
    target.tv_searchCancel = finder.findRequiredViewAsType(source, R.id.search_cancel, "field 'tv_searchCancel'", TextView.class);
    target.globalSearch = finder.findRequiredViewAsType(source, R.id.global_search, "field 'globalSearch'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btm_back = null;
    target.et_search = null;
    target.tv_searchCancel = null;
    target.globalSearch = null;
    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;

    this.target = null;
  }
}
