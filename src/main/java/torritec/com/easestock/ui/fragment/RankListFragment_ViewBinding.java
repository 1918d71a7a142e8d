/*
 * Binds the tab strip and view pager of a RankListFragment to views found by id in a source
 * object, and later clears those references through the Unbinder contract.
 */
package torritec.com.easestock.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class RankListFragment_ViewBinding<T extends RankListFragment> implements Unbinder {
  protected T target;

  public RankListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  /**
   * Nulls both view fields and then the held target, so a second call to unbind finds target null
   * and throws IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewpager = null;

    this.target = null;
  }
}
