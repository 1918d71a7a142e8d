/*
 * Supplies four income-ranking pages to a pager, creating each page as an IncomeFragment whose
 * "type" argument is chosen by position. One fixed title array feeds both getPageTitle and the
 * custom tab views from getTabView. The adapter keeps the latest fragment it created for each
 * position, so setFragmentRefreshing can forward a flag to that page by index. A page must have
 * been created before its index is passed to setFragmentRefreshing, or its field is still null.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.app.Fragment;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import torritec.com.easestock.R;
import torritec.com.easestock.ui.fragment.IncomeFragment;
import torritec.com.easestock.ui.fragment.RankListFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

public class RankListFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * This count must match pageTitles.length, because getPageTitle and getTabView index that
     * array directly with pager positions.
     */
    private static final int pageCount = 4;
    private final String[] pageTitles = {"日收益", "5日收益", "20日收益", "总收益"};
    private RankListFragment rankListFragment;
    private Activity activity;
    /**
     * Each field is reassigned whenever createFragment builds that position again, so it holds the
     * most recent instance; it stays null until the page is first created.
     */
    private IncomeFragment dayIncomeFragment, fiveDayIncomeFragment, twentyDayIncomeFragment,
            allIncomeFragment;

    public RankListFragmentPagerAdapter(FragmentManager fm, RankListFragment rankListFragment) {
        super(fm);
        this.rankListFragment = rankListFragment;
        // The activity is taken once, so the adapter should be built while the fragment is
        // attached; getTabView inflates its layouts from this activity.
        activity = rankListFragment.getActivity();

    }

    @Override
    public Fragment createFragment(int position) {
        // Positions outside 0 to 3 match no branch and return null.
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putString("type", "DAY_INCOME");
            dayIncomeFragment = IncomeFragment.newInstance(bundle);
            fragment = dayIncomeFragment;
        } else if (position == 1) {
            bundle.putString("type", "FIVE_DAY_INCOME");
            fiveDayIncomeFragment = IncomeFragment.newInstance(bundle);
            fragment = fiveDayIncomeFragment;
        } else if (position == 2) {
            bundle.putString("type", "TWENTY_DAY_INCOME");
            twentyDayIncomeFragment = IncomeFragment.newInstance(bundle);
            fragment = twentyDayIncomeFragment;
        } else if (position == 3) {
            bundle.putString("type", "ALL_INCOME");
            allIncomeFragment = IncomeFragment.newInstance(bundle);
            fragment = allIncomeFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Uses the same index mapping as createFragment (0 day, 1 five-day, 2 twenty-day, 3 total) and
     * passes the flag to toggleSort; any other index does nothing.
     */
    public void setFragmentRefreshing(int curIndex, boolean refreshing) {
        switch (curIndex) {
            case 0:
                dayIncomeFragment.toggleSort(refreshing);
                break;
            case 1:
                fiveDayIncomeFragment.toggleSort(refreshing);
                break;
            case 2:
                twentyDayIncomeFragment.toggleSort(refreshing);
                break;
            case 3:
                allIncomeFragment.toggleSort(refreshing);
                break;
        }
    }

    /**
     * Builds a custom tab whose width wraps its content and whose height is a fixed dimension
     * resource, labelled with the same title getPageTitle returns.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout
                .item_top_bar_combination_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ResourceUtils.getDimensionPixelSize(R.dimen.a8)));
        TextView txt_tab = (TextView) view.findViewById(R.id.text);
        txt_tab.setText(pageTitles[position]);
        return view;
    }
}
