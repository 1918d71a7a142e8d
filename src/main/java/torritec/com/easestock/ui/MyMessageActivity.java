/*
 * Shows a screen with four tabs, each of which swaps one fragment into R.id.content while hiding
 * the other three. onCreate binds the views, attaches a click listener to each tab, then selects a
 * tab by simulated click; it also sets three new-item flag icons from stored boolean maps. Each
 * show method hides the other tabs' fragments, adds its own on first use or shows it again,
 * highlights the tab and records its number in selectedTab. onSaveInstanceState writes that number
 * so a recreated activity reopens the same tab, while the fragment manager keeps the fragments
 * themselves under their tags.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.fragment.MyMessageFragment;
import torritec.com.easestock.ui.fragment.MyPushFragment;
import torritec.com.easestock.util.ActivityUtil;

public class MyMessageActivity extends BaseActivity {

    /**
     * Tags under which the four fragments are added. The show methods find existing fragments by
     * these tags, so each tag must be unique and unchanged across recreation, or a second copy
     * would be added.
     */
    public static final String announceFragmentTag = "my_message_announce_fragment";
    public static final String transferFragmentTag = "my_message_transfer_fragment";
    public static final String stockFragmentTag = "my_message_stock_fragment";
    public static final String messageFragmentTag = "my_message_fragment";

    /**
     * Used as the Bundle key for the selected tab number; it holds the simple name of the runtime
     * class.
     */
    private final String className = getClass().getSimpleName();

    private MyAppContext appContext = MyAppContext.instance;

    private Activity activity = this;

    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.announce_tab)
    TextView mAnnounceTab;
    @InjectView(R.id.transfer_tab)
    TextView mTransferTab;
    @InjectView(R.id.stock_tab)
    TextView mStockTab;
    @InjectView(R.id.message_tab)
    TextView mMessageTab;

    @InjectView(R.id.newChatFlag_iv_transfer)
    public ImageView mNewChatFlagIvTransfer;
    @InjectView(R.id.newChatFlag_iv_stock)
    public ImageView mNewChatFlagIvStock;
    @InjectView(R.id.newChatFlag_iv_message)
    public ImageView mNewChatFlagIvMessage;

    /**
     * The tab most recently passed to highlightTab; null until the first tab is selected.
     */
    private View currentTab;

    private FragmentManager fragmentManager;

    /**
     * Tab numbers saved and restored through the Bundle. They start at 1, so the default 0 means
     * no tab.
     */
    private int announceTabId = 1;
    private int transferTabId = 2;
    private int stockTabId = 3;
    private int messageTabId = 4;

    /**
     * Zero until a show method runs. If a restored Bundle lacks the key, getInt returns 0, no
     * branch matches and no tab is shown.
     */
    private int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        // Injection must come before any use of title or the tab fields, which are null until
        // then.
        ButterKnife.inject(this);

        title.setText(getString(R.string.my_message));
        fragmentManager = getFragmentManager();

        // Listeners are attached before the performClick calls below, and fragmentManager is set
        // first. performClick runs the listener synchronously, and the show methods use
        // fragmentManager.
        setupAnnounceTabClick();
        setupTransferTabClick();
        setupStockTabClick();
        setupMessageTabClick();

        // After recreation the fragment manager has already restored the fragments, so clicking
        // the saved tab finds them by tag, shows the right one and redraws the highlight, which is
        // not saved. Example: a saved value of 3 clicks mStockTab, which calls showStockTab.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(className);
            if (selectedTab == announceTabId) {
                mAnnounceTab.performClick();
            } else if (selectedTab == transferTabId) {
                mTransferTab.performClick();
            } else if (selectedTab == stockTabId) {
                mStockTab.performClick();
            } else if (selectedTab == messageTabId) {
                mMessageTab.performClick();
            }
        } else {
            // First launch opens the announce tab.
            mAnnounceTab.performClick();
        }

        // A missing entry is treated like false: the icon is made INVISIBLE, which keeps its
        // layout space. The null check comes first because unboxing a null Boolean in the inner if
        // would throw.
        Map<String,Boolean> mapTransfer = ActivityUtil.getBooleanMap(appContext, "lastest_combination_msg");
        if (mapTransfer.get("lastest_combination_msg") != null) {
            if (mapTransfer.get("lastest_combination_msg")) {
                mNewChatFlagIvTransfer.setVisibility(View.VISIBLE);
            } else {
                mNewChatFlagIvTransfer.setVisibility(View.INVISIBLE);
            }
        } else {
            mNewChatFlagIvTransfer.setVisibility(View.INVISIBLE);
        }

        Map<String, Boolean> mapStock = ActivityUtil.getBooleanMap(appContext, "lastest_stock_price_msg");
        if (mapStock.get("lastest_stock_price_msg") != null) {
            if (mapStock.get("lastest_stock_price_msg")) {
                mNewChatFlagIvStock.setVisibility(View.VISIBLE);
            } else {
                mNewChatFlagIvStock.setVisibility(View.INVISIBLE);
            }
        } else {
            mNewChatFlagIvStock.setVisibility(View.INVISIBLE);
        }

        Map<String, Boolean> mapMessage = ActivityUtil.getBooleanMap(appContext, "lastest_my_push_msg");
        if (mapMessage.get("lastest_my_push_msg") != null) {
            if (mapMessage.get("lastest_my_push_msg")) {
                mNewChatFlagIvMessage.setVisibility(View.VISIBLE);
            } else {
                mNewChatFlagIvMessage.setVisibility(View.INVISIBLE);
            }
        } else {
            mNewChatFlagIvMessage.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Bound by the view injector through a debounced listener, so a double tap calls onBackPressed
     * once.
     */
    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Hides whichever of the other three fragments is visible, then adds or shows the announce
     * fragment, all in one transaction so the swap is applied together.
     */
    private void showAnnounceTab(View view) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment transferFragment = fragmentManager.findFragmentByTag(transferFragmentTag);
        Fragment stockFragment = fragmentManager.findFragmentByTag(stockFragmentTag);
        Fragment messageFragment = fragmentManager.findFragmentByTag(messageFragmentTag);
        if (messageFragment != null && !messageFragment.isHidden()) {
            ft.hide(messageFragment);
        }
        if (transferFragment != null && !transferFragment.isHidden()) {
            ft.hide(transferFragment);
        }
        if (stockFragment != null && !stockFragment.isHidden()) {
            ft.hide(stockFragment);
        }
        // The cast holds because this tag is only ever used with a MyPushFragment.
        MyPushFragment myPushFragment = (MyPushFragment) fragmentManager
                .findFragmentByTag(announceFragmentTag);
        // A fragment is created only when none carries the tag, so repeated clicks or recreation
        // reuse the existing one instead of stacking copies. Its arguments are set before add so
        // the fragment can read typeList when it starts.
        if (myPushFragment == null) {
            myPushFragment = new MyPushFragment();

            Bundle args = new Bundle();
            // Each MyPushFragment instance receives a different typeList string: "21,22" here, "5"
            // for transfer and "1" for stock.
            args.putString("typeList",String.valueOf("21,22"));
            myPushFragment.setArguments(args);

            ft.add(R.id.content, myPushFragment,announceFragmentTag);

        } else if (myPushFragment.isHidden()) {
            ft.show(myPushFragment);
        }

        // commitAllowingStateLoss does not throw if the activity's state has already been saved;
        // the transaction may then be lost on recreation, and onCreate's restoring click rebuilds
        // the view.
        ft.commitAllowingStateLoss();
        // highlightTab and selectedTab are updated even when nothing changed, for example when the
        // visible tab is clicked again programmatically.
        highlightTab(view);
        selectedTab = announceTabId;
    }

    /**
     * Mirrors showAnnounceTab with the transfer tag. Across the four show methods, each one hides
     * exactly the other three tags.
     */
    final void showTransferTab(View view) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment announceFragment = fragmentManager.findFragmentByTag(announceFragmentTag);
        Fragment stockFragment = fragmentManager.findFragmentByTag(stockFragmentTag);
        Fragment messageFragment = fragmentManager.findFragmentByTag(messageFragmentTag);
        if (announceFragment != null && !announceFragment.isHidden()) {
            ft.hide(announceFragment);
        }
        if (messageFragment != null && !messageFragment.isHidden()) {
            ft.hide(messageFragment);
        }
        if (stockFragment != null && !stockFragment.isHidden()) {
            ft.hide(stockFragment);
        }

        MyPushFragment myPushFragment = (MyPushFragment) fragmentManager
                .findFragmentByTag(transferFragmentTag);
        if (myPushFragment == null) {
            myPushFragment = new MyPushFragment();

            Bundle args = new Bundle();
            args.putString("typeList", String.valueOf(5));
            myPushFragment.setArguments(args);

            ft.add(R.id.content, myPushFragment,transferFragmentTag);

        } else if (myPushFragment.isHidden()) {
            ft.show(myPushFragment);
        }

        ft.commitAllowingStateLoss();
        highlightTab(view);
        selectedTab = transferTabId;
    }

    final void showStockTab(View view) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment announceFragment = fragmentManager.findFragmentByTag(announceFragmentTag);
        Fragment transferFragment = fragmentManager.findFragmentByTag(transferFragmentTag);
        Fragment messageFragment = fragmentManager.findFragmentByTag(messageFragmentTag);
        if (announceFragment != null && !announceFragment.isHidden()) {
            ft.hide(announceFragment);
        }
        if (transferFragment != null && !transferFragment.isHidden()) {
            ft.hide(transferFragment);
        }
        if (messageFragment != null && !messageFragment.isHidden()) {
            ft.hide(messageFragment);
        }
        MyPushFragment myPushFragment = (MyPushFragment) fragmentManager
                .findFragmentByTag(stockFragmentTag);
        if (myPushFragment == null) {

            myPushFragment = new MyPushFragment();

            Bundle args = new Bundle();
            args.putString("typeList", String.valueOf(1));
            myPushFragment.setArguments(args);

            ft.add(R.id.content, myPushFragment,stockFragmentTag);
        } else if (myPushFragment.isHidden()) {
            ft.show(myPushFragment);
        }

        ft.commitAllowingStateLoss();
        highlightTab(view);
        selectedTab = stockTabId;
    }

    /**
     * Unlike the other three tabs, this one uses MyMessageFragment and passes it no arguments.
     */
    final void showMessageTab(View view) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment announceFragment = fragmentManager.findFragmentByTag(announceFragmentTag);
        Fragment transferFragment = fragmentManager.findFragmentByTag(transferFragmentTag);
        Fragment stockFragment = fragmentManager.findFragmentByTag(stockFragmentTag);
        if (announceFragment != null && !announceFragment.isHidden()) {
            ft.hide(announceFragment);
        }
        if (transferFragment != null && !transferFragment.isHidden()) {
            ft.hide(transferFragment);
        }
        if (stockFragment != null && !stockFragment.isHidden()) {
            ft.hide(stockFragment);
        }
        MyMessageFragment myMyMessageFragment = (MyMessageFragment) fragmentManager
                .findFragmentByTag(messageFragmentTag);
        if (myMyMessageFragment == null) {
            myMyMessageFragment = new MyMessageFragment();
            ft.add(R.id.content, myMyMessageFragment,messageFragmentTag);
        } else if (myMyMessageFragment.isHidden()) {
            ft.show(myMyMessageFragment);
        }

        ft.commitAllowingStateLoss();
        highlightTab(view);
        selectedTab = messageTabId;
    }

    /**
     * Plain, undebounced listeners route each tab's clicks and performClick calls to its show
     * method.
     */
    private void setupAnnounceTabClick() {
        mAnnounceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAnnounceTab(view);
            }
        });
    }

    private void setupTransferTabClick() {
        mTransferTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTransferTab(view);
            }
        });
    }

    private void setupStockTabClick() {
        mStockTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStockTab(view);
            }
        });
    }

    private void setupMessageTabClick() {
        mMessageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageTab(view);
            }
        });
    }

    // Restores the previously selected tab's look and marks the given tab as selected.
    private void highlightTab(View view) {
        // The previous tab is reset only when it differs from the new one, so clicking the current
        // tab again skips the reset and leaves it disabled. Background resource 0 clears the
        // background.
        if (currentTab != null && currentTab.getId() != view.getId()) {
            currentTab.setEnabled(true);
            currentTab.setBackgroundResource(0);
            ((TextView) currentTab).setTextColor(getResources().getColor(R.color.g6));
        }
        // Disabling the selected tab stops user taps from firing its listener again; performClick
        // still runs it.
        view.setEnabled(false);
        currentTab = view;
        // The cast to TextView requires every tab passed here to be a TextView, which holds for
        // the four tab fields.
        currentTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) currentTab).setTextColor(getResources().getColor(R.color.c1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab number under className; onCreate reads it back with the same key.
        outState.putInt(className,selectedTab);
    }
}
