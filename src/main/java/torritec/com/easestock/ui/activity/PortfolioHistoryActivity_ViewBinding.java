/*
 * Binds PortfolioHistoryActivity's title bar and list. Each required view is looked up by id in
 * source, checked for type and stored in the activity's field. unbind nulls the seven fields and
 * then the target, after which a second unbind throws.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class PortfolioHistoryActivity_ViewBinding<T extends PortfolioHistoryActivity> implements Unbinder {
  protected T target;

  public PortfolioHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names differ from ids here: btm_user holds button_to_user_activity. The quoted field
    // name is what a failed lookup reports.
    target.btm_user = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'btm_user'", ImageButton.class);
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageButton.class);
    target.tv_Title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'tv_Title'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btm_user = null;
    target.btm_back = null;
    target.tv_Title = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.mRecyclerView = null;

    // Nulling target is what makes a repeat unbind throw.
    this.target = null;
  }
}
