/*
 * Static entry points for toasts, the soft keyboard, activity state, the content view and file
 * paths. Each one forwards to util.ActivityUtil. The toast methods that take no context use
 * EStockApp's application context, and getFilePathFromUri is the only method that adds work of its
 * own.
 */
package torritec.com.easestock.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.io.File;

import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.util.ActivityUtil;

/**
 * Version B's names for the activity helpers of A's util.ActivityUtil, which does the work.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /** A short toast through the application context. */
    public static void showAppToast(String text) {
        // showAppToast and showToast do the same thing; using the application context means
        // callers need no Context of their own.
        ActivityUtil.showToastText(EStockApp.getAppContext(), text);
    }

    public static void showToast(String text) {
        ActivityUtil.showToastText(EStockApp.getAppContext(), text);
    }

    public static void showToastTextAtTop(Context context, String text) {
        ActivityUtil.showToastTopText(context, text);
    }

    public static void hideSoftInput(Activity activity) {
        ActivityUtil.hideKeyboard(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return ActivityUtil.isActivityAlive(activity);
    }

    public static View getContentView(Activity activity) {
        return ActivityUtil.getContentView(activity);
    }

    /** The picked file, or null when the uri names none. */
    public static File getFilePathFromUri(Context context, Uri uri) {
        String path = ActivityUtil.getFilePathFromUri(context, uri);
        // The null check avoids new File(null), which would throw a NullPointerException.
        return path == null ? null : new File(path);
    }

    /** A new empty file of that name in the download folder. */
    public static String getDownloadPath(String fileName) {
        // Returns the path text from ActivityUtil.createDownloadFile, not a File object.
        return ActivityUtil.createDownloadFile(fileName);
    }
}
