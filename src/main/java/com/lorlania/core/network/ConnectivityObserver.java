/*
 * Exposes connectivity as an untyped Flow from observe, alongside a Status enum of available and
 * lost.
 */
package com.lorlania.core.network;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ConnectivityObserver {

    public enum Status {
        AVAILABLE,
        LOST
    }

    @NotNull
    Flow observe();
}
