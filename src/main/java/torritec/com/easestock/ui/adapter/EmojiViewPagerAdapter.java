/*
 * Supplies a ViewPager with a fixed list of emoji grids that the caller has already built, and
 * acts as that pager's page-change listener as well. Subclasses only have to supply onPageSelected
 * to move the panel's indicator.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * Pages of an emoji panel, one grid a page; a page change moves the panel's dots.
 */
public abstract class EmojiViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * The grids are kept and reused for the pager's whole life: a page is added to the container
     * when shown and removed when dropped, but never rebuilt.
     */
    protected final List<GridView> views;

    protected EmojiViewPagerAdapter(List<GridView> views) {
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
        // The grid itself is the page key, so isViewFromObject can compare by identity and
        // destroyItem can cast the key back to a View.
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
    public void onPageScrollStateChanged(int state) {
    }
}
