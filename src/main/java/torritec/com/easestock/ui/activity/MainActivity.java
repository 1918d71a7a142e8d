/*
 * Hosts the app's tab screens as child activities embedded in one container, and keeps the tab
 * bar's notification badges current. Checking a radio button in the tab group runs
 * switchLocalActivity. That method starts the tab's activity through the local activity manager
 * under its simple class name and swaps its window into mContainer. The same name is what
 * onSaveInstanceState stores and what onCreate hands back to selectTab. onCreate also schedules
 * the auto-login service, binds push devices, checks a stored minimum version and opens a screen
 * named by push extras. Badges come from local unclicked-notification counts, refreshed on resume
 * and on bus events, plus a server poll that startPolling schedules and onPause cancels.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.MyNotificationListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.MyNotificationAppVO;
import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.VO.PushActionVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.VO.event.NotificationEvent;
import torritec.com.easestock.VO.event.ResetBadgeEvent;
import torritec.com.easestock.base.BugFixedActivityGroup;
import torritec.com.easestock.base.base3.RxBus;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.EStockSocket;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.AlarmManagerUtils;
import torritec.com.easestock.service.AutoLoginService;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.service.UpdateAPKService;
import torritec.com.easestock.ui.fragment.MeFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

import rx.Subscriber;
import rx.observers.Subscribers;

public class MainActivity extends BugFixedActivityGroup {


    /**
     * Bundle key under which the shown tab's activity id survives recreation.
     */
    private static final String CURRENT_ACTIVITY_ID = "current_activity_id";

    private final Logger logger = LoggerFactory.f();
    @InjectView(R.id.image_notification_mine)
    ImageView mImageNotificationMine;
    @InjectView(R.id.image_notification_message)
    ImageView mImageNotificationMessage;
    @InjectView(R.id.container)
    LinearLayout mContainer;
    @InjectView(R.id.home_activity)
    RadioButton mHomeActivity;
    @InjectView(R.id.combination_activity)
    RadioButton mCombinationActivity;
    @InjectView(R.id.stock_activity)
    RadioButton mStockActivity;
    @InjectView(R.id.mine_activity)
    RadioButton mMineActivity;
    @InjectView(R.id.tab)
    RadioGroup mTab;

    private String currentActivityId;// 当前正在显示的 Tab

    MyAppContext appContext = MyAppContext.instance;

    Activity activity = this;

    /**
     * Handle of the most recent polling schedule; scheduleRepeating replaces it, and onPause
     * cancels it and sets it back to null.
     */
    private ScheduledFuture<?> pollFuture = null;

    /**
     * Both bus subscriptions live from onResume to onPause. They are created anew on each resume,
     * and onPause unsubscribes them without a null check, so that pairing must hold.
     */
    private Subscriber<NotificationResult> notificationSubscriber;

    private Subscriber<Void> resetBadgeSubscriber;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;

    /**
     * Scheduled task that re-runs the server notification fetch on each polling tick.
     */
    class PollThread implements Runnable {

        @Override
        public void run() {
            fetchMyNotifications();
        }
    }

    /**
     * 1 means no notification request is in flight and 0 means one is pending;
     * fetchMyNotifications only sends when it is not 0, so slow responses never stack up
     * overlapping requests.
     */
    int notificationRequestReady = 1;

    Activity hostActivity = this;


    /**
     * Kept from the latest successful poll that found the Mine tab's fragment, for its refresh
     * call.
     */
    MeFragment meFragment;
    FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.inject(this);

        // The listener must be in place before any radio is checked, because checking a radio is
        // what loads a tab's content, both in initAppState and below.
        bindTabListener();

        initAppState();

        // When the launch intent has extras, initAppState has already checked the home tab, so no
        // tab is chosen here. Otherwise a saved id restores the previous tab, and a null or
        // unknown saved id makes selectTab throw.
        if (getIntent().getExtras() == null) {
            if (savedInstanceState != null) {
                final String activityId = savedInstanceState.getString(CURRENT_ACTIVITY_ID);
                selectTab(activityId);
            } else {
                // Checking the radio fires the listener, which shows the main recommend tab.
                mHomeActivity.setChecked(true);
            }
        }

        applyStatusBarColor();
    }

    /**
     * On Lollipop and later, clearing the translucent flag and letting the window draw the system
     * bar background is what makes setStatusBarColor take effect; older versions keep their
     * default status bar.
     */
    public void applyStatusBarColor() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(R.color.c1));
            }
        }
    }

    private void bindTabListener() {
        mTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case logs a tab event for analytics and then shows that tab; selecting the
                // tab already shown leaves its view as is, because switchLocalActivity ignores the
                // current id.
                switch (checkedId) {
                    case R.id.home_activity:
                        Analytics.trackMainTabDiscover(hostActivity);
                        showMainRecommend();
                        break;
                    case R.id.message_activity:
                        Analytics.trackMainTabChat(hostActivity);
                        showMessageTab();
                        break;
                    case R.id.stock_activity:

                        Analytics.trackMainTabWatchlist(hostActivity);
                        showMyStockTab();
                        break;

                    case R.id.combination_activity:
                        Analytics.trackMainTabCombination(hostActivity);
                        showCombinationTab();
                        break;

                    case R.id.mine_activity:
                        Analytics.trackMainTabMine(hostActivity);
                        showMineTab();
                        break;

                }
            }

        });
    }

    private void initAppState() {

        // Repeats the start of AutoLoginService with the given interval value; onDestroy cancels
        // it with the same class and action.
        AlarmManagerUtils.startRepeatingService(MainActivity.this, 3300, AutoLoginService.class, "torritec.com.easestock.service.AutoLoginService");
        // Each of the two push bindings runs only until it is recorded as bound. The category is
        // 'new' when the stored last version name differs from the current one, including on first
        // launch where the default is empty, and 'open' when they match; e.g. stored 2.1 and
        // current 2.2 gives 'new'. The last argument selects which binding is made.
        if (!appContext.isGetuiDeviceBound()) {
            String oldVersionName = getSharedPreferences("appLastVersionName",
                    0).getString("appLastVersionName", "");
            String versionCategory = "new";
            if (appContext.getVersionName().equals(oldVersionName)) {
                versionCategory = "open";
            }
            CommonAPIUtils.bindPushDevice(appContext, versionCategory, 3);
        }
        if (!appContext.isMiPushDeviceBound()) {
            String oldVersionName = getSharedPreferences("appLastVersionName",
                    0).getString("appLastVersionName", "");
            String versionCategory = "new";
            if (appContext.getVersionName().equals(oldVersionName)) {
                versionCategory = "open";
            }
            CommonAPIUtils.bindPushDevice(appContext, versionCategory, 4);
        }

        // The stored version name is overwritten only after both comparisons above, so they see
        // the previous launch's value.
        SharedPreferences pref = getSharedPreferences("appLastVersionName", MODE_PRIVATE);
        appContext.saveString(pref, "appLastVersionName", appContext.getVersionName());

        checkMinVersion();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // When launched with extras, as from a push, the home tab is checked, which loads
                // it through the tab listener, and any detail screen opens on top of it.
                RadioButton radio = (RadioButton) findViewById(R.id.home_activity);
                radio.setChecked(true);

                int actionType = bundle.getInt("ActionType", -1);
                String actionName = bundle.getString("ActionName", "");
                String actionValue = bundle.getString("ActionValue", "");
                String pushTaskId = bundle.getString("taskid", "");
                String pushMessageId = bundle.getString("messageid", "");

                // ActionType defaults to -1, so only an intent carrying a non-negative ActionType
                // opens a detail screen.
                if (actionType >= 0) {
                    PushActionVO actionVO = new PushActionVO();
                    actionVO.setType(actionType);
                    actionVO.setValue(actionValue);
                    Intent intent = new Intent();
                    // The detail intent is built from the push type and value plus the push task
                    // and message ids.
                    intent = CommonAPIUtils.buildDetailIntent(this, actionVO, pushTaskId, pushMessageId, "", false);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Compares the integer version code with a minimum stored as a string in preferences. A blank
     * value or a non-positive current code skips both the prompt and the update check. A value
     * that does not parse shows an error toast and leaves the minimum at 0, so the current code
     * passes and the update check runs. Example: stored '120' and current code 115 gives 115 <
     * 120, which shows the dialog.
     */
    private void checkMinVersion() {
        int currentVerionCode = MyAppContext.instance.getVersionCode();
        String minVersionName = "";
        SharedPreferences sp = getSharedPreferences("minAndroidVersion",
                0);
        minVersionName = MyAppContext.instance.getString(sp, "minAndroidVersion");
        if (currentVerionCode > 0 && !StringUtil.isBlank(minVersionName)) {
            int minVersionCode = 0;

            try {
                int versionCode = Integer.parseInt(minVersionName);
                minVersionCode = versionCode;
            } catch (Exception e) {
                ActivityUtil.showToast(MyAppContext.instance, R.string.server_app_version_error);
            }

            if (currentVerionCode < minVersionCode) {

                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.app_version_too_low))
                        .setPositiveButton(
                                getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirm starts the APK update service and closes this
                                        // screen.
                                        dialog.dismiss();
                                        Intent intent = new Intent(MainActivity.this, UpdateAPKService.class);
                                        startService(intent);
                                        finish();
                                    }

                                })
                        .setNegativeButton(getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel closes this screen as well, without starting the
                                        // update.
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
            } else {
                UmengUpdateAgent.update(this);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentActivityId is null if no tab has been shown yet; restoring that null later
        // reaches selectTab's exception.
        outState.putString(CURRENT_ACTIVITY_ID, currentActivityId);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * A press more than 2000 ms after the last hinted press shows the hint and starts a new
     * window; a press within the window reports the process end to analytics and exits the
     * process. Example: hint at 10000 ms, then a press at 11500 ms gives 1500, which exits; a
     * press at 12500 ms instead gives 2500 and shows the hint again.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ActivityUtil.showToast(this, R.string.double_click_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            MobclickAgent.onKillProcess(appContext);
            System.exit(0);
        }
    }

    /**
     * 嵌入另一个Activity
     */
    private boolean switchLocalActivity(String activityId, Class<? extends Activity> targetActivityClass) {
        // Returns false and keeps the current view when the id is already shown. Otherwise the
        // container is emptied, the local activity manager starts the tab's activity under that
        // id, and its decor view is added to fill the container. The id is recorded last, so it
        // only changes after the swap.
        if (activityId.equals(currentActivityId)) {
            return false;
        }
        mContainer.removeAllViews();
        Intent intent = new Intent(this, targetActivityClass);
        Window window = getLocalActivityManager().startActivity(activityId, intent);
        View view = window.getDecorView();
        mContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        currentActivityId = activityId;
        return true;
    }

    /**
     * The simple class name is both the local activity id and the value saved across recreation,
     * so renaming a tab activity class changes which saved ids selectTab accepts.
     */
    private String getActivityId(Class<? extends Activity> targetActivityClass) {
        return targetActivityClass.getSimpleName();
    }

    /**
     * Maps a saved id back to its tab by comparing it against each tab class's id; anything else,
     * null included, throws IllegalArgumentException. It shows the content only and leaves the
     * radio group's checked state unchanged.
     */
    private void selectTab(String tabActivityId) {
        if (getActivityId(MainRecommendActivity.class).equals(tabActivityId)) {
            showMainRecommend();
        } else if (getActivityId(CombinationListRecommendActivity.class).equals(tabActivityId)) {
            showCombinationTab();
        } else if (getActivityId(MyStockListActivity.class).equals(tabActivityId)) {
            showMyStockTab();
        } else if (getActivityId(MessageActivity.class).equals(tabActivityId)) {
            showMessageTab();
        } else if (getActivityId(MineActivity.class).equals(tabActivityId)) {
            showMineTab();
        } else {
            throw new IllegalArgumentException("illegal activityId:" + tabActivityId);
        }
    }

    final void showMainRecommend() {
        switchLocalActivity(getActivityId(MainRecommendActivity.class), MainRecommendActivity.class);
    }

    final void showCombinationTab() {
        switchLocalActivity(getActivityId(CombinationListRecommendActivity.class), CombinationListRecommendActivity.class);
    }

    final void showMyStockTab() {
        switchLocalActivity(getActivityId(MyStockListActivity.class), MyStockListActivity.class);
    }

    final void showMessageTab() {
        switchLocalActivity(getActivityId(MessageActivity.class), MessageActivity.class);
    }

    final void showMineTab() {
        switchLocalActivity(getActivityId(MineActivity.class), MineActivity.class);
    }

    private void fetchMyNotifications() {
        boolean isLogined = false;
        // When shouldUseAppNotifications is false, the local flag is set, the Mine badge is hidden
        // and no request is sent; only otherwise is the server asked.
        if (!appContext.shouldUseAppNotifications()) {
            isLogined = true;
        }
        if (isLogined) {
            mImageNotificationMine.setVisibility(View.INVISIBLE);
        } else {
            // The flag is cleared before sending and set back in both callbacks, so a poll tick
            // that arrives while a request is pending does nothing.
            if (notificationRequestReady != 0) {
                notificationRequestReady = 0;

                RequestParams params = ApiHelper.baseParams();

                ApiHelper.getHttpUtils().send(
                        HttpRequest.HttpMethod.POST,
                        "https://data.tradeapp.example/forum/getMyNotificationAPP",
                        params,
                        new RequestCallBack<String>() {

                            public void onStart() {
                            }

                            public void onLoading(long total, long current,
                                                  boolean isUploading) {
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                // Reset before the alive check, so that a response arriving after
                                // the activity is gone still lets later polls send.
                                notificationRequestReady = 1;
                                if (!ActivityUtil.isActivityAlive(activity)) {
                                    return;
                                }

                                // Only a success return code is parsed; other codes leave the
                                // badges and the Mine page unchanged.
                                if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                                    MyNotificationAppVO notification = MyNotificationListAPI.getAPIResult(responseInfo.result);
                                    if (notification != null) {
                                        appContext.recordChatNotifications(notification);
                                        Map<String, Boolean> chatroomStatus = ActivityUtil.getChatroomNewMessageStatus(appContext, "mineNewMessageChatroom");
                                        if (chatroomStatus.get("mineNewMessageChatroom") != null && chatroomStatus.get("mineNewMessageChatroom")) {
                                        }


                                        // The Mine badge is shown only when the stored status for
                                        // mineNewMessage is true; false or a missing entry hides
                                        // it.
                                        Map<String, Boolean> newMessageStatus = ActivityUtil.getNewMessageStatus(appContext, "mineNewMessage");
                                        if (newMessageStatus.get("mineNewMessage") != null) {
                                            if (newMessageStatus.get("mineNewMessage")) {
                                                mImageNotificationMine.setVisibility(View.VISIBLE);
                                            } else {
                                                mImageNotificationMine.setVisibility(View.INVISIBLE);
                                            }
                                        } else {
                                            mImageNotificationMine.setVisibility(View.INVISIBLE);
                                        }


                                        // The Mine tab activity exists only once that tab has been
                                        // opened. Its fragment is refreshed only when the fragment
                                        // tagged for the logged-in page is present and a user
                                        // session exists.
                                        Activity mineActivity = getLocalActivityManager().getActivity(getActivityId(MineActivity.class));


                                        if (mineActivity != null) {
                                            fragmentManager = mineActivity.getFragmentManager();
                                            if (fragmentManager != null) {

                                                Fragment mineFragment = fragmentManager.findFragmentByTag("mine_page_fragment_login");

                                                UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();

                                                if (mineFragment != null && userSession != null) {
                                                    // The tagged fragment is cast to MeFragment, so that
                                                    // tag must only be used for that class.
                                                    meFragment = (MeFragment) mineFragment;
                                                    meFragment.onDataRefresh();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                // A failed request only re-enables polling; the badges stay as
                                // they were.
                                notificationRequestReady = 1;

                            }
                        }
                );
            }
        }
    }

    // 使用用户名和密码登录
    public void loginByMobile(final String mobile,
                              final String tokenPassword) {
        // Sends the mobile number and token password with login type 1 to the mobile login
        // endpoint.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));// 移动类型登录
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.tradeapp.example/member/loginMobile",
                params,
                new RequestCallBack<String>() {

                    public void onStart() {
                    }

                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (!ActivityUtil.isActivityAlive(activity)) {
                            return;
                        }

                        // A blank response changes nothing. A success code stores the login
                        // through the session dao, and any other code clears the stored session.
                        if (!StringUtil.isBlank(responseInfo.result)) {
                            if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                                try {
                                    // 保存用户最后一次成功登录的账号

                                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);


                                } catch (Exception e) {

                                }


                            } else {
                                MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();


                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                        // A network failure only shows an error toast; the stored session is kept.
                        ActivityUtil.showToast(appContext,
                                R.string.server_internal_error);

                    }
                });

    }

    public ScheduledFuture<?> scheduleRepeating(Runnable command,
                                                long initialDelay, long delay) {
        // Runs the command on the app's shared scheduler with a fixed delay in milliseconds,
        // measured from the end of one run to the start of the next. Each call replaces
        // pollFuture, so onPause cancels only the latest schedule.
        pollFuture = appContext.scheduler.scheduleWithFixedDelay(command, initialDelay, delay, TimeUnit.MILLISECONDS);
        return pollFuture;
    }

    public void startPolling() {
        // The interval comes back asynchronously through the listener, and polling then starts at
        // once with that interval.
        PollingAPIHelper pollingTask = new PollingAPIHelper();
        pollingTask.setListener(new PollingInterface() {
            @Override
            public void onPollingInterval(long interval) {
                scheduleRepeating(
                        new PollThread(),
                        0,
                        interval
                );
            }
        });
        pollingTask.requestPollingInterval(appContext, 3);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On each resume, the socket is reconnected whenever it reports that it can connect.
        EStockSocket socket = EStockSocket.getInstance();
        if (socket.canConnect()) {
            socket.connect();
            logger.c("connection lost, connect again");
        }

        // Subscribes to notification and badge-reset events on the bus, then refreshes both badges
        // once from local data.
        notificationSubscriber = Subscribers.create(this::onNotificationEvent);
        RxBus.getInstance().subscribe(NotificationEvent.class, notificationSubscriber);

        resetBadgeSubscriber = Subscribers.create(this::onResetBadgeEvent);
        RxBus.getInstance().subscribe(ResetBadgeEvent.class, resetBadgeSubscriber);

        refreshBadges();
    }

    private void onResetBadgeEvent(Void v) {
        reloadBadges();
    }

    private void updateMessageBadge() {
        // The message badge counts the current member's unclicked notifications under the chatId
        // key and is removed from the layout when the count is 0.
        long memberId = appContext.getAppComponent().getUserSessionDao().getMemberId();
        logger.b("memberId:%d", memberId);
        int unClickCount = appContext.getAppComponent().getUserNotificationDao().countUnclickedNotifications(memberId, "chatId");

        logger.b("unClickCount:%d", unClickCount);
        mImageNotificationMessage.setVisibility(unClickCount == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateMineBadge() {
        long memberId = appContext.getAppComponent().getUserSessionDao().getMemberId();
        UserNotificationDao notificationDao = appContext.getAppComponent().getUserNotificationDao();

        // The Mine badge sums the unclicked counts under dynamicId and id; e.g. 2 and 0 give 2,
        // which shows it, and it disappears only when both are 0.
        int unClickCount = notificationDao.countUnclickedNotifications(memberId, "dynamicId");
        unClickCount += notificationDao.countUnclickedNotifications(memberId, "id");
        mImageNotificationMine.setVisibility(unClickCount == 0 ? View.GONE : View.VISIBLE);
    }

    private void refreshBadges() {
        updateMessageBadge();
        updateMineBadge();
    }

    private void reloadBadges() {
        refreshBadges();
    }

    /**
     * The event payload is not used; any notification event triggers a recount from local data.
     */
    private void onNotificationEvent(NotificationResult notificationResult) {
        refreshBadges();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // cancel(true) also interrupts a poll that is running; clearing the field lets the next
        // startPolling schedule from scratch.
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
        }

        // Unsubscribing here keeps the bus from calling into a paused activity; onResume
        // subscribes again.
        resetBadgeSubscriber.unsubscribe();
        resetBadgeSubscriber = null;

        notificationSubscriber.unsubscribe();
        notificationSubscriber = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The class and action string must match those passed to startRepeatingService in initAppState.
        AlarmManagerUtils.cancelRepeatingService(MainActivity.this, AutoLoginService.class, "torritec.com.easestock.service.AutoLoginService");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see it; its extras are not acted on
        // here, since the push handling runs only in onCreate.
        setIntent(intent);
    }
}
