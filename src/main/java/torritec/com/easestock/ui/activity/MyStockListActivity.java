/*
 * Hosts a three-tab screen (stocks, portfolios, info) that swaps fragments into one content
 * container and adjusts the title-bar buttons for each tab. A tab click calls showTab, which
 * switches the fragment by tag, then updateSelectedTab restyles the tab strip. The tag of the
 * fragment in the container is the state other methods read to learn which tab is shown; it is
 * saved across recreation and replayed through performClick. onCreate must inject views and attach
 * the tab listeners before initTabs clicks one. The edit button opens ordering for the current
 * list, or asks for login when there is no session.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.PresenterActivity;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.fragment.MineInfoFragment;
import torritec.com.easestock.ui.fragment.MyCombinationFragment;
import torritec.com.easestock.ui.fragment.MyStockFragment;
import torritec.com.easestock.ui.fragment.presenter.MyStockPresenter;
import torritec.com.easestock.widget.LoginAlertDialog;

/**
 * 自选页
 */
public class MyStockListActivity extends PresenterActivity<MyStockPresenter> {

    /**
     * Bundle key under which onSaveInstanceState stores the visible tab's fragment tag; the three
     * TAB_ values double as those fragment tags.
     */
    private static final String TAB_KEY = "tab";
    private static final String TAB_STOCK = "tab_stock";
    private static final String TAB_PORTFOLIO = "tab_portfolio";
    private static final String TAB_INFO = "tab_info";

    @InjectView(R.id.button_edit)
    ImageView mButtonEdit;

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    @InjectView(R.id.button_search)
    ImageView mButtonSearch;

    @InjectView(R.id.tab_stock)
    TextView mTabStock;

    @InjectView(R.id.tab_portfolio)
    TextView mTabPortfolio;

    @InjectView(R.id.tab_info)
    TextView mTabInfo;

    @InjectView(R.id.ask_login)
    LinearLayout mAskLogin;

    @InjectView(R.id.id_title_bar)
    LinearLayout mTitleBarLl;

    @InjectView(R.id.tab_bar)
    LinearLayout tabBar;

    @InjectView(R.id.layout_content)
    RelativeLayout layoutContent;
    /**
     * Tab view currently styled as selected; it is null until the first tab is chosen, and
     * updateSelectedTab relies on it being a TextView.
     */
    private View currentTab;

    private final Logger log = LoggerFactory.f();

    /**
     * Set to 0, 1 or 2 by the stock, portfolio and info tab listeners respectively.
     */
    int selectedTabIndex = 0;

    /**
     * Holds the activity so the anonymous listeners can pass it to Analytics, since inside them
     * this means the listener.
     */
    Activity activity = this;

    /**
     * Weekly report related
     */
    @InjectView(R.id.weekly_report)
    public LinearLayout mWeeklyReport;

    @InjectView(R.id.weekly_report_content)
    public TextView mWeeklyReportContent;

    @InjectView(R.id.close_weekly_report)
    ImageView mCloseWeeklyReport;

    /**
     * Logged-in users get the ordering screen with type 0 for stocks or 1 for portfolios, under
     * request code 17, which onActivityResult matches. Otherwise the login prompt names the
     * feature of the current tab. The button is hidden on the info tab, where type would stay 0
     * and featureName null.
     */
    @OnClick(R.id.button_edit)
    void onEditButtonClicked() {
        Analytics.trackOptionalEdit(activity);
        String tabKey2 = getFragmentTag(R.id.layout_content);
        if (userSessionDao4.getSession() != null) {
            int type = 0;
            if (TAB_STOCK.equals(tabKey2)) {
            } else if (TAB_PORTFOLIO.equals(tabKey2)) {
                type = 1;
            }
            Intent intent = new Intent(this, UserFavoritesOrderActivity.class);
            intent.putExtra("user_favorite_type", type);
            startActivityForResult(intent, 17);
        } else {
            String featureName = null;
            if (TAB_STOCK.equals(tabKey2)) {
                featureName = getString(R.string.edit_favorite_stock_order);
            } else if (TAB_PORTFOLIO.equals(tabKey2)) {
                featureName = getString(R.string.edit_favorite_portfolio_order);
            }
            LoginAlertDialog.showLoginAlertForFeature(this, featureName);
        }
    }

    /**
     * After a successful ordering edit, the fragment of the tab still shown is switched in again
     * so it can reflect the new order; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            if (TAB_STOCK.equals(getFragmentTag(R.id.layout_content))) {
                switchFragment(R.id.layout_content, MyStockFragment.class, TAB_STOCK, 0, 1);
            } else if (TAB_PORTFOLIO.equals(getFragmentTag(R.id.layout_content))) {
                switchFragment(R.id.layout_content, MyCombinationFragment.class, TAB_PORTFOLIO, 0, -1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        log.c("onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_stock_list);

        ButterKnife.inject(this);
        initStockTab();
        initPortfolioTab();
        initInfoTab();
        initWeeklyReport();

        // With no saved state the tab key is null, which initTabs treats as the stock tab.
        String tabKey = savedInstanceState != null ? savedInstanceState.getString(TAB_KEY) : null;
        initTabs(tabKey);

        initTitleBar();

        // The session DAO is set only here, after the tabs are shown; onEditButtonClicked reads
        // it, and user clicks arrive only after onCreate returns.
        initUserSession();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        String fragmentTag = getFragmentTag(R.id.layout_content);
        outState.putString(TAB_KEY, fragmentTag);
    }

    private void openQuickLogin(View view) {
        Intent intent = new Intent(this, QuickLoginActivity.class);
        startActivity(intent);
    }

    private void initTabs(String tab) {
        mAskLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openQuickLogin(view);
            }
        });

        // performClick runs the tab's own listener, so restoring a tab goes through the same
        // showTab and styling path as a user tap; an unknown or null key falls back to stocks.
        if (TAB_STOCK.equals(tab)) {
            mTabStock.performClick();
        } else if (TAB_PORTFOLIO.equals(tab)) {
            mTabPortfolio.performClick();
        } else if (TAB_INFO.equals(tab)) {
            mTabInfo.performClick();
        } else {
            mTabStock.performClick();
        }
    }

    private void initTitleBar() {
        // A second click on the title bar within 250 ms refreshes the current tab
        mTitleBarLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: clicks at 1000 ms and 1200 ms differ by 200, below 250, so the second
                // click refreshes. The time is stored on every click, so each further click within
                // 250 ms of the one before also refreshes.
                if (System.currentTimeMillis() - lastTitleClickTime2 < 250L) {
                    refreshCurrentFragment();
                }
                lastTitleClickTime2 = System.currentTimeMillis();
            }
        });
    }

    /**
     * Picks the fragment type from the container's tag and casts the container's fragment to it
     * before scrolling to the top; the tags and fragment classes must stay paired as they are in
     * showTab.
     */
    final void refreshCurrentFragment() {
        if (getFragmentTag(R.id.layout_content).equals(TAB_STOCK)) {
            MyStockFragment fragment = (MyStockFragment) getFragmentById(R.id.layout_content);
            fragment.scrollToTop();
        } else if (getFragmentTag(R.id.layout_content).equals(TAB_PORTFOLIO)) {
            MyCombinationFragment fragment = (MyCombinationFragment) getFragmentById(R.id.layout_content);
            fragment.scrollToTop();
        } else if (getFragmentTag(R.id.layout_content).equals(TAB_INFO)) {
            MineInfoFragment fragment = (MineInfoFragment) getFragmentById(R.id.layout_content);
            fragment.scrollToTop();
        }
    }

    /**
     * Time in milliseconds of the last title-bar click; starting at 0 means the very first click
     * is never counted as a double click.
     */
    long lastTitleClickTime2 = 0l;

    private void initWeeklyReport() {
        mCloseWeeklyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hides the banner on screen and then reports it to the presenter through
                // commitWeeklyReport.
                Analytics.trackOptionalWeeklyReport(activity);
                mWeeklyReport.setVisibility(View.GONE);
                presenter.commitWeeklyReport();
            }
        });
    }

    private void initStockTab() {
        mTabStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(TAB_STOCK);
                updateSelectedTab(mTabStock);
                selectedTabIndex = 0;
            }
        });
    }

    private void initPortfolioTab() {
        mTabPortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(TAB_PORTFOLIO);
                updateSelectedTab(mTabPortfolio);
                selectedTabIndex = 1;
            }
        });
    }

    private void initInfoTab() {
        mTabInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(TAB_INFO);
                updateSelectedTab(mTabInfo);
                selectedTabIndex = 2;
            }
        });
    }

    private void updateSelectedTab(View tab) {
        // The previous tab is reset only when a different tab is chosen, so choosing the same tab
        // again just reapplies the selected style.
        if (currentTab != null && currentTab.getId() != tab.getId()) {
            currentTab.setEnabled(true);
            currentTab.setBackgroundResource(0);
            ((TextView) currentTab).setTextColor(getResources().getColor(R.color.g6));
        }
        // Disabling the selected tab stops further taps on it from switching in the same fragment
        // again.
        tab.setEnabled(false);
        currentTab = tab;
        currentTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) currentTab).setTextColor(getResources().getColor(R.color.c1));
    }

    UserSessionDao userSessionDao4;

    private void initUserSession() {
        userSessionDao4 = ((MyAppContext) getApplication()).getAppComponent().getUserSessionDao();
    }

    /**
     * Shows the fragment of the given tab and the matching title buttons.
     *
     * @param key tab key
     */
    final void showTab(String key) {
        // Keys other than the three tab constants change nothing.
        if (TAB_STOCK.equals(key)) {
            switchFragment(R.id.layout_content, MyStockFragment.class, TAB_STOCK);
            setSearchButtonVisible(true);
            setEditButtonVisible(true);
        } else if (TAB_PORTFOLIO.equals(key)) {
            switchFragment(R.id.layout_content, MyCombinationFragment.class, TAB_PORTFOLIO);
            setSearchButtonVisible(false);
            setEditButtonVisible(true);
        } else if (TAB_INFO.equals(key)) {
            switchFragment(R.id.layout_content, MineInfoFragment.class, TAB_INFO);
            setSearchButtonVisible(false);
            setEditButtonVisible(false);
        }
    }

    private void setSearchButtonVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space, so the title bar does not shift
        // when a button is hidden.
        mButtonSearch.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setEditButtonVisible(boolean visible) {
        mButtonEdit.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.button_search)
    void onSearchButtonClicked() {
        Analytics.trackOptionalSearch(activity);
        startActivity(new Intent(this, AddStockActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
        // The login prompt row is hidden when shouldUseAppNotifications returns true and shown
        // otherwise, and this is rechecked on every resume.
        if (MyAppContext.instance.shouldUseAppNotifications()) {
            mAskLogin.setVisibility(View.GONE);
        } else {
            mAskLogin.setVisibility(View.VISIBLE);
        }
    }
}
