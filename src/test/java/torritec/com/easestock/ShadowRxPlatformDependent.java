/*
 * Robolectric shadow that answers rx.internal.util.PlatformDependent.resolveAndroidApiVersion with
 * the sandbox's Build.VERSION.SDK_INT. It takes effect only when a test's Robolectric
 * configuration lists it among its shadows.
 */
package torritec.com.easestock;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads the SDK level through the JVM's class loader, where android-all's Build cannot start
 * (no natives), and then no scheduler works: the sandbox's Build answers instead. Needs
 * instrumentedPackages "rx.internal.util".
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
