/*
 * Runs the launch screen: onCreate starts the push SDK, sends two background POST requests and
 * schedules one launch message 200 ms later. When that message fires, launchHandler opens the
 * guide screen if the stored version name differs from the current one. Otherwise checkCachedAdv
 * reads the advertisement JSON cached under "advIdTIME" and opens AdvertisementActivity or
 * MainActivity. The tip response can replace that cache: the image is downloaded on a separate
 * thread, which hands advImagePath and pendingAdvJson to saveHandler, and saveHandler writes them
 * back only if the file is present and non-empty. The launch decision reads whatever the cache
 * holds when the delayed message runs, not what the requests return.
 */
package torritec.com.easestock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.API.AndroidVersionAPI;
import torritec.com.easestock.API.TipAPI;
import torritec.com.easestock.VO.AdvVO;
import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.BitmapUtils;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.LauncherUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * Each launch path ends in finish(), so this screen never stays in the back stack.
 */
public class SplashActivity extends BaseActivity2 {
    private static final Logger LOGGER = LoggerFactory.f();
    private final String simpleName = getClass().getSimpleName();

    /**
     * Message codes for launchHandler; MSG_OPEN_GUIDE is used after an install or update,
     * MSG_OPEN_MAIN otherwise.
     */
    private static final int MSG_OPEN_MAIN = 1000;
    private static final int MSG_OPEN_GUIDE = 1001;
    private static final long LAUNCH_DELAY_MS = 200;

    SharedPreferences advPrefs, versionPrefs;
    MyAppContext appContext = MyAppContext.instance;

    /**
     * Set to true only inside checkCachedAdv, and only for an unexpired ad whose image file exists
     * and is non-empty.
     */
    private boolean hasValidAdv = false;
    /**
     * Written by the download thread and read by saveHandler on the main thread; it holds the
     * AdvVO JSON that is waiting to be saved.
     */
    String pendingAdvJson = "";
    private String advTitle = "";
    private String advPushValue = "";
    private String advPushType = "";
    /**
     * Shared by two paths: the download thread stores the fresh image path here, and
     * checkCachedAdv stores the cached one before opening the ad screen.
     */
    String advImagePath = "";
    /**
     * Holds "new" or "open" once scheduleLaunch has run, and is passed on to the push-binding
     * calls in onPostCreate.
     */
    String launchMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PushManager.getInstance().initialize(this.getApplicationContext());

        // The cached advertisement is stored as one AdvVO JSON string under key "advIdTIME" in the
        // prefs file of the same name.
        advPrefs = getSharedPreferences("advIdTIME", MODE_PRIVATE);
        // advPrefs is assigned before the tip request is sent, so its callback always has a prefs
        // file to read from and write to.
        requestTip();
        // versionPrefs is likewise assigned before requestAndroidVersion, whose success callback
        // writes into it.
        versionPrefs = getSharedPreferences("minAndroidVersion", MODE_PRIVATE);
        requestAndroidVersion();
        scheduleLaunch();
    }

    // A version name differing from the last stored one means a fresh install or update: show the guide.
    private void scheduleLaunch() {
        SharedPreferences versionPref = 
                getSharedPreferences("appLastVersionName", Context.MODE_PRIVATE);
        String lastName = 
                versionPref.getString("appLastVersionName", "");
        // On a first install the stored name defaults to "", so any non-empty version name counts
        // as new and sends the guide message.
        if (!appContext.getVersionName().equals(lastName)) {
            launchHandler.sendEmptyMessageDelayed(MSG_OPEN_GUIDE, LAUNCH_DELAY_MS);
            launchMode = "new";
            // The launcher shortcut is added only on the new-version path, and only when
            // hasShortcut reports that none exists.
            if (!LauncherUtil.hasShortcut(this)) {
                LauncherUtil.addShortcut(this);
            }
        } else {
            launchHandler.sendEmptyMessageDelayed(MSG_OPEN_MAIN, LAUNCH_DELAY_MS);
            launchMode = "open";
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // launchMode is already "new" or "open" here, because scheduleLaunch ran in onCreate.
        CommonAPIUtils.bindPushDevice(MyAppContext.instance, launchMode, 3);
        CommonAPIUtils.bindPushDevice(MyAppContext.instance, launchMode, 4);
    }

    private void requestTip() {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("controllerType", "2");

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, 
                "https://data.splashdemo.example/resource/getTip",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current,
                            boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A blank body or a non-SUCCESS return code leaves the cached ad
                        // unchanged.
                        if (!StringUtil.isBlank(responseInfo.result)) {
                            if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                                TipVO vo = TipAPI.getAPIResult(responseInfo.result);
                                // A missing TipVO or a blank operation id falls through to
                                // expireCachedAdv, so the cached ad stops showing.
                                if (vo != null && !StringUtil.isBlank(vo.getOperationId())) {
                                    String advId = "";
                                    String advImage = "";
                                    // If the cache is empty or fails to parse, advId and advImage
                                    // stay "", which forces the refresh test below to pass.
                                    String advJson = advPrefs.getString("advIdTIME", "");
                                    if (!StringUtil.isBlank(advJson)) {
                                        try {
                                            AdvVO advInfo = JSON.parseObject(advJson, AdvVO.class);
                                            if (advInfo != null) {
                                                advId = advInfo.operationId;
                                                advImage = advInfo.advImage;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }

                                    // The ad is refetched when the id changed or the cached image
                                    // is missing or empty. new File("") does not exist, so an
                                    // empty path always triggers a refetch.
                                    if ((!advId.equals(vo.getOperationId())) ||
                                            (!new File(advImage).exists()) ||
                                            (new File(advImage).length() <= 0)) {
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        try {
                                            // Expiry is the server pull time plus the interval in
                                            // seconds; a pull time of 10:00:00 with interval
                                            // "3600" gives 11:00:00. A parse failure or a
                                            // non-numeric interval is swallowed, and nothing is
                                            // downloaded.
                                            long milliseconds = format.parse(vo.getCurrentPullTime()).getTime()
                                                    + Long.parseLong(vo.getInterval()) * 1000;
                                            Date expiredTime = new Date(milliseconds);

                                            AdvVO saveAdv = new AdvVO();
                                            saveAdv.operationId = vo.getOperationId();
                                            saveAdv.expiredTime = format.format(expiredTime);
                                            saveAdv.title = vo.getTitle();
                                            saveAdv.pushValue = vo.getPusherItem().getValue();
                                            saveAdv.pushType = String.valueOf(vo.getPusherItem().getType());
                                            // The ad is not saved here; it is saved only after the
                                            // download thread succeeds and saveHandler confirms
                                            // the file.
                                            downloadAdvImage(vo.getContent(), saveAdv);
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    expireCachedAdv();
                                }
                            }
                        }
                    }

                    // Network failures are ignored, so the next launch still uses the existing
                    // cache.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }

    /**
     * Sets the cached ad's expiry to an all-zero timestamp. Whether that string parses to a past
     * moment or throws in checkCachedAdv, the ad is not shown.
     */
    final void expireCachedAdv() {
        String advJson = advPrefs.getString("advIdTIME", "");
        if (!StringUtil.isBlank(advJson)) {
            AdvVO adv = new AdvVO();
            try {
                // If parsing throws, adv stays the new empty AdvVO, which is not null, so that
                // empty object is saved with the zero expiry.
                adv = JSON.parseObject(advJson, AdvVO.class);
            } catch (Exception e) {
                LOGGER.c(e.getMessage());
            }

            if (adv != null) {
                adv.expiredTime = "0000-00-00 00:00:00";
                String saveAdvInfo = JSON.toJSONString(adv);
                appContext.saveString(advPrefs, "advIdTIME", saveAdvInfo);
            }
        }
    }

    /**
     * Starts a plain thread for the network download and reports the result back to the main
     * thread through saveHandler.
     */
    private void downloadAdvImage(String imageUrl, final AdvVO advVo) {
        final String remoteUrl = imageUrl;
        Thread downloader = new Thread(new Runnable() {
            public void run() {
                String imageFileName = StringUtil.extractUrlFileName(remoteUrl);
                // Runs off the main thread; a blank returned path is treated as a failed download.
                advImagePath = BitmapUtils.downloadFile(remoteUrl, imageFileName, Constants.downloadDir);
                Message msg = new Message();
                if (!StringUtil.isBlank(advImagePath)) {
                    advVo.advImage = advImagePath;
                    pendingAdvJson = JSON.toJSONString(advVo);
                    // what = 1 marks a successful download, and pendingAdvJson then holds the
                    // AdvVO with its image path filled in; what = 0 marks a failure.
                    msg.what = 1;
                } else {
                    msg.what = 0;
                }
                // saveHandler was created when the activity was built, so its handleMessage runs
                // on the main thread rather than on this download thread.
                saveHandler.sendMessage(msg);
            }
        });
        downloader.start();
    }

    /**
     * Decides between the ad screen and the main screen. An empty cache, a parse error, an
     * unparseable expiry or a missing image all lead to MainActivity.
     */
    final void checkCachedAdv() {
        String advJson = advPrefs.getString("advIdTIME", "");
        if (!StringUtil.isBlank(advJson)) {
            AdvVO adv = new AdvVO();
            try {
                adv = JSON.parseObject(advJson, AdvVO.class);
            } catch (Exception e) {
                LOGGER.c(e.getMessage());
            }

            if (adv != null) {
                String advExpireTime = adv.expiredTime;
                Date currentTime = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // The ad counts only if its expiry is strictly after the current time and its
                    // image file exists with a length above zero.
                    if (simpleDateFormat.parse(advExpireTime).after(currentTime)) {
                        if (new File(adv.advImage).exists() && 
                                (new File(adv.advImage).length() > 0)) {
                            hasValidAdv = true;
                            advTitle = adv.title;
                            advPushValue = adv.pushValue;
                            advPushType = adv.pushType;
                            advImagePath = adv.advImage;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        
        if (hasValidAdv) {
            startAdvertisement();
        } else {
            startMainActivity();
        }
    }

    private void startAdvertisement() {
        Intent intentAdv = new Intent();
        intentAdv.setClass(this, 
                AdvertisementActivity.class);
        // AdvertisementActivity reads these extra keys; file_list carries a single image path
        // rather than a list.
        intentAdv.putExtra("file_list", advImagePath);
        intentAdv.putExtra("title", advTitle);
        intentAdv.putExtra("ActionValue", advPushValue);
        intentAdv.putExtra("ActionType", advPushType);
        startActivity(intentAdv);
        finish();
    }

    private void startMainActivity() {
        Intent intentMain = new Intent(this, 
                MainActivity.class);
        startActivity(intentMain);
        finish();
    }

    final void startGuideActivity() {
        Intent intentGuide = new Intent(this, 
                GuideActivity.class);
        startActivity(intentGuide);
        finish();
    }

    /**
     * Receives the delayed launch message sent by scheduleLaunch; codes other than the two launch
     * codes do nothing.
     */
    private Handler launchHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case MSG_OPEN_MAIN:
                checkCachedAdv();
                break;
            case MSG_OPEN_GUIDE:
                startGuideActivity();
                break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };

    public Handler saveHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 1:
                // The file is checked again before the JSON is saved, so a cache entry is never
                // written for an image that is missing or empty.
                File saveFile = new File(advImagePath);
                if (saveFile.exists() && (saveFile.length() > 0)) {
                    appContext.saveString(advPrefs, "advIdTIME", pendingAdvJson);
                }
                break;
            // A failed download leaves the previous cache entry in place.
            case 0:
                break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fetches the minimum Android version and stores it in versionPrefs under "minAndroidVersion";
     * this method itself does not compare it to anything.
     */
    private void requestAndroidVersion() {
        RequestParams params = ApiHelper.baseParams();

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.splashdemo.example/common/getAndroidVersion", params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current,
                            boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (!StringUtil.isBlank(responseInfo.result)) {
                            if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                                String androidVersion = 
                                        AndroidVersionAPI.getAPIResult(responseInfo.result).getValue();
                                // The value is saved only after a non-blank body with a SUCCESS
                                // return code; failures keep the earlier stored value.
                                appContext.saveString(versionPrefs, "minAndroidVersion", androidVersion);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }
}
