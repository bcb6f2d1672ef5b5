/*
 * Ignores every home card request: nothing is fetched and the receiver is never sent a result.
 */
package com.vallelia.jio.jiosdk.reactnative.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.reactnative.IHomeScreenManager;

import org.jetbrains.annotations.Nullable;

public final class DummyHomeScreenManager implements IHomeScreenManager {
    @Override
    public void fetchHomeCardData(@Nullable String productName, int productNumber, @Nullable ResultReceiver resultReceiver) {

    }
}
