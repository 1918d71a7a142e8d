/*
 * Shows two tabs, channels and experts, over a ViewPager kept in step with a TabLayout in both
 * directions. Intent extras pick the starting tab and put the pager adapter into add mode. The
 * starting tab is applied only after the adapter reports that its update has finished, and
 * pendingInitialTab makes that happen once. Later page changes update currentTab and bold the
 * selected tab's text.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.adapter.ChannelAndExpertPagerAdapter;
import torritec.com.easestock.utils.StringUtil;

/**
 * 频道及专家
 */
public class ChannelAndExpertActivity extends BaseActivity{

    @BindView(R.id.button_go_back)
    ImageButton buttonGoBack;
    @BindView(R.id.button_to_addMore)
    ImageButton ib_AddMore;
    @BindView(R.id.tabs_title_bar)
    TabLayout mTabsTitleBar;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    /**
     * Holds "CHANNEL" or "EXPERT" once onCreate has applied its default.
     */
    private String currentTab = new String();
    private boolean canAddChannels = false;
    /**
     * One-shot flag, so later adapter update callbacks do not reset the user's tab choice.
     */
    private boolean pendingInitialTab = true;

    private ChannelAndExpertPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel_and_expert_layout);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is missing; the next default turns null or blank
            // into "CHANNEL".
            currentTab = bundle.getString("TAB_PAGER");
            canAddChannels = bundle.getBoolean("CAN_ADD");
        }
        currentTab = StringUtil.isBlank(currentTab) ? "CHANNEL" : currentTab;
        initViewPager();
        initListeners();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Tabs are added unselected; selection and bold text are applied later by
        // selectInitialTab.
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText("频道"),false);
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText("专家"),false);

        pagerAdapter = new ChannelAndExpertPagerAdapter(getFragmentManager(),canAddChannels);
        viewpager.setAdapter(pagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                onTabPageSelected(position);
            }
        });
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        viewpager.setOffscreenPageLimit(1);

        // These two listeners link the controls both ways: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabsTitleBar));
        mTabsTitleBar.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
    }

    final void onTabPageSelected(int position) {
        Fragment selectedFragment = pagerAdapter.getFragment(position);
        Logger.debug("切换到页面：%s", selectedFragment.getClass().getSimpleName());

        if (selectedFragment instanceof BaseFragment) {
            ((BaseFragment) selectedFragment).onPageSelected();
        }

        // Positions 0 and 1 map to "CHANNEL" and "EXPERT"; each branch bolds the selected tab and
        // unbolds the other.
        if (position == 0) {
            currentTab = "CHANNEL";
            AppUIUtils.setTabTextBold(mTabsTitleBar, 0, true);
            AppUIUtils.setTabTextBold(mTabsTitleBar, 1, false);
        } else if (position == 1) {
            currentTab = "EXPERT";
            AppUIUtils.setTabTextBold(mTabsTitleBar, 1, true);
            AppUIUtils.setTabTextBold(mTabsTitleBar, 0, false);
        }

    }



    private void initListeners() {
        // The add button shows only outside add mode. Tapping it opens a new instance with CAN_ADD
        // true, where this same check hides the button.
        if(!canAddChannels){
            ib_AddMore.setVisibility(View.VISIBLE);
        }else {
            ib_AddMore.setVisibility(View.GONE);
        }
        buttonGoBack.setOnClickListener(view -> onBackClicked(view));
        ib_AddMore.setOnClickListener(view -> onAddMoreClicked(view));
        pagerAdapter.setOnUpdateFinishedListener(() -> selectInitialTab());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onAddMoreClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("CAN_ADD",true);
        launchWithBundle(this,bundle);
    }

    final void selectInitialTab() {
        if (pendingInitialTab) {
            pendingInitialTab = false;
            // Page 0 is already showing, so "CHANNEL" needs only bolding. "EXPERT" selects tab 1,
            // which moves the pager through the tab listener. Any other value changes nothing.
            if (currentTab.equals("CHANNEL")) {
                AppUIUtils.setTabTextBold(mTabsTitleBar, 0, true);
            }else if (currentTab.equals("EXPERT")){
                mTabsTitleBar.getTabAt(1).select();
                AppUIUtils.setTabTextBold(mTabsTitleBar, 1, true);
            }
        }
    }

    public static void launch(Activity activity) {
        Logger.debug("启动专家 + 频道");
        Intent intent = new Intent(activity, ChannelAndExpertActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Unlike launch, this passes the bundle's TAB_PAGER and CAN_ADD extras on to onCreate.
     */
    public static void launchWithBundle(Activity activity,Bundle bundle){
        Logger.debug("启动专家 + 频道");
        Intent intent = new Intent(activity,ChannelAndExpertActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
