/*
 * Wraps Context.getSharedPreferences in private mode behind static typed getters and setters. Each
 * call looks the file up again by name, either am_preferences or the name passed in. Every method
 * is static synchronized, so all calls take the class lock one at a time. Getters without a
 * default return false, Integer.MIN_VALUE, 0L or null for a missing key.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the SDK's SharedPreferences. Methods without a file name use the default file
 * from getPrefFileName(). put* and remove apply asynchronously; commit* write synchronously.
 */
public class AMPreferences {

    /**
     * The default file name; getPrefFileName exposes it to callers that need it.
     */
    private static final String PREFS_STORAGE = "am_preferences";

    public static String getPrefFileName() {
        return PREFS_STORAGE;
    }

    private static SharedPreferences getPrefs(Context context) {
        return getPrefs(context, getPrefFileName());
    }

    /**
     * MODE_PRIVATE makes the file readable only by this app.
     */
    private static SharedPreferences getPrefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * If a key was stored with another type, the SharedPreferences getter throws
     * ClassCastException instead of returning the default.
     */
    public static synchronized boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static synchronized boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static synchronized boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return getPrefs(context, fileName).getBoolean(key, defValue);
    }

    /**
     * Integer.MIN_VALUE lets a caller tell a missing key from a stored 0, unless MIN_VALUE itself
     * was stored.
     */
    public static synchronized int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, Integer.MIN_VALUE);
    }

    public static synchronized int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static synchronized int getInt(Context context, String fileName, String key, int defValue) {
        return getPrefs(context, fileName).getInt(key, defValue);
    }

    /**
     * A missing key gives 0L, the same value as a stored 0.
     */
    public static synchronized long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0L);
    }

    public static synchronized long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static synchronized long getLong(Context context, String fileName, String key, long defValue) {
        return getPrefs(context, fileName).getLong(key, defValue);
    }

    /**
     * A missing key gives null.
     */
    public static synchronized String getString(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static synchronized String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static synchronized String getString(Context context, String fileName, String key, String defValue) {
        return getPrefs(context, fileName).getString(key, defValue);
    }

    /**
     * apply changes the in-memory copy at once, so a getter called right after sees the new value.
     * The disk write follows later, and its failure is not reported.
     */
    public static synchronized void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Writes to the named file instead of the default one.
     */
    public static synchronized void putBoolean(Context context, String fileName, String key, boolean value) {
        getPrefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static synchronized void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static synchronized void putInt(Context context, String fileName, String key, int value) {
        getPrefs(context, fileName).edit().putInt(key, value).apply();
    }

    public static synchronized void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static synchronized void putLong(Context context, String fileName, String key, long value) {
        getPrefs(context, fileName).edit().putLong(key, value).apply();
    }

    public static synchronized void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static synchronized void putString(Context context, String fileName, String key, String value) {
        getPrefs(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * commit blocks this thread, while it holds the class lock, until the value is written. It
     * returns true when the write succeeded.
     */
    public static synchronized boolean commitBoolean(Context context, String key, boolean value) {
        return getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static synchronized boolean commitString(Context context, String key, String value) {
        return getPrefs(context).edit().putString(key, value).commit();
    }

    /**
     * A missing key leaves the file unchanged.
     */
    public static synchronized void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static synchronized void remove(Context context, String fileName, String key) {
        getPrefs(context, fileName).edit().remove(key).apply();
    }
}
