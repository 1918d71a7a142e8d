/*
 * Launch screen that picks the next screen while it fetches a minimum Android version from the
 * server into the minAndroidVersion preferences. If the stored last version name differs from the
 * app's current one, it queues a guide message and recreates the home-screen shortcut. Otherwise
 * it queues a navigation message. The handler runs the chosen move after the delay, starting the
 * target screen and finishing this one. The version request is asynchronous, so it may still be
 * running when the splash closes.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.AndroidVersionAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.LauncherUtil;
import torritec.com.easestock.util.StringUtil;

public class SplashActivity extends Activity {
    private static final int MSG_HOME = 1000;
    private static final int MSG_GUIDE = 1001;

    /**
     * Delay in milliseconds before either queued message is handled.
     */
    private static final long DELAY_MS = 200;

    /**
     * Made on the main thread during construction, so the navigation it triggers runs there too.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HOME:
                    goToNavigation();
                    break;
                case MSG_GUIDE:
                    goToGuide();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    MyAppContext appContext;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        appContext = (MyAppContext) getApplicationContext();
        // Held for the request callback, which writes the fetched value into this file.
        prefs = getSharedPreferences("minAndroidVersion", MODE_PRIVATE);
        requestAndroidVersion();
        checkVersion();
    }

    private void checkVersion() {

        //Check whether the first time to enter this version
        SharedPreferences sp = getSharedPreferences("appLastVersionName", MODE_PRIVATE);
        String lastVersion = sp.getString("appLastVersionName", "");
        String newFeatures = appContext.getVersionName();
        // newFeatures holds the current version name. Any difference from the stored one sends the
        // user to the guide.
        if (!newFeatures.equals(lastVersion)) {
            // Direct to the new features page
            handler.sendEmptyMessageDelayed(MSG_GUIDE, DELAY_MS);
            // Create shortcut
            if (LauncherUtil.hasShortcut(this)) {
                // Removing the shortcut first leaves a single one after it is added again.
                LauncherUtil.removeShortcut(this);
            }
            LauncherUtil.addShortcut(this);
        } else {
            handler.sendEmptyMessageDelayed(MSG_HOME, DELAY_MS);
        }
    }

    final void goToNavigation() {
        Intent intent = new Intent(this, NavigationActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing back doesn't return here.
        finish();
    }

    final void goToGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    private void requestAndroidVersion() {
        RequestParams params = ApiHelper.createParams();
        ApiHelper
                .getHttpUtils()
                .send(HttpRequest.HttpMethod.POST,
                        "https://data.app.example/common/getAndroidVersion", params,
                        new RequestCallBack<String>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onLoading(long total, long current,
                                                  boolean isUploading) {

                            }

                            @Override
                            public void onSuccess(
                                    ResponseInfo<String> responseInfo) {
                                // Empty bodies, nonzero codes and network failures all leave the
                                // stored minimum version unchanged.
                                if (StringUtil.isEmpty((CharSequence) responseInfo.result)
                                        || HttpUtil
                                        .getResultCode(responseInfo.result) != 0) {

                                } else {
                                    String value = AndroidVersionAPI
                                            .getAPIResult(responseInfo.result).getValue();
                                    // Stored under the key minAndroidVersion, in the preferences
                                    // file of the same name.
                                    appContext.savePreference(prefs, "minAndroidVersion", value);
                                }

                            }

                            @Override
                            public void onFailure(HttpException error,
                                                  String msg) {

                            }
                        });

    }

}
