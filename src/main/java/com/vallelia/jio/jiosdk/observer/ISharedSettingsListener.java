package com.vallelia.jio.jiosdk.observer;

import android.os.Parcelable;

import com.vallelia.jio.jiosdk.util.JioConstant;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface to communicate observer details(update) to the client
 */
public interface ISharedSettingsListener extends Parcelable {

    /**
     * ConcurrentHashMap rejects null keys and values, so no setting can be passed as null.
     */
    public void onUpdate(ConcurrentHashMap<JioConstant.AppSettings, Object> backupItems);

}
