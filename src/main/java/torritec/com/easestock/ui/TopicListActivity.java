/*
 * Shows one of three topic lists in R.id.content, switched by three header tabs, and keeps the
 * chosen tab across re-creation. Each tab click runs a show method that hides the other two tagged
 * fragments. It then adds its own TopicListFragment with a topicType argument on first use, or
 * shows the existing one again. Next it restyles the tabs through updateTabSelection and records
 * selectedTabId. onSaveInstanceState stores that id, and onCreate reads it back and replays a
 * click on the matching tab, defaulting to the hit tab on a fresh start.
 */
package torritec.com.easestock.ui;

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

public class TopicListActivity extends BaseActivity {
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

    /**
     * Tags under which each list fragment is added and later found, so a show method reuses an
     * existing fragment instead of adding a second one.
     */
    public static final String HIT_TOPIC_FRAGMENT_TAG = "hit_topic_fragment";
    public static final String FOLLOW_TOPIC_FRAGMENT_TAG = "follow_topic_fragment";
    public static final String ALL_TOPIC_FRAGMENT_TAG = "all_topic_fragment";

    private FragmentManager fragmentManager;

    private View selectedView;

    /**
     * Bundle key for the saved tab id, taken from the runtime class's simple name.
     */
    private final String className = getClass().getSimpleName();

    /**
     * Tab ids kept in selectedTabId; each equals the topicType passed to that tab's fragment (1,
     * 2, 3).
     */
    private int hitTabId = 1;

    private int followTabId = 2;

    private int allTabId = 3;

    /**
     * 0 means no tab chosen yet; a saved 0, or a missing key that getInt returns as 0, matches no
     * branch in onCreate, so no tab is shown.
     */
    private int selectedTabId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        // Must run before any use of back, title or the tabs, since it fills those fields.
        ButterKnife.inject(this);
        back.setOnClickListener(v -> onBackClicked(v));
        title.setText(getString(R.string.topic));
        fragmentManager = getFragmentManager();
        // Listeners are bound before the performClick calls below, or those clicks would do
        // nothing.
        bindHitTabListener();
        bindFollowTabListener();
        bindAllTabListener();
        if (savedInstanceState != null) {
            // E.g. a saved 2 equals followTabId, so followTab.performClick() runs
            // showFollowTopics, which finds the restored follow fragment by tag and reuses it.
            selectedTabId = savedInstanceState.getInt(className);
            if (selectedTabId == hitTabId) {
                hitTab.performClick();
            } else if (selectedTabId == followTabId) {
                followTab.performClick();
            } else if (selectedTabId == allTabId) {
                allTab.performClick();
            }
        } else {
            hitTab.performClick();
        }
    }

    final void onBackClicked(View view) {
        finish();
    }

    private void showHitTopics(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment followTopicsFragment = fragmentManager.findFragmentByTag(FOLLOW_TOPIC_FRAGMENT_TAG);
        Fragment allTopicsFragment = fragmentManager.findFragmentByTag(ALL_TOPIC_FRAGMENT_TAG);

        // Only fragments that are currently visible get a hide, so repeated tab switches queue no
        // redundant operations.
        if (followTopicsFragment != null && !followTopicsFragment.isHidden())
            transaction.hide(followTopicsFragment);
        if (allTopicsFragment != null && !allTopicsFragment.isHidden())
            transaction.hide(allTopicsFragment);

        TopicListFragment hitTopicsFragment = (TopicListFragment) fragmentManager.findFragmentByTag(HIT_TOPIC_FRAGMENT_TAG);
        // First visit creates the fragment with topicType 1 and adds it under its tag; later
        // visits only show it again, so its state and scroll position are kept.
        if (hitTopicsFragment == null) {
            TopicListFragment topicListFragment = new TopicListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("topicType", 1);
            topicListFragment.setArguments(arguments);
            transaction.add(R.id.content, topicListFragment, HIT_TOPIC_FRAGMENT_TAG);
        } else if (hitTopicsFragment.isHidden()) {
            transaction.show(hitTopicsFragment);
        }
        // Lets the switch run even after state was saved, at the cost that this change may be lost
        // if the activity is then re-created.
        transaction.commitAllowingStateLoss();
        updateTabSelection(v);
        selectedTabId = hitTabId;
    }

    /**
     * Same steps as showHitTopics for the follow list, with topicType 2 and followTabId.
     */
    final void showFollowTopics(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment hitTopicsFragment = fragmentManager.findFragmentByTag(HIT_TOPIC_FRAGMENT_TAG);
        Fragment allTopicsFragment = fragmentManager.findFragmentByTag(ALL_TOPIC_FRAGMENT_TAG);

        if (hitTopicsFragment != null && !hitTopicsFragment.isHidden())
            transaction.hide(hitTopicsFragment);
        if (allTopicsFragment != null && !allTopicsFragment.isHidden())
            transaction.hide(allTopicsFragment);

        TopicListFragment followTopicsFragment = (TopicListFragment) fragmentManager.findFragmentByTag(FOLLOW_TOPIC_FRAGMENT_TAG);
        if (followTopicsFragment == null) {
            TopicListFragment topicListFragment = new TopicListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("topicType", 2);
            topicListFragment.setArguments(arguments);
            transaction.add(R.id.content, topicListFragment, FOLLOW_TOPIC_FRAGMENT_TAG);
        } else if (followTopicsFragment.isHidden()) {
            transaction.show(followTopicsFragment);
        }
        transaction.commitAllowingStateLoss();
        updateTabSelection(v);
        selectedTabId = followTabId;
    }

    /**
     * Same steps as showHitTopics for the all list, with topicType 3 and allTabId.
     */
    final void showAllTopics(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment followTopicsFragment = fragmentManager.findFragmentByTag(FOLLOW_TOPIC_FRAGMENT_TAG);
        Fragment hitTopicsFragment = fragmentManager.findFragmentByTag(HIT_TOPIC_FRAGMENT_TAG);

        if (followTopicsFragment != null && !followTopicsFragment.isHidden())
            transaction.hide(followTopicsFragment);
        if (hitTopicsFragment != null && !hitTopicsFragment.isHidden())
            transaction.hide(hitTopicsFragment);

        TopicListFragment allTopicsFragment = (TopicListFragment) fragmentManager.findFragmentByTag(ALL_TOPIC_FRAGMENT_TAG);
        if (allTopicsFragment == null) {
            TopicListFragment topicListFragment = new TopicListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("topicType", 3);
            topicListFragment.setArguments(arguments);
            transaction.add(R.id.content, topicListFragment, ALL_TOPIC_FRAGMENT_TAG);
        } else if (allTopicsFragment.isHidden()) {
            transaction.show(allTopicsFragment);
        }
        transaction.commitAllowingStateLoss();
        updateTabSelection(v);
        selectedTabId = allTabId;
    }

    private void bindHitTabListener() {
        hitTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHitTopics(v);
            }
        });
    }

    private void bindFollowTabListener() {
        followTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFollowTopics(v);
            }
        });
    }

    private void bindAllTabListener() {
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllTopics(v);
            }
        });
    }

    /**
     * Restores the previously selected tab to its plain look unless it is the same view, then
     * disables and highlights the new one. Disabling the current tab keeps touches on it from
     * firing its listener again.
     */
    private void updateTabSelection(View view) {
        if (selectedView != null && selectedView.getId() != view.getId()) {
            selectedView.setEnabled(true);
            // Resource id 0 removes the background.
            selectedView.setBackgroundResource(0);
            ((TextView) selectedView).setTextColor(getResources().getColor(R.color.g6));
        }
        view.setEnabled(false);
        selectedView = view;
        selectedView.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) selectedView).setTextColor(getResources().getColor(R.color.c1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tab id is saved here; the tagged fragments themselves are restored by the
        // FragmentManager.
        outState.putInt(className, selectedTabId);
    }
}
