/*
 * A no-op IShareLinkManager: getSharedLinkDetails ignores its arguments, throws nothing and never
 * sends to the receiver, so a caller waiting on a result never gets one.
 */
package com.vallelia.jio.jiosdk.share.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.share.IShareLinkManager;

import org.jetbrains.annotations.Nullable;

public final class DummyShareLinkManager implements IShareLinkManager {
    @Override
    public void getSharedLinkDetails(@Nullable String linkType, @Nullable String limitToken,boolean isFirstScreenCall, @Nullable ResultReceiver callBack) {

    }
}
