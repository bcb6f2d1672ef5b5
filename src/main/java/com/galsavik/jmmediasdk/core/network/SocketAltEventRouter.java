package com.galsavik.jmmediasdk.core.network;

import io.socket.emitter.Emitter;

/** Dispatches events to the matching handler of a connection. */
public final class SocketAltEventRouter implements Emitter.Listener {
    public final int index;
    public final SocketConnection connection;

    public SocketAltEventRouter(SocketConnection connection, int index) {
        this.index = index;
        this.connection = connection;
    }

    @Override
    public final void call(Object[] args) {
        // Index 0 selects r and 1 selects k. Any other value, 2 or above or negative, goes to n,
        // always with the connection and unchanged arguments.
        switch (index) {
            case 0:
                SocketConnection.r(connection, args);
                return;
            case 1:
                SocketConnection.k(connection, args);
                return;
            default:
                SocketConnection.n(connection, args);
                return;
        }
    }
}
