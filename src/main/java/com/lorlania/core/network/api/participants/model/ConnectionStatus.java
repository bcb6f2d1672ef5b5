/*
 * Enum pairing each connection state with its lowercase wire string, which getStatus returns, e.g.
 * Connected gives "connected".
 */
package com.lorlania.core.network.api.participants.model;

import org.jetbrains.annotations.NotNull;

public enum ConnectionStatus {

    Connected("connected"),
    Disconnected("disconnected");

    @NotNull private final String status;

    ConnectionStatus(String status) {
        this.status = status;
    }

    @NotNull
    public final String getStatus() {
        return status;
    }
}
