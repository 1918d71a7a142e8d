/*
 * Sets up the main app process on top of the push-process setup. It builds the component graph
 * through super, then calls app.initMainProcess, registers with the PushManager and MiPushClient
 * push clients, starts PushService and logs a device summary. getProcessName returns the bare
 * package name, where the parent returns the ':push' name.
 */
package torritec.com.easestock.init;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;

import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import torritec.com.easestock.base.Logger;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.service.PushService;

public class MainProcessInitializer extends PushProcessInitializer {

    public static final String MI_PUSH_APP_ID = "YOUR_MIPUSH_APP_ID";

    public static final String MI_PUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";

    @Override
    public String getProcessName() {
        return "torritec.com.easestock";
    }

    @Override
    public void initialize(EStockApp app, Environment environment) throws InitializeException {

        // Must stay first so that app.components is assigned before any step below runs.
        super.initialize(app, environment);

        Context context = app.getApplicationContext();
        app.initMainProcess();
        PushManager.getInstance().initialize(context);

        MiPushClient.registerPush(context, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);

        context.startService(new Intent(context, PushService.class));

        Logger.debug(buildDeviceInfo(context));
    }

    private String buildDeviceInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("Mobile: ").append(Build.BRAND).append(" ").append(Build.MODEL).append("\n");
        builder.append("System: ").append(System.getProperty("os.name"))
                .append(" ").append(System.getProperty("os.version"))
                .append(" ").append(System.getProperty("os.arch")).append("\n");
        builder.append("Android: ").append(Build.VERSION.CODENAME)
                .append(" Release ").append(Build.VERSION.RELEASE)
                .append(" API ").append(Build.VERSION.SDK_INT).append("\n");
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // DP sizes divide pixels by density and add 0.5 before the int cast, which rounds: 1080 px
        // at density 2.75 gives 392.7 + 0.5, printed as 393.
        builder.append("Display: ").append("Resolution ").append(dm.widthPixels).append("x").append(dm.heightPixels)
                .append(" Density ").append(dm.density).append("/").append(dm.densityDpi)
                .append(" With/Height in DP ").append((int) (dm.widthPixels / dm.density + 0.5f)).append("x")
                .append((int) (dm.heightPixels / dm.density + 0.5f)).append("\n");
        return builder.toString();
    }
}
