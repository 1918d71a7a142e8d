/*
 * Checks a set of runtime permissions and requests only the ones not yet granted, using the
 * support library's compat calls.
 */
package torritec.com.easestock.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True when every permission is granted; otherwise asks for the missing ones (the answer comes to
     * the activity's onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean checkAndRequestPermissions(Activity activity, int requestCode, String... permissions) {
        // Collects only the denied permissions, so a permission that is already granted is never
        // requested again.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When no permissions are passed, the list stays empty and the method returns true without
        // making a request.
        if (missing.isEmpty()) {
            return true;
        }
        // A false result means the user's decision is still pending; it is not a denial.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        return false;
    }
}
