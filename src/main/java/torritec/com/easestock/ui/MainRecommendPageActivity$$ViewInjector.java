/*
 * Binds the three views of MainRecommendPageActivity: inject looks up each required view by its
 * resource id in the given source and casts it into the matching target field, and reset sets
 * those fields back to null.
 */
package torritec.com.easestock.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MainRecommendPageActivity$$ViewInjector<T extends MainRecommendPageActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
      // The field-name string only labels the error ButterKnife raises when the id is absent or
      // the view has the wrong type.
      target.mGlobalSearch = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.button_search, "field 'mGlobalSearch'"), R.id.button_search, "field 'mGlobalSearch'"));
      target.mViewpagerTabs = ((TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.viewpager_tabs, "field 'mViewpagerTabs'"), R.id.viewpager_tabs, "field 'mViewpagerTabs'"));
      target.mViewpager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'"));
    }

    @Override
    public void reset(T target) {
      target.mGlobalSearch = null;
      target.mViewpagerTabs = null;
      target.mViewpager = null;
    }
}
