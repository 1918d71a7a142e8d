/*
 * Supplies the four tabs of the stock detail screen as fragments, each given the stockId in a
 * Bundle, and builds each tab's label view. Page 0 is a MonitorFragment built once and then
 * reused, which also gets the K-line data and a listener relaying its callbacks to the activity.
 * Pages 1 to 3 get a new fragment on every createFragment call. Tab titles use the same position
 * index.
 */
package torritec.com.easestock.ui.adapter;

import android.os.Bundle;
import android.app.Fragment;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.fragment.InformationFragment;
import torritec.com.easestock.ui.fragment.MonitorFragment;
import torritec.com.easestock.ui.fragment.RelevanceFragment;
import torritec.com.easestock.ui.fragment.ResearchFragment;
import torritec.com.easestock.widget.FragmentStatePagerAdapter;

/**
 * ViewPager适配器
 */
public class StockFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Cached for the adapter's lifetime, so later requests for page 0 return the same instance
     * with its listener already set.
     */
    public MonitorFragment monitorFragment;
    private ResearchFragment researchFragment;
    private RelevanceFragment relevanceFragment;
    private InformationFragment informationFragment;
    /**
     * Must match the length of titles and the positions handled in createFragment.
     */
    public static final int PAGE_COUNT = 4;
    // Tab名称
    private final String[] titles = {"监控", "研究", "关联", "资讯"};
    //股票id
    private String stockId = new String();

    //K线图数据
    private String kLineData = new String();
    StockDetailActivity activity;

    /**
     * The activity is used both for inflating tab views and as the target of the monitor page's
     * callbacks.
     */
    public StockFragmentPagerAdapter(FragmentManager fm, StockDetailActivity activity, String stockId, String kLineData) {
        super(fm);
        this.activity = activity;
        this.stockId = stockId;
        this.kLineData = kLineData;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("stockId", stockId);
        // A position outside 0 to 3 matches no case and returns null.
        BaseFragment fm = null;
        switch (position) {
            //监控
            case 0:
                if (monitorFragment == null) {
                    // kLineData reaches only the first monitor instance; a reused instance keeps
                    // the Bundle it was created with.
                    bundle.putString("kLineData", kLineData);
                    monitorFragment = MonitorFragment.newInstance(bundle);
                    monitorFragment.setStockNameListener(new StockFragmentPagerAdapter$1(this));
                }
                fm = monitorFragment;
                break;
            //研究
            case 1:
                // Each call overwrites the field, so it refers only to the latest instance.
                researchFragment = ResearchFragment.newInstance(bundle);
                fm = researchFragment;
                break;
            //关联
            case 2:
                relevanceFragment = RelevanceFragment.newInstance(bundle);
                fm = relevanceFragment;
                break;
            //资讯
            case 3:
                informationFragment = InformationFragment.newInstance(bundle);
                fm = informationFragment;
                break;
        }
        return fm;
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    public View createTabView(int position) {

        // Inflated without a parent for the caller to attach. position must be 0 to 3, or reading
        // titles throws ArrayIndexOutOfBoundsException.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_bottom_bar_stock_layout, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(titles[position]);
        return view;

    }


}
