/*
 * Binds four views of the recommend screen's inflated layout to the activity's fields and clears
 * them again. inject looks each view up by id and casts it to the field's type, and reset nulls
 * the same fields.
 */
package torritec.com.easestock.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MainRecommendActivity$$ViewInjector<T extends MainRecommendActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and castView fails on a type mismatch. Either
    // failure message names the field from the last argument. Here global_search goes into
    // mTitleBarRl and button_search into mGlobalSearch.
    view = finder.findRequiredView(source, R.id.global_search, "field 'mTitleBarRl'");
    target.mTitleBarRl = (RelativeLayout) finder.castView(view, R.id.global_search, "field 'mTitleBarRl'");
    view = finder.findRequiredView(source, R.id.button_search, "field 'mGlobalSearch'");
    target.mGlobalSearch = (ImageView) finder.castView(view, R.id.button_search, "field 'mGlobalSearch'");
    view = finder.findRequiredView(source, R.id.viewpager_tabs, "field 'mViewpagerTabs'");
    target.mViewpagerTabs = (TabLayout) finder.castView(view, R.id.viewpager_tabs, "field 'mViewpagerTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override 
  public void reset(T target) {
    // Nulling the fields drops the activity's references to the views, and the fields stay
    // unusable until inject runs again.
    target.mTitleBarRl = null;
    target.mGlobalSearch = null;
    target.mViewpagerTabs = null;
    target.mViewpager = null;
  }
}
