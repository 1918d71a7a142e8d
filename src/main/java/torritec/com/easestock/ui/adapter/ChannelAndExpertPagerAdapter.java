/*
 * Feeds a view pager exactly two pages, a channel list and an expert list, each with a fixed
 * title. createFragment builds each page with a bundle carrying the canAdd flag given to the
 * constructor, so both pages get the same setting.
 */
package torritec.com.easestock.ui.adapter;

import android.os.Bundle;
import android.app.Fragment;
import android.app.FragmentManager;

import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.ui.fragment.ChannelFragment;
import torritec.com.easestock.ui.fragment.ExpertFragment;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

public class ChannelAndExpertPagerAdapter extends FragmentStatePagerAdapter {

    private boolean canAdd = false;

    public ChannelAndExpertPagerAdapter(FragmentManager manager, boolean canAdd) {
        super(manager);
        this.canAdd = canAdd;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Titles use the same positions as createFragment: 0 is channels and 1 is experts.
        switch (position) {
            case 0:
                title = "频道";
                break;
            case 1:
                title = "专家";
                break;
            default:
                throw new IllegalStateException("Should not go here!");
        }
        return title;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        // Both fragment types receive the flag under the CAN_ADD key.
        bundle.putBoolean("CAN_ADD", canAdd);
        switch (position) {
            case 0:
                fragment = ChannelFragment.newInstance(bundle);
                break;
            case 1:
                fragment = ExpertFragment.newInstance(bundle);
                break;
            default:
                // Any position other than 0 or 1 throws, matching getCount of 2.
                throw new IllegalStateException("Should not go here!");
        }
        return fragment;
    }
}
