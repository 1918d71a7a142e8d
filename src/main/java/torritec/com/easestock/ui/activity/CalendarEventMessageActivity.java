/*
 * Shows a message screen whose tabs are bound to a ViewPager filled by
 * CalendarEventMessagePagerAdapter. onCreate injects the views and colours the status bar.
 * onPostCreate then creates the adapter, attaches it to the pager and links the tabs to the pager.
 * Two taps on the title bar within 250 ms refresh the tab currently shown. onResume and onPause
 * report to MobclickAgent as a pair.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import torritec.com.easestock.R;
import torritec.com.easestock.base.base3.BaseActivity3;
import torritec.com.easestock.ui.adapter.CalendarEventMessagePagerAdapter;

public class CalendarEventMessageActivity extends BaseActivity3 {

    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.viewpager_tabs)
    TabLayout mViewpagerTabs;
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;

    CalendarEventMessagePagerAdapter pagerAdapter;
    private LinearLayout titleBar;
    /**
     * Holds the time of the previous title bar tap in milliseconds. It starts at 0, so the first
     * tap can never count as a double tap.
     */
    long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_event_message);
        ButterKnife.inject(this);
        applyStatusBarColor();
    }

    /**
     * setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
     * FLAG_TRANSLUCENT_STATUS is cleared, so the flags are changed before the colour is applied.
     * Below Lollipop nothing changes.
     */
    public void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(R.color.c1));
            }
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The title bar is not an injected field, so it is looked up here by id.
        titleBar = (LinearLayout) findViewById(R.id.id_title_bar);
        mTextTitle.setText("消息");
        pagerAdapter = new CalendarEventMessagePagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page and keeps the selected tab and the
        // current page in step.
        mViewpagerTabs.setupWithViewPager(mViewpager);
        // a double tap on the title bar acts on the current tab
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: taps at 1000 ms and 1200 ms differ by 200, which is under 250, so the
                // current tab refreshes. Taps at 1000 ms and 1300 ms do not refresh it.
                // lastClickTime updates on every tap, so a third quick tap refreshes the tab
                // again.
                if (System.currentTimeMillis() - lastClickTime < 250) {
                    pagerAdapter.refreshTab(mViewpager.getCurrentItem());
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
    }

    public static void start(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, CalendarEventMessageActivity.class);
        fromActivity.startActivity(intent);
    }

    /**
     * Both the system back key and the title bar back button simply finish the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @OnClick(R.id.button_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume report is paired with the onPause report below, so the analytics library
        // sees matching page sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
