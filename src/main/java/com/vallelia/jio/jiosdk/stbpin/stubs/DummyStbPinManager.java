/*
 * No-op IStbPinManager: calls are accepted with any arguments, including nulls, and nothing is
 * ever sent to the ResultReceiver.
 */
package com.vallelia.jio.jiosdk.stbpin.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.stbpin.IStbPinManager;

import org.jetbrains.annotations.Nullable;

public final class DummyStbPinManager implements IStbPinManager {
    @Override
    public void sendStbPinStatus(@Nullable String jioId, @Nullable String pinStatus,
                                 @Nullable ResultReceiver resultReceiver) {
    }
}
