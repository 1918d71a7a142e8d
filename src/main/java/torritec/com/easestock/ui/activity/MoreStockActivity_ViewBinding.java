/*
 * Binds MoreStockActivity's @BindView fields and later releases them. The constructor looks up
 * each field's view id in source and assigns the view straight to the target's field.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, and its message quotes
 * the field description. unbind sets every field to null and drops the target, so it can run only
 * once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MoreStockActivity_ViewBinding<T extends MoreStockActivity> implements Unbinder {
  protected T target;

  public MoreStockActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id matches its field's @BindView annotation in MoreStockActivity; the quoted text names
    // the field in any lookup error.
    target.btm_User = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'btm_User'", ImageButton.class);
    target.btm_Back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_Back'", ImageButton.class);
    target.tv_Title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'tv_Title'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.btm_more = finder.findRequiredViewAsType(source, R.id.button_search, "field 'btm_more'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.textListLoadingMessage = finder.findRequiredViewAsType(source, R.id.text_list_loading_message, "field 'textListLoadingMessage'", TextView.class);
    target.rl_regionLoadingData = finder.findRequiredViewAsType(source, R.id.region_loading_data, "field 'rl_regionLoadingData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btm_User = null;
    target.btm_Back = null;
    target.tv_Title = null;
    target.textRight = null;
    target.btm_more = null;
    target.titleBar = null;
    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.textListLoadingMessage = null;
    target.rl_regionLoadingData = null;

    // Dropping the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
