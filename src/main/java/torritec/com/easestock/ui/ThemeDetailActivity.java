/*
 * Hosts a theme's detail screen with two tabs that swap fragments into one content container. The
 * brief tab is shown first and receives the theme id and push flag. The other tab receives the url
 * field. onCreate reads the theme id from the launching intent, reports push feedback when the
 * intent carries push task and message ids, then binds the views and builds the tabs; all of that
 * runs only when extras exist. onActivityResult reacts to returning screens, either sharing the
 * brief fragment's content to a chat room or rebuilding and refreshing the brief tab.
 */
package torritec.com.easestock.ui;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.fragment.ThemeDetailBriefFragment;
import torritec.com.easestock.ui.fragment.URLDetailFragment;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.ViewUtils;

public class ThemeDetailActivity extends BaseActivity {
    private static final String TAG = ThemeDetailActivity.class.getSimpleName();
    private static final String BRIEF_FRAGMENT_TAG = "ThemeDetailActivity_brief";
    private static final String BAIKE_FRAGMENT_TAG = "ThemeDetailActivity_baike";

    /**
     * Theme to show; taken from the intent extras, and replaced by the theme id returned with
     * result code 14.
     */
    String themeId = "";
    /**
     * Sent as the url argument each time the second tab is opened, so whatever value it holds at
     * that tap is what the fragment receives.
     */
    public String url = "";

    /**
     * True only when the intent carried both a non-empty task id and a non-empty message id; it is
     * forwarded to the brief fragment.
     */
    boolean fromPush = false;

    private ImageView backgroundImage;

    private MyAppContext appContext;

    private LinearLayout backButton;
    private TextView briefTab, baikeTab;
    /**
     * Tab currently highlighted; selectTab uses it to restore the previous tab's normal look.
     */
    private View selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        appContext = (MyAppContext)getApplicationContext();
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            themeId = bun.getString("themeId");
            String taskId = bun.getString("taskid", "");
            String messageId = bun.getString("messageid", "");
            // Both ids must be non-empty before the launch counts as coming from a push, and only
            // then is feedback sent with them.
            if (!StringUtil.isEmpty(taskId)
                    && !StringUtil.isEmpty(messageId)) {
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskId, messageId, 90002);
            }

            backgroundImage = (ImageView) findViewById(R.id.bg);
            backgroundImage.setImageBitmap(ViewUtils.getBackgroundBitmap(this));
            backButton = (LinearLayout)findViewById(R.id.back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Views and tabs are set up only inside the extras check, so a launch without extras
            // leaves the tabs without listeners and the content empty. bindTabViews must run first
            // because both setup methods use the tab fields.
            bindTabViews();
            setupBriefTab();// show brief as default
            setupBaikeTab();
        }
    }

    @Override
    public void onBackPressed() {
        //set result before onBackPressed()
        Intent intent = new Intent();
        setResult(4, intent);

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /*Tab Stuff*/
    private void bindTabViews() {
        briefTab = (TextView)findViewById(R.id.tab_brief);
        baikeTab = (TextView)findViewById(R.id.tab_baike);
    }

    private void setupBriefTab() {
        briefTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new fragment and replaces whatever occupies the content
                // container, so switching back to brief rebuilds it from its arguments.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ThemeDetailBriefFragment fragment = new ThemeDetailBriefFragment();
                Bundle bundle = new Bundle();
                bundle.putString("themeId", themeId);
                bundle.putBoolean("fromPush", fromPush);
                fragment.setArguments(bundle);
                ft.replace(R.id.theme_detail_content, fragment, BRIEF_FRAGMENT_TAG);
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, at the cost that the change may not be restored.
                ft.commitAllowingStateLoss();
                selectTab(v);
            }
        });

        // The programmatic click runs the listener just set, which loads the brief fragment and
        // marks the tab selected; it is skipped once the activity is finishing.
        if (this != null && !this.isFinishing()) {
            briefTab.performClick();
        }
    }

    private void setupBaikeTab() {
        baikeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                URLDetailFragment fragment = new URLDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                fragment.setArguments(bundle);
                ft.replace(R.id.theme_detail_content, fragment, BAIKE_FRAGMENT_TAG);
                ft.commitAllowingStateLoss();
                selectTab(v);
            }
        });
    }

    /**
     * Marks the given tab as selected: it is disabled so taps on it are not delivered, gets the
     * tab background and fake bold text. The previous tab gets back its enabled state, no
     * background and normal weight, unless it has the same view id.
     */
    private void selectTab(View view) {
        //reset previous selected tab background
        if (selectedTab != null && selectedTab.getId() != view.getId()) {
            selectedTab.setEnabled(true);
            selectedTab.setBackgroundResource(0);
            ((TextView)selectedTab).getPaint().setFakeBoldText(false);
        }

        view.setEnabled(false);
        selectedTab = view;
        selectedTab.setBackgroundResource(R.drawable.tab_bg);
        ((TextView)selectedTab).getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the result code alone; requestCode is not examined.
        switch (resultCode) {
            case 14:
                // Code 14 carries chat room details; the brief fragment's share content goes to
                // that room only if a fragment under the brief tag is still attached.
                Bundle bun = data.getExtras();
                if (bun != null) {
                    themeId = bun.getString("themeId");
                    String chatroomName = bun.getString("chatroomName");
                    int havePostChat = bun.getInt("havePostChat");
                    String combinationId = bun.getString("combinationId");
                    int chooseGroupOwner = bun.getInt("chooseGroupOwner");
                    String chatRoomId = bun.getString("chatRoomId");

                    // share
                    ThemeDetailBriefFragment fragment = (ThemeDetailBriefFragment) getFragmentManager().findFragmentByTag(BRIEF_FRAGMENT_TAG);
                    if(fragment != null && fragment.isAdded()) {
                        ShareUtil.shareToChatRoom(combinationId, chatroomName, fragment.getShareContent(), chatRoomId, chooseGroupOwner, 1, appContext, this);
                    }
                }
                break;

            case 8:
                // Running setupBriefTab again reattaches the listener and clicks it, so a fresh
                // brief fragment replaces the current content.
                setupBriefTab();
                int activityFrom = data.getIntExtra("activityFrom", -1);
                // When the returning screen reports activityFrom 16, the brief fragment found by
                // tag is also refreshed; an absent extra yields -1 and skips this.
                if (activityFrom == 16) {
                    ThemeDetailBriefFragment fragment = (ThemeDetailBriefFragment) getFragmentManager().findFragmentByTag(BRIEF_FRAGMENT_TAG);
                    if(fragment != null && fragment.isAdded()) {
                        fragment.refresh();
                    }
                }
                break;
        }
    }
}
