/*
 * Checks on an IntentService worker thread whether the server offers a newer build of the app. If
 * it does, the service either offers an already downloaded, signature-checked APK for install or
 * starts downloading it. onHandleIntent records the caller's "from" extra, prepares the target
 * file and requests silent-update info. On success, handleSilentUpdateInfo stores the version,
 * description and time in SharedPreferences and compares the server's internal version with the
 * installed version code. On error, plain APK update info is fetched instead, and that path can
 * only show a prompt. All dialogs and toasts are posted to the application handler so they run on
 * the main thread.
 */
package torritec.com.easestock.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import torritec.com.easestock.Constants;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.UpdateInfo;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.StringUtil;

public class SilentUpdateAPKService extends IntentService {

    /**
     * handleSilentUpdateInfo writes this preference file and these keys, and showUpdateDialog
     * reads them back, so both sides must keep the same names.
     */
    private static final String PREFS_NAME = "VersionUpdate";//声明SharedPreferences name
    private static final String KEY_UPDATE_VERSION = "UpdateVersion";//最新更新的版本号在SharedPreferences中的key
    private static final String KEY_UPDATE_DESCRIBE = "UpdateDescribe";//更新内容在SharedPreferences中的key
    private static final String KEY_UPDATE_TIME = "UpdateTime";//更新时间在SharedPreferences中的key

    private static final int DOWNLOAD_THREADS = 4;//APK下载的线程数

    /**
     * onCreate copies this into latestApkUrl, which startDownload parses.
     */
    private static final String LATEST_APK_URL = "http://updates.example/android/app_latest.apk";//最新APK的下载地址
    private static final String TEST_APK_URL = "http://203.0.113.10/android/app_test.apk";//测试APK的下载地址

    private String latestApkUrl =new String();
    private ThinDownloadManager downloadManager;
    private DownloadRequest downloadRequest;
    MyDownloadListner downloadListener = new MyDownloadListner();
    /**
     * A blank value means a background check. The value AboutActivity makes an up-to-date result
     * show a toast instead of falling back to the APK update prompt.
     */
    private String fromSource = new String();//记录来源activity
    /**
     * Only handleSilentUpdateInfo sets this, either to the existing file's path or to a fresh
     * download path; startDownload and showUpdateDialog read it afterwards.
     */
    String apkPath;//更新apk的本地保存路径
    private File apkFile = null;
    public SilentUpdateAPKService() {
        super("SilentUpdateAPKService");
    }

    @Override
    public void onCreate() {
        // 给友盟SDK的 DeviceConfig 设置 Context
        DeviceConfig.context = this;

        latestApkUrl = LATEST_APK_URL;

        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent can be null when the service is restarted; in that case no check runs.
        if(intent!=null) {


            fromSource = intent.getStringExtra("from");//保存来源

            String filePath = Constants.downloadDir;
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            apkFile = new File(file + File.separator + "estock_latest.apk");
            requestSilentUpdateInfo();
        }
    }

    /**
     * 请求apk更新信息
     */
    private void fetchApkUpdateInfo() {
        Logger.debug("dev 尝试获取apk更新信息");
        EStockApp.getInstance()
                .getDataManager()
                .getUpdateApi()
                .getApkUpdateInfo()
                .subscribe(this::onApkUpdateInfoReceived, SilentUpdateAPKService::logUpdateInfoError);
    }

    private static void logUpdateInfoError(Throwable t) {
        Logger.debug("dev 尝试获取apk更新信息失敗");
    }

    private void onApkUpdateInfoReceived(UpdateInfo updateInfo) {
        Logger.debug("dev apk 更新信息获取成功");
        postUpdateNotification(updateInfo);
    }


    /**
     * 请求静默更新信息
     */
    private void requestSilentUpdateInfo(){
        Logger.debug("dev 尝试获取静默更新信息");
        try {

            // A successful response goes to handleSilentUpdateInfo, and an error signalled by the
            // request falls back to fetchApkUpdateInfo. An exception thrown while building the
            // call is only logged.
            EStockApp.getInstance()
                    .getDataManager()
                    .getUpdateApi()
                    .getSilentUpdateInfo()
                    .subscribe((this::onSilentUpdateInfoReceived),this::onSilentUpdateError);

        } catch (Exception e) {
            Logger.debug(e);
        }
    }

    private void onSilentUpdateError(Throwable t){
        fetchApkUpdateInfo();
     }

    private void onSilentUpdateInfoReceived(UpdateInfo updateInfo) {
        Logger.debug("dev 静默更新信息获取成功");
        handleSilentUpdateInfo(updateInfo);
    }

    private void startDownload() {
        try {
            // apkPath has to be set before this runs, and handleSilentUpdateInfo sets it just
            // before the call.
            Uri downloadUri = Uri.parse(latestApkUrl);
            Uri destinationUri = Uri.parse(apkPath);
            downloadRequest = new DownloadRequest(downloadUri)
                    .setDestinationURI(destinationUri)
                    .setPriority(DownloadRequest.Priority.HIGH)
                    .setDownloadListener(downloadListener);
            // Queuing returns immediately, and progress then arrives through downloadListener.
            downloadManager.add(downloadRequest);
        } catch (Exception e) {

        }
    }

    //监听器
    class MyDownloadListner implements DownloadStatusListener {
        @Override
        public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
            // Logs only at multiples of 5 percent: for example, 35 is logged and 36 is not.
            if (progress % 5 == 0) {
                Logger.debug("下载完成进度：" + progress + "%");
            }
        }

        @Override
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {

        }

        @Override
        public void onDownloadComplete(int id) {

        }
    }


    private void postUpdateDialog(final boolean isHaveDate) {
        // The dialog must be shown on the main thread, so the call is posted to the application
        // handler.
        EStockApp.instance.handler.post(() -> showUpdateDialog(isHaveDate));
    }

    private void showUpdateDialog(final boolean isHaveData) {

        // true shows the install dialog with the values last stored by handleSilentUpdateInfo plus
        // apkPath; false shows a toast saying the package could not be downloaded.
        if (isHaveData) {
            SharedPreferences sharedPreferences = EStockApp.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            //获取本地存储的版本号、更新内容和更新时间
            String versionValue = sharedPreferences.getString(KEY_UPDATE_VERSION, null);
            String descripValue = sharedPreferences.getString(KEY_UPDATE_DESCRIBE, null);
            String timeValue = sharedPreferences.getString(KEY_UPDATE_TIME, null);

            ActivityUtils.showUpdateInstallDialog(
                    versionValue, descripValue, timeValue, apkPath);
        } else {
            ActivityUtils.showToast("无法从服务器下载更新数据包");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * 处理静默更新返回的信息
     */
    private void handleSilentUpdateInfo(UpdateInfo updateInfo) {
        Logger.debug("dev 分析靜默更新返回信息");

        SharedPreferences sharedPreferences = EStockApp.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Each value is committed synchronously in its own edit, before the version comparison, so
        // the stored values always match this response.
        sharedPreferences.edit().putString(KEY_UPDATE_VERSION, updateInfo.value).commit();
        sharedPreferences.edit().putString(KEY_UPDATE_DESCRIBE, updateInfo.description).commit();
        sharedPreferences.edit().putString(KEY_UPDATE_TIME, updateInfo.updateTime).commit();
        //如果版本比当前版本高则提示更新跟新
        if (EStockApp.instance.getVersionCode() < Integer.parseInt(updateInfo.internalValue)) {
            // A file left over from an earlier run is reused only if it parses as a package signed
            // like the installed app; otherwise isDownloadedApkValid deletes it and the download
            // branch runs.
            if (apkFile.exists() && isDownloadedApkValid()) {
                apkPath = apkFile.getPath();
                postUpdateDialog(true);
            } else {
                apkPath = ActivityUtils.getDownloadPath("estock_latest.apk");
                downloadManager = new ThinDownloadManager(DOWNLOAD_THREADS);
                startDownload();
            }
        } else {
            //判断有参数，且来源于AboutActivity，则提示已经是最新版本
            if(!StringUtil.isBlank(fromSource)){
                if(fromSource.equals("AboutActivity")){
                    EStockApp.instance.handler.post(SilentUpdateAPKService::showAlreadyLatestToast);
                }
            }else{
                fetchApkUpdateInfo();
            }
            // When no newer version exists, any earlier downloaded package is removed so it is not
            // offered later.
            if(apkFile.exists()){
                apkFile.delete();
            }
        }
    }
    /**
     * 用来在UI线程中弹窗已经为最新版本
     *
     */
    static void showAlreadyLatestToast() {
        ActivityUtils.showToast("当前已是最新版本");
    }


    /**
     * 提示更新
     */
    private void postUpdateNotification(UpdateInfo updateInfo) {

        // Uses the same comparison as handleSilentUpdateInfo; when the server version is not
        // higher, nothing is shown.
        if(EStockApp.instance.getVersionCode() < Integer.parseInt(updateInfo.internalValue)) {
            EStockApp.instance.handler.post(new Runnable() {
                @Override
                public void run() {
                    ActivityUtils.showUpdatePromptDialog(updateInfo.value,updateInfo.description,updateInfo.updateTime);
                }
            });
        }
    }

    /**
     * 检查下载的apk包是否正确，只能判断是否是正确的apk包，无法判断版本是高于正在运行的版本
     */
    private boolean isDownloadedApkValid() {

        // Starts as true and becomes false when the archive cannot be parsed, its signatures
        // differ, or any exception occurs; in each failing case the file is deleted first.
        boolean flag = true;
        // Builds the same path as apkFile, from Constants.downloadDir.
        String downloadedFile = Constants.downloadDir + File.separator + "estock_latest.apk";
        try {
            PackageManager packageManager = EStockApp.instance.getPackageManager();
            // GET_SIGNATURES fills in the signatures needed for the comparison. The call returns
            // null when the file is not a readable package.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(downloadedFile,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);

            if (packageInfo == null || !hasInstalledAppSignature(packageManager, packageInfo)) {

                File apk = new File(downloadedFile);

                if (apk.exists()) {

                    apk.delete();

                }

                flag = false;

            }

        } catch (Exception ex) {

            File apk = new File(downloadedFile);

            if (apk.exists()) {

                apk.delete();

            }

            flag = false;

        }

        return flag;

    }

    /**
     * 判断apk包的签名是否与当前安装的应用签名一致
     */
    private boolean hasInstalledAppSignature(PackageManager packageManager, PackageInfo archiveInfo)
            throws PackageManager.NameNotFoundException {
        // A NameNotFoundException propagates to isDownloadedApkValid, whose catch treats the
        // package as invalid.
        PackageInfo installedInfo = packageManager.getPackageInfo(
                EStockApp.instance.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] installed = installedInfo.signatures;
        Signature[] archive = archiveInfo.signatures;
        // A missing or empty signature array on either side counts as a mismatch.
        if (installed == null || archive == null || installed.length == 0 || archive.length == 0) {
            return false;
        }
        // The signatures are compared as sets, so order and duplicates are ignored: {A,B} matches
        // {B,A}, but {A} does not match {A,B}.
        return new HashSet<>(Arrays.asList(installed)).equals(new HashSet<>(Arrays.asList(archive)));
    }

}
