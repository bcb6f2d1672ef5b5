package com.vallelia.jio.jiosdk.util;

import android.util.Log;

/**
 * The SDK's logger over android.util.Log. Debug and verbose lines are written only while
 * debug logging is on; errors and info always.
 */
public class JioLog {

    private static volatile boolean debugEnabled = true;

    private JioLog() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void d(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void v(String tag, String message) {
        if (debugEnabled) {
            Log.v(tag, String.valueOf(message));
        }
    }

    public static void v(String tag, String message, Throwable error) {
        if (debugEnabled) {
            Log.v(tag, String.valueOf(message), error);
        }
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Writes at the given android.util.Log priority (Log.DEBUG, Log.ERROR ...).
     */
    public static void writeLog(String tag, String message, int priority) {
        if (priority < Log.INFO && !debugEnabled) {
            return;
        }
        Log.println(priority, String.valueOf(tag), String.valueOf(message));
    }
}
