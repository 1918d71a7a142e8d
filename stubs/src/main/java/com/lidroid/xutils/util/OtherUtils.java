// Stand-in for xUtils 2's com.lidroid.xutils.util.OtherUtils: the default user agent, built from the device build.
package com.lidroid.xutils.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public final class OtherUtils {
  private OtherUtils() {}

  public static String getUserAgent(Context context) {
    Locale locale = Locale.getDefault();
    // Ignores context; xUtils' version also appends an AppleWebKit/Safari part.
    return String.format(Locale.US, "Mozilla/5.0 (Linux; U; Android %s; %s-%s; %s Build/%s)", Build.VERSION.RELEASE,
        locale.getLanguage(), locale.getCountry().toLowerCase(Locale.US), Build.MODEL, Build.ID);
  }
}
