/*
 * Three-tab screen that shows one TopicListFragment per tab (hit, follow, all) in R.id.content,
 * keeping each fragment alive and switching by hiding and showing rather than replacing. Each
 * tab's click listener runs a show method that hides the other two fragments, adds or shows its
 * own, then restyles the tabs and records currentTopicType. onSaveInstanceState stores that type,
 * and onCreate replays it by clicking the matching tab, defaulting to the hit tab on a fresh
 * start.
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
import torritec.com.easestock.ui.fragment.TopicListFragment;

public class TopicListActivity extends BaseActivity
{
	/**
	 * Bundle key for the saved tab type, the simple class name, e.g. "TopicListActivity".
	 */
	private final String stateKey = this.getClass().getSimpleName();
	/**
	 * Tab type codes, passed to each fragment as topicType and saved across recreation; 0 in
	 * currentTopicType means no tab has been shown yet.
	 */
	private int TOPIC_TYPE_HIT = 1;
	private int TOPIC_TYPE_FOLLOW = 2;
	private int TOPIC_TYPE_ALL = 3;
	private int currentTopicType = 0;
	/**
	 * Tags let the show methods find fragments already added, including ones the FragmentManager
	 * restores after recreation.
	 */
	public static final String HIT_TOPIC_FRAGMENT_TAG = "hit_topic_fragment";
	public static final String FOLLOW_TOPIC_FRAGMENT_TAG = "follow_topic_fragment";
	public static final String ALL_TOPIC_FRAGMENT_TAG = "all_topic_fragment";

	@InjectView(R.id.button_back)
	ImageView back;

	@InjectView(R.id.text_title)
	TextView title;

	@InjectView(R.id.hit_tab)
	TextView hitTab;

	@InjectView(R.id.follow_tab)
	TextView followTab;

	@InjectView(R.id.all_tab)
	TextView allTab;
	
	private FragmentManager fragmentManager;
	private View selectedTab;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_list);
		// Views must be injected before the listeners and the title below touch them.
		ButterKnife.inject(this);

		back.setOnClickListener(v -> {
			onBackClick(v);
		});
		title.setText(getString(R.string.topic));
		fragmentManager = getFragmentManager();
		
		// Listeners must be bound before the performClick calls below, which rely on them to show
		// the first fragment.
		bindHitTabClick();
		bindFollowTabClick();
		bindAllTab();
		
		if (savedInstanceState != null)
		{
			// A saved value other than 1, 2 or 3, such as 0, matches no branch, so no tab click is
			// replayed.
			currentTopicType = savedInstanceState.getInt(stateKey);
			if (currentTopicType == TOPIC_TYPE_HIT)
			{
				hitTab.performClick();
			}
			else if (currentTopicType == TOPIC_TYPE_FOLLOW)
			{
				followTab.performClick();
			}
			else if (currentTopicType == TOPIC_TYPE_ALL)
			{
				allTab.performClick();
			}
		}
		else
		{
			hitTab.performClick();
		}
				
	}
	
	final void onBackClick(View view) {
		 finish();
	}
	
	/**
	 * Hides the follow and all fragments if visible, then adds the hit fragment on first use or
	 * shows it if hidden; the other two show methods follow the same pattern with their own tag
	 * and type.
	 */
	private void showHitTopics(View tab) 
	{
		FragmentTransaction ft = fragmentManager
				.beginTransaction();
		
		Fragment oldPrimaryFragment = fragmentManager.findFragmentByTag(FOLLOW_TOPIC_FRAGMENT_TAG);
		if (oldPrimaryFragment != null && !oldPrimaryFragment.isHidden()) {
			ft.hide(oldPrimaryFragment);
		}
		
		oldPrimaryFragment = fragmentManager.findFragmentByTag(ALL_TOPIC_FRAGMENT_TAG);
		if (oldPrimaryFragment != null && !oldPrimaryFragment.isHidden()) {
			ft.hide(oldPrimaryFragment);
		}
		
		TopicListFragment primaryNewsFragment = (TopicListFragment) fragmentManager
				.findFragmentByTag(HIT_TOPIC_FRAGMENT_TAG);
		// Created once with topicType in its arguments; later calls reuse the instance found by
		// tag.
		if (primaryNewsFragment == null) {
			primaryNewsFragment = new TopicListFragment();
			
			Bundle args = new Bundle();
			args.putInt("topicType", TOPIC_TYPE_HIT);
			primaryNewsFragment.setArguments(args);
			ft.add(R.id.content, primaryNewsFragment, HIT_TOPIC_FRAGMENT_TAG);
		} else if (primaryNewsFragment.isHidden())
		{
			ft.show(primaryNewsFragment);
		}
		// commitAllowingStateLoss lets the switch go through even after state has been saved, at
		// the cost of that change being lost if the activity is then recreated.
		ft.commitAllowingStateLoss();

		updateSelectedTab(tab);
		currentTopicType = TOPIC_TYPE_HIT;
	}

	private void showFollowTopics(View tab) 
	{
		FragmentTransaction ft = fragmentManager
				.beginTransaction();
		
		Fragment oldPrimaryFragment = fragmentManager.findFragmentByTag(HIT_TOPIC_FRAGMENT_TAG);
		if (oldPrimaryFragment != null && !oldPrimaryFragment.isHidden()) {
			ft.hide(oldPrimaryFragment);
		}
		
		oldPrimaryFragment = fragmentManager.findFragmentByTag(ALL_TOPIC_FRAGMENT_TAG);
		if (oldPrimaryFragment != null && !oldPrimaryFragment.isHidden()) {
			ft.hide(oldPrimaryFragment);
		}
		
		TopicListFragment primaryNewsFragment = (TopicListFragment) fragmentManager
				.findFragmentByTag(FOLLOW_TOPIC_FRAGMENT_TAG);
		if (primaryNewsFragment == null) {
			primaryNewsFragment = new TopicListFragment();
			Bundle args = new Bundle();
			args.putInt("topicType", TOPIC_TYPE_FOLLOW);
			primaryNewsFragment.setArguments(args);
			ft.add(R.id.content, primaryNewsFragment, FOLLOW_TOPIC_FRAGMENT_TAG);
		} else if (primaryNewsFragment.isHidden())
		{
			ft.show(primaryNewsFragment);
		}
	
		ft.commitAllowingStateLoss();

		updateSelectedTab(tab);
		currentTopicType = TOPIC_TYPE_FOLLOW;
	}

	final void showAllTopics(View tab) 
	{
		FragmentTransaction ft = fragmentManager
				.beginTransaction();
		
		Fragment oldPrimaryFragment = fragmentManager.findFragmentByTag(FOLLOW_TOPIC_FRAGMENT_TAG);
		if (oldPrimaryFragment != null && !oldPrimaryFragment.isHidden()) {
			ft.hide(oldPrimaryFragment);
		}
		
		oldPrimaryFragment = fragmentManager.findFragmentByTag(HIT_TOPIC_FRAGMENT_TAG);
		if (oldPrimaryFragment != null && !oldPrimaryFragment.isHidden()) {
			ft.hide(oldPrimaryFragment);
		}
		
		TopicListFragment primaryNewsFragment = (TopicListFragment) fragmentManager
				.findFragmentByTag(ALL_TOPIC_FRAGMENT_TAG);
		if (primaryNewsFragment == null) {
			primaryNewsFragment = new TopicListFragment();
			Bundle args = new Bundle();
			args.putInt("topicType", TOPIC_TYPE_ALL);
			primaryNewsFragment.setArguments(args);
			ft.add(R.id.content, primaryNewsFragment, ALL_TOPIC_FRAGMENT_TAG);
		} else if (primaryNewsFragment.isHidden())
		{
			ft.show(primaryNewsFragment);
		}
	
		ft.commitAllowingStateLoss();

		updateSelectedTab(tab);
		currentTopicType = TOPIC_TYPE_ALL;
	}
	
	private void bindHitTabClick()
	{
		hitTab.setOnClickListener(v -> {
			showHitTopics(v);
		});
	}
	
	private void bindFollowTabClick()
	{
		followTab.setOnClickListener(v -> {
			showFollowTopics(v);
		});
	}
	
	private void bindAllTab()
	{
		allTab.setOnClickListener(v -> {
			showAllTopics(v);
		});
	}
	
	/**
	 * Resets the previously selected tab to enabled, no background and g6 text unless it is the
	 * same view, then disables the new tab so touches don't re-fire its listener and gives it the
	 * blue border and c1 text.
	 */
	private void updateSelectedTab(View tab)
	{
		if (selectedTab != null && selectedTab.getId() != tab.getId())
		{
			selectedTab.setEnabled(true);
			// Resource id 0 removes the background.
			selectedTab.setBackgroundResource(0);
			((TextView) selectedTab).setTextColor(getResources().getColor(
					R.color.g6));
		}
		tab.setEnabled(false);
		selectedTab = tab;
		selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
		((TextView) selectedTab).setTextColor(getResources().getColor(
				R.color.c1));
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Read back in onCreate under the same key to reselect this tab.
		outState.putInt(stateKey, currentTopicType);
	}
}
