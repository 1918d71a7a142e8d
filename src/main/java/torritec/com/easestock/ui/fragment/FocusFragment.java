/*
 * Puts two child pages into one container under a two-tab title bar and shows only the page of the
 * selected tab. onCreateView binds the views, adds the tabs and both pages through the activity's
 * FragmentManager, and only then attaches the listeners. Selecting a tab sets currentTab, swaps
 * the visible page with a show/hide transaction, logs an analytics event and bolds that tab's
 * title. currentTab is kept on the fragment instance, so onFragmentShow can select the same tab
 * again when the fragment reappears.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.ChannelAndExpertActivity;
import torritec.com.easestock.ui.activity.GlobalSearchActivity;
import torritec.com.easestock.widget.EmptyOnTabSelectedListener;

public class FocusFragment extends BaseFragment {

    /**
     * Set in onCreateView and used by the click and tab listeners as the context for launching
     * activities and for analytics.
     */
    Activity activity;

    /**
     * Tags under which the two pages are added, so switchTabContent can find them again with
     * findFragmentByTag.
     */
    private static final String TAB1_TAG = "focus_tab_1";
    private static final String TAB2_TAG = "focus_tab_2";

    private View rootView;

    @BindView(R.id.button_focus)
    ImageView iv_focus;
    @BindView(R.id.tabs_title_bar)
    TabLayout mTabsTitleBar;

    @BindView(R.id.button_to_global_search_activity)
    ImageButton iv_search;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    /**
     * Index of the selected tab, either 0 or 1. It is only changed by the tab listener and is read
     * by switchTabContent, updateTabSelection and onFragmentShow.
     */
    int currentTab = 0;
    /**
     * Stays false until the first initTabs call completes, so the removal step runs only for later
     * views.
     */
    private boolean tabsInitialized = false;
    /**
     * Both page fields are replaced with new instances on every initTabs call.
     */
    public HotTopicFragment hotTopicFragment ;
    public FocusContentFragment contentFragment;


    public FocusFragment() {
    }

    public static FocusFragment newInstance(Bundle bundle) {
        FocusFragment fragment = new FocusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_focus, container, false);
        // Binding must happen before initTabs and setupListeners, because both read the bound view
        // fields.
        ButterKnife.bind(this, rootView);
        activity=getActivity();
        // The tabs are added before the tab listener exists, so adding them fires no selection
        // callback and no page is hidden yet.
        initTabs();
        setupListeners();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initTabs() {
        // The tabs are added with setSelected false, so the visible page is decided later by
        // onFragmentShow.
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText("推荐"), false);
        mTabsTitleBar.addTab(mTabsTitleBar.newTab().setText("关注"), false);
        // A recreated view's container is empty: the pages added for the previous view are
        // removed, and both pages are added again.
        if (tabsInitialized) {
            getActivity().getFragmentManager().beginTransaction()
                    .remove(hotTopicFragment).remove(contentFragment).commit();
        }
        // Each page is added into the same R.id.content_focus container in its own commit, and
        // both stay visible until switchTabContent hides one of them.
        addHotTopicFragment();
        addContentFragment();
        tabsInitialized = true;
    }
    private void addHotTopicFragment() {
        // The activity's FragmentManager is used, so the pages are registered there under TAB1_TAG
        // and TAB2_TAG.
        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hotTopicFragment = HotTopicFragment.newInstance(new Bundle());
        ft.add(R.id.content_focus, hotTopicFragment, TAB1_TAG);
        ft.commit();
    }
    private void addContentFragment() {
        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        contentFragment = FocusContentFragment.newInstance(new Bundle());
        ft.add(R.id.content_focus, contentFragment, TAB2_TAG);
        ft.commit();
    }

    /**
     * Bolds the title of the tab at currentTab and un-bolds the other one; any other value leaves
     * both styles as they are.
     */
    final void updateTabSelection() {
        if (currentTab == 0 ) {
            AppUIUtils.setTabTextBold(mTabsTitleBar, 0, true);
            AppUIUtils.setTabTextBold(mTabsTitleBar, 1, false);
        } else if (currentTab == 1) {
            AppUIUtils.setTabTextBold(mTabsTitleBar, 0, false);
            AppUIUtils.setTabTextBold(mTabsTitleBar, 1, true);
        }
    }

    private void setupListeners() {
        iv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelAndExpertActivity.launch(activity);
                Analytics.trackEvent(activity, "follow_tab_stat_3", "source", "订阅管理按钮");

            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalSearchActivity.launch(activity);
                Analytics.trackEvent(activity, "search_access_3","source","关注");
            }
        });

        // Positions 0 and 1 set currentTab before switchTabContent reads it. updateTabSelection
        // then runs for every position, including the default case.
        mTabsTitleBar.setOnTabSelectedListener(new EmptyOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        currentTab = 0;
                        switchTabContent();
                        Analytics.trackEvent(activity, "follow_tab_stat_3","source","推荐列表查看");
                        break;

                    case 1:
                        currentTab = 1;

                        Analytics.trackEvent(activity, "follow_tab_stat_3","source","关注列表查看");
                        switchTabContent();
                        break;

                    default:
                        break;
                }
                updateTabSelection();
            }
        });
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // This selects the stored tab again so that the visible page and the bold title match it.
        // For example, if the user left on tab 1, the listener shows contentFragment and hides
        // hotTopicFragment.
        mTabsTitleBar.getTabAt(currentTab).select();
    }

    // Shows the fragment of the selected tab and hides the other one.
    final void switchTabContent() {
        // All the show/hide work is done in one transaction and one commit. When a page field is
        // null, that page is looked up by its tag before the transaction hides it. For currentTab
        // 0, hotTopicFragment is shown and contentFragment is hidden.
        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if( currentTab == 1){
            if(hotTopicFragment == null){
                hotTopicFragment = (HotTopicFragment) fm.findFragmentByTag(TAB1_TAG);
                ft.show(contentFragment);
                ft.hide( hotTopicFragment);
                ft.commit();
            }else {
                ft.show(contentFragment);
                ft.hide(hotTopicFragment);
                ft.commit();
            }

        }
        else if( currentTab == 0){
            if(contentFragment == null){
                contentFragment = (FocusContentFragment) fm.findFragmentByTag(TAB2_TAG);
                ft.show( hotTopicFragment);
                ft.hide(contentFragment);
                ft.commit();
            }else {
                ft.show( hotTopicFragment);
                ft.hide(contentFragment);
                ft.commit();
            }
        }
    }


}
