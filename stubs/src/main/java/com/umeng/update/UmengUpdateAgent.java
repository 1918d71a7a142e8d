// Stand-in for com.umeng.update.UmengUpdateAgent (Umeng update SDK). There is no update service behind it: every
// check answers "no update" (UpdateStatus.No) to the listener on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;
    /** whether a found update opens its dialog by itself; none is ever found here */
    private static boolean autoPopup = true;

    public static void update(Context context) {
        final UmengUpdateListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onUpdateReturned(UpdateStatus.No, null));
        }
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** tells the user of the update in a Toast, which needs no activity */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        if (response == null) return;
        Toast.makeText(context, "新版本 " + response.value + "\n" + response.description, Toast.LENGTH_LONG).show();
    }
}
