/*
 * Supplies an IAMCabManager whose methods all return at once without touching data or network
 * state, so code that needs this manager can run with no effect.
 */
package com.vallelia.jio.jiosdk.contact.backup.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.cab.IAMCabManager;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;

import org.jetbrains.annotations.Nullable;

public final class DummyAMCabManager implements IAMCabManager {
    @Override
    public void clearDataOnLogout() {

    }

    /**
     * The receiver is never called, so nothing is told that the deletion finished.
     */
    @Override
    public void deleteAllContacts(@Nullable ResultReceiver resultReceiver) {

    }

    @Override
    public void deleteCabData() {

    }

    @Override
    public void handleNetworkChange(@Nullable ContactNetworkUtil.CONN_STATUS_ENUM conn_status) {

    }

    /**
     * Nothing is downloaded, and the receiver gets no result.
     */
    @Override
    public void startCabDataDownloading(@Nullable ResultReceiver resultReceiver) {

    }
}
