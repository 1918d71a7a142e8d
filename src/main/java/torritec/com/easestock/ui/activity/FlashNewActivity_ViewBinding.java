/*
 * Binds the title bar, the time label, the swipe-refresh list, the empty-content text and the
 * iv_stick image of FlashNewActivity to its fields by id, and clears all eleven fields in
 * unbind(). The constructor and unbind() list the same fields, so a field added to one must be
 * added to the other. Otherwise the activity keeps a view reference after unbind.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class FlashNewActivity_ViewBinding<T extends FlashNewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() finishes, and the null check in unbind() relies on
   * this.
   */
  protected T target;

  public FlashNewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field buttonUser is filled from the button_to_user_activity id, whereas the other activities
    // here bind that id to buttonToUserActivity. The quoted string names the field in error
    // messages.
    target.buttonUser = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonUser'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.mFlashNewTime = finder.findRequiredViewAsType(source, R.id.id_flash_new_time, "field 'mFlashNewTime'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Reads the same recycler_swipe id as the ExpertDetailActivity binding, and each binding looks
    // it up in the source it was given.
    target.mFlashNewRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mFlashNewRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", TextView.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonUser = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.mFlashNewTime = null;
    target.mRecyclerView = null;
    target.mFlashNewRecyclerSwipe = null;
    target.noContent = null;
    target.iv_stick = null;

    this.target = null;
  }
}
