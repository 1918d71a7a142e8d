/*
 * Shows a row of tabs over a swipeable pager of ranking pages and keeps the two in step.
 * onCreateView inflates the layout, binds the views and builds the pager and tabs before hooking
 * click listeners onto the tab views. The listeners need that order because they reach the custom
 * tab views. selectedTab is written both by the tab selection listener and by the click listeners.
 * A click on the tab it already names flips that tab's entry in tabAgainst, tells the adapter, and
 * swaps the tab text background.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.ui.adapter.RankListFragmentPagerAdapter;

/**
 * <p>显示榜单可滑动子页面Fragment.<p/>
 *
 */
public class RankListFragment extends BaseFragment {

  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;

  @BindView(R.id.viewpager)
  ViewPager mViewpager;

  private View rootView;


  RankListFragmentPagerAdapter pagerAdapter;

  /**
   * One reversed flag per tab, indexed by tab position. It has four entries, so the click handler
   * can only use positions 0 to 3.
   */
  boolean[] tabAgainst = new boolean[]{false, false, false, false};
  int selectedTab = 0; //TabLayout选中的Tab.

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_combination_ranklist, null, false);
    ButterKnife.bind(this, rootView);

    setupPagerAndTabs();
    bindTabClickListeners();

    return rootView;
  }


  private void setupPagerAndTabs() {

    pagerAdapter = new RankListFragmentPagerAdapter(getChildFragmentManager(), this);
    mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Tells each page that is a BaseFragment that it has become the current page.
        Fragment fragment = pagerAdapter.getFragment(position);
        Logger.debug("切换到页面：%s", new Object[]{fragment.getClass().getSimpleName()});
        if (fragment instanceof BaseFragment) {
          ((BaseFragment) fragment).onPageSelected();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    mViewpager.setAdapter(pagerAdapter);
    // A limit of 3 keeps up to three pages on each side of the current page alive, so with four
    // pages none are destroyed while swiping.
    mViewpager.setOffscreenPageLimit(3);

    mTabLayout.setupWithViewPager(mViewpager);


    //绑定自定义的TabView
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      // Must follow setupWithViewPager, which rebuilds the tabs from the adapter; custom views set
      // earlier would be lost.
      mTabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
    }

    mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        if (mViewpager != null) {
          mViewpager.setCurrentItem(selectedTab);
        }
      }
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    // Starts on page 0 and marks tab 0's custom view selected by hand so that it begins in its
    // selected look.
    mViewpager.setCurrentItem(0);
    //默认TabLayout的Item0是选中的.
    mTabLayout.getTabAt(0).getCustomView().setSelected(true);
  }


  private void bindTabClickListeners() {
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {

      TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
      if (tabAt != null) {

        // The listener goes on the custom view's parent so taps on the whole tab reach it, and the
        // tag holds the index that selectedTab is compared with.
        final View tabView = (View) tabAt.getCustomView().getParent();
        final int position = i;
        tabView.setTag(i);
        tabView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A click on the already selected tab toggles its reversed state
            if (selectedTab == (Integer) tabView.getTag()) {
              tabAgainst[position] = !tabAgainst[position];
              pagerAdapter.setFragmentRefreshing(position, tabAgainst[position]);

              TextView textView = ((TextView) mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.text));
              if (tabAgainst[position]) {
                textView.setBackgroundResource(R.drawable.tab_selector_against);
              } else {
                textView.setBackgroundResource(R.drawable.tab_selector);
              }
            }
            // Recorded after the comparison, so the first tap on a tab only selects it and a
            // second tap on the same tab reverses it.
            selectedTab = (Integer) tabView.getTag();
          }
        });
      }


    }
  }

}
