// Stand-in for me.allenz.androidapplog's LoggerFactory, under the name its callers use: f() gives a Logger
// tagged with the calling class's simple name.
package me.allenz.androidapplog;

public final class LoggerFactory {
  private LoggerFactory() {}

  public static Logger f() {
    StackTraceElement[] stack = new Throwable().getStackTrace();
    String caller = stack.length > 1 ? stack[1].getClassName() : "App";
    return new Logger(caller.substring(caller.lastIndexOf('.') + 1));
  }
}
