/*
 * Fills the four view fields of a CombinationActivity from its layout, looking each up by id and
 * casting it to the field's type, and clears them again in unbind().
 */
package torritec.com.easestock.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class CombinationActivity_ViewBinding<T extends CombinationActivity> implements Unbinder {
  protected T target;

  public CombinationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageView.class);
    target.mTabsTitleBar = finder.findRequiredViewAsType(source, R.id.tabs_title_bar, "field 'mTabsTitleBar'", TabLayout.class);
    target.buttonToAddMore = finder.findRequiredViewAsType(source, R.id.button_to_addMore, "field 'buttonToAddMore'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() may run only once; a second call throws because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btm_back = null;
    target.mTabsTitleBar = null;
    target.buttonToAddMore = null;
    target.titleBar = null;

    this.target = null;
  }
}
