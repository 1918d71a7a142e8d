/*
 * Connects MyWeeklyReportListActivity's eight view fields, the list, its swipe-refresh container
 * and the title-bar views, to its layout and later disconnects them. The constructor fetches each
 * by resource id through the Finder as a required view of the given type; unbind nulls the same
 * eight fields and then the target.
 */
package torritec.com.easestock.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MyWeeklyReportListActivity_ViewBinding<T extends MyWeeklyReportListActivity> implements Unbinder {
  protected T target;

  /**
   * These fields must be set before the activity's setupViews and setupListeners run, since those
   * call methods on the views without null checks.
   */
  public MyWeeklyReportListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'recyclerSwipe'", SwipeRefreshLayout.class);
    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice fails here instead of being ignored, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;

    this.target = null;
  }
}
