// Stand-in for the native media stack's static logger (not served): hands lines to android.util.Log.
package com.galsavik.jmcore;

import android.util.Log;

public class Logger {

    public enum LogLevel { LOG_TRACE, LOG_DEBUG, LOG_WARN, LOG_ERROR, LOG_NONE }

    private static volatile LogLevel level = LogLevel.LOG_DEBUG;
    private static volatile boolean toAndroidLog = true;

    private Logger() {
    }

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    /** Sends the lines to android.util.Log (the default handler). */
    public static void setDefaultHandler() {
        toAndroidLog = true;
    }

    public static void d(String tag, String message) {
        if (toAndroidLog && level.ordinal() <= LogLevel.LOG_DEBUG.ordinal()) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void w(String tag, String message) {
        if (toAndroidLog && level.ordinal() <= LogLevel.LOG_WARN.ordinal()) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (toAndroidLog && level.ordinal() <= LogLevel.LOG_ERROR.ordinal()) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
