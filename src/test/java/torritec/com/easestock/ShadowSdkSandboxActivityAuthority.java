/*
 * Robolectric shadow that makes isSdkSandboxActivityIntent return false for every intent, so
 * starting an activity never takes the SDK sandbox path and never reaches the system context that
 * the check would read.
 */
package torritec.com.easestock;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's ActivityThread has no system context, which Android 15 reads when an ActivityGroup
 * (MainActivity's tabs) launches its embedded activities; no activity here is an SDK sandbox one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
