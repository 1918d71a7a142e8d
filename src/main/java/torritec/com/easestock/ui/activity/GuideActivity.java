/*
 * Shows a three-page swipeable guide with a row of page indicators. onCreate must call findViews
 * before initIndicators, because the indicator array is sized from the page list built there. Page
 * changes reach updateIndicator through onPageSelected, which keeps exactly one indicator disabled
 * to mark the current page and records that page in currentPage.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.adapter.GuidePagerAdapter;

/**
 * 新手指南
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private List<View> pageViews;
    private GuidePagerAdapter pagerAdapter;

    /**
     * A disabled indicator marks the current page; enabled ones mark the others.
     */
    private ImageView[] indicators;
    private int currentPage;
    private MyAppContext appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        appContext = (MyAppContext) getApplicationContext();
        findViews();
        initIndicators();
    }

    /**
     * 查找View
     */
    private void findViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.what_new_one, null));
        pageViews.add(inflater.inflate(R.layout.what_new_two, null));
        pageViews.add(inflater.inflate(R.layout.what_new_three, null));
        pagerAdapter = new GuidePagerAdapter(appContext, pageViews, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 初始化页面指示器
     */
    private void initIndicators() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        indicators = new ImageView[pageViews.size()];
        for (int i = 0; i < pageViews.size(); i++) {
            // Indicators are taken from the layout's children in order, one per page, so the
            // layout must hold at least three ImageView children or the cast or setEnabled call
            // fails.
            indicators[i] = (ImageView) ll.getChildAt(i);
            indicators[i].setEnabled(true);
        }
        currentPage = 0;
        indicators[currentPage].setEnabled(false);
    }

    /**
     * 更新指示器
     */
    private void updateIndicator(int position) {
        // Out-of-range positions and reselecting the current page are ignored. For example, moving
        // from page 0 to page 2 disables indicator 2, re-enables indicator 0 and sets currentPage
        // to 2.
        if (position < 0 || position > pageViews.size() - 1 || currentPage == position) {
            return;
        }
        indicators[position].setEnabled(false);
        indicators[currentPage].setEnabled(true);
        currentPage = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

}
