// Stand-in for com.umeng.socialize.utils.DeviceConfig (Umeng social SDK): holds the context the app hands it.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
