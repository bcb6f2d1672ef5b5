/*
 * Puts remote configuration behind typed getters keyed by string, with fetch reporting completion
 * through a Play services OnCompleteListener.
 */
package com.vallelia.jio.jiosdk.system;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Remote config properties
 */
public interface IRemoteConfigWrapper {
    String getString(String key);

    void fetch(OnCompleteListener listener);

    boolean getBoolean(String key);

    double getDouble(String key);

    long getLong(String key);

    void activateFetched();
}
