/*
 * Hosts a focus list and a rank list as two fragments in one container and switches between them
 * with a two-tab TabLayout. onCreate binds views, reads the starting tab from the TAB_PAGER extra
 * and adds both tabs unselected. onStart selects the tab that matches currentTab. onPostCreate
 * then adds any fragment the FragmentManager does not already hold, shows the chosen one and only
 * afterwards installs the tab listener, which from then on updates currentTab, swaps fragments
 * with show/hide and bolds the selected tab.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.fragment.CombinationFocusFragment;
import torritec.com.easestock.ui.fragment.RankListFragment;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.EmptyOnTabSelectedListener;

public class CombinationActivity extends BaseActivity {

    /**
     * Tags let initContent find fragments the FragmentManager restored after the activity was
     * recreated, so they are not added twice.
     */
    private static final String focusFragmentTag = "combination_tab_1";
    private static final String rankFragmentTag = "combination_tab_2";
    /**
     * Holds "FOCUS_TAG" or "RANK_TAG"; it stays empty when the intent has no extras, which onStart
     * and initContent both treat as the rank tab.
     */
    String currentTab = new String();
    @BindView(R.id.button_back)
    ImageView btm_back;

    @BindView(R.id.tabs_title_bar)
    TabLayout mTabsTitleBar;
    @BindView(R.id.button_to_addMore)
    ImageButton buttonToAddMore;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    private CombinationFocusFragment focusFragment;
    private RankListFragment rankListFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_layout);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            currentTab = extras.getString("TAB_PAGER");
            // A blank extra falls back to the focus tab, e.g. TAB_PAGER="" gives "FOCUS_TAG",
            // while a missing bundle skips this and leaves currentTab empty.
            currentTab = StringUtil.isBlank((CharSequence) currentTab) ? "FOCUS_TAG" : currentTab;
        }
        initTabs();
    }

    private void initTabs() {
        // Adding with false keeps both tabs unselected here; onStart makes the first selection.
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText("关注"), false);
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText("排行榜"), false);
    }

    /**
     * Bolds the tab that matches currentTab and unbolds the other; any other value leaves both as
     * they are. Only the tab listener calls it.
     */
    final void updateTabViews() {
        if (currentTab.equals("FOCUS_TAG")) {
            AppUIUtils.setTabTextBold(mTabsTitleBar, 0, true);
            AppUIUtils.setTabTextBold(mTabsTitleBar, 1, false);
        } else if (currentTab.equals("RANK_TAG")) {
            AppUIUtils.setTabTextBold(mTabsTitleBar, 0, false);
            AppUIUtils.setTabTextBold(mTabsTitleBar, 1, true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On first start this runs before onPostCreate installs the tab listener, so the selection
        // only moves the indicator and initContent decides which fragment is shown.
        if (currentTab.equals("FOCUS_TAG")) {
            mTabsTitleBar.getTabAt(0).select();
        } else {
            mTabsTitleBar.getTabAt(1).select();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // initContent must run before bindListeners so both fragment fields are set before any tab
        // selection can reach showTab.
        initContent();
        bindListeners();
    }

    /**
     * Each fragment not already restored is added, each in its own commit, before showTab() hides
     * one of them. After this both stay attached.
     */
    private void initContent() {
        FragmentManager fm = getFragmentManager();
        focusFragment = (CombinationFocusFragment) fm.findFragmentByTag(focusFragmentTag);
        rankListFragment = (RankListFragment) fm.findFragmentByTag(rankFragmentTag);
        if (null == focusFragment) {
            addFocusFragment();
        }
        if (null == rankListFragment) {
            addRankFragment();
        }
        // Any value other than "FOCUS_TAG", including the empty default, shows the rank list.
        showTab("FOCUS_TAG".equals(currentTab) ? "FOCUS_TAG" : "RANK_TAG");
    }

    private void addFocusFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        focusFragment = new CombinationFocusFragment();
        transaction.add(R.id.id_fragment_content, focusFragment, focusFragmentTag);
        // The commit is queued rather than run at once, but the field is already set, so showTab
        // can use this fragment immediately.
        transaction.commit();
    }

    private void addRankFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        rankListFragment = new RankListFragment();
        transaction.add(R.id.id_fragment_content, rankListFragment, rankFragmentTag);
        transaction.commit();

    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }


    private void bindListeners() {
        btm_back.setOnClickListener((view) -> onBackButtonClick(view));
        buttonToAddMore.setVisibility(View.GONE);
        mTabsTitleBar.setOnTabSelectedListener(new EmptyOnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to the focus tab and 1 to the rank tab; any other position keeps
                // currentTab and shows its fragment again.
                switch (tab.getPosition()) {
                    case 0:
                        currentTab = "FOCUS_TAG";
                        break;
                    case 1:
                        currentTab = "RANK_TAG";
                        break;
                    default:
                        break;
                }
                showTab(currentTab);
                updateTabViews();
            }
        });
    }

    /**
     * Shows the fragment for currentTag and hides the other in one transaction, then records the
     * tag in currentTab; a tag other than the two known ones leaves the transaction uncommitted,
     * so nothing changes.
     */
    private void showTab(String currentTag) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentTag.equals("FOCUS_TAG")) {
            // the other fragment may be missing its reference; look it up by its tag
            if (null == rankListFragment) {
                rankListFragment = (RankListFragment) fm.findFragmentByTag(rankFragmentTag);
                transaction.show(focusFragment);
                transaction.hide(rankListFragment);
                transaction.commit();
            } else {
                transaction.show(focusFragment);
                transaction.hide(rankListFragment);
                transaction.commit();
            }
            currentTab = "FOCUS_TAG";
        } else if (currentTag.equals("RANK_TAG")) {
            if (null == focusFragment) {
                focusFragment = (CombinationFocusFragment) fm.findFragmentByTag(focusFragmentTag);
                transaction.show(rankListFragment);
                transaction.hide(focusFragment);
                transaction.commit();
            } else {
                transaction.show(rankListFragment);
                transaction.hide(focusFragment);
                transaction.commit();
            }
            currentTab = "RANK_TAG";
        }
    }

}
