/*
 * Fills the NoContent holder's text and icon fields by finding their view ids in the source, and
 * sets them back to null on unbind.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class  FocusContentListAdapter$NoContent_ViewBinding<T extends FocusContentListAdapter.NoContent>
  implements Unbinder
{
  protected T target;

  public FocusContentListAdapter$NoContent_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tv_Desc = finder.findRequiredViewAsType(source, R.id.txt_layout_desc, "field 'tv_Desc'", TextView.class);
    target.iv_Icon = finder.findRequiredViewAsType(source, R.id.img_layout_icon, "field 'iv_Icon'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target.tv_Desc = null;
    this.target.iv_Icon = null;
    this.target = null;
  }
}
