/*
 * Starts the application process and then serves as the app-wide hub for socket-driven
 * notifications. onCreate installs a crash handler and starts per-process initialization on a
 * background thread. It then opens the preference stores, builds the user agent, unpacks the
 * bundled emoji archive once per version and makes sure a device uid is stored. The main-process
 * initializer calls initMainProcess, which registers the socket listeners. Incoming chat,
 * announcement and notification messages are de-duplicated, turned into NotificationResult
 * records, saved through the user notification DAO and broadcast on RxBus. On each socket connect,
 * a logged-in user's message summary is fetched and used to move the stored last-seen time of each
 * notification category forward.
 */
package torritec.com.easestock.init;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.grandcentrix.tray.AppPreferences;

import torritec.com.easestock.base.IndexGenerator;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.base.RxBus;
import torritec.com.easestock.dagger.Components;
import torritec.com.easestock.domain.UserNotificationDao;
import torritec.com.easestock.environment.AppEnvironment;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.localevent.InitializeFinishedEvent;
import torritec.com.easestock.localevent.NotificationEvent;
import torritec.com.easestock.localevent.RefreshChatroomListEvent;
import torritec.com.easestock.localevent.ResetBadgeEvent;
import torritec.com.easestock.model.AnnouncementVO;
import torritec.com.easestock.model.ChatRoomItemInfo;
import torritec.com.easestock.model.ChatVO;
import torritec.com.easestock.model.ChatroomListVO;
import torritec.com.easestock.model.MyMessageReferenceItem;
import torritec.com.easestock.model.MyReferenceInfoItem;
import torritec.com.easestock.model.MymessageInfo;
import torritec.com.easestock.model.NotificationResult;
import torritec.com.easestock.network.EStockSocket;
import torritec.com.easestock.util.EncodeUtils;
import torritec.com.easestock.util.FileUtil;
import com.lidroid.xutils.util.OtherUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.TimeUtils;

import com.alibaba.fastjson.JSON;

import rx.Scheduler;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

/**
 * Reached from other code through the static instance, which is only non-null once onCreate has
 * started.
 */
public class EStockApp extends MultiDexApplication {
    /**
     * Every listener in registerSocketListeners is registered with EStockSocket under this one
     * key.
     */
    private static final String SOCKET_KEY = "global";

    /**
     * initForProcess checks these in order. The first entry also serves the main process, because
     * the package-name test matches before any entry's own process name is compared.
     */
    public static final Initializer[] initializers = {
            new MainProcessInitializer(),
            new PushProcessInitializer()
    };

    /**
     * Assigned in onCreate before initialize runs, so the initializer thread and the static
     * getters can reach the application through it.
     */
    public static EStockApp instance;

    public static EStockApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has assigned instance.
        return getInstance().getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.verbose("易选股应用启动");
        instance = this;
        // The previous handler is captured before it is replaced, so handleUncaught can still pass
        // the crash on to it.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            handleUncaught(thread, ex);
        });
        // initialize returns as soon as it has started a thread, so the initializer may run while
        // appPreferences and the SharedPreferences fields below are still null.
        initialize();
        appPreferences = new AppPreferences(this);

        emojiFlagPrefs = getSharedPreferences("copy_emoji_flag", Context.MODE_PRIVATE);

        pendingIntentPrefs = getSharedPreferences("pendingIntentCode", Context.MODE_PRIVATE);
        notifyCodePrefs = getSharedPreferences("notifyCode", Context.MODE_PRIVATE);
        readInfoPrefs = getSharedPreferences("readInfoId", Context.MODE_PRIVATE);
        pushIdPrefs = getSharedPreferences("pushIdKey", Context.MODE_PRIVATE);
        // If the manifest has no meta-data bundle, the NullPointerException is swallowed and
        // umengChannel keeps its default. If only the UMENG_CHANNEL key is missing, getString
        // yields null and the value becomes "channel_null".
        try {
            //友盟渠道号
            umengChannel = "channel_" + getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (Exception ignored) {
        }

        // Joins four parts with spaces: the fixed prefix, the version name (empty if the lookup
        // failed), the channel and the library-supplied user agent.
        userAgent = "estockapp " + getVersionName() + " " + umengChannel + " " + OtherUtils.getUserAgent(instance);

        // Ends with a separator so callers can append a file name directly, as the emoji code
        // below does.
        filesDirPath = instance.getFilesDir().getAbsolutePath() + File.separator;

        //解析表情包到files目录
        final boolean hasCopied = getBooleanPref(emojiFlagPrefs, "copy_emoji_flag" + getVersionName());
        // The flag key includes the version name, so every new version copies and unzips emoji.zip
        // again. After a failure the flag stays unset, and the copy is retried on the next start.
        if (!hasCopied) {
            try {
                String targetPath = filesDirPath + "emoji.zip";
                FileUtil.copyEmojiAsset(instance, targetPath);
                FileUtil.unzip(targetPath, filesDirPath);
                // Set only after both the copy and the unzip succeed.
                putBooleanPref(emojiFlagPrefs, "copy_emoji_flag" + getVersionName(), true);
            } catch (Exception e) {
                Logger.debug("~~copy emoji error:" + e);
            }
        }
        String JIGUANG_DEVICE_ID = this.getPushDeviceIdOrUid();
        // When no device uid is stored yet, one is derived as the MD5 of ANDROID_ID and saved. A
        // failure is only logged and leaves the uid blank for this run.
        if (StringUtil.isBlank(JIGUANG_DEVICE_ID)) {
            try {
                setDeviceUid(EncodeUtils.md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Logs the crash, lets the previous default handler run, and then ends the process so the app
     * does not continue after the failure.
     */
    private void handleUncaught(Thread thread, Throwable ex) {
        Logger.error(ex);
        defaultExceptionHandler.uncaughtException(thread, ex);
        //结束当前应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * Created when the class loads and bound to the main looper, for posting work onto the UI
     * thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化当前进程
     */
    public void initialize() {
        initForProcess(false);
    }

    protected Components components;
    protected Environment environment;
    protected IndexGenerator indexGenerator;
    /**
     * volatile because the initializer thread writes it and other threads read it through
     * isInitialized.
     */
    protected volatile boolean initialized;

    protected void initForProcess(boolean onlyNewTask) {
        // Returns early once a previous initializer thread has finished.
        if (initialized) {
            Logger.warn("尝试初始化但当前进程初始化已经完成，忽略");
            return;
        }
        this.indexGenerator = new IndexGenerator();
        this.environment = new AppEnvironment();
        Logger.setMinLevel(environment.getLogMinLevel());

        String processName = resolveProcessName();
        // A null process name stops startup with an exception instead of guessing which
        // initializer to run.
        if (processName == null) {
            throw new UnableToInitializeException("无法初始化，原因：无法获当前取进程名");
        }
        String packageName = getPackageName();
        // The main process is recognized by its name equalling the package name, and it takes
        // initializers[0] on the first pass. Any other process runs the first entry whose
        // getProcessName matches its name. If nothing matches, no initializer starts and
        // initialized stays false.
        for (int i = 0; i < initializers.length; ++i) {
            Initializer initializer = initializers[i];
            if (processName.equals(packageName)) { //主进程
                startInitializer(initializer);
                return;
            } else if (processName.equals(initializer.getProcessName())) { //其他进程
                startInitializer(initializer);
                return;
            }
        }
    }

    public void startInitializer(Initializer initializer) {
        // Running on a separate named thread keeps onCreate from blocking. Callers learn of
        // completion through InitializeFinishedEvent.
        new Thread(() -> runInitializer(initializer), "Initialize Thread").start();
    }

    private void runInitializer(Initializer initializer) {
        Logger.debug("开始初始化进程：%s", initializer.getProcessName());
        long now = System.currentTimeMillis();
        try {
            initializer.initialize(this, environment);
        } catch (Throwable e) {
            // The failure is rethrown on the main thread, where it reaches the crash handler
            // installed in onCreate. This thread still goes on to mark the process initialized and
            // post the finished event.
            new Handler(getMainLooper()).post(() -> throwInitError(e));
        }
        // Set after the attempt whether it succeeded or not, and before the event is posted, so
        // subscribers see isInitialized as true.
        initialized = true;
        Logger.debug("初始化进程：%s 完成，耗时:%dms", initializer.getProcessName(), System.currentTimeMillis() - now);
        RxBus.getInstance().post(new InitializeFinishedEvent(initializer.getProcessName()));
    }

    /**
     * Only called through a main-looper post, so the wrapped exception is raised on the UI thread
     * rather than ending just the initializer thread.
     */
    private static void throwInitError(Throwable e) {
        throw new UnableToInitializeException("无法初始化，原因：\n", e);
    }

    /** Main-process work of the initializer: the app-wide socket listeners. */
    public void initMainProcess() {
        registerSocketListeners();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Components getComponents() {
        return components;
    }

    public IndexGenerator getIndexGenerator() {
        return indexGenerator;
    }

    /**
     * Filled by the first successful lookup. A failed lookup leaves it null, so the next call
     * tries again.
     */
    private String cachedProcessName;

    public String resolveProcessName() {
        if (this.cachedProcessName == null) {
            Context context = getApplicationContext();
            int pid = android.os.Process.myPid();
            String processName = null;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                // Scans this app's running processes for the current pid. If none matches, or the
                // list is null, the name is read from /proc/<pid>/cmdline instead.
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.pid == pid) {
                        processName = appProcess.processName;
                        cachedProcessName = processName;
                    }
                }
            }
            if (processName == null) {
                try {
                    File file = new File("/proc/" + pid + "/cmdline");
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                    // cmdline separates arguments with NUL characters. String.trim also removes
                    // them, since it strips every character up to U+0020.
                    processName = bufferedReader.readLine().trim();
                    bufferedReader.close();
                    cachedProcessName = processName;
                } catch (Exception e) {
                    cachedProcessName = null;
                }
            }
        }
        return cachedProcessName;
    }

    String userAgent = "";
    public String umengChannel = "estockwebsite";

    private boolean flagOne = false;
    /**
     * Pool of five scheduled threads that other code can use.
     */
    public ScheduledExecutorService executor = Executors.newScheduledThreadPool(5);
    /**
     * Wrapped as a synchronized list so several threads can add to it.
     */
    public List<String> stringList = Collections.synchronizedList(new ArrayList<>());
    private boolean flagTwo = false;

    public String getUserAgent() {
        return userAgent;
    }

    private String filesDirPath = "";

    public String getFilesDirPath() {
        return filesDirPath;
    }

    private AppPreferences appPreferences;

    /**
     * Returns an empty string when the package lookup fails. The exception is dropped.
     */
    public String getVersionName() {
        String versionName = "";
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * pendingIntentPrefs, notifyCodePrefs, readInfoPrefs, pushIdPrefs and emojiFlagPrefs are
     * opened in onCreate, each in its own private file.
     */
    public SharedPreferences pendingIntentPrefs, notifyCodePrefs, unusedPrefsD, unusedPrefsG, readInfoPrefs, pushIdPrefs, emojiFlagPrefs;

    public boolean getBooleanPref(SharedPreferences prefs, String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public boolean putBooleanPref(SharedPreferences prefs, String key, boolean val) {
        // commit writes synchronously and returns whether the write succeeded.
        return prefs.edit().putBoolean(key, val).commit();
    }

    public void registerSocketListeners() {
        // Each message listener turns the socket payload into its typed model with a fastjson
        // round trip (serialize, then parse) before dispatching it.
        EStockSocket.getInstance().addConnectListener(SOCKET_KEY, this::onSocketConnected);
        EStockSocket.getInstance().addRoomChatMessageListener(SOCKET_KEY, (s, chat) -> onChatMessage(s, JSON.parseObject(JSON.toJSONString(chat), ChatVO.class)));
        EStockSocket.getInstance().addAnnouncementMessageListener(SOCKET_KEY, (s, vo) -> onAnnouncementMessage(s, JSON.parseObject(JSON.toJSONString(vo), AnnouncementVO.class)));
        EStockSocket.getInstance().addNotificationListener(SOCKET_KEY, (s, result) -> onNotificationMessage(s, JSON.parseObject(JSON.toJSONString(result), NotificationResult.class)));
    }

    private void onSocketConnected(EStockSocket s) {
        // Runs on every connect. With no user logged in nothing is fetched. The summary request
        // runs on the io scheduler, and errors are only logged as warnings.
        Scheduler io = Schedulers.io();
        if (isLoggedIn()) {
            getComponents().getProcessedDomain()
                    .getMyMessages(1, 0, 0)
                    .subscribeOn(io)
                    .subscribe(Subscribers.create(
                            this::onMymessage,
                            Logger::warn));
        }
    }

    /**
     * Refreshes the stored last-seen times of all four categories from one summary, then posts
     * ResetBadgeEvent for badge listeners.
     */
    final void onMymessage(MymessageInfo myMessage) {
        updateCombinationNotification(myMessage);
        updateStockNotification(myMessage);
        updateReferenceNotification(myMessage);
        updateChatroomNotifications(myMessage);
        postResetBadge();
    }

    private void onChatMessage(EStockSocket socket, ChatVO message) {
        // A status 1 message is published already marked clicked, with no de-duplication. Any
        // other status is published unclicked, but only the first time its chat id is seen.
        if (message.status == 1) {
            publishNotification(buildChatNotification(message, true));
        } else {
            if (!markChatSeen(message)) {
                publishNotification(buildChatNotification(message));
            }
        }
    }

    private void onAnnouncementMessage(EStockSocket socket, AnnouncementVO vo) {
        // Only an announcement whose id is above the highest seen so far gets published.
        if (!markAnnouncementSeen(vo)) {
            publishNotification(buildAnnouncementNotification(vo));
        }
    }

    private void onNotificationMessage(EStockSocket socket, NotificationResult notificationResult) {
        // Chat and announcement results are dropped if already seen. Any other item name has its
        // rootId cleared and is published.
        if (notificationResult.itemName.equals("chatId")) {
            if (markResultSeen(notificationResult)) return;
        } else if (notificationResult.itemName.equals("announcementId")) {
            // The content is converted to AnnouncementVO only to read its id. The result itself is
            // published as received.
            if (markAnnouncementSeen(JSON.parseObject(JSON.toJSONString(notificationResult.content), AnnouncementVO.class))) return;
        } else {
            notificationResult.rootId = "";
        }
        publishNotification(notificationResult);
    }

    public boolean isLoggedIn() {
        return components.getUserSessionDao().isLoggedIn();
    }

    private void updateChatroomNotification(ChatroomListVO latestChatroom) {
        long userId = getComponents().getUserSessionDao().getLocalMemberId();
        updateChatNotification(getComponents().getUserNotificationDao(), userId, latestChatroom.getChatroomId(), latestChatroom.getLatestChat().getCreateTime());
    }

    /**
     * Keeps one record per user under item name combinationId with an empty root id. On first
     * sight the record is created with type 3. Later, a summary time strictly after the stored
     * itemTime moves itemTime forward and marks the record unclicked, so the category reads as
     * unread again. Equal or older times leave it untouched.
     */
    private void updateCombinationNotification(MymessageInfo myMessage) {
        long userId = getComponents().getUserSessionDao().getLocalMemberId();
        UserNotificationDao userNotificationDao = getComponents().getUserNotificationDao();
        MyMessageReferenceItem myCombination = myMessage.myPushCombination;
        NotificationResult lastNotification = userNotificationDao.findNotification(userId, "combinationId", "");
        NotificationResult newNotification;
        if (lastNotification == null) {
            newNotification = new NotificationResult();
            newNotification.itemName = "combinationId";
            newNotification.rootId = "";
            newNotification.type = 3;
            newNotification.itemTime = myCombination.createTime;
            userNotificationDao.saveNotification(userId, newNotification);
        } else if (TimeUtils.isBefore(lastNotification.itemTime, myCombination.createTime)) {
            //有新的消息
            lastNotification.clicked = false;
            lastNotification.itemTime = myCombination.createTime;
            userNotificationDao.saveNotification(userId, lastNotification);
        }
    }

    /**
     * Same rule as updateCombinationNotification, with item name stockId and type 2.
     */
    private void updateStockNotification(MymessageInfo myMessage) {
        long userId = getComponents().getUserSessionDao().getLocalMemberId();
        UserNotificationDao userNotificationDao = getComponents().getUserNotificationDao();
        MyMessageReferenceItem myStock = myMessage.myPushStock;
        NotificationResult lastStockNotification = userNotificationDao.findNotification(userId, "stockId", "");
        if (lastStockNotification == null) {
            NotificationResult stockNotification = new NotificationResult();
            stockNotification.itemName = "stockId";
            stockNotification.rootId = "";
            stockNotification.type = 2;
            stockNotification.itemTime = myStock.createTime;
            userNotificationDao.saveNotification(userId, stockNotification);
        } else if (TimeUtils.isBefore(lastStockNotification.itemTime, myStock.createTime)) {
            //有新的消息
            lastStockNotification.clicked = false;
            lastStockNotification.itemTime = myStock.createTime;
            userNotificationDao.saveNotification(userId, lastStockNotification);
        }
    }

    /**
     * 获取版本号
     */
    public String getVersionNameChecked() throws Exception {
        // Unlike getVersionName, this lets a lookup failure reach the caller.
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * 获取应用名字
     */
    public String getAppLabel() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    private void updateChatroomNotifications(MymessageInfo myMessage) {
        long userId = getComponents().getUserSessionDao().getLocalMemberId();
        UserNotificationDao userNotificationDao = getComponents().getUserNotificationDao();
        // Chatrooms without a latest chat use the formatted epoch time, the same default that
        // updateChatNotification compares against.
        List<ChatRoomItemInfo> chatRoomList = myMessage.myChatroomList.chatroomList;
        for (ChatRoomItemInfo chatRoom : chatRoomList) {
            String latestChatTime = chatRoom.latestChat != null && !chatRoom.latestChat.isEmpty() ? chatRoom.latestChat.createTime : TimeUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(0));
            updateChatNotification(userNotificationDao, userId, chatRoom.chatroomId, latestChatTime);
        }
    }

    /**
     * A chatroom seen for the first time gets a type 5 record keyed by its id. An existing record
     * is skipped only when it is clicked and still holds the epoch default time. Otherwise a
     * strictly later message time marks it unclicked and advances itemTime. For example, a clicked
     * record at the default time stays clicked even when a newer message time arrives.
     */
    private void updateChatNotification(UserNotificationDao userNotificationDao,
                                        long userId,
                                        long chatroomId,
                                        String chatMessageDate) {
        NotificationResult lastNotification = userNotificationDao.findNotification(userId, "chatId", String.valueOf(chatroomId));
        String defaultTime = TimeUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(0));
        if (lastNotification == null) {
            NotificationResult newNotification = new NotificationResult();
            newNotification.itemName = "chatId";
            newNotification.rootId = String.valueOf(chatroomId);
            newNotification.type = 5;
            newNotification.itemTime = chatMessageDate;
            userNotificationDao.saveNotification(userId, newNotification);
        } else if (!lastNotification.clicked || !defaultTime.equals(lastNotification.itemTime)) {
            // 已读且为默认时间时不更新
            if (TimeUtils.isBefore(lastNotification.itemTime, chatMessageDate)) {
                //有新的聊天消息
                lastNotification.clicked = false;
                lastNotification.itemTime = chatMessageDate;
                userNotificationDao.saveNotification(userId, lastNotification);
            }
        }
    }

    /**
     * Same rule as updateCombinationNotification, with item name id and type 1.
     */
    private void updateReferenceNotification(MymessageInfo myMessage) {
        long userId = getComponents().getUserSessionDao().getLocalMemberId();
        UserNotificationDao userNotificationDao = getComponents().getUserNotificationDao();
        MyReferenceInfoItem myReferenceInfoItem = myMessage.myReference;
        NotificationResult lastReferenceNotification = userNotificationDao.findNotification(userId, "id", "");
        NotificationResult referenceNotification;
        if (lastReferenceNotification == null) {
            referenceNotification = new NotificationResult();
            referenceNotification.itemName = "id";
            referenceNotification.rootId = "";
            referenceNotification.type = 1;
            referenceNotification.itemTime = myReferenceInfoItem.createTime;
            userNotificationDao.saveNotification(userId, referenceNotification);
        } else if (TimeUtils.isBefore(lastReferenceNotification.itemTime, myReferenceInfoItem.createTime)) {
            //有新的消息
            lastReferenceNotification.clicked = false;
            lastReferenceNotification.itemTime = myReferenceInfoItem.createTime;
            userNotificationDao.saveNotification(userId, lastReferenceNotification);
        }
    }

    @NonNull
    public NotificationResult buildChatNotification(ChatVO chatVO, boolean clicked) {
        NotificationResult chatNotification;
        chatNotification = new NotificationResult();
        chatNotification.itemName = "chatId";
        chatNotification.rootId = String.valueOf(chatVO.getChatroomId());
        chatNotification.type = 5;
        chatNotification.itemTime = chatVO.getCreateTime();
        chatNotification.content = chatVO;
        chatNotification.clicked = clicked;
        return chatNotification;
    }

    @NonNull
    public NotificationResult buildChatNotification(ChatVO chatVO) {
        return buildChatNotification(chatVO, false);
    }

    /**
     * Builds a type 6 record keyed by the announcement's chatroom id. clicked keeps whatever
     * default NotificationResult gives it.
     */
    private NotificationResult buildAnnouncementNotification(AnnouncementVO vo) {
        NotificationResult chatNotification;
        chatNotification = new NotificationResult();
        chatNotification.itemName = "announcementId";
        chatNotification.rootId = String.valueOf(vo.getChatroomId());
        chatNotification.type = 6;
        chatNotification.itemTime = vo.getCreateTime();
        chatNotification.content = vo;
        return chatNotification;
    }

    public void publishNotification(NotificationResult notification) {
        UserNotificationDao userNotificationDao = getComponents().getUserNotificationDao();
        long userId = getComponents().getUserSessionDao().getLocalMemberId();
        // Rewrites itemName from type so stored records match the keys the update methods look up:
        // 1 is id, 2 stockId, 3 combinationId, 5 chatId and 6 announcementId. Any other type keeps
        // its itemName.
        switch (notification.type) {
            case 1:
                notification.itemName = "id";
                break;
            case 2:
                notification.itemName = "stockId";
                break;
            case 3:
                notification.itemName = "combinationId";
                break;
            case 5:
                notification.itemName = "chatId";
                break;
            case 6:
                notification.itemName = "announcementId";
                break;
        }
        // Saved before the event is posted, so subscribers that read the DAO find the new record.
        userNotificationDao.saveNotification(userId, notification);
        RxBus.getInstance().post(new NotificationEvent(notification));
    }

    public void postRefreshChatroomList() {
        RxBus.getInstance().post(new RefreshChatroomListEvent());
    }

    public void postResetBadge() {
        RxBus.getInstance().post(new ResetBadgeEvent());
    }

    /**
     * Shared by chat ids and notification item ids, so equal numbers from either source count as
     * one id. It is held in memory only and starts empty in each process.
     */
    private Set<Long> seenIds = new HashSet<>();

    private synchronized boolean markChatSeen(ChatVO chatVO) {
        long chatId = chatVO.getChatId();
        if (seenIds.contains(chatId)) {
            return true;
        }
        seenIds.add(chatId);
        return false;
    }

    private synchronized boolean markResultSeen(NotificationResult result) {
        // Throws NumberFormatException if itemId is not a decimal number.
        long resultId = Long.parseLong(result.itemId);
        if (seenIds.contains(resultId)) {
            return true;
        }
        seenIds.add(resultId);
        return false;
    }

    /**
     * Highest announcement id accepted so far. It starts at 0, so an id of 0 or below is always
     * treated as already seen.
     */
    private volatile long lastAnnouncementId;

    /**
     * Checks and updates without a lock. An id counts as new only when it is greater than every
     * earlier one. For example, after 7 has been accepted, a late 5 is dropped.
     */
    private boolean markAnnouncementSeen(AnnouncementVO vo) {
        long aid = vo.getAnnouncementId();
        if (aid <= lastAnnouncementId) {
            return true;
        } else {
            lastAnnouncementId = aid;
            return false;
        }
    }

    public boolean isFlagOne() {
        return flagOne;
    }

    public void setFlagOne(boolean s) {
        this.flagOne = s;
    }

    public boolean isFlagTwo() {
        return flagTwo;
    }

    public void setFlagTwo(boolean t) {
        this.flagTwo = t;
    }

    public boolean putStringPref(SharedPreferences prefs, String key, String val) {
        return prefs.edit().putString(key, val).commit();
    }

    public int getIntPref(SharedPreferences prefs, String key) {
        return prefs.getInt(key, 0);
    }

    public boolean putIntPref(SharedPreferences prefs, String key, int val) {
        return prefs.edit().putInt(key, val).commit();
    }

    public String getStringPref(SharedPreferences prefs, String key) {
        // A missing key reads as an empty string.
        return prefs.getString(key, "");
    }

    public String getPushDeviceId() {
        // Reads from appPreferences, so this and the other push-id accessors throw
        // NullPointerException if called before onCreate opens it.
        return appPreferences.getString("push_device_id", "");
    }

    public String getPushDeviceIdMi() {
        return appPreferences.getString("push_device_id_mi", "");
    }

    public void setPushDeviceId(String id) {
        appPreferences.put("push_device_id", id);
    }

    public void setPushDeviceIdMi(String id) {
        appPreferences.put("push_device_id_mi", id);
    }

    public String getPushDeviceIdOrUid() {
        // Returns the device_uid value that onCreate fills in from ANDROID_ID when it is blank.
        return appPreferences.getString("device_uid", "");
    }

    public void setDeviceUid(String id) {
        appPreferences.put("device_uid", id);
    }

    public int getVersionCode() {
        // Returns 0 when the package lookup fails.
        PackageManager packageManager = getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch(Exception e) { }
        return versionCode;
    }
}
