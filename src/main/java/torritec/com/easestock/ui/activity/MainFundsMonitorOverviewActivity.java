/*
 * Opens a pager screen that shows the main-funds monitor types as pages the user swipes between.
 * start launches it with no extras, onCreate only sets the layout, and the PagerTitleBarActivity
 * base gets its pages from createPagerAdapter.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.base.PagerTitleBarActivity;
import torritec.com.easestock.ui.adapter.MainFundsMonitorOverviewPageAdapter;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

/**
 * 资金监控总览页面，用于展示各项具体的监控数据，可左右滑动查看不同的监控类型
 */
public class MainFundsMonitorOverviewActivity extends PagerTitleBarActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainFundsMonitorOverviewActivity.class));
        Logger.debug("启动资金监控页面");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_funds_monitor_overview);
    }

    /**
     * The pages are fragments held by the fragment manager, so they are restored along
     * with this activity.
     */
    @Override
    protected FragmentStatePagerAdapter createPagerAdapter() {
        // The adapter gets the platform FragmentManager from getFragmentManager, not a
        // support-library one.
        return new MainFundsMonitorOverviewPageAdapter(getFragmentManager());
    }
}
