/*
 * Writes messages to Android's log at five priorities and drops any below a settable minimum.
 * Every public overload passes its priority, a stack depth, an optional throwable and a format
 * string with arguments to one private method. That method builds the text and gets a tag naming
 * the calling thread, class, method and line. The minimum level is one static value shared by all
 * callers.
 */
package torritec.com.easestock.base;

import android.util.Log;

/**
 * 日志类
 */
public class Logger {
    /**
     * Higher than every Android priority, so passing it to setMinLevel suppresses all output.
     */
    public static final int LEVEL_OFF = Integer.MAX_VALUE;
    /**
     * Messages with a priority below this are discarded; the default lets every level through.
     */
    private static int minLevel = Log.VERBOSE;
    private static final String EMPTY_TAG = "";

    public static void setMinLevel(int minLevel) {
        Logger.minLevel = minLevel;
    }

    public static void verbose(String msg, Object... args) {
        log(Log.VERBOSE, 0, null, msg, args);
    }

    /**
     * The depth overloads skip that many extra stack frames when naming the caller, so a wrapper
     * method can attribute the line to its own caller.
     */
    public static void verbose(int depth, String msg, Object... args) {
        log(Log.VERBOSE, depth, null, msg, args);
    }

    /**
     * The throwable-only overloads pass no message, so the stack trace alone becomes the text.
     */
    public static void verbose(Throwable tr) {
        log(Log.VERBOSE, 0, tr, null);
    }

    public static void verbose(Throwable tr, String msg, Object... args) {
        log(Log.VERBOSE, 0, tr, msg, args);
    }

    public static void debug(String msg, Object... args) {
        log(Log.DEBUG, 0, null, msg, args);
    }

    public static void debug(int depth, String msg, Object... args) {
        log(Log.DEBUG, depth, null, msg, args);
    }

    public static void debug(Throwable tr) {
        log(Log.DEBUG, 0, tr, null);
    }

    public static void debug(Throwable tr, String msg, Object... args) {
        log(Log.DEBUG, 0, tr, msg, args);
    }

    public static void info(String msg, Object... args) {
        log(Log.INFO, 0, null, msg, args);
    }

    public static void info(int depth, String msg, Object... args) {
        log(Log.INFO, depth, null, msg, args);
    }

    public static void info(Throwable tr) {
        log(Log.INFO, 0, tr, null);
    }

    public static void info(Throwable tr, String msg, Object... args) {
        log(Log.INFO, 0, tr, msg, args);
    }

    public static void warn(String msg, Object... args) {
        log(Log.WARN, 0, null, msg, args);
    }

    public static void warn(int depth, String msg, Object... args) {
        log(Log.WARN, depth, null, msg, args);
    }

    public static void warn(Throwable tr) {
        log(Log.WARN, 0, tr, null);
    }

    public static void warn(Throwable tr, String msg, Object... args) {
        log(Log.WARN, 0, tr, msg, args);
    }

    public static void error(String msg, Object... args) {
        log(Log.ERROR, 0, null, msg, args);
    }

    public static void error(int depth, String msg, Object... args) {
        log(Log.ERROR, depth, null, msg, args);
    }

    public static void error(Throwable tr) {
        log(Log.ERROR, 0, tr, null);
    }

    public static void error(Throwable tr, String msg, Object... args) {
        log(Log.ERROR, 0, tr, msg, args);
    }

    /**
     * 真正写日志
     */
    private static void log(int priority, int depth, Throwable tr, String msg, Object... args) {
        // Android priorities rise from VERBOSE to ERROR, so with minLevel at DEBUG a VERBOSE call
        // stops here while a WARN call goes on.
        if (priority < minLevel) {
            return;
        }

        StringBuilder strBuilder = new StringBuilder();
        // With neither a message nor a throwable, nothing is written.
        if (msg == null || msg.isEmpty()) {
            if (tr == null) {
                return;
            } else {
                strBuilder.append(Log.getStackTraceString(tr));
            }
        } else {
            // Arguments are applied only when present, so a message with a stray percent sign is
            // printed verbatim when called without arguments.
            if (args == null || args.length == 0) {
                strBuilder.append(msg);
            } else {
                strBuilder.append(String.format(msg, args));
            }
            if (tr != null) {
                strBuilder.append("\n");
                strBuilder.append(Log.getStackTraceString(tr));
            }
        }

        Log.println(priority, buildCallerTag(depth), strBuilder.toString());
    }

    /**
     * 构造调用者的Tag
     * @param depth 需要额外跳过的调用栈数，0为直接调用者
     * @return 过滤结果
     */
    private static String buildCallerTag(int depth) {
        StringBuilder strBuilder = null;
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        // The constant three covers the frames of this method, log and the public overload, and
        // depth adds further frames; an index past the end falls back to the outermost frame.
        int index = depth + 3; // 0:当前方法，1:log，2:公开方法，3:调用者

        if (stackTraceElements != null) {
            StackTraceElement caller = stackTraceElements[index < stackTraceElements.length ?
                    index : stackTraceElements.length - 1];

            String className = caller.getClassName();
            int splitIndex = className.lastIndexOf(".");
            if(splitIndex != -1){
                className = className.substring(splitIndex+1);
            }
            strBuilder = new StringBuilder();
            strBuilder.append("[").append(Thread.currentThread().getName()).append("]");
            strBuilder.append(className); // 类名
            strBuilder.append(".").append(caller.getMethodName()); // 方法名
            strBuilder.append("(").append(caller.getLineNumber()).append(")"); // 行号
        }
        return strBuilder == null ? EMPTY_TAG : strBuilder.toString();
    }
}
