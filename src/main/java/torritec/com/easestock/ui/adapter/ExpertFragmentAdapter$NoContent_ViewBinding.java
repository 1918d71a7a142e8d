/*
 * Finds the empty-state description text and icon by id in source and stores them in the NoContent
 * holder. On unbind it nulls both fields and drops target, so a second unbind throws
 * IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ExpertFragmentAdapter$NoContent_ViewBinding<T extends ExpertFragmentAdapter.NoContent> implements Unbinder {
  protected T target;

  public ExpertFragmentAdapter$NoContent_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Either lookup fails if the id is missing from source or the view has another type.
    target.tv_Desc = finder.findRequiredViewAsType(source, R.id.txt_layout_desc, "field 'tv_Desc'", TextView.class);
    target.iv_Icon = finder.findRequiredViewAsType(source, R.id.img_layout_icon, "field 'iv_Icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Desc = null;
    target.iv_Icon = null;

    this.target = null;
  }
}
