/*
 * Contract for registering device details, with success callbacks used for the save and for the
 * whole registration.
 */
package com.vallelia.jio.jiosdk.device;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.system.ICallback;

public interface IDeviceManager {

    void registerDeviceDetails(ResultReceiver resultReceiver, onDeviceRegSuccess saveSuccessResponse);

    interface onSaveSuccessResponse extends ICallback {
        void onSuccess();
    }

    interface onDeviceRegSuccess extends ICallback {
        void onSuccess();
    }
}
