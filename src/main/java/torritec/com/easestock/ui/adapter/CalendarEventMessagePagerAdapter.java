/*
 * Supplies the two tabs of the calendar event pager, the latest list and the user's own list. It
 * keeps a reference to each live fragment so that refreshTab can scroll the chosen one to the top.
 * getItem builds a fresh fragment and records it, while instantiateItem re-records whichever
 * fragment the FragmentStatePagerAdapter actually attached.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import torritec.com.easestock.base.base2.BaseFragment3;
import torritec.com.easestock.ui.fragment.LatestCalendarEventFragment;
import torritec.com.easestock.ui.fragment.MyCalendarEventFragment;

public class CalendarEventMessagePagerAdapter extends FragmentStatePagerAdapter {

    private LatestCalendarEventFragment latestFragment;

    private MyCalendarEventFragment myFragment;

    public CalendarEventMessagePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {

        BaseFragment3 fragment;

        switch (position) {
            case 0:
                // Position 0 is the latest-events fragment and position 1 is the user's own, and
                // no other position occurs while getCount returns 2.
                latestFragment = new LatestCalendarEventFragment();
                fragment = latestFragment;
                break;

            case 1:
                myFragment = new MyCalendarEventFragment();
                fragment = myFragment;
                break;

            default:
                throw new IllegalStateException("Should not go here");
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentStatePagerAdapter can restore a saved fragment without calling getItem, so the
        // fields are refreshed here to point at the instance actually in use.
        Object item = super.instantiateItem(container, position);
        if (item instanceof LatestCalendarEventFragment) {
            latestFragment = (LatestCalendarEventFragment) item;
        } else if (item instanceof MyCalendarEventFragment) {
            myFragment = (MyCalendarEventFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Titles follow the same position order as getItem.
        switch (position) {
            case 0:
                title = "最新爆料";
                break;

            case 1:
                title = "我的爆料";
                break;

            default:
                throw new IllegalStateException("Should not go here");
        }

        return title;
    }

    /**
     * Precondition: the pager must already have instantiated that tab. Otherwise the matching fragment
     * field is still null. Tab values other than 0 and 1 are ignored.
     */
    public void refreshTab(int currentTab) {
        if (currentTab == 0) {
            latestFragment.scrollToTop();
        } else if (currentTab == 1) {
            myFragment.scrollToTop();
        }
    }
}
