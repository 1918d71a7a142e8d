/*
 * Runs the launch screen and keeps a cached advertisement for later launches. After a 200 ms
 * delay, loadCachedAdvertisement reads the AdvInfo JSON stored under "advIdTIME" and opens
 * AdvertisementActivity if that entry is unexpired and its image file is non-empty; otherwise it
 * opens MainActivity. Meanwhile onStart connects a DomainConnectHelper and onResume requests tip
 * info through it. The reply either marks the cached entry expired or downloads a new image on a
 * worker thread, after which downloadHandler writes the new JSON back to the same preference for a
 * later loadCachedAdvertisement. Either reply finishes the activity.
 */
package torritec.com.easestock.init;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;

import icepick.State;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import torritec.com.easestock.Constants;
import torritec.com.easestock.R;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.base.RxBus;
import torritec.com.easestock.localevent.InitializeFinishedEvent;
import torritec.com.easestock.model.AdvInfo;
import torritec.com.easestock.model.GetTipInfo;
import torritec.com.easestock.service.aidl.IGetTipInfoListener;
import torritec.com.easestock.ui.activity.AdvertisementActivity;
import torritec.com.easestock.ui.activity.GuideActivity;
import torritec.com.easestock.ui.activity.MainActivity;
import torritec.com.easestock.utils.BitmapUtils;
import torritec.com.easestock.utils.StringUtil;

import rx.Subscriber;
import rx.observers.Subscribers;

/**
 * 启动界面
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Created in onStart and disconnected in onStop, so a new connection is made each time the
     * activity becomes visible.
     */
    protected DomainConnectHelper domainConnectHelper;
    private boolean hasAdvertisement = false;
    /**
     * navigateWhenReady reads this as the start of the minimum splash time;
     * SplashActivity$$Icepick saves and restores it through a Bundle.
     */
    @State
    long mInitStartTime;
    @State
    long mExtraWaitingStartTime;
    private String advTitle = "";
    private String advPushValue = "";
    private String advPushType = "";
    /**
     * Written by the download thread in saveAdvertisementImage and read by downloadHandler on the
     * main thread; loadCachedAdvertisement also sets it from the cache.
     */
    String advImagePath = "";
    String advInfoJson = "";
    SharedPreferences advPrefs;
    private Subscriber<InitializeFinishedEvent> initSubscriber;
    private SharedPreferences versionPrefs;
    private boolean firstLaunch;
    private static final long SPLASH_DELAY_MS = 200L;

    private static final int MSG_LOAD_ADVERTISEMENT = 1000;
    private static final int MSG_START_GUIDE = 1001;
    /**
     * Handler() binds to the Looper of the thread that builds the activity, which is the main
     * thread, so both messages are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_ADVERTISEMENT:
                    loadCachedAdvertisement();
                    break;
                case MSG_START_GUIDE:
                    startGuideActivity();
                    break;
            }
        }
    };


    final void startGuideActivity() {
        startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        finish();
    }

    final void loadCachedAdvertisement() {
        advPrefs = getSharedPreferences("advIdTIME", MODE_PRIVATE);
        // A missing or empty entry skips straight to MainActivity, because hasAdvertisement stays
        // false.
        String storedADTime = advPrefs.getString("advIdTIME", "");
        if (!StringUtil.isEmpty(storedADTime)) {
            // If parsing throws, the failure is only logged and jsonObj stays this blank AdvInfo
            // rather than null.
            AdvInfo jsonObj = new AdvInfo();
            try {
                jsonObj = JSON.parseObject(storedADTime, AdvInfo.class);
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
            if (jsonObj != null) {
                String expiredTime = jsonObj.expiredTime;
                Date nowTime = new Date();
                // The pattern must match the one handleTipInfo uses to write expiredTime. Any
                // parse error lands in the empty catch and leaves hasAdvertisement false, as does
                // an expired entry or a missing or zero-length image.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date expiredDate = sdf.parse(expiredTime);
                    if (expiredDate.after(nowTime)) {
                        if (new File(jsonObj.advImage).exists() && new File(jsonObj.advImage).length() > 0) {
                            hasAdvertisement = true;
                            advTitle = jsonObj.title;
                            advPushValue = jsonObj.pushValue;
                            advPushType = jsonObj.pushType;
                            advImagePath = jsonObj.advImage;
                        }
                    }
                } catch (Exception e) {

                }
            }


        }
        if (hasAdvertisement) {
            startAdvertisementActivity();
        } else {
            startMainActivity();
        }
    }

    private void startAdvertisementActivity() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, AdvertisementActivity.class);
        intent.putExtra("file_list", advImagePath);
        intent.putExtra("title", advTitle);
        intent.putExtra("ActionValue", advPushValue);
        intent.putExtra("ActionType", advPushType);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("打开SplashActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        versionPrefs = getSharedPreferences("minAndroidVersion", MODE_PRIVATE);
        // firstLaunch is set only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            firstLaunch = true;
        }
        //1.加载sp中的广告时间
        scheduleAdvertisementLoad();
    }

    /**
     * 给service 传递数据，并获取返回结果
     */
    private void connectDomain() {
        // requestTipInfo runs when the helper calls this listener back, passing itself as the
        // binder.
        domainConnectHelper.addListener(
                binder -> requestTipInfo(binder));
    }

    private void requestTipInfo(DomainConnectHelper binder) {
        try {
            // Both AIDL callbacks can arrive on a binder thread, so each posts its work through
            // runOnUiThread, and each ends by finishing the activity. The error path caches
            // nothing.
            binder.getDomain().getTipInfo(domainConnectHelper.newTaskId(), new DomainErrorListener(this) {
                @Override
                public void onDomainException(int code, String error) throws RemoteException {
                    SplashActivity.this.runOnUiThread(() -> onAdvertisementFailed());
                    super.onDomainException(code, error);
                }

                void onAdvertisementFailed() {
                    Logger.d("广告 信息 获取失败");
                    SplashActivity.this.finish();
                }

            }, new IGetTipInfoListener.Stub() {
                @Override
                public void onTipInfoReceived(GetTipInfo tipInfo) throws RemoteException {
                    SplashActivity.this.runOnUiThread(() -> handleTipInfoAndFinish(tipInfo));
                }

                void handleTipInfoAndFinish(GetTipInfo tipInfo) {
                    handleTipInfo(tipInfo);
                    SplashActivity.this.finish();
                }
            }, 2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    private void handleTipInfo(GetTipInfo tipInfo) {
        // A null reply, or one without an operationId, marks the cached entry expired rather than
        // removing it. Otherwise a download starts only when the reply's operationId differs from
        // the cached one or the cached image is missing or empty; a matching, intact cache is left
        // as it is, expiry included.
        if (tipInfo == null || StringUtil.isEmpty(tipInfo.operationId)) {
            clearCachedAdvertisement();
        } else {
            String storedOperationId = "";
            String storedADImage = "";
            //1. 获取本地sp中的operationId
            String storedADTime = advPrefs.getString("advIdTIME", "");
            if (!StringUtil.isEmpty(storedADTime)) {
                try {
                    AdvInfo jsonObj = JSON.parseObject(storedADTime, AdvInfo.class);
                    if (jsonObj != null) {
                        storedOperationId = jsonObj.operationId;
                        storedADImage = jsonObj.advImage;
                    }
                } catch (Exception e) {
                }
            }
            //2.判断 本地的 operationId 和 当前广告 是否匹配
            if (!storedOperationId.equals(tipInfo.operationId) || !new File(storedADImage).exists() || new File(storedADImage).length() <= 0) {
                //3.解析业务返回的广告 时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = "";
                try {
                    long m = sdf.parse(tipInfo.currentPullTime).getTime();
                    int interValTime = tipInfo.interval;
                    // interval is in seconds and is multiplied as a long: a pull time plus an
                    // interval of 3600 gives an expiry one hour later, and a large interval cannot
                    // overflow int.
                    long addTime = m + interValTime * 1000L;
                    Date d2 = new Date(addTime);
                    currentTime = sdf.format(d2);
                    AdvInfo AdvInfo = new AdvInfo();
                    AdvInfo.operationId = tipInfo.operationId;
                    AdvInfo.expiredTime = currentTime;
                    AdvInfo.title = tipInfo.title;
                    // A missing pusherItem or an unparsable currentPullTime throws into the empty
                    // catch, and then no download starts.
                    AdvInfo.pushValue = tipInfo.pusherItem.value;
                    AdvInfo.pushType = String.valueOf(tipInfo.pusherItem.type);
                    //5.开启异步线程,下载,广告图片信息
                    downloadAdvertisement(tipInfo.content, AdvInfo);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 1.清空 缓存的 广告应用路径时间
     */
    private void clearCachedAdvertisement() {
        //不能显示AD
        String storedADTime = advPrefs.getString("advIdTIME", "");
        if (!StringUtil.isEmpty(storedADTime)) {
            AdvInfo jsonObj = new AdvInfo();
            try {
                jsonObj = JSON.parseObject(storedADTime, AdvInfo.class);
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
            if (jsonObj != null) {
                // This string either fails to parse or parses to a past date, so
                // loadCachedAdvertisement treats the entry as expired, while the stored
                // operationId and advImage remain for handleTipInfo to compare.
                jsonObj.expiredTime = "0000-00-00 00:00:00";
                String advInfoJson = JSON.toJSONString(jsonObj);
                EStockApp.prefsHelper.putString(advPrefs, "advIdTIME", advInfoJson);
            }
        }
    }

    /**
     * 1.开启异步线程 并下载广告
     */
    private void downloadAdvertisement(String content, AdvInfo info) {
        Thread thread = new Thread(() -> {
            saveAdvertisementImage(content, info);
        });
        thread.start();
    }

    /**
     * 2.保存广告信息到本地
     */
    final void saveAdvertisementImage(String content, AdvInfo info) {
        Logger.d("正在下载......");
        // An empty result is reported as message 0, and downloadHandler then leaves the stored
        // preference unchanged.
        advImagePath = BitmapUtils.downloadImage(content,
                StringUtil.toFileName(content), Constants.ADV_IMAGE_DIR);
        Message msg = new Message();
        if (!StringUtil.isEmpty(advImagePath)) {

            info.advImage = advImagePath;
            advInfoJson = JSON.toJSONString(info);
            msg.what = 1;
        } else {
            msg.what = 0;
        }
        // downloadHandler was created on the main thread, so the preference write runs there
        // rather than on this worker thread.
        downloadHandler.sendMessage(msg);
    }


    @SuppressLint("HandlerLeak")
    public Handler downloadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    // The file is checked again before the JSON is saved, so the stored entry
                    // points only at an image that existed and was non-empty when it was written.
                    File ImageFile = new File(advImagePath);
                    if (ImageFile.exists()) {
                        if (ImageFile.length() > 0) {
                            EStockApp.prefsHelper.putString(advPrefs, "advIdTIME", advInfoJson);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void scheduleAdvertisementLoad() {
        handler.sendEmptyMessageDelayed(MSG_LOAD_ADVERTISEMENT, SPLASH_DELAY_MS);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        domainConnectHelper = new DomainConnectHelper(this);
        domainConnectHelper.connect();
    }

    private void onInitializeFinished(InitializeFinishedEvent item) {
        navigateWhenReady();
    }

    /**
     * Routes InitializeFinishedEvent from RxBus to navigateWhenReady. The registration ends either
     * in onStop, which unsubscribes initSubscriber, or in navigateWhenReady, which unregisters the
     * event class.
     */
    private void subscribeInitializeFinished() {
        initSubscriber = Subscribers.create(o -> onInitializeFinished((InitializeFinishedEvent) o));
        RxBus.getInstance().register(InitializeFinishedEvent.class, initSubscriber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            advPrefs = getSharedPreferences("advIdTIME", MODE_PRIVATE);
            connectDomain();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the connect in onStart; initSubscriber is released here too, so it does not
        // outlive the visible activity.
        domainConnectHelper.disconnect();
        if (initSubscriber != null) {
            initSubscriber.unsubscribe();
            initSubscriber = null;
        }
    }

    /**
     * Unregisters first so the event is handled once. It then enforces a minimum wait of
     * getMinSplashDuration since mInitStartTime. With need 2000 and 500 elapsed it waits 1500 ms; at
     * 2000 or more it starts immediately.
     */
    private void navigateWhenReady() {
        RxBus.getInstance().unregister(InitializeFinishedEvent.class);
        long finish = System.currentTimeMillis();
        long need = EStockApp.getInstance().getEnvironment().getMinSplashDuration();
        long last = finish - mInitStartTime;
        long extra = (need - last);
        if (extra > 0) {
            mExtraWaitingStartTime = System.currentTimeMillis();
            new Handler(getMainLooper()).postDelayed(() ->
                            startMainActivity(),
                    extra);
        } else {
            startMainActivity();
        }

    }

    /**
     * Unlike startGuideActivity and startAdvertisementActivity, this does not call finish()
     * itself; either requestTipInfo callback finishes the activity.
     */
    final void startMainActivity() {
        MainActivity.start(SplashActivity.this);
        SplashActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
