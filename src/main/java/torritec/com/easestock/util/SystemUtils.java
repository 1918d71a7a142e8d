/*
 * Answers three questions about the app's own process, its tasks and the screen, using
 * ActivityManager and the activity's default display. Every method is static and keeps no state.
 * The process and task checks compare entries against the context's package name, and they return
 * false when the system service or its list is unavailable.
 */
package torritec.com.easestock.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import java.util.List;

/**
 * Process and screen state of the app.
 */
public class SystemUtils {

    /**
     * The private constructor stops instances from being created; the class holds only static
     * helpers.
     */
    private SystemUtils() {
    }

    /**
     * True while a process of this app is in the foreground (an activity of it is visible).
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both lead to the false result below
        // instead of throwing.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The process name must equal the package name exactly, so a process such as
            // "pkg:remote" is not counted.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to isAppOnForeground and gives the same answer, with no logic of its own.
     */
    public static boolean isAppInForeground(Context context) {
        return isAppOnForeground(context);
    }

    /**
     * True when a task of this app holds activities, whether in front or behind.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 tasks are checked, so a task of this app beyond that count is not seen.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(100);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // A task counts when its base activity belongs to this package; tasks without a base
            // activity are skipped.
            if (task.baseActivity != null && task.baseActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the screen keeps part of its real size for a navigation bar.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // getRealMetrics gives the full physical size and getMetrics gives the area left for the
        // app. A bottom bar shortens the height and a side bar shortens the width: for example, a
        // real height of 1920 against a usable height of 1776 gives true.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}
