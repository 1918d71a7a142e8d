/*
 * At process start, this Application subclass loads persisted id lists and a device uid from
 * several preference files, unpacks bundled emoji files once per version name, builds a user-agent
 * string, registers for push in the main process and wires socket listeners. When the socket
 * connects, subscribeNotifications fetches either the member's notification summary (logged in) or
 * the chatroom list. It records per-room and dynamic notification times through
 * UserNotificationDao, then posts badge-reset and list-refresh events on RxBus. Incoming chat,
 * announcement and generic notifications pass an id-based duplicate filter, are saved via the DAO
 * and are broadcast as NotificationEvent. postNotification reaches the DAO through the static
 * instance, so it depends on onCreate having run.
 */
package torritec.com.easestock;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.yoojia.fireeye.FireEye;
import com.lidroid.xutils.util.OtherUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.VO.MemberChatroomList;
import torritec.com.easestock.VO.MyNotificationAppVO;
import torritec.com.easestock.VO.MyNotificationListVO;
import torritec.com.easestock.VO.MyNotificationVO;
import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.VO.ScoreVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.VO.event.NotificationEvent;
import torritec.com.easestock.VO.event.RefreshChatroomListEvent;
import torritec.com.easestock.VO.event.ResetBadgeEvent;
import torritec.com.easestock.base.base3.RxBus;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.ioc.component.DaggerAppComponent;
import torritec.com.easestock.ioc.module.app.AppModule;
import torritec.com.easestock.network.EStockSocket;
import torritec.com.easestock.util.EncodeUtils;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.util.TimeUtils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.observers.Subscribers;

public class MyAppContext extends EStockApp {
    private static final Logger logger = LoggerFactory.f();
    /**
     * All four socket listeners are registered under this single key.
     */
    private static final String socketKey = "global";
    /**
     * Assigned at the start of onCreate and null before that; postNotification goes through it
     * rather than this.
     */
    public static MyAppContext instance;
    /**
     * Fixed pool of four threads, created when the class loads, shared through the static field.
     */
    public static ExecutorService threadPool = Executors.newFixedThreadPool(4);
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final String miAppId = "YOUR_MI_APP_ID";
    public static final String miAppKey = "YOUR_MI_APP_KEY";
    /**
     * Highest chat id accepted so far. isDuplicateChat drops any id at or below it. It starts at 0
     * and lives only in memory, so it resets on each process start.
     */
    private volatile long lastChatId;
    /**
     * Same role as lastChatId but for announcement ids, tracked separately so chat and
     * announcement ids never block each other.
     */
    private volatile long lastAnnouncementId;
    private boolean getuiDeviceBound = false;
    private boolean miPushDeviceBound = false;
    private String extraInfo = "";
    public String channel = "";
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
    private String dataPath = "";
    String userAgent = "";
    /**
     * Starts as a synchronized list, but onCreate replaces it with the list parsed from the
     * pushIdKey preference or with a new ArrayList.
     */
    public List<String> pushIdKeys = Collections.synchronizedList(new ArrayList<String>());
    MyNotificationListVO myNotificationList;
    /**
     * Filled from the readInfoId preference as a JSON array of strings and cut to the newest 1000
     * entries at startup.
     */
    public List<String> readInfoIds;
    public SharedPreferences pendingIntentPrefs;
    public SharedPreferences notifyCodePrefs;
    public SharedPreferences pushDevicePrefs;
    public SharedPreferences deviceUidPrefs;
    public SharedPreferences readInfoPrefs;
    public SharedPreferences pushIdKeyPrefs;
    public SharedPreferences copyEmojiPrefs;
    public ScoreVO score;
    /**
     * Built lazily by getAppComponent; setAppComponent can swap it.
     */
    private AppComponent appComponent;
    private UserSession userSession;

    public FireEye fireEye;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Each concern gets its own preference file, and the keys read below reuse the file names.
        pendingIntentPrefs = instance.getSharedPreferences("pendingIntentCode", MODE_PRIVATE);
        notifyCodePrefs = instance.getSharedPreferences("notifyCode", MODE_PRIVATE);
        pushDevicePrefs = instance.getSharedPreferences("push_device_id", MODE_PRIVATE);
        deviceUidPrefs = instance.getSharedPreferences("device_uid", MODE_PRIVATE);
        readInfoPrefs = instance.getSharedPreferences("readInfoId", MODE_PRIVATE);
        pushIdKeyPrefs = instance.getSharedPreferences("pushIdKey", MODE_PRIVATE);
        copyEmojiPrefs = instance.getSharedPreferences("copy_emoji_flag", MODE_PRIVATE);

        // getString yields "" for a missing key, so a first run takes the else branch and starts
        // with an empty list.
        String infoIds = getString(readInfoPrefs, "readInfoId");
        if (!StringUtil.isBlank(infoIds)) {
            // A parse failure is swallowed here; the null check that follows then falls back to an
            // empty list.
            try {
                readInfoIds = JSON.parseObject(infoIds, new TypeReference<ArrayList<String>>() {
                });
            } catch (Exception e) {
            }
            if (readInfoIds == null) {
                readInfoIds = new ArrayList<>();
            }
            // keep only the newest 1000 ids
            if (readInfoIds.size() > 1000) {
                // Entries are appended at the end, so removing index 0 count times keeps the
                // newest 1000. For example, 1250 stored ids give count 250, and ids at positions
                // 250 to 1249 remain. The list is re-saved after each removal.
                int count = readInfoIds.size() - 1000;
                for (int i = 0; i < count; i++) {
                    readInfoIds.remove(0);
                    this.saveString(readInfoPrefs, "readInfoId", JSON.toJSONString(readInfoIds));
                }
            }
        } else {
            readInfoIds = new ArrayList<>();
        }

        String pushIdKeysJson = getString(pushIdKeyPrefs, "pushIdKey");
        if (!StringUtil.isBlank(pushIdKeysJson)) {
            try {
                pushIdKeys = JSON.parseObject(pushIdKeysJson, new TypeReference<ArrayList<String>>() {
                });
            } catch (Exception e) {
            }
            // keep only the newest 100 keys
            if (pushIdKeys.size() > 100) {
                int count = pushIdKeys.size() - 100;
                for (int i = 0; i < count; i++) {
                    pushIdKeys.remove(0);
                    this.saveString(pushIdKeyPrefs, "pushIdKey", JSON.toJSONString(pushIdKeys));
                }
            }
        } else {
            pushIdKeys = new ArrayList<>();
        }

        // The uid is derived once and then read back from preferences on every later start.
        String deviceUid = getString(deviceUidPrefs, "device_uid");
        if (StringUtil.isBlank(deviceUid)) {
            try {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice = tm.getDeviceId();
                String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // The uid is the MD5 of the telephony device id concatenated with ANDROID_ID. If
                // any step throws, for example when the phone-state permission is missing, nothing
                // is saved and the next launch tries again.
                deviceUid = EncodeUtils.md5(tmDevice + androidId);
                this.saveString(deviceUidPrefs, "device_uid", deviceUid);
            } catch (Exception e) {
            }
        }

        fireEye = new FireEye(this);

        dataPath = instance.getFilesDir().getAbsolutePath() + File.separator;
        // The flag key includes the version name, so each new version name copies and unzips the
        // emoji archive again. The flag is saved only after both copy and unzip succeed, so a
        // failure is retried on the next start.
        boolean copyEmojiFlag = this.getBoolean(copyEmojiPrefs, "copy_emoji_flag" + getVersionName());
        if (!copyEmojiFlag) {
            try {
                String emojiFilePath = dataPath + "emoji.zip";
                FileUtil.copyEmojiAsset(instance, emojiFilePath);
                FileUtil.unzip(emojiFilePath, dataPath);
                this.saveBoolean(copyEmojiPrefs, "copy_emoji_flag" + getVersionName(), true);
            } catch (Exception e) {
                logger.c("~~copy emoji error:" + e);
            }
        }

        try {
            PackageManager packageManager = instance.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            // Channel comes from the UMENG_CHANNEL manifest meta-data; on any exception it keeps
            // its initial "".
            channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        // Takes the form "estockapp", version name and channel, separated by spaces, followed by
        // the library's default user agent. It is built after channel so the channel is included.
        userAgent = "estockapp " + getVersionName() + " " + channel + " " + OtherUtils.getUserAgent(instance);

        // onCreate runs once in each process of the app, so this check limits push registration to
        // the process whose name equals the package name.
        if (isMainProcess()) {
            MiPushClient.registerPush(this, miAppId, miAppKey);
        }

        ensureDataDirectory();

        // Unlike push registration, socket listeners are registered in whichever process runs
        // onCreate.
        registerSocketListeners();
    }

    /**
     * A connect triggers subscribeNotifications. Room chat messages, announcements and generic
     * notifications go to their own handlers, and each handler ignores the socket argument.
     */
    public void registerSocketListeners() {
        EStockSocket.getInstance().addConnectListener(socketKey, this::subscribeNotifications);
        EStockSocket.getInstance().addRoomChatMessageListener(socketKey, this::onChatMessage);
        EStockSocket.getInstance().addAnnouncementMessageListener(socketKey, this::onAnnouncementMessage);
        EStockSocket.getInstance().addNotificationListener(socketKey, this::onNotification);
    }

    /**
     * Runs on each socket connect. The branch follows the login state at that moment: logged-in
     * members fetch the full notification summary, others only the chatroom list. Both fetches
     * subscribe on the io scheduler, and errors are only logged at debug level, so a failed fetch
     * writes nothing and posts no events.
     */
    private void subscribeNotifications(EStockSocket ignored) {
        Scheduler scheduler = getAppComponent().getSchedulers().ioScheduler();
        if (shouldUseAppNotifications()) {
            Observable<MyNotificationAppVO> observable = getAppComponent().getDomain().fetchMyNotifications();
            Subscriber<MyNotificationAppVO> subscriber = Subscribers.create(
                    notifications -> onNotificationUpdate(notifications),
                    logger::d);
            observable.subscribeOn(scheduler).subscribe(subscriber);
        } else {
            Observable<MemberChatroomList> observable = getAppComponent().getDomain().fetchChatroomList();
            Subscriber<MemberChatroomList> subscriber = Subscribers.create(
                    chatroomList -> handleChatroomList(chatroomList),
                    logger::d);
            observable.subscribeOn(scheduler).subscribe(subscriber);
        }
    }

    /**
     * Chat times are recorded before the dynamic and reference rows. Only after both DAO writes
     * are the badge-reset and list-refresh events posted, so subscribers see the updated rows.
     */
    final void onNotificationUpdate(MyNotificationAppVO notificationAppVO) {
        recordChatNotifications(notificationAppVO);
        recordDynamicNotifications(notificationAppVO);
        postResetBadge();
        postRefreshChatroomList();
    }

    /**
     * Subject and chatroom entries are recorded the same way, each room's latest chat time
     * becoming its stored item time.
     */
    private void handleChatroomList(MemberChatroomList chatroomList) {
        for (ChatroomListVO vo : chatroomList.getSubjectList()) {
            recordChatroomRead(vo);
        }
        for (ChatroomListVO vo : chatroomList.getChatroomList()) {
            recordChatroomRead(vo);
        }
        postResetBadge();
        postRefreshChatroomList();
    }

    /**
     * Only a chat whose id is above every id accepted so far is saved and broadcast.
     */
    private void onChatMessage(EStockSocket ignored, ChatVO chatVO) {
        if (!isDuplicateChat(chatVO)) {
            postNotification(buildChatResult(chatVO));
        }
    }

    private void onAnnouncementMessage(EStockSocket ignored, AnnouncementVO vo) {
        if (!isDuplicateAnnouncement(vo)) {
            postNotification(buildAnnouncementResult(vo));
        }
    }

    /**
     * itemName picks the duplicate filter, and content is cast to the matching type, so a chatId
     * notification must carry a ChatVO and an announcementId one an AnnouncementVO. Chat ids share
     * lastChatId with onChatMessage, so the same chat arriving both ways is posted once.
     */
    private void onNotification(EStockSocket ignored, NotificationResult notification) {
        if (notification.itemName.equals("chatId")) {
            if (isDuplicateChat((ChatVO) notification.content)) {
                return;
            }
        } else if (notification.itemName.equals("announcementId")) {
            if (isDuplicateAnnouncement((AnnouncementVO) notification.content)) {
                return;
            }
        } else {
            // Any other kind skips duplicate filtering and is saved with an empty rootId.
            notification.rootId = "";
        }
        postNotification(notification);
    }

    private void recordChatroomRead(ChatroomListVO vo) {
        final long myUserId = getAppComponent().getUserSessionDao().getMemberId();
        final UserNotificationDao dao = getAppComponent().getUserNotificationDao();
        // Every listed room must have a latest chat, since its create time is read without a null
        // check.
        saveChatNotification(dao, myUserId, vo.getChatroomId(), vo.getLatestChat().getCreateTime());
    }

    /**
     * Only entries whose itemName is chatId are recorded; other entries in the chatroom list are
     * ignored.
     */
    public void recordChatNotifications(MyNotificationAppVO notificationAppVO) {
        final long myUserId = getAppComponent().getUserSessionDao().getMemberId();
        final UserNotificationDao dao = getAppComponent().getUserNotificationDao();
        for (MyNotificationVO notificationVO : notificationAppVO.getMyNotification().getMyChatroomList()) {
            if (notificationVO.getItemName().equals("chatId")) {
                saveChatNotification(dao, myUserId, notificationVO.getChatroomId(), notificationVO.getTime());
            }
        }
    }

    /**
     * Keeps one chatId row per member and room. A room with no stored row gets a new type-5 row
     * holding itemTime. An existing row that is both clicked and stamped with the formatted epoch
     * time is left as it is. Any other row changes only when the incoming time is later: stored
     * 10:00 with incoming 10:05 becomes unclicked at 10:05, while incoming 09:55 changes nothing.
     */
    private void saveChatNotification(final UserNotificationDao dao, final long myUserId, final long chatroomId, final String itemTime) {
        final NotificationResult result = dao.getNotification(myUserId, "chatId", String.valueOf(chatroomId));
        // The epoch (Date(0)) formatted the same way as stored times, used to recognise rows that
        // carry the minimum time.
        final String minTime = TimeUtils.formatDateTime(new Date(0));
        if (result == null) {
            NotificationResult r = new NotificationResult();
            r.itemName = "chatId";
            r.rootId = String.valueOf(chatroomId);
            r.type = 5;
            r.itemTime = itemTime;
            dao.saveNotification(myUserId, r);
        } else if (!(result.clicked && minTime.equals(result.itemTime))) {
            if (TimeUtils.isBefore(result.itemTime, itemTime)) {
                result.clicked = false;
                result.itemTime = itemTime;
                dao.saveNotification(myUserId, result);
            }
        }
    }

    /**
     * Keeps two single rows per member, both with an empty rootId so they are found by item name
     * alone: dynamicId (type 7) for the expert dynamic and id (type 1) for the reference. Unlike
     * chat rows, there is no exception for clicked rows: any later time marks the row unclicked.
     */
    private void recordDynamicNotifications(MyNotificationAppVO notificationAppVO) {
        final long myUserId = getAppComponent().getUserSessionDao().getMemberId();
        final UserNotificationDao dao = getAppComponent().getUserNotificationDao();
        {
            MyNotificationVO myDynamic = notificationAppVO.getMyNotification().getMyExpertDynamic();
            NotificationResult result = dao.getNotification(myUserId, "dynamicId", "");
            if (result == null) {
                NotificationResult r = new NotificationResult();
                r.itemName = "dynamicId";
                r.rootId = "";
                r.type = 7;
                r.itemTime = myDynamic.getTime();
                dao.saveNotification(myUserId, r);
            } else if (TimeUtils.isBefore(result.itemTime, myDynamic.getTime())) {
                result.clicked = false;
                result.itemTime = myDynamic.getTime();
                dao.saveNotification(myUserId, result);
            }
        }
        {
            MyNotificationVO myDynamic = notificationAppVO.getMyNotification().getMyReference();
            NotificationResult result = dao.getNotification(myUserId, "id", "");
            if (result == null) {
                NotificationResult r = new NotificationResult();
                r.itemName = "id";
                r.rootId = "";
                r.type = 1;
                r.itemTime = myDynamic.getTime();
                dao.saveNotification(myUserId, r);
            } else if (TimeUtils.isBefore(result.itemTime, myDynamic.getTime())) {
                result.clicked = false;
                result.itemTime = myDynamic.getTime();
                dao.saveNotification(myUserId, result);
            }
        }
    }

    @NonNull
    public NotificationResult buildChatResult(ChatVO chatVO) {
        NotificationResult notification = new NotificationResult();
        notification.itemName = "chatId";
        notification.rootId = String.valueOf(chatVO.getChatroomId());
        notification.type = 5;
        notification.itemTime = chatVO.getCreateTime();
        notification.content = chatVO;
        return notification;
    }

    /**
     * rootId is the announcement's chatroom id and type is 6. The AnnouncementVO is kept as
     * content.
     */
    private NotificationResult buildAnnouncementResult(AnnouncementVO vo) {
        NotificationResult notification = new NotificationResult();
        notification.itemName = "announcementId";
        notification.rootId = String.valueOf(vo.getChatroomId());
        notification.type = 6;
        notification.itemTime = vo.getCreateTime();
        notification.content = vo;
        return notification;
    }

    /**
     * The row is saved before the event is posted, so a subscriber that queries the DAO on receipt
     * finds it.
     */
    public void postNotification(NotificationResult notification) {
        instance.getAppComponent().getUserNotificationDao().saveNotification(
                instance.getAppComponent().getUserSessionDao().getMemberId(),
                notification);
        RxBus.getInstance().post(new NotificationEvent(notification));
    }

    public void postRefreshChatroomList() {
        RxBus.getInstance().post(new RefreshChatroomListEvent());
    }

    public void postResetBadge() {
        RxBus.getInstance().post(new ResetBadgeEvent());
    }

    /**
     * Ids must keep increasing to be accepted. With lastChatId at 40, id 41 passes and raises it
     * to 41; a second 41 or a late 39 is then dropped. Any id of 0 or below is dropped from the
     * start.
     */
    private boolean isDuplicateChat(ChatVO chatVO) {
        long chatId = chatVO.getChatId();
        if (chatId <= lastChatId) {
            return true;
        } else {
            lastChatId = chatId;
            return false;
        }
    }

    /**
     * Same rule as isDuplicateChat, applied to announcement ids with their own counter.
     */
    private boolean isDuplicateAnnouncement(AnnouncementVO vo) {
        long announcementId = vo.getAnnouncementId();
        if (announcementId <= lastAnnouncementId) {
            return true;
        } else {
            lastAnnouncementId = announcementId;
            return false;
        }
    }

    /**
     * Creates Constants.downloadDir, including any missing parent directories, when it does not
     * yet exist.
     */
    private void ensureDataDirectory() {
        final String dataDir = Constants.downloadDir;
        File file = new File(dataDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Both the pid and the package name must match, so a secondary process, whose name differs
     * from the package name, gets false. A process list without this pid also gives false.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isGetuiDeviceBound() {
        return getuiDeviceBound;
    }

    public void setGetuiDeviceBound(boolean getuiDeviceBound) {
        this.getuiDeviceBound = getuiDeviceBound;
    }

    public boolean isMiPushDeviceBound() {
        return miPushDeviceBound;
    }

    public void setMiPushDeviceBound(boolean miPushDeviceBound) {
        this.miPushDeviceBound = miPushDeviceBound;
    }

    public String getDataPath() {
        return dataPath;
    }

    public MyNotificationListVO getMyNotificationList() {
        return myNotificationList;
    }

    public void setMyNotificationList(MyNotificationListVO myNotificationList) {
        this.myNotificationList = myNotificationList;
    }

    public List<String> getReadInfoIds() {
        return readInfoIds;
    }

    public ScoreVO getScore() {
        return score;
    }

    public void setScore(ScoreVO score) {
        this.score = score;
    }

    /**
     * Returns "" when nothing has been stored under push_device_id.
     */
    public String getPushDeviceId() {
        return this.getString(pushDevicePrefs, "push_device_id");
    }

    /**
     * Same preference file as getPushDeviceId, but a separate key for the push client's id.
     */
    public String getPushDeviceIdMi() {
        return this.getString(pushDevicePrefs, "push_device_id_mi");
    }

    /**
     * Returns the uid derived in onCreate, or "" if that derivation failed.
     */
    public String getDeviceUid() {
        return this.getString(deviceUidPrefs, "device_uid");
    }

    /**
     * Login state is read on each call, which lets subscribeNotifications choose its fetch at
     * connect time.
     */
    public boolean shouldUseAppNotifications() {
        return getAppComponent().getUserSessionDao().isLoggedIn();
    }

    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns "" if the package lookup fails; onCreate uses the result in both the emoji flag key
     * and the user agent.
     */
    public String getVersionName() {
        PackageManager pm = this.getPackageManager();
        PackageInfo packinfo = null;
        String versionName = "";
        try {
            packinfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = packinfo.versionName;
        } catch (Exception ignored) {
        }

        return versionName;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public int getVersionCode() {
        int versionCode = 0;
        PackageManager pm = this.getPackageManager();
        PackageInfo packinfo;
        try {
            packinfo = pm.getPackageInfo(this.getPackageName(), 0);
            versionCode = packinfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded; the startup trimming
     * loops call this once per removed entry.
     */
    public boolean saveString(SharedPreferences preferences, String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean saveInt(SharedPreferences preferences, String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean saveLong(SharedPreferences preferences, String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean saveBoolean(SharedPreferences preferences, String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * These readers return "", 0, false and 0L for missing keys, which onCreate treats as "not yet
     * stored".
     */
    public String getString(SharedPreferences preferences, String key) {
        return preferences.getString(key, "");
    }

    public int getInt(SharedPreferences preferences, String key) {
        return preferences.getInt(key, 0);
    }

    public boolean getBoolean(SharedPreferences preferences, String key) {
        return preferences.getBoolean(key, false);
    }

    public long getLong(SharedPreferences preferences, String key) {
        return preferences.getLong(key, 0L);
    }

    /**
     * The user session DAO, notification DAO, domain and schedulers used in this class come
     * through this component. It is built on the first call with an AppModule bound to this
     * Application.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.newBuilder().setAppModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    /**
     * Later getAppComponent calls return the given component, and passing null makes the next call
     * build a new one.
     */
    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
    }

}
