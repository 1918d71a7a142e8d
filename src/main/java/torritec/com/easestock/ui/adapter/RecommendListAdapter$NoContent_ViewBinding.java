/*
 * Looks up the NoContent holder's description text and icon in the source when constructed, and
 * nulls both fields and its own target on unbind.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class RecommendListAdapter$NoContent_ViewBinding<T extends RecommendListAdapter.NoContent> implements Unbinder {
  protected T target;

  public RecommendListAdapter$NoContent_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong type fails here with the
    // quoted field name in the error.
    target.tv_Desc = finder.findRequiredViewAsType(source, R.id.txt_layout_desc, "field 'tv_Desc'", TextView.class);
    target.iv_Icon = finder.findRequiredViewAsType(source, R.id.img_layout_icon, "field 'iv_Icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Desc = null;
    target.iv_Icon = null;

    this.target = null;
  }
}
