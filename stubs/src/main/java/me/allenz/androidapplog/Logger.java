// Stand-in for me.allenz.androidapplog's Logger, under the names its callers use, written to android.util.Log.
// The letters name a level per argument form, in the order verbose, debug, info, warn, error: with a format and
// arguments, or a Throwable first, a..e; with a single String, b..f (the caller that says debug("~~~Polling...")
// says c(..) elsewhere). Messages are formatted with String.format only when arguments are given.
package me.allenz.androidapplog;

import android.util.Log;

public class Logger {
  private final String tag;

  Logger(String tag) {
    this.tag = tag;
  }

  public void a(String format, Object... args) {
    log(Log.VERBOSE, null, format, args);
  }

  public void b(String message) {
    log(Log.VERBOSE, null, message);
  }

  public void b(String format, Object... args) {
    log(Log.DEBUG, null, format, args);
  }

  public void b(Throwable t) {
    log(Log.DEBUG, t, null);
  }

  public void b(Object value) {
    log(Log.DEBUG, null, String.valueOf(value));
  }

  public void c(String message) {
    log(Log.DEBUG, null, message);
  }

  public void debug(String message) {
    log(Log.DEBUG, null, message);
  }

  public void d(Throwable t) {
    log(Log.WARN, t, null);
  }

  public void d(Throwable t, String format, Object... args) {
    log(Log.WARN, t, format, args);
  }

  public void e(String message) {
    log(Log.WARN, null, message);
  }

  public void e(String format, Object... args) {
    log(Log.ERROR, null, format, args);
  }

  public void e(Throwable t) {
    log(Log.ERROR, t, null);
  }

  public void e(Throwable t, String format, Object... args) {
    log(Log.ERROR, t, format, args);
  }

  public void f(String message) {
    log(Log.ERROR, null, message);
  }

  private void log(int priority, Throwable t, String format, Object... args) {
    String message = args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
    if (format == null) message = "";
    if (t != null) message = (message.isEmpty() ? "" : message + '\n') + Log.getStackTraceString(t);
    Log.println(priority, tag, message);
  }
}
