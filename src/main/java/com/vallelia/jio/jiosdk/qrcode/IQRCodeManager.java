/*
 * Contract for validating a QR code with a session key and reporting the result to a
 * ResultReceiver; the nested callback signals success.
 */
package com.vallelia.jio.jiosdk.qrcode;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;

public interface IQRCodeManager {

    void validateQRCode(String qrCode, String sessionKey, ResultReceiver receiver) throws JioTejException;

    interface IQRCodeManagerCallback extends ICallback {

        void validateQRCodeSuccess();
    }
}
