// Part of the xUtils 2 stand-in (no xUtils class): points the app's placeholder hosts at the server named by the
// system property easestock.server (e.g. http://127.0.0.1:8080); without it, URLs stay as they are.
package com.lidroid.xutils.util;

public final class LocalServer {
  private LocalServer() {}

  /** Replaces the scheme://host[:port] of url by the configured server, keeping path and query. */
  public static String rewrite(String url) {
    String server = System.getProperty("easestock.server");
    int start = url == null ? -1 : url.indexOf("://");
    if (server == null || server.isEmpty() || start < 0) return url;
    int end = start + 3;
    while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
    return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + url.substring(end);
  }
}
