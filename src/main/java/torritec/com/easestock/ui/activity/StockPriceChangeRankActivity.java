/*
 * Shows either the rising or the falling stock rank in region_content, switched by a header
 * button. upRank holds the current choice: on a fresh start it comes from the intent, defaulting
 * to true, and the @State annotation keeps it across recreation. On each resume a missing fragment
 * is created by showRank, while an existing one only gets the title and button refreshed. Clicking
 * the button swaps in the other fragment and flips the flag.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import icepick.State;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.CommonTitleBarActivity;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.fragment.StockPriceDownRankFragment;
import torritec.com.easestock.ui.fragment.StockPriceUpRankFragment;
import torritec.com.easestock.utils.ResourceUtils;

public class StockPriceChangeRankActivity extends CommonTitleBarActivity {
    private static final String EXTRA_UP_RANK = "extra_up_rank";

    /**
     * upRank true opens the rising list, false the falling one.
     */
    public static void start(Activity activity, boolean upRank) {
        Intent intent = new Intent(activity, StockPriceChangeRankActivity.class);
        intent.putExtra(EXTRA_UP_RANK, upRank);
        activity.startActivity(intent);
        Logger.debug("启动涨/跌幅榜页面");
    }

    @BindView(R.id.button_stock_price_change_order) Button mButtonStockPriceChangeOrder;

    @State boolean upRank;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_price_change_rank);
        ButterKnife.bind(this);
        // With saved state present the intent is not read again, so a choice made with the button
        // is not reset to the launch value.
        if (savedInstanceState == null) {
            upRank = getIntent().getBooleanExtra(EXTRA_UP_RANK, true);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Fragment fragment = getFragmentManager().findFragmentById(R.id.region_content);
        // Example: a fresh launch with upRank false finds no fragment and shows the falling rank;
        // a later resume finds that fragment and only reapplies the falling title and button text.
        if (fragment == null) {
            showRank(upRank);
        } else {
            updateViews(upRank);
        }
    }

    private void updateViews(boolean upRank) {
        // One flag picks the title string, the button label and, through setOrderButtonIcon, the
        // button icon, so all three match the rank being shown.
        setTitleText(ResourceUtils.getString(upRank ? R.string.title_stock_up_rank : R.string.title_stock_down_rank));
        mButtonStockPriceChangeOrder.setText(upRank ? R.string.header_stock_price_up_ratio : R.string.header_stock_price_down_ratio);
        AppUIUtils.setOrderButtonIcon(mButtonStockPriceChangeOrder, false, upRank);
    }

    @OnClick(R.id.button_stock_price_change_order)
    public void onClick() {
        // showRank gets the new value before the field flips; with upRank true it shows the
        // falling rank, then upRank becomes false.
        showRank(!upRank);
        upRank = !upRank;
    }

    private void showRank(boolean upRank) {
        updateViews(upRank);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        BaseFragment rank = upRank ? StockPriceUpRankFragment.newInstance() : StockPriceDownRankFragment.newInstance();
        // replace removes whichever rank fragment was there, so region_content holds only one rank
        // at a time.
        fragmentTransaction.replace(R.id.region_content, rank);
        fragmentTransaction.commit();
        // No pager selects this page: once its view is there, it is told it is shown, and its list loads.
        getFragmentManager().executePendingTransactions();
        rank.onPageSelected();
    }
}
