/*
 * Connects the activity's eight annotated view fields to the views in its layout. The constructor
 * looks up each id in the source and assigns the typed view to the matching field. unbind later
 * sets every one of those fields back to null, and it may run only once.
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

// Generated code from Butter Knife. Do not modify!
public class MyInvestmentListActivity_ViewBinding<T extends MyInvestmentListActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails with a message naming the field when an id is absent or has the
   * wrong type, so a layout change breaks binding at once.
   */
  public MyInvestmentListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;

    // Drops the reference to the activity so this binding no longer holds it.
    this.target = null;
  }
}
