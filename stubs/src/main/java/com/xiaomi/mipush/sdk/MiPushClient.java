// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK). There is no push service behind it:
// registering makes a per-install registration id (kept in SharedPreferences) and answers with a "register"
// command result to the app's PushMessageReceiver; message reports are only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class MiPushClient {

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        SharedPreferences preferences = app.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = preferences.getString("regid", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("regid", regId).apply();
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
        intent.putExtra("message_type", "command");
        intent.putExtra("command", "register");
        intent.putExtra("arguments", new String[]{regId});
        intent.putExtra("result_code", 0L);
        app.sendBroadcast(intent);
    }

    /** reportMessageClicked; with no service it is only logged */
    public static void a(Context context, String messageId) {
        Log.i("MiPushClient", "message reported: " + messageId);
    }
}
