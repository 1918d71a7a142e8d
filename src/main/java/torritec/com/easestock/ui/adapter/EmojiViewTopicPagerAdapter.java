package torritec.com.easestock.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

import torritec.com.easestock.ui.activity.TopicDetailActivity;

/**
 * Pages of the topic emoji panel, one grid a page; a page change moves the panel's dots.
 */
public class EmojiViewTopicPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private TopicDetailActivity activity;
    private List<GridView> views;

    public EmojiViewTopicPagerAdapter(TopicDetailActivity activity, List<GridView> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateDots(position, views.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
