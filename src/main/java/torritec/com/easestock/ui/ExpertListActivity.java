/*
 * Switches among three expert lists. Each list is an ExpertListFragment in R.id.content, found by
 * its tag and told which list to show by an expertType argument of 1, 2 or 3. A tab's click
 * listener calls its show method, which hides the other two fragments, adds or reveals its own,
 * restyles the tabs and records currentTabId. onSaveInstanceState stores that id, and onCreate
 * replays a click on the matching tab so the same list returns after recreation.
 */
package torritec.com.easestock.ui;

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

public class ExpertListActivity extends BaseActivity {
	/**
	 * The show methods find fragments already added by these tags, including fragments the
	 * fragment manager restores after recreation.
	 */
	public static final String RECOMMEND_EXPERT_TAG = "recommend_expert_fragment";
	public static final String HEAT_EXPERT_TAG = "heat_expert_fragment";
	public static final String ALL_EXPERT_TAG = "all_expert_fragment";

	@InjectView(R.id.text_title)
	TextView title;
	@InjectView(R.id.recommend_tab)
	TextView mRecommendTab;
	@InjectView(R.id.heat_tab)
	TextView mHeatTab;
	@InjectView(R.id.all_tab)
	TextView mAllTab;

	private View selectedTab;
	private FragmentManager fragmentManager;

	private final String simpleClassName = getClass().getSimpleName();
	private int recommendTabId = 1;
	private int heatTabId = 2;
	private int allTabId = 3;
	/**
	 * 0 matches no tab; the value changes only when a show method runs, and it is what
	 * onSaveInstanceState stores.
	 */
	private int currentTabId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expert_list);
		ButterKnife.inject(this);
		title.setText(getString(R.string.expert));

		fragmentManager = getFragmentManager();

		// The listeners must be set before the performClick calls below; otherwise those calls
		// find no listener and nothing is shown.
		setupRecommendTabListener();
		setupHeatTabListener();
		setupAllTabListener();

		// 重新创建 activity 时, 还原之前选中的标签
		if (savedInstanceState != null) {
			// A saved 2 replays a click on mHeatTab and so runs showHeatTab; a value that matches
			// no tab id, such as 0, clicks nothing.
			currentTabId = savedInstanceState.getInt(simpleClassName);
			if (currentTabId == recommendTabId) {
				mRecommendTab.performClick();
			} else if (currentTabId == heatTabId) {
				mHeatTab.performClick();
			} else if (currentTabId == allTabId) {
				mAllTab.performClick();
			}
		} else {
			mRecommendTab.performClick();
		}
	}

	@OnClick(R.id.button_back)
	public void onBackClick() {
		onBackPressed();
	}

	/**
	 * Only fragments that exist and are visible are hidden, so a tab that was never opened is left
	 * alone.
	 */
	private void showRecommendTab(View view) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		Fragment heatFragment = fragmentManager.findFragmentByTag(HEAT_EXPERT_TAG);
		Fragment allFragment = fragmentManager.findFragmentByTag(ALL_EXPERT_TAG);
		// 热点界面处于显示状态，隐藏热点界面
		if (heatFragment != null && !heatFragment.isHidden()) {
			ft.hide(heatFragment);
		}
		// 全部界面处于显示状态，隐藏全部界面
		if (allFragment != null && !allFragment.isHidden()) {
			ft.hide(allFragment);
		}
		ExpertListFragment fragment = (ExpertListFragment) fragmentManager.findFragmentByTag(RECOMMEND_EXPERT_TAG);
		// A fragment is created only on the first selection of its tab; later selections show the
		// existing instance along with its state.
		if (fragment == null) {
			fragment = new ExpertListFragment();

			Bundle bundle = new Bundle();
			bundle.putInt("expertType", 1);
			fragment.setArguments(bundle);

			ft.add(R.id.content, fragment,RECOMMEND_EXPERT_TAG);
		} else if (fragment.isHidden()) {
			ft.show(fragment);
		}
		// commitAllowingStateLoss does not throw after the state has been saved, though a change
		// made then may be lost on restore.
		ft.commitAllowingStateLoss();
		updateTabSelection(view);
		currentTabId = recommendTabId;
	}

	final void showHeatTab(View view) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		Fragment recommendFragment = fragmentManager.findFragmentByTag(RECOMMEND_EXPERT_TAG);
		Fragment allFragment = fragmentManager.findFragmentByTag(ALL_EXPERT_TAG);
		// 推荐界面处于显示状态，隐藏推荐界面
		if (recommendFragment != null && !recommendFragment.isHidden()) {
			ft.hide(recommendFragment);
		}
		// 全部界面处于显示状态，隐藏全部界面
		if (allFragment != null && !allFragment.isHidden()) {
			ft.hide(allFragment);
		}
		ExpertListFragment fragment = (ExpertListFragment) fragmentManager.findFragmentByTag(HEAT_EXPERT_TAG);
		if (fragment == null) {
			fragment = new ExpertListFragment();

			Bundle bundle = new Bundle();
			bundle.putInt("expertType", 2);
			fragment.setArguments(bundle);

			ft.add(R.id.content, fragment,HEAT_EXPERT_TAG);
		} else if (fragment.isHidden()) {
			ft.show(fragment);
		}
		ft.commitAllowingStateLoss();
		updateTabSelection(view);
		currentTabId = heatTabId;
	}

	final void showAllTab(View view) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		Fragment recommendFragment = fragmentManager.findFragmentByTag(RECOMMEND_EXPERT_TAG);
		Fragment heatFragment = fragmentManager.findFragmentByTag(HEAT_EXPERT_TAG);
		// 推荐界面处于显示状态，隐藏推荐界面
		if (recommendFragment != null && !recommendFragment.isHidden()) {
			ft.hide(recommendFragment);
		}
		// 热点界面处于显示状态，隐藏热点界面
		if (heatFragment != null && !heatFragment.isHidden()) {
			ft.hide(heatFragment);
		}
		ExpertListFragment fragment = (ExpertListFragment) fragmentManager.findFragmentByTag(ALL_EXPERT_TAG);
		if (fragment == null) {
			fragment = new ExpertListFragment();

			Bundle bundle = new Bundle();
			bundle.putInt("expertType", 3);
			fragment.setArguments(bundle);

			ft.add(R.id.content, fragment,ALL_EXPERT_TAG);
		} else if (fragment.isHidden()) {
			ft.show(fragment);
		}
		ft.commitAllowingStateLoss();
		updateTabSelection(view);
		currentTabId = allTabId;
	}

	private void setupRecommendTabListener() {
		mRecommendTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showRecommendTab(v);
			}
		});
	}

	private void setupHeatTabListener() {
		mHeatTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHeatTab(v);
			}
		});
	}

	private void setupAllTabListener() {
		mAllTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAllTab(v);
			}
		});
	}

	/**
	 * Restores the previous tab's normal look unless it is the tab now chosen, then disables and
	 * highlights the new tab, so a tap on the active tab does nothing.
	 */
	private void updateTabSelection(View view) {
		if (selectedTab != null && selectedTab.getId() != view.getId()) {
			selectedTab.setEnabled(true);
			selectedTab.setBackgroundResource(0);
			((TextView) selectedTab).setTextColor(getResources().getColor(R.color.g6));
		}
		view.setEnabled(false);

		selectedTab = view;
		selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
		((TextView) selectedTab).setTextColor(getResources().getColor(R.color.c1));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keyed by the class's simple name, which onCreate reads back.
		outState.putInt(simpleClassName, currentTabId);
	}
}
