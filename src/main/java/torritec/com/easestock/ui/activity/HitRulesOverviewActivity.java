/*
 * Shows the indicator overview as pages under a title bar. The activity sets its own layout and
 * supplies the pager adapter that PagerTitleBarActivity requests through createPagerAdapter.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.base.PagerTitleBarActivity;
import torritec.com.easestock.ui.adapter.HitRulesOverviewPagerAdapter;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

/**
 * [该页面] 指标总览列表
 */
public class HitRulesOverviewActivity extends PagerTitleBarActivity{

    public static void start(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, HitRulesOverviewActivity.class);
        fromActivity.startActivity(intent);
        Logger.debug("启动指标总览页面");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hit_rules_overview);
    }

    @Override
    protected FragmentStatePagerAdapter createPagerAdapter() {
        // The adapter is built with the framework FragmentManager from getFragmentManager, not a
        // support-library one.
        return new HitRulesOverviewPagerAdapter(getFragmentManager());
    }

}
