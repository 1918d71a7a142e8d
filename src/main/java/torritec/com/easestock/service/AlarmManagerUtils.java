/*
 * Schedules and cancels a repeating start of a Service through AlarmManager. Both methods build an
 * Intent from the same service class and action with request code 0. The PendingIntent created in
 * cancelRepeatingService therefore matches the scheduled one, and cancel removes that alarm.
 */
package torritec.com.easestock.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * AlarmManager Utils
 */
public class AlarmManagerUtils {
    /**
     * Start a repeating service with AlarmManager to do something with interval seconds
     */
    public static void startRepeatingService(Context context, int intervalSeconds, Class<?> serviceClass, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent it = new Intent(context, serviceClass);
        it.setAction(action);
        PendingIntent repeatingIntent = PendingIntent.getService(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        // The first trigger comes one interval after now on the time-since-boot clock, and
        // ELAPSED_REALTIME does not wake the device. For example, 60 seconds gives a first alarm
        // 60000 ms later and then one every 60000 ms. intervalSeconds must stay at or below
        // 2147483 for the int product to fit.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + intervalSeconds * 1000,
                intervalSeconds * 1000, repeatingIntent);
        // Also starts the service at once, so the first run does not wait a full interval for the
        // alarm.
        context.startService(it);
    }

    /**
     * Cancel the repeating service
     */
    public static void cancelRepeatingService(Context context, Class<?> serviceClass, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent it = new Intent(context, serviceClass);
        it.setAction(action);
        PendingIntent repeatingIntent = PendingIntent.getService(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(repeatingIntent);
        // Besides removing the alarm, this stops an instance that is already running.
        context.stopService(it);
    }
}
