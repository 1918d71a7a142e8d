// Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi push SDK, one-letter getters as the app calls them).
package com.xiaomi.mipush.sdk;

import android.content.Intent;

public class MiPushMessage {
    private final String messageId;
    private final String content;
    private final String alias;
    private final String topic;

    MiPushMessage(Intent intent) {
        messageId = intent.getStringExtra("message_id");
        content = intent.getStringExtra("content");
        alias = intent.getStringExtra("alias");
        topic = intent.getStringExtra("topic");
    }

    /** getMessageId */
    public String a() {
        return messageId;
    }

    /** getContent */
    public String d() {
        return content;
    }

    /** getAlias */
    public String e() {
        return alias;
    }

    /** getTopic */
    public String g() {
        return topic;
    }
}
