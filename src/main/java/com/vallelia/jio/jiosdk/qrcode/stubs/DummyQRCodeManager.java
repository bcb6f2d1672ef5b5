/*
 * Accepts a QR code validation request and does nothing: no HTTP call is made and the receiver is
 * never sent a result.
 */
package com.vallelia.jio.jiosdk.qrcode.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.qrcode.IQRCodeManager;

import org.jetbrains.annotations.Nullable;

public final class DummyQRCodeManager implements IQRCodeManager {
    @Override
    public void validateQRCode(@Nullable String qrCode, @Nullable String sessionKey, @Nullable ResultReceiver resultReceiver) {

    }
}
