/*
 * Fills FocusFragment's four view fields from the source when it is constructed, and sets them
 * back to null in unbind. It keeps the target so that unbind can find the fields later.
 */
package torritec.com.easestock.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class FocusFragment_ViewBinding<T extends FocusFragment>
  implements Unbinder
{
  protected T target;

  public FocusFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup is required, so a view that is missing from the layout or has another type makes
    // the finder fail, and the quoted field name identifies which one.
    target.iv_focus = (finder.findRequiredViewAsType(source, R.id.button_focus, "field 'iv_focus'", ImageView.class));
    target.mTabsTitleBar = (finder.findRequiredViewAsType(source, R.id.tabs_title_bar, "field 'mTabsTitleBar'", TabLayout.class));
    target.iv_search = (finder.findRequiredViewAsType(source, R.id.button_to_global_search_activity, "field 'iv_search'", ImageButton.class));
    target.titleBar = (finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class));
  }

  @Override
  public void unbind()
  {
    FocusFragment target = this.target;
    // The target is cleared at the end of unbind, so a second unbind call throws instead of
    // clearing the fields again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.iv_focus = null;
    target.mTabsTitleBar = null;
    target.iv_search = null;
    target.titleBar = null;
    this.target = null;
  }
}
