/*
 * Two-tab pager that creates one fragment per tab and supplies its title from string resources.
 * Position 0 is the buy fragment and buy title, and position 1 is the sell fragment and sell
 * title.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListFragment;
import torritec.com.easestock.ui.fragment.HitRulesBuyFragment;
import torritec.com.easestock.ui.fragment.HitRulesSellFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

public class HitRulesOverviewPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * getCount returns this value, so the pager only asks for positions 0 and 1. Adding a tab
     * means raising it and adding matching cases to both switches.
     */
    private static final int TAB_COUNT = 2;

    public HitRulesOverviewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment createFragment(int position) {

        DataListFragment dataListFragment;

        // Each call returns a new fragment instance. A position outside 0 and 1 throws instead of
        // returning null.
        switch (position) {
            case 0:
                dataListFragment = HitRulesBuyFragment.newInstance();
                break;
            case 1:
                dataListFragment = HitRulesSellFragment.newInstance();
                break;
            default:
                throw new IllegalStateException("Should not go here!");
        }

        return dataListFragment;
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String pageTitle;

        // Must stay in step with createFragment, because the title for position N labels the
        // fragment created for N.
        switch (position) {
            case 0:
                pageTitle = ResourceUtils.getString(R.string.title_hit_rules_buy);
                break;
            case 1:
                pageTitle = ResourceUtils.getString(R.string.title_hit_rules_sell);
                break;
            default:
                throw new IllegalStateException("Should not go here!");
        }

        return pageTitle;
    }
}
