/*
 * Wraps Android SharedPreferences with static getters and setters that read and write either the
 * default file named by PREFS_STORAGE or a file named by the caller. Overloads without a file
 * argument go through getPrefs, while those taking one go through getPrefsNamed; both open the
 * file in private mode. Most methods are synchronized on the class, so calls to them from
 * different threads run one at a time within this process. Reads fall back to a default when a key
 * is missing. Writes mostly apply asynchronously; the exceptions are the file-named putString and
 * putBoolean, which commit.
 */
package com.vallelia.jio.jiosdk.sso;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Utility class to deal with all the SharedPreferences
 *
 */
public class SsoPreferences {

    /**
     * Name of the default preference file; getPrefFileName returns it, and every overload without
     * a file argument reads or writes here.
     */
    public static final String PREFS_STORAGE = "sso_preference";
    private static final String TAG = SsoPreferences.class.getSimpleName();

    private static SharedPreferences getPrefs(Context context) {
        SharedPreferences settings = context.getSharedPreferences(getPrefFileName(), Context.MODE_PRIVATE);
        return settings;
    }

    /**
     * Returns every entry in the default file as a key-to-value map; each value keeps the type it
     * was stored with.
     */
    public static synchronized Map<String, ?> getAll(Context context) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getAll();
        } else {
            return null;
        }

    }

    /**
     * Defaults to false, so a stored false and a missing key look the same to the caller.
     */
    public static synchronized boolean getBoolean(Context context, String key) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getBoolean(key, false);
        } else {
            return false;
        }

    }

    /**
     * Returns Integer.MIN_VALUE when the key is missing, so that value cannot be told apart from a
     * stored MIN_VALUE; the overload that takes a default lets the caller pick another marker.
     */
    public static synchronized int getInt(Context context, String key) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getInt(key, Integer.MIN_VALUE);
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Same rule as getInt, with Long.MIN_VALUE as the missing-key marker.
     */
    public static synchronized long getLong(Context context, String key) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getLong(key, Long.MIN_VALUE);
        } else {
            return Long.MIN_VALUE;
        }
    }

    /**
     * Reads from the named file rather than the default one; defaultVal comes back when the key is
     * missing there.
     */
    public static synchronized String getString(Context context, String prefFile, String key, String defaultVal) {
        SharedPreferences settings = getPrefsNamed(context, prefFile);
        if (settings != null) {
            return settings.getString(key, defaultVal);
        } else {
            return null;
        }
    }

    public static synchronized void putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            settings.edit().putBoolean(key, value).apply();
        }
    }

    public static synchronized void putInt(Context context, String key, int value) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            settings.edit().putInt(key, value).apply();
        }
    }

    public static synchronized void putLong(Context context, String key, long value) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            settings.edit().putLong(key, value).apply();
        }
    }

    /**
     * Uses commit, so the write reaches disk before this returns and blocks the calling thread for
     * that time, unlike the default-file putString, which applies asynchronously.
     */
    public static synchronized void putString(Context context, String prefFile, String key, String value) {
        SharedPreferences settings = getPrefsNamed(context, prefFile);
        if (settings != null) {
            settings.edit().putString(key, value).commit();
        }
    }

    public static synchronized void remove(Context context, String key) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            settings.edit().remove(key).apply();
        }
    }

    private static SharedPreferences getPrefsNamed(Context context, String prefFile) {
        SharedPreferences settings = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        return settings;
    }

    /**
     * Removes every key from the default file only; files opened by name keep their entries. The
     * emptied state is visible in memory at once but is written to disk later.
     */
    public static void clear(Context context) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Returns the preference file name
     *
     * @return the name of the default preference file
     */
    public static String getPrefFileName() {
        return PREFS_STORAGE;
    }

    public static synchronized boolean getBoolean(Context context,String file, String key, boolean value){
        SharedPreferences settings = getPrefsNamed(context, file);
        if (settings != null) {
            return settings.getBoolean(key, value);
        } else {
            return false;
        }
    }

    public static synchronized boolean getBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getBoolean(key, value);
        } else {
            return false;
        }
    }

    public static synchronized int getInt(Context context, String key, int value) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getInt(key, value);
        } else {
            return value;
        }
    }

    public static synchronized long getLong(Context context, String key, long value) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getLong(key, value);
        } else {
            return value;
        }
    }

    /**
     * Returns null for a missing key, so callers must handle null.
     */
    public static synchronized String getString(Context context, String key) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            return settings.getString(key, null);
        } else {
            return (null);
        }
    }

    public static synchronized void putBoolean(Context context, String prefFile, String key, boolean value) {
        SharedPreferences settings = getPrefsNamed(context, prefFile);
        if (settings != null) {
            settings.edit().putBoolean(key, value).commit();
        }
    }

    public static synchronized void putString(Context context, String key, String value) {
        SharedPreferences settings = getPrefs(context);
        if (settings != null) {
            settings.edit().putString(key, value).apply();
        }
    }

}
