/*
 * Fills nine view fields of UserFavoritesOrderActivity from the source by resource id and clears
 * them on unbind. Each lookup is required and checks the class, so the layout must contain all
 * nine ids with matching view types. unbind may run once, and afterwards the target reference is
 * dropped.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class UserFavoritesOrderActivity_ViewBinding<T extends UserFavoritesOrderActivity> implements Unbinder {
  protected T target;

  public UserFavoritesOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names and ids do not line up one to one. tvConfirm reads text_right, btmConfirm reads
    // button_search, and btmDelete is a TextView. A change to the layout or to a field needs the
    // id and class here kept in step.
    target.btmUser = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'btmUser'", ImageButton.class);
    target.btmBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btmBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.text_right, "field 'tvConfirm'", TextView.class);
    target.btmConfirm = finder.findRequiredViewAsType(source, R.id.button_search, "field 'btmConfirm'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list_content, "field 'mRecyclerView'", RecyclerView.class);
    target.btmSelectAll = finder.findRequiredViewAsType(source, R.id.button_select_all, "field 'btmSelectAll'", CheckBox.class);
    target.btmDelete = finder.findRequiredViewAsType(source, R.id.button_delete, "field 'btmDelete'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // This throws when the binding was already cleared, so the owner must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btmUser = null;
    target.btmBack = null;
    target.textTitle = null;
    target.tvConfirm = null;
    target.btmConfirm = null;
    target.titleBar = null;
    target.mRecyclerView = null;
    target.btmSelectAll = null;
    target.btmDelete = null;

    this.target = null;
  }
}
