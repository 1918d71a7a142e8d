// Stand-in for com.igexin.sdk.PushManager (Getui push SDK). There is no push service behind it. The client id is
// made once per install and kept in SharedPreferences; initialize() hands it to the app's receiver as the SDK
// does. A pass-through message reaches the app as a broadcast to its own package with the action
// "com.igexin.sdk.action." + package name and the extras action=10001 (int), payload (byte[]), taskid, messageid.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    static final String ACTION_PREFIX = "com.igexin.sdk.action.";
    private static final int GET_CLIENTID = 10002;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(ACTION_PREFIX + app.getPackageName()).setPackage(app.getPackageName());
        intent.putExtra("action", GET_CLIENTID);
        intent.putExtra("clientid", getClientid(app));
        app.sendBroadcast(intent);
    }

    public synchronized String getClientid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }

    /** the receipt for a message; with no service it is only logged */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.i("PushManager", "feedback taskid=" + taskid + " messageid=" + messageid + " actionid=" + actionid);
        return true;
    }
}
