/*
 * Fills the activity's eight @BindView fields by looking up each view id in source through the
 * finder, and undoes that in unbind. The constructor does every lookup at once. unbind nulls the
 * same fields and drops target, so it can succeed only once.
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

public class MyPushMessageListActivity_ViewBinding<T extends MyPushMessageListActivity> implements Unbinder {
  protected T target;

  public MyPushMessageListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and cast to the field's type; the quoted field name describes which
    // view failed.
    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'recyclerSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;

    this.target = null;
  }
}
