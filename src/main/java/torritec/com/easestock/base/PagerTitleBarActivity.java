/*
 * Sets up a tab bar and a view pager after the activity is created, taking pages from an adapter
 * that subclasses supply, and tells the shown fragment when it becomes the selected page. If
 * either view is absent, setup ends early and the adapter stays unset. Selection reaches the
 * fragment through the pager's listener and, for the first page, through the adapter's one-time
 * update callback.
 */
package torritec.com.easestock.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.app.Fragment;
import android.support.v4.view.ViewPager;

import torritec.com.easestock.R;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

/**
 * 带分页的Activity
 * <p>
 * 标题为TabLayout
 * 内容为ViewPager
 */
public abstract class PagerTitleBarActivity extends TitleBarActivity {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected FragmentStatePagerAdapter pagerAdapter;

    protected abstract FragmentStatePagerAdapter createPagerAdapter();

    @Override
    @CallSuper
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // TabLayout不是必须的
        tabLayout = (TabLayout) findViewById(R.id.tabs_title_bar);
        if (tabLayout == null) {
            Logger.warn("没有找到TabLayout");
            return;
        }

        // ViewPager不是必须的
        viewPager = (ViewPager) findViewById(getViewPagerId());
        if (viewPager == null) {
            Logger.warn("没有找到ViewPager");
            return;
        }

        // 创建适配器，为了给页数赋值
        pagerAdapter = createPagerAdapter();

        // 设置页数，缓存所有页面
        viewPager.setOffscreenPageLimit(getLastPageIndex());
        // 添加TabLayout点击时监听
        AppUIUtils.bindTabWithPager(tabLayout, viewPager);
        // 添加页面选择时监听
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPageSelected(position);
            }
        });
        // The starting page gets no page-change event: it is told once the pager has added it.
        pagerAdapter.setOnUpdateFinishedListener(() -> {
            // Clearing itself first makes this fire only once, so later adapter updates do not
            // repeat the notice.
            pagerAdapter.setOnUpdateFinishedListener(null);
            notifyPageSelected(viewPager.getCurrentItem());
        });
        viewPager.setAdapter(pagerAdapter);

        // 连同ViewPager，再次设置TabLayout
        tabLayout.setupWithViewPager(viewPager);
        AppUIUtils.setTabTextBold(tabLayout, viewPager.getCurrentItem(), true);
    }

    /**
     * Looks up the fragment the adapter holds at that position; only BaseFragment subclasses get
     * the onPageSelected callback, and others are only logged.
     */
    final void notifyPageSelected(int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        Logger.debug("切换到页面：%s", fragment.getClass().getSimpleName());
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onPageSelected();
        }
    }

    protected int getViewPagerId() {
        return R.id.viewpager;
    }

    protected int getLastPageIndex() {
        if (pagerAdapter == null) {
            throw new IllegalStateException("Call createPagerAdapter() before calling this method.");
        }
        return pagerAdapter.getCount() - 1;
    }
}
