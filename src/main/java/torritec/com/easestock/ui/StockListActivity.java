/*
 * Hosts the main tabbed screen with stock, portfolio and info tabs sharing one content container.
 * onCreate injects views, binds a click listener to each tab, then simulates a click on the saved
 * or default tab. That click swaps in the tab's fragment, sets the toolbar buttons and restyles
 * the tab. The fragment tag in the container doubles as the current-tab key: it is saved across
 * recreation and decides what the edit button and the favourites result do. onResume shows or
 * hides the login prompt from the app's login state.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.ui.fragment.MineInfoFragment;
import torritec.com.easestock.ui.fragment.MyCombinationFragment;
import torritec.com.easestock.ui.fragment.MyStockFragment;
import torritec.com.easestock.widget.LoginAlertDialog;

public class StockListActivity extends BaseActivity {

    private final Logger log = LoggerFactory.f();
    private static final String TAB_STOCK = "tab_stock";
    private static final String TAB_INFO = "tab_info";
    private static final String TAB_PORTFOLIO = "tab_portfolio";
    /**
     * Bundle key under which the current fragment tag is saved and read back.
     */
    private static final String TAB_KEY = "tab";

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

    /**
     * Holds the selected tab view so setActiveTab can restore its style when another tab is
     * picked. It is null until the first tab click.
     */
    private View activeTab; // currently selected tab

    /**
     * Set at the end of onCreate and read by the edit button handler to decide between opening the
     * favourites editor and the login dialog.
     */
    UserSessionDao userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        log.c("onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);
        // Must follow setContentView, because injection looks up views in the layout just set.
        ButterKnife.inject(this);

        // The tab listeners have to exist before restoreTab, since it selects a tab by calling
        // performClick.
        bindStockTab();
        bindPortfolioTab();
        bindInfoTab();

        String tab = null;
        if (savedInstanceState != null) {
            tab = savedInstanceState.getString(TAB_KEY);
        }
        // A fresh start passes null here, which falls through to the stock tab.
        restoreTab(tab);

        initUserSession();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The container's fragment tag is one of the TAB_ constants, so restoreTab can match it on
        // recreation.
        String tab = getCurrentFragmentTag(R.id.layout_content);
        outState.putString(TAB_KEY, tab);
    }

    /**
     * Picks the tab to show by simulating a click on it, so the same listener code runs as on a
     * user tap. A null or unrecognised tag selects the stock tab.
     */
    private void restoreTab(String tab) {
        mAskLogin.setOnClickListener(v -> onAskLoginClicked(v));
        if (TAB_STOCK.equals(tab)) {
            mTabStock.performClick();
        } else if (TAB_PORTFOLIO.equals(tab)) {
            mTabPortfolio.performClick();
        } else if (TAB_INFO.equals(tab)) {
            mTabInfo.performClick();
        } else {
            mTabStock.performClick(); // default to stock tab
        }
    }

    private void onAskLoginClicked(View v) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void bindStockTab() {
        mTabStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabContent(TAB_STOCK);
                setActiveTab(mTabStock);
            }
        });
    }

    private void bindPortfolioTab() {
        mTabPortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabContent(TAB_PORTFOLIO);
                setActiveTab(mTabPortfolio);
            }
        });
    }

    private void bindInfoTab() {
        mTabInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabContent(TAB_INFO);
                setActiveTab(mTabInfo);
            }
        });
    }

    /**
     * Restyles the previously active tab as normal, unless it is the same view, then marks v
     * active. The active tab is disabled, so tapping it again does not re-run its listener.
     */
    private void setActiveTab(View v) {
        if (activeTab != null && activeTab.getId() != v.getId()) {
            activeTab.setEnabled(true);
            activeTab.setBackgroundResource(0);
            ((TextView)activeTab).setTextColor(getResources().getColor(R.color.g6));
        }
        // For example, going from stock to portfolio re-enables the stock tab, clears its
        // background and sets color g6. The portfolio tab is then disabled and gets the blue
        // border and color c1.
        v.setEnabled(false);
        activeTab = v;
        activeTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView)activeTab).setTextColor(getResources().getColor(R.color.c1));

    }

    private void initUserSession() {
        MyAppContext application = (MyAppContext)getApplication();
        userSession = application.getDaoManager().getUserSessionDao();
    }

    /**
     * Shows the fragment for the tag and sets toolbar buttons. Search shows only on the stock tab
     * and edit on stock and portfolio. An unknown tag changes nothing.
     */
    private void showTabContent(String tab) {
        if (TAB_STOCK.equals(tab)) {
            showFragment(R.id.layout_content, MyStockFragment.class, TAB_STOCK);
            setSearchVisible(true);
            setEditVisible(true);
        } else if (TAB_PORTFOLIO.equals(tab)) {
            showFragment(R.id.layout_content, MyCombinationFragment.class, TAB_PORTFOLIO);
            setSearchVisible(false);
            setEditVisible(true);
        } else if (TAB_INFO.equals(tab)) {
            showFragment(R.id.layout_content, MineInfoFragment.class, TAB_INFO);
            setSearchVisible(false);
            setEditVisible(false);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the title does not shift between
     * tabs.
     */
    private void setSearchVisible(boolean visible){
        mButtonSearch.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setEditVisible(boolean visible){
        mButtonEdit.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.button_edit)
    void onEditButtonClicked(){
        String tab = getCurrentFragmentTag(R.id.layout_content);
        if (userSession.getUserSession() != null) { // logged in
            int userFavoriteType = 0;
            if (TAB_STOCK.equals(tab)) {
                userFavoriteType = 0;
            } else if (TAB_PORTFOLIO.equals(tab)) {
                userFavoriteType = 1;
            }
            Intent intent = new Intent(this, UserFavoritesOrderActivity.class);
            intent.putExtra("user_favorite_type", userFavoriteType);
            // Request code 17 must match the check in onActivityResult.
            startActivityForResult(intent, 17);
        } else {
            String message = null;
            if (TAB_STOCK.equals(tab)) {
                message = getString(R.string.edit_favorite_stock_order);
            } else if (TAB_PORTFOLIO.equals(tab)) {
                message = getString(R.string.edit_favorite_portfolio_order);
            }
            LoginAlertDialog.show(this, message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the favourites editor reloads the fragment for the tab
        // still shown, so the new order appears.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            if (TAB_STOCK.equals(getCurrentFragmentTag(R.id.layout_content))) {
                reloadFragment(R.id.layout_content, MyStockFragment.class, TAB_STOCK, 0, 1);
            } else if (TAB_PORTFOLIO.equals(getCurrentFragmentTag(R.id.layout_content))) {
                reloadFragment(R.id.layout_content, MyCombinationFragment.class, TAB_PORTFOLIO, 0, -1);
            }
        }
    }

    @OnClick(R.id.button_search)
    void onSearchButtonClicked(){
        Intent intent = new Intent(this,AddStockActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume(){
        super.onResume();

        MyAppContext.instance.getDaoManager().getUserSessionDao().getUserSession();
        // Rechecked on each resume so the prompt hides after returning from LoginActivity logged
        // in.
        if(MyAppContext.instance.isLoggedIn()){
            mAskLogin.setVisibility(View.GONE);
        }else{
            mAskLogin.setVisibility(View.VISIBLE);
        }
    }

}
