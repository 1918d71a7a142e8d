/*
 * Hosts two child fragments, a my stock list and a market overview, in one content region, and
 * switches between them with a two-tab TabLayout by hiding one and showing the other. onCreateView
 * binds the views and creates or reuses the children, and onViewCreated adds the tabs and their
 * listener. Each show of the page selects the tab stored in mPageType, and that listener swaps the
 * children, logs an analytics event and restyles the bar. mPageType is the shared state: the show
 * methods set it, updateTabViews and selectCurrentTab read it, and Icepick keeps it across saved
 * state.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import icepick.State;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.AddStockActivity;
import torritec.com.easestock.ui.activity.UserFavoritesOrderActivity;
import torritec.com.easestock.widget.EmptyOnTabSelectedListener;
import torritec.com.easestock.widget.LoginAlertDialog;

public class StockFragment extends BaseFragment {
    /**
     * Fixed tags let initFragments find children the fragment manager already holds, such as after
     * recreation, instead of adding second copies to the same container.
     */
    private static final String TAG_MY_STOCK_TAB = "stock_tab_1";
    private static final String TAG_STOCK_MARKET_TAB = "stock_tab_2";
    /**
     * Tab positions double as mPageType values: 0 is my stock, 1 is the market overview, and -1
     * means no tab has been shown yet.
     */
    private static final int TAB_MY_STOCK = 0;
    private static final int TAB_STOCK_MARKET = 1;

    @BindView(R.id.tabs_title_bar)
    TabLayout mTabsTitleBar;
    @BindView(R.id.button_to_edit_my_stock_activity)
    Button mButtonToEditMyStockActivity;
    @BindView(R.id.button_to_global_search_activity)
    ImageButton iv_Search;
    // Currently shown tab, saved and restored by Icepick
    @State
    int mPageType = -1;
    private StockMarketFragment stockMarketFragment;
    /**
     * Both children are set in initFragments and must exist before either show method runs, since
     * those hide and show them without null checks.
     */
    public MyStockFragment myStockFragment;
    Activity activity;

    public StockFragment() {
    }

    public static StockFragment newInstance(Bundle args) {
        StockFragment fragment = new StockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock, container, false);
        activity = getActivity();
        ButterKnife.bind(this, view);
        this.initContent();
        return view;
    }

    private void initContent() {

        this.initFragments();
    }

    private void initFragments() {
        // Each child is looked up by tag and only added, in its own committed transaction, when
        // missing; both go through the activity's fragment manager into this fragment's
        // region_content view.
        FragmentManager sfm = getActivity().getFragmentManager();
        myStockFragment = (MyStockFragment) sfm.findFragmentByTag(TAG_MY_STOCK_TAB);
        if (myStockFragment == null) {
            myStockFragment = MyStockFragment.newInstance();
            sfm.beginTransaction().add(R.id.region_content, myStockFragment, TAG_MY_STOCK_TAB).commit();
        }

        stockMarketFragment = (StockMarketFragment) sfm.findFragmentByTag(TAG_STOCK_MARKET_TAB);
        if (stockMarketFragment == null) {
            stockMarketFragment = StockMarketFragment.newInstance();
            sfm.beginTransaction().add(R.id.region_content, stockMarketFragment, TAG_STOCK_MARKET_TAB).commit();
        }

        // Any value but 1 shows my stock: on a first creation mPageType is -1, so showMyStockTab
        // runs and sets it to 0.
        if (mPageType == TAB_STOCK_MARKET) {
            showStockMarketTab(null);
        } else {
            showMyStockTab((FragmentTransaction) null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs are added without being selected, so no selection happens here; selectCurrentTab
        // selects one later, and select() on an unselected tab reaches onTabSelected below.
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText(R.string.title_my_stock), false);
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText(R.string.title_stock_market_overview), false);

        // Stays hidden until updateTabViews shows it for the my stock tab.
        mButtonToEditMyStockActivity.setVisibility(View.GONE);

        mTabsTitleBar.setOnTabSelectedListener(new EmptyOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case TAB_MY_STOCK:
                        showMyStockTab(null);
                        Analytics.trackEvent(activity,"selfselect_tab_stat_3","source","自选股查看");

                        break;
                    case TAB_STOCK_MARKET:
                        Analytics.trackEvent(activity,"selfselect_tab_stat_3","source","行情查看");
                        showStockMarketTab(null);
                        break;
                }
                // Runs after the show method has set mPageType, so the bold text and buttons match
                // the new tab.
                updateTabViews();
            }
        });
    }

    /** Each time the page shows, the tab of mPageType is selected (the first time, this shows the edit button). */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        selectCurrentTab();
    }

    /**
     * mPageType is used directly as the tab position, so it must be -1, 0 or 1; -1 falls back to
     * the first tab.
     */
    protected void selectCurrentTab() {
        if (mPageType == -1) {
            mTabsTitleBar.getTabAt(0).select();
        } else {
            mTabsTitleBar.getTabAt(mPageType).select();
        }
    }

    /**
     * Bolds the current tab's text and unbolds the other; the edit button is visible only on my
     * stock, the search button on both. With mPageType -1 nothing changes.
     */
    final void updateTabViews() {
        if (mPageType == TAB_MY_STOCK) {
            AppUIUtils.setTabTextBold(mTabsTitleBar, 0, true);
            AppUIUtils.setTabTextBold(mTabsTitleBar, 1, false);
            mButtonToEditMyStockActivity.setVisibility(View.VISIBLE);
            iv_Search.setVisibility(View.VISIBLE);

        } else {
            if (mPageType == TAB_STOCK_MARKET) {
                AppUIUtils.setTabTextBold(mTabsTitleBar, 0, false);
                AppUIUtils.setTabTextBold(mTabsTitleBar, 1, true);
                mButtonToEditMyStockActivity.setVisibility(View.GONE);
                iv_Search.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a caller's transaction the hide and show are only added to it and the caller commits;
     * with null a new transaction is started here and committed, marked by tag = 1.
     */
    private void showMyStockTab(FragmentTransaction ft) {
        FragmentManager sfm = getActivity().getFragmentManager();
        int tag = 0;
        if (ft == null) {
            ft = sfm.beginTransaction();
            tag = 1;
        }

        ft.hide(this.stockMarketFragment);
        ft.show(this.myStockFragment);
        if (tag != 0) {
            ft.commit();
        }

        // Set after the swap so updateTabViews and the saved state see the tab now shown.
        this.mPageType = TAB_MY_STOCK;
    }

    final void showStockMarketTab(FragmentTransaction ft) {
        FragmentManager sfm = getActivity().getFragmentManager();
        int tag = 0;
        if (ft == null) {
            ft = sfm.beginTransaction();
            tag = 1;
        }

        ft.hide(this.myStockFragment);
        ft.show(this.stockMarketFragment);
        if (tag != 0) {
            ft.commit();
        }

        this.mPageType = TAB_STOCK_MARKET;
        // No pager selects the market page: it is told it is shown after the transaction has run, and loads.
        new Handler(Looper.getMainLooper()).post(stockMarketFragment::onPageSelected);
    }

    /**
     * Edit needs a login: when logged in it opens the favorites order screen through the activity
     * with request code 1, so the result reaches the activity; otherwise a login prompt names the
     * feature. Search starts AddStockActivity from this fragment, so its result returns here.
     */
    @OnClick({R.id.button_to_edit_my_stock_activity, R.id.button_to_global_search_activity})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.button_to_edit_my_stock_activity:
                if (appContext.isLoggedIn()) {
                    Analytics.trackEvent(activity,"selfselect_tab_stat_3","source","编辑自选股");
                    Intent intent2 = new Intent(activity, UserFavoritesOrderActivity.class);
                    activity.startActivityForResult(intent2, 1);
                } else {
                    LoginAlertDialog.showLoginAlertForFeature(activity, "编辑自选股");
                }
                break;
            case R.id.button_to_global_search_activity:
                intent.setClass(activity, AddStockActivity.class);
                startActivityForResult(intent, 1);
                Analytics.trackEvent(activity,"search_access_3","source","自选股");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
