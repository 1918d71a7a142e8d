/*
 * Shows one of three expert lists in a single container, switched by three tabs. Each tab's click
 * listener hides the other two lists, then shows its own list fragment or creates it under a fixed
 * tag. It then restyles the tabs and records the tab as currentType. onCreate binds the views,
 * installs the listeners and clicks one tab itself. currentType is saved in onSaveInstanceState
 * and read back in onCreate, so a recreated activity reopens the same tab.
 */
package torritec.com.easestock.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.fragment.ExpertListFragment;

/**
 * 专家列表
 */
public class ExpertListActivity extends BaseActivity {

    @InjectView(R.id.recommend_tab)
    TextView mRecommendTab;
    @InjectView(R.id.heat_tab)
    TextView mHeatTab;
    @InjectView(R.id.all_tab)
    TextView mAllTab;
    @InjectView(R.id.text_title)
    TextView title;

    /**
     * The tab last styled as selected; null until the first tab is chosen.
     */
    private View selectedTab;

    /**
     * Used as the Bundle key for currentType, so the key equals this class's simple name.
     */
    private final String TAG = getClass().getSimpleName();

    public static final String RECOMMEND_FRAGMENT_TAG = "recommend_expert_fragment";
    public static final String HEAT_FRAGMENT_TAG = "heat_expert_fragment";
    public static final String ALL_FRAGMENT_TAG = "all_expert_fragment";

    /**
     * Tab codes kept in currentType; each matches the expertType value passed to that tab's
     * fragment.
     */
    private int RECOMMEND_TYPE = 1;
    private int HEAT_TYPE = 2;
    private int ALL_TYPE = 3;

    /**
     * 0 means no tab has been chosen yet.
     */
    private int currentType = 0;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_list);
        ButterKnife.inject(this);
        title.setText(getString(R.string.expert));
        fragmentManager = getFragmentManager();
        // The listeners must be set before the performClick calls below, which rely on them to
        // show the first list.
        bindRecommendTabClick();
        setupHeatTabListener();
        setupAllTabListener();
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent. With 0, or any other unknown value, none of
            // the branches runs and no tab is clicked.
            currentType = savedInstanceState.getInt(TAG);
            if (currentType == RECOMMEND_TYPE) {
                mRecommendTab.performClick();
            } else if (currentType == HEAT_TYPE) {
                mHeatTab.performClick();
            } else if (currentType == ALL_TYPE) {
                mAllTab.performClick();
            }
        } else {
            mRecommendTab.performClick();
        }
    }

    @OnClick(R.id.button_back)
    public void back() {
        onBackPressed();
    }

    /**
     * 由于只需要显示所选的专家领域，所以每次只需要显示一个列表
     */
    private void showRecommendExperts(View v) {
        // Fragments are looked up by tag rather than kept in fields. That way, fragments the
        // FragmentManager restores after recreation are found and reused instead of being added
        // twice.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment heatFragment = fragmentManager.findFragmentByTag(HEAT_FRAGMENT_TAG);
        Fragment allFragment = fragmentManager.findFragmentByTag(ALL_FRAGMENT_TAG);
        if (heatFragment != null && !heatFragment.isHidden()) {
            transaction.hide(heatFragment);
        }
        if (allFragment != null && !allFragment.isHidden()) {
            transaction.hide(allFragment);
        }
        ExpertListFragment recommendFragment = (ExpertListFragment) fragmentManager.findFragmentByTag(RECOMMEND_FRAGMENT_TAG);
        // The fragment is created only on the first visit. Later visits just show the hidden
        // fragment, so its list state is kept while another tab is open.
        if (recommendFragment == null) {
            recommendFragment = new ExpertListFragment();
            Bundle args = new Bundle();
            args.putInt("expertType", 1);
            recommendFragment.setArguments(args);
            transaction.add(R.id.content, recommendFragment, RECOMMEND_FRAGMENT_TAG);
        } else if (recommendFragment.isHidden()) {
            transaction.show(recommendFragment);
        }
        // Unlike commit, this does not throw if it runs after the state was saved; the change may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
        updateSelectedTab(v);
        currentType = RECOMMEND_TYPE;
    }

    /**
     * Same steps as showRecommendExperts, with the heat tag and expertType 2.
     */
    private void showHeatExperts(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment recommendFragment = fragmentManager.findFragmentByTag(RECOMMEND_FRAGMENT_TAG);
        Fragment allFragment = fragmentManager.findFragmentByTag(ALL_FRAGMENT_TAG);
        if (recommendFragment != null && !recommendFragment.isHidden()) {
            transaction.hide(recommendFragment);
        }
        if (allFragment != null && !allFragment.isHidden()) {
            transaction.hide(allFragment);
        }
        ExpertListFragment heatFragment = (ExpertListFragment) fragmentManager.findFragmentByTag(HEAT_FRAGMENT_TAG);
        if (heatFragment == null) {
            heatFragment = new ExpertListFragment();
            Bundle args = new Bundle();
            args.putInt("expertType", 2);
            heatFragment.setArguments(args);
            transaction.add(R.id.content, heatFragment, HEAT_FRAGMENT_TAG);
        } else if (heatFragment.isHidden()) {
            transaction.show(heatFragment);
        }
        transaction.commitAllowingStateLoss();
        updateSelectedTab(v);
        currentType = HEAT_TYPE;
    }

    /**
     * Same steps again for the all tab, with ALL_FRAGMENT_TAG and expertType 3.
     */
    final void showAllExperts(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment recommendFragment = fragmentManager.findFragmentByTag(RECOMMEND_FRAGMENT_TAG);
        Fragment heatFragment = fragmentManager.findFragmentByTag(HEAT_FRAGMENT_TAG);
        if (recommendFragment != null && !recommendFragment.isHidden()) {
            transaction.hide(recommendFragment);
        }
        if (heatFragment != null && !heatFragment.isHidden()) {
            transaction.hide(heatFragment);
        }
        ExpertListFragment allFragment = (ExpertListFragment) fragmentManager.findFragmentByTag(ALL_FRAGMENT_TAG);
        if (allFragment == null) {
            allFragment = new ExpertListFragment();
            Bundle args = new Bundle();
            args.putInt("expertType", 3);
            allFragment.setArguments(args);
            transaction.add(R.id.content, allFragment, ALL_FRAGMENT_TAG);
        } else if (allFragment.isHidden()) {
            transaction.show(allFragment);
        }
        transaction.commitAllowingStateLoss();
        updateSelectedTab(v);
        currentType = ALL_TYPE;
    }

    private void bindRecommendTabClick() {
        mRecommendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecommendExperts(v);
            }
        });
    }

    private void setupHeatTabListener() {
        mHeatTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeatExperts(v);
            }
        });
    }

    private void setupAllTabListener() {
        mAllTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllExperts(v);
            }
        });
    }

    /**
     * Clears the style of the old tab unless it is the same view, then marks v with enabled false,
     * a blue border background and color c1. For example, going from the heat tab to the all tab
     * restores heat to enabled, no background and color g6.
     */
    private void updateSelectedTab(View v) {
        if (selectedTab != null) {
            if (selectedTab.getId() != v.getId()) {
                selectedTab.setEnabled(true);
                selectedTab.setBackgroundResource(0);
                ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.g6));
            }
        }
        // A disabled view ignores taps, so the open tab cannot be chosen again until another tab
        // replaces it.
        v.setEnabled(false);
        selectedTab = v;
        selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.c1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreate.
        outState.putInt(TAG, currentType);
    }

}
