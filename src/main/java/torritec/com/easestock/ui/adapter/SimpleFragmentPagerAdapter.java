/*
 * Supplies the four tabs of a ViewPager with their fragments and titles, and lets the host refresh
 * a tab. getItem creates a new fragment for a position. instantiateItem records whichever fragment
 * the FragmentManager returns in the field for its class, so the four fields track the fragments
 * the pager is showing. refreshPage uses those fields to reload the first three tabs' lists or to
 * scroll the fourth tab to the top.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import torritec.com.easestock.ui.fragment.HomeFragment;
import torritec.com.easestock.ui.fragment.PageFragment;
import torritec.com.easestock.ui.fragment.RcExpertListFragment;
import torritec.com.easestock.ui.fragment.RcInvestListFragment;
import torritec.com.easestock.ui.fragment.RcTopicListFragment;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by position in getPageTitle, so its length must match pageCount.
     */
    private String titles[] = new String[]{"推荐","机会","观点","专家"};
    final int pageCount=4;
    private HomeFragment homeFragment;
    private RcInvestListFragment investFragment;
    private RcTopicListFragment topicFragment;
    private RcExpertListFragment expertFragment;
    private Activity activity;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    /**
     * Each call builds a fresh instance; FragmentPagerAdapter calls this only when no fragment for
     * the position is stored in the FragmentManager yet.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment selectedFragment;
        if(position==0){
            homeFragment = HomeFragment.newInstance("","");
            selectedFragment = homeFragment;
        }
        else if(position==1){
            investFragment = RcInvestListFragment.newInstance("","");
            selectedFragment = investFragment;
        }
        else if(position==2){
            topicFragment = RcTopicListFragment.newInstance("","");
            selectedFragment = topicFragment;
        }
        else if(position==3){
            expertFragment = RcExpertListFragment.newInstance("","");
            selectedFragment = expertFragment;
        }
        else {
            // Reached only for positions above 3, which getCount never exposes; PageFragment gets
            // the 1-based page number, so position 4 gives 5.
            selectedFragment = PageFragment.newInstance(position + 1);
        }
        return selectedFragment;
    }

    /**
     * Keeps a reference to the fragment for the position, including one restored by the
     * FragmentManager without a call to getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof HomeFragment) {
            homeFragment = (HomeFragment) item;
        } else if (item instanceof RcInvestListFragment) {
            investFragment = (RcInvestListFragment) item;
        } else if (item instanceof RcTopicListFragment) {
            topicFragment = (RcTopicListFragment) item;
        } else if (item instanceof RcExpertListFragment) {
            expertFragment = (RcExpertListFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid for positions 0 to 3 only, matching getCount.
        return titles[position];
    }

    /**
     * Tabs 0 to 2 reload their list through initRecyclerView and tab 3 scrolls to the top; other
     * positions do nothing.
     */
    public void refreshPage(int position){
        Fragment fragment;
        switch (position){
            case 0:
                if(homeFragment!=null){
                    homeFragment.initRecyclerView();
                }
                else {
                    // Without a recorded fragment, a new instance is stored in the field before
                    // the refresh call, so later refreshes reuse it until instantiateItem replaces
                    // it.
                    homeFragment = HomeFragment.newInstance("","");
                    fragment = homeFragment;
                    ((HomeFragment)fragment).initRecyclerView();
                }
                break;
            case 1:
                if(investFragment!=null){
                    investFragment.initRecyclerView();
                }
                else {
                    investFragment = RcInvestListFragment.newInstance("","");
                    fragment = investFragment;
                    ((RcInvestListFragment)fragment).initRecyclerView();
                }
                break;
            case 2:
                if(topicFragment!=null){
                    topicFragment.initRecyclerView();
                }
                else {
                    topicFragment = RcTopicListFragment.newInstance("","");
                    fragment = topicFragment;
                    ((RcTopicListFragment)fragment).initRecyclerView();
                }
                break;
            case 3:
                if(expertFragment!=null){
                    // The expert tab has no list reload here; refreshing it only scrolls back to
                    // the top.
                    expertFragment.scrollToTop();
                }
                else {
                    expertFragment = RcExpertListFragment.newInstance("","");
                    fragment = expertFragment;
                    ((RcExpertListFragment)fragment).scrollToTop();
                }
                break;
        }
    }
}
