// Stand-in for com.xiaomi.mipush.sdk.MiPushCommandMessage (Xiaomi push SDK, one-letter getters as the app calls them).
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;

    MiPushCommandMessage(String command, List<String> arguments, long resultCode) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
    }

    /** getCommand */
    public String a() {
        return command;
    }

    /** getCommandArguments */
    public List<String> b() {
        return arguments;
    }

    /** getResultCode; 0 is success */
    public long c() {
        return resultCode;
    }
}
