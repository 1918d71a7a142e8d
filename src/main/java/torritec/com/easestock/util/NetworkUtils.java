/*
 * Wraps two checks: the active connection from ConnectivityManager, and whether text matches
 * Android's WEB_URL pattern after trimming.
 */
package torritec.com.easestock.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

/**
 * Network state and url checks.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * The active network, or null when there is none.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null from either the service or getActiveNetworkInfo means there is no network; a
        // non-null result may still not be connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True for a web url such as "https://host/path"; false for null, blank or other text.
     */
    public static boolean isUrl(String text) {
        // Trimming first lets surrounding blanks pass. WEB_URL also accepts a bare host name with
        // a known top-level domain and no scheme.
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return isUrl(url);
    }
}
