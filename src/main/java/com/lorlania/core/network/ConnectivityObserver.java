package com.lorlania.core.network;

import bg.Flow;

import org.jetbrains.annotations.NotNull;

public interface ConnectivityObserver {

    /**
     * Two states only; there is no unknown or intermediate value.
     */
    public enum Status {
        AVAILABLE,
        LOST
    }

    @NotNull
    Flow observe();
}
