/*
 * Supplies a two-page pager: page 0 holds MainFundsMonitorOverviewFragment and page 1 holds
 * FundsMonitorOverviewFragment, each titled from a string resource. getCount, createFragment and
 * getPageTitle must agree on the number of pages, and any position other than 0 or 1 throws
 * IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListFragment;
import torritec.com.easestock.ui.fragment.FundsMonitorOverviewFragment;
import torritec.com.easestock.ui.fragment.MainFundsMonitorOverviewFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

public class MainFundsMonitorOverviewPageAdapter extends FragmentStatePagerAdapter {
  public MainFundsMonitorOverviewPageAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment createFragment(int position) {
    DataListFragment fragment;
    // Each call creates a new fragment through that fragment's newInstance.
    switch (position) {
      case 0:
        fragment = MainFundsMonitorOverviewFragment.newInstance();
        break;
      case 1:
        fragment = FundsMonitorOverviewFragment.newInstance();
        break;
      default:
        throw new IllegalStateException("Should not go here!");
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // Raising this count requires new cases in both switches, or the extra positions throw.
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String title;
    switch (position) {
      case 0:
        // Titles are read from resources on every call.
        title = ResourceUtils.getString(R.string.title_main_funds_monitor_overview);
        break;
      case 1:
        title = ResourceUtils.getString(R.string.title_funds_monitor_overview);
        break;
      default:
        throw new IllegalStateException("Should not go here!");
    }
    return title;
  }
}
