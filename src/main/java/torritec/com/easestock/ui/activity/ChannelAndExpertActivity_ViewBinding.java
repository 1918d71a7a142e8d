/*
 * Wires five views of a ChannelAndExpertActivity into its fields when constructed, finding each by
 * resource id through the Finder, and nulls them again on unbind so the activity stops holding
 * those views.
 */
package torritec.com.easestock.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelAndExpertActivity_ViewBinding<T extends ChannelAndExpertActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed: it fails if source lacks the id or the view is not the
   * given class, and the quoted string names the field in that error.
   */
  public ChannelAndExpertActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ib_AddMore = finder.findRequiredViewAsType(source, R.id.button_to_addMore, "field 'ib_AddMore'", ImageButton.class);
    target.buttonGoBack = finder.findRequiredViewAsType(source, R.id.button_go_back, "field 'buttonGoBack'", ImageButton.class);
    target.mTabsTitleBar = finder.findRequiredViewAsType(source, R.id.tabs_title_bar, "field 'mTabsTitleBar'", TabLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ib_AddMore = null;
    target.buttonGoBack = null;
    target.mTabsTitleBar = null;
    target.titleBar = null;
    target.viewpager = null;

    this.target = null;
  }
}
