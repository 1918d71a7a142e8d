/*
 * Opens an in-app link by forwarding every argument unchanged to
 * util.CommonAPIUtils.openDetailPage.
 */
package torritec.com.easestock.utils;

import android.app.Activity;

/**
 * Version B's name for the in-app link opener of A's util.CommonAPIUtils.
 */
public class CommonAPIUtils {

    private CommonAPIUtils() {
    }

    /** Opens the screen that a "pw://s?v=<value>&t=<type>" link names. */
    public static void openDetailByType(Activity activity, String url, int pwIndex, int type, String value) {
        torritec.com.easestock.util.CommonAPIUtils.openDetailPage(activity, url, pwIndex, type, value);
    }
}
