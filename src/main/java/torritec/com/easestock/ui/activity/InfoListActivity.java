/*
 * Hosts three tab views above one content container and keeps one fragment per tab. Tabs switch by
 * hiding and showing fragments found by tag, so each fragment is created once and then reused.
 * Each tab's click listener calls its show method, which builds and commits one transaction,
 * styles the clicked tab as selected and records its index in currentTab. onSaveInstanceState
 * stores that index, and onCreate replays a click on the matching tab; without saved state it
 * clicks the important-info tab.
 */
package torritec.com.easestock.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.fragment.ImportantInfoFragment;
import torritec.com.easestock.ui.fragment.MineInfoFragment;
import torritec.com.easestock.ui.fragment.RecommendInfoFragment;

public class InfoListActivity extends BaseActivity {
    @InjectView(R.id.button_back) ImageView back;
    @InjectView(R.id.text_title) TextView title;
    @InjectView(R.id.tab_important_info) TextView tabImportantInfo;
    @InjectView(R.id.tab_hot_info) TextView tabHotInfo;
    @InjectView(R.id.tab_my_info) TextView tabMyInfo;

    /**
     * Bundle key for the saved tab index, taken from the runtime class's simple name.
     */
    private final String className = getClass().getSimpleName();

    private FragmentManager fragmentManager;
    private static final String importantInfoTag = "importantInfoFragment";
    private static final String hotInfoTag = "hotInfoFragment";
    private static final String mineInfoTag = "mineInfoFragment";
    private View selectedTab;
    /**
     * Stays 0 until a show method sets it to 1, 2 or 3. A restored 0 matches no branch in
     * onCreate, so no tab is clicked in that case.
     */
    private int currentTab = 0;
    private int importantTabIndex = 1;
    private int hotTabIndex = 2;
    private int mineTabIndex = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list);
        ButterKnife.inject(this);
        title.setText(getString(R.string.info_tab));
        back.setVisibility(View.INVISIBLE);

        // Must be assigned before the clicks below, because performClick calls the listener, and
        // so the show method, straight away.
        fragmentManager = getFragmentManager();
        bindImportantTabClick();
        bindHotTabClick();
        setupMineTab();

        // After recreation, super.onCreate has already restored the fragments with their tags, so
        // the replayed click finds them and shows the saved tab instead of adding duplicates.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(className);
            if (currentTab == importantTabIndex) {
                tabImportantInfo.performClick();
            } else
            if (currentTab == hotTabIndex) {
                tabHotInfo.performClick();
            } else
            if (currentTab == mineTabIndex) {
                tabMyInfo.performClick();
            }
        } else {
            tabImportantInfo.performClick();
        }
    }

    /**
     * Hides the other two fragments when present and visible. It then adds the important-info
     * fragment under its tag on first use, or shows it if hidden; an already visible fragment is
     * left untouched.
     */
    void showImportantInfo(View v) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        Fragment hotInfoFragment = fragmentManager.findFragmentByTag(hotInfoTag);
        Fragment mineInfoFragment = fragmentManager.findFragmentByTag(mineInfoTag);

        // hide all fragment
        if (hotInfoFragment != null && !hotInfoFragment.isHidden()) {
            trans.hide(hotInfoFragment);
        }
        if (mineInfoFragment != null && !mineInfoFragment.isHidden()) {
            trans.hide(mineInfoFragment);
        }

        ImportantInfoFragment fragment = (ImportantInfoFragment) fragmentManager.findFragmentByTag(importantInfoTag);
        if (fragment == null) {
            ImportantInfoFragment newFragment = new ImportantInfoFragment();
            trans.add(R.id.content, newFragment, importantInfoTag);
        } else {
            if (fragment.isHidden()) {
                trans.show(fragment);
            }
        }

        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // but such a change may be lost if the activity is then recreated.
        trans.commitAllowingStateLoss();
        // Tab styling and currentTab change right away, while the committed transaction is carried
        // out later on the main thread.
        selectTab(v);
        currentTab = importantTabIndex;
    }

    /**
     * Same steps as showImportantInfo for the hot-info tab; whatever is stored under hotInfoTag is
     * cast to RecommendInfoFragment.
     */
    void showHotInfo(View v) {
        FragmentTransaction trans = fragmentManager.beginTransaction();

        Fragment importantInfoFragment = fragmentManager.findFragmentByTag(importantInfoTag);
        Fragment mineInfoFragment = fragmentManager.findFragmentByTag(mineInfoTag);

        // hide all fragment
        if (importantInfoFragment != null && !importantInfoFragment.isHidden()) {
            trans.hide(importantInfoFragment);
        }
        if (mineInfoFragment != null && !mineInfoFragment.isHidden()) {
            trans.hide(mineInfoFragment);
        }

        RecommendInfoFragment fragment = (RecommendInfoFragment) fragmentManager.findFragmentByTag(hotInfoTag);
        if (fragment == null) {
            RecommendInfoFragment newFragment = new RecommendInfoFragment();
            trans.add(R.id.content, newFragment, hotInfoTag);
        } else {
            if (fragment.isHidden()) {
                trans.show(fragment);
            }
        }

        trans.commitAllowingStateLoss();
        selectTab(v);
        currentTab = hotTabIndex;
    }

    /**
     * Same steps for the mine-info tab, using MineInfoFragment under mineInfoTag.
     */
    final void showMineInfo(View v) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        Fragment importantInfoFragment = fragmentManager.findFragmentByTag(importantInfoTag);
        Fragment hotInfoFragment = fragmentManager.findFragmentByTag(hotInfoTag);

        // hide all fragment
        if (importantInfoFragment != null && !importantInfoFragment.isHidden()) {
            trans.hide(importantInfoFragment);
        }
        if (hotInfoFragment != null && !hotInfoFragment.isHidden()) {
            trans.hide(hotInfoFragment);
        }

        MineInfoFragment fragment = (MineInfoFragment) fragmentManager.findFragmentByTag(mineInfoTag);
        if (fragment == null) {
            MineInfoFragment newFragment = new MineInfoFragment();
            trans.add(R.id.content, newFragment, mineInfoTag);
        } else {
            if (fragment.isHidden()) {
                trans.show(fragment);
            }
        }

        trans.commitAllowingStateLoss();
        selectTab(v);
        currentTab = mineTabIndex;
    }

    private void bindImportantTabClick() {
        tabImportantInfo.setOnClickListener(new InfoListActivity$1(this));
    }

    private void bindHotTabClick() {
        tabHotInfo.setOnClickListener(new InfoListActivity$2(this));
    }

    private void setupMineTab() {
        tabMyInfo.setOnClickListener(new InfoListActivity$3(this));
    }

    /**
     * If the previous tab has a different id, restores its enabled flag, background and g6 text
     * colour. Then it disables the new tab, so touches on it no longer fire its listener, and
     * gives it the tab_border_blue background and c1 text colour.
     */
    private void selectTab(View btn) {
        if (selectedTab != null && selectedTab.getId() != btn.getId()) {
            selectedTab.setEnabled(true);
            selectedTab.setBackgroundResource(0);
            ((TextView)selectedTab).setTextColor(getResources().getColor(R.color.g6));
        }
        btn.setEnabled(false);
        selectedTab = btn;
        selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView)selectedTab).setTextColor(getResources().getColor(R.color.c1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index is saved; the fragments and their hidden state are saved by the super
        // call.
        outState.putInt(className, currentTab);
    }
}
