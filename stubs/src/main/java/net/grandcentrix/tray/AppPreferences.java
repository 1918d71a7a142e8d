// Stand-in for net.grandcentrix.tray.AppPreferences (Tray): app-wide string preferences shared by the app's
// processes, kept here in SharedPreferences that are re-read on every access.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final Context context;

    public AppPreferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressWarnings("deprecation")
    private SharedPreferences preferences() {
        // Tray stores its data through a ContentProvider database; this stub uses multi-process
        // SharedPreferences instead.
        return context.getSharedPreferences("tray_app_preferences", Context.MODE_MULTI_PROCESS);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public boolean put(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }
}
