/*
 * Singleton whose one static method logs a given exception at error level under a fixed tag
 * through Logger. It neither rethrows nor returns anything. It extends Throwable, but handle never
 * throws it.
 */
package org.galsavik.meet.common.utilities;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.libraries.logs.Logger;

@StabilityInferred(parameters = 1)
public final class LorlaNiaExceptionHandler extends Throwable {
    public static final int $stable = 0;
    @NotNull
    public static final LorlaNiaExceptionHandler INSTANCE = new LorlaNiaExceptionHandler();
    @NotNull
    private static final String TAG = "LorlaNiaExceptionHandler";

    private LorlaNiaExceptionHandler() {
    }

    /**
     * The exception is handed to Logger.error unchanged, so a null argument is passed through as
     * null.
     */
    public static final void handle(@Nullable Exception exc) {
        Logger.error(TAG, "Handling exception to LorlaNiaExceptionHandler!", exc);
    }
}
