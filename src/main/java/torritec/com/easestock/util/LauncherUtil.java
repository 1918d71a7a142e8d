/*
 * Both methods work with the shortcut id "launcher". hasShortcut looks for that id among the
 * pinned shortcuts reported by ShortcutManager. addShortcut pins a shortcut under that id from
 * Android 8 on. Below Android 8 it broadcasts the launcher's install intent, which carries no such
 * id.
 */
package torritec.com.easestock.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * The app's shortcut on the home screen, opening the activity that adds it.
 */
public class LauncherUtil {

    /**
     * The id the pinned shortcut is created with and later searched for.
     */
    private static final String SHORTCUT_ID = "launcher";

    private LauncherUtil() {
    }

    /**
     * True when the home screen holds the app's shortcut. Before Android 7.1 this cannot be
     * asked, and the answer is false.
     */
    public static boolean hasShortcut(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        // Getting the service by class is reached only from Android 7.1 on, after the version
        // check above.
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        if (manager != null) {
            for (ShortcutInfo shortcut : manager.getPinnedShortcuts()) {
                if (SHORTCUT_ID.equals(shortcut.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks the launcher to add the shortcut, named and drawn like the app.
     */
    public static void addShortcut(Activity activity) {
        // launch restarts the calling activity's class with the MAIN action and LAUNCHER category,
        // as a launcher icon does.
        Intent launch = new Intent(activity, activity.getClass())
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        CharSequence name = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        // Resource id of the app icon, used by both the broadcast path and the pinning path.
        int icon = activity.getApplicationInfo().icon;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent add = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            add.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            add.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, icon));
            add.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
            // "duplicate" set to false asks launchers that read it not to add a second copy.
            add.putExtra("duplicate", false);
            activity.sendBroadcast(add);
            return;
        }
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        // When the launcher cannot pin shortcuts, nothing happens, and with a null callback no
        // outcome is reported.
        if (manager != null && manager.isRequestPinShortcutSupported()) {
            manager.requestPinShortcut(new ShortcutInfo.Builder(activity, SHORTCUT_ID)
                    .setShortLabel(name).setIcon(Icon.createWithResource(activity, icon))
                    .setIntent(launch).build(), null);
        }
    }
}
