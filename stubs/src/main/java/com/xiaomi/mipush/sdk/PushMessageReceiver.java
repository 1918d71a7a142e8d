// Stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi push SDK): hands what it receives to the method
// for its kind. Intent form: action "com.xiaomi.mipush.RECEIVE_MESSAGE", sent to the app's package, with the
// String extra message_type = pass_through (also when absent), arrived, clicked or command. Messages carry the
// String extras message_id, content, topic, alias; commands carry command, arguments (String[]) and
// result_code (long, 0 = success).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("message_type");
        if ("command".equals(type)) {
            String[] arguments = intent.getStringArrayExtra("arguments");
            onCommandResult(context, new MiPushCommandMessage(intent.getStringExtra("command"),
                    arguments == null ? Collections.<String>emptyList() : Arrays.asList(arguments),
                    intent.getLongExtra("result_code", 0L)));
        } else if ("arrived".equals(type)) {
            onNotificationMessageArrived(context, new MiPushMessage(intent));
        } else if ("clicked".equals(type)) {
            onNotificationMessageClicked(context, new MiPushMessage(intent));
        } else {
            onReceivePassThroughMessage(context, new MiPushMessage(intent));
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
