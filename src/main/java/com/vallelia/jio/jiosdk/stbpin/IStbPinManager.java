/*
 * Contract for reporting a set-top-box PIN status, with the outcome delivered through a
 * ResultReceiver; the callback variant signals success alone.
 */
package com.vallelia.jio.jiosdk.stbpin;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.system.ICallback;

public interface IStbPinManager {

    void sendStbPinStatus(String jioId, String pinStatus,
                          ResultReceiver resultReceiver);

    interface IStbPinCallBack extends ICallback {
        void stbPinSuccess();
    }

}
