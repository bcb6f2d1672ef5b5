/*
 * Wraps one private SharedPreferences file in a lazily created shared instance. Getters return the
 * caller's default when a key is absent, and every setter commits synchronously.
 */
package com.vallelia.jio.jiosdk.UserInformation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class LoginPrefManager {
    private static LoginPrefManager instance;
    private final String prefsName = "loginUserDoNotClear.com.rjil";
    private SharedPreferences preferences;

    /**
     * The first caller's context opens the preferences, and contexts passed on later calls are
     * ignored.
     */
    public static LoginPrefManager getInstance(Context context) {
        if (instance == null)
            instance = new LoginPrefManager(context);
        return instance;
    }

    private LoginPrefManager(Context context) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void clear() {
        // commit writes synchronously, so these calls block the calling thread until the write
        // finishes.
        preferences.edit().clear().commit();
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public Set<String> getStringSet(String key) {
        return preferences.getStringSet(key, null);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).commit();
    }

    public void remove(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).commit();
        }
    }
}
