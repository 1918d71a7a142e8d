/*
 * Hosts a four-tab screen where each tab is a fragment in R.id.content: three MyPushFragment
 * instances that differ only in their typeList argument, and one MyMessageFragment. A tab click
 * goes through the $2 to $5 listeners to a show*Tab method. That method hides the other tabs'
 * fragments, creates its own fragment on first use or shows the existing one, restyles the tab
 * strip and records selectedTab. selectedTab is saved with the instance state, and on recreation
 * the matching tab is clicked again. pushFragment and messageFragment track the fragment last
 * shown, so the title-bar double tap can scroll it to the top.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.fragment.MyMessageFragment;
import torritec.com.easestock.ui.fragment.MyPushFragment;

public class MyMessageActivity extends BaseActivity {

    /**
     * Fragments are looked up by these tags in the FragmentManager, so a fragment that already
     * exists under a tag is reused rather than added again.
     */
    public static final String announceFragmentTag = "my_message_announce_fragment";
    public static final String transferFragmentTag = "my_message_transfer_fragment";
    public static final String stockFragmentTag = "my_message_stock_fragment";
    public static final String messageFragmentTag = "my_message_fragment";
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
     * Also serves as the Bundle key under which selectedTab is saved and restored.
     */
    private final String className = getClass().getSimpleName();
    private MyAppContext appContext26 = MyAppContext.instance;
    private Activity activity = MyMessageActivity.this;

    /**
     * Shared by the three push tabs: it points to whichever MyPushFragment was shown last, and the
     * title-bar listener scrolls that one.
     */
    MyPushFragment pushFragment;

    /**
     * These values are compared in onCreate and in the title-bar listener. Only 1 to 4 select a
     * tab; any other value, including the initial 0, matches none.
     */
    int ANNOUNCE_TAB_INDEX = 1; // marker of Announce Tab
    int TRANSFER_TAB_INDEX = 2; // marker of Transfer Tab
    int STOCK_TAB_INDEX = 3;    // marker of Stock Tab
    int MESSAGE_TAB_INDEX = 4;  // marker of Message Tab
    int selectedTab = 0;        // no tab selected yet

    MyMessageFragment messageFragment;

    long lastClickTime = 0; // used for finding of double click on the title bar

    /**
     * The tab view currently styled as selected; it is null until the first updateTabSelection.
     */
    private View currentTab;
    private FragmentManager fragmentManager;
    /**
     * Set by each tab listener, after its show method returns, to the tag of the tab just shown.
     */
    String currentFragmentTag = new String();
    Activity context = MyMessageActivity.this;
    private LinearLayout titleBar;

    /**
     * setContentView must come before inject, because inject looks the views up in that layout.
     * The listeners must be bound before any performClick, or the click would not reach a show
     * method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.inject(this);
        title.setText(getString(R.string.my_message));
        fragmentManager = getFragmentManager();

        bindAnnounceTabClick();
        bindTransferTab();
        bindStockTab();
        bindMessageTab();

        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, and then no branch below matches and no
            // tab is clicked.
            selectedTab = savedInstanceState.getInt(className);
            if (selectedTab == ANNOUNCE_TAB_INDEX) {
                mAnnounceTab.performClick();
            } else if (selectedTab == TRANSFER_TAB_INDEX) {
                mTransferTab.performClick();
            } else if (selectedTab == STOCK_TAB_INDEX) {
                mStockTab.performClick();
            } else if (selectedTab == MESSAGE_TAB_INDEX) {
                mMessageTab.performClick();
            }
        } else {
            // With no saved state, the announcement tab is selected and its listener also logs its
            // analytics event.
            mAnnounceTab.performClick();
        }
    }

    /**
     * Re-click the title bar will move to the very top of list
     */
    @Override
    public void setContentView(int resId) {
        // Overridden so the title-bar listener is attached whenever a layout is set. The layout
        // must contain a LinearLayout with id_title_bar, or the cast or the setOnClickListener
        // call fails.
        super.setContentView(resId);
        titleBar = (LinearLayout) findViewById(R.id.id_title_bar);
        titleBar.setOnClickListener(new MyMessageActivity$1(this));
    }

    // Bind OnClick events
    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * This is the pattern that all four show methods share: hide the other visible fragments, then
     * add or show this tab's fragment, all in one transaction.
     */
    void showAnnounceTab(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment transferFragment = fragmentManager.findFragmentByTag(transferFragmentTag);
        Fragment stockFragment = fragmentManager.findFragmentByTag(stockFragmentTag);
        Fragment messageFragment = fragmentManager.findFragmentByTag(messageFragmentTag);
        // Only fragments that exist and are visible get a hide; the others either were never added
        // or are already hidden.
        if (messageFragment != null && !messageFragment.isHidden()) {
            //TODO need more efficient code
            transaction.hide(messageFragment);
        }
        if (transferFragment != null && !transferFragment.isHidden()) {
            transaction.hide(transferFragment);
        }
        if (stockFragment != null && !stockFragment.isHidden()) {
            transaction.hide(stockFragment);
        }

        MyPushFragment announce26Fragment = (MyPushFragment) fragmentManager
                .findFragmentByTag(announceFragmentTag);

        // On first use, the fragment is created with typeList "21,22". This argument is the only
        // difference from the transfer tab ("5") and the stock tab ("1").
        if (announce26Fragment == null) {
            pushFragment = new MyPushFragment();
            Bundle announceBundle = new Bundle();
            announceBundle.putString("typeList", String.valueOf("21,22"));
            pushFragment.setArguments(announceBundle);
            transaction.add(R.id.content, pushFragment, announceFragmentTag);
        } else {
            pushFragment = announce26Fragment;
            if (announce26Fragment.isHidden()) {
                transaction.show(announce26Fragment);
            }
        }

        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but then this change can be lost on recreation.
        transaction.commitAllowingStateLoss();
        updateTabSelection(v);
        selectedTab = ANNOUNCE_TAB_INDEX;
    }

    void showTransferTab(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment announceFragment = fragmentManager.findFragmentByTag(announceFragmentTag);
        Fragment stockFragment = fragmentManager.findFragmentByTag(stockFragmentTag);
        Fragment messageFragment = fragmentManager.findFragmentByTag(messageFragmentTag);
        if (announceFragment != null && !announceFragment.isHidden()) {
            transaction.hide(announceFragment);
        }
        if (messageFragment != null && !messageFragment.isHidden()) {
            transaction.hide(messageFragment);
        }
        if (stockFragment != null && !stockFragment.isHidden()) {
            transaction.hide(stockFragment);
        }

        MyPushFragment transfer26Fragment = (MyPushFragment) fragmentManager
                .findFragmentByTag(transferFragmentTag);

        if (transfer26Fragment == null) {
            pushFragment = new MyPushFragment();
            Bundle transferBundle = new Bundle();
            // String.valueOf(5) produces "5", the same kind of string argument the other push tabs
            // use.
            transferBundle.putString("typeList", String.valueOf(5));
            pushFragment.setArguments(transferBundle);
            transaction.add(R.id.content, pushFragment, transferFragmentTag);
        } else {
            pushFragment = transfer26Fragment;
            if (transfer26Fragment.isHidden()) {
                transaction.show(transfer26Fragment);
            }
        }

        transaction.commitAllowingStateLoss();
        updateTabSelection(v);
        selectedTab = TRANSFER_TAB_INDEX;
    }

    /**
     * Same as showAnnounceTab, but it shows the stock fragment with typeList "1".
     */
    final void showStockTab(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment announceFragment = fragmentManager.findFragmentByTag(announceFragmentTag);
        Fragment transferFragment = fragmentManager.findFragmentByTag(transferFragmentTag);
        Fragment messageFragment = fragmentManager.findFragmentByTag(messageFragmentTag);
        if (announceFragment != null && !announceFragment.isHidden()) {
            transaction.hide(announceFragment);
        }
        if (transferFragment != null && !transferFragment.isHidden()) {
            transaction.hide(transferFragment);
        }
        if (messageFragment != null && !messageFragment.isHidden()) {
            transaction.hide(messageFragment);
        }

        MyPushFragment stock26Fragment = (MyPushFragment) fragmentManager
                .findFragmentByTag(stockFragmentTag);

        if (stock26Fragment == null) {
            pushFragment = new MyPushFragment();
            Bundle stockBundle = new Bundle();
            stockBundle.putString("typeList", String.valueOf(1));
            pushFragment.setArguments(stockBundle);
            transaction.add(R.id.content, pushFragment, stockFragmentTag);
        } else {
            pushFragment = stock26Fragment;
            if (stock26Fragment.isHidden()) {
                transaction.show(stock26Fragment);
            }
        }

        transaction.commitAllowingStateLoss();
        updateTabSelection(v);
        selectedTab = STOCK_TAB_INDEX;
    }

    /**
     * Show the Message Tab
     *
     * @param v
     */
    final void showMessageTab(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment announceFragment = fragmentManager.findFragmentByTag(announceFragmentTag);
        Fragment transferFragment = fragmentManager.findFragmentByTag(transferFragmentTag);
        Fragment stockFragment = fragmentManager.findFragmentByTag(stockFragmentTag);
        if (announceFragment != null && !announceFragment.isHidden()) {
            transaction.hide(announceFragment);
        }
        if (transferFragment != null && !transferFragment.isHidden()) {
            transaction.hide(transferFragment);
        }
        if (stockFragment != null && !stockFragment.isHidden()) {
            transaction.hide(stockFragment);
        }

        // This local variable shadows the field, which is why the field is written through
        // this.messageFragment below.
        MyMessageFragment messageFragment = (MyMessageFragment) fragmentManager
                .findFragmentByTag(messageFragmentTag);

        if (messageFragment == null) {
            this.messageFragment = new MyMessageFragment();
            transaction.add(R.id.content, this.messageFragment, messageFragmentTag);
        } else {
            this.messageFragment = messageFragment;
            if (messageFragment.isHidden()) {
                transaction.show(messageFragment);
            }
        }

        transaction.commitAllowingStateLoss();
        updateTabSelection(v);
        selectedTab = MESSAGE_TAB_INDEX;
    }

    private void bindAnnounceTabClick() {
        mAnnounceTab.setOnClickListener(new MyMessageActivity$2(this));

    }

    private void bindTransferTab() {
        mTransferTab.setOnClickListener(new MyMessageActivity$3(this));
    }

    private void bindStockTab() {
        mStockTab.setOnClickListener(new MyMessageActivity$4(this));
    }

    private void bindMessageTab() {
        mMessageTab.setOnClickListener(new MyMessageActivity$5(this));
    }

    /**
     * Example: if currentTab is the announcement tab and v is the transfer tab, announcement is
     * re-enabled with no background and g6 text, and transfer gets disabled with a blue border and
     * c1 text. If v has the same ID as currentTab, only the selected styling is reapplied.
     */
    private void updateTabSelection(View v) {
        if (currentTab != null && currentTab.getId() != v.getId()) {
            currentTab.setEnabled(true);
            currentTab.setBackgroundResource(0);
            ((TextView) currentTab).setTextColor(getResources().getColor(R.color.g6));
        }
        // Disabling the selected tab stops touches on it from firing its listener again.
        v.setEnabled(false);
        currentTab = v;
        currentTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) currentTab).setTextColor(getResources().getColor(R.color.c1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, which reads this value under the same className key.
        outState.putInt(className, selectedTab);
    }

    /**
     * Every pause marks notifications as clicked for the session's member, passing "id" and an
     * empty string as given.
     */
    @Override
    public void onPause() {
        super.onPause();
        long memberId = getAppComponent().getUserSessionDao().getMemberId();
        getAppComponent().getUserNotificationDao().markNotificationClicked(memberId, "id", "");

    }

}
