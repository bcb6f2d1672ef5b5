/*
 * Singleton holding one process-wide boolean, isAlreadyRegistered, that starts false.
 * setAlreadyRegistered and setRegistered both write that same field, so either can flip it, and
 * isAlreadyRegistered reads the latest value.
 */
package org.galsavik.meet.conference.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class NetworkManagerHelper {

    @NotNull
    public static final NetworkManagerHelper INSTANCE = new NetworkManagerHelper();
    private static boolean isAlreadyRegistered;
    public static final int $stable = 8;

    private NetworkManagerHelper() {
    }

    public final boolean isAlreadyRegistered() {
        return isAlreadyRegistered;
    }

    public final void setAlreadyRegistered(boolean registered) {
        isAlreadyRegistered = registered;
    }

    public final void setRegistered(boolean registered) {
        isAlreadyRegistered = registered;
    }
}
