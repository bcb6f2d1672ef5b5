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
        // Index 0 selects onConnect and 1 selects onDisconnect. Any other value, 2 or above or
        // negative, goes to onConnectError, always with the connection and unchanged arguments.
        switch (index) {
            case 0:
                SocketConnection.onConnect(connection, args);
                return;
            case 1:
                SocketConnection.onDisconnect(connection, args);
                return;
            default:
                SocketConnection.onConnectError(connection, args);
                return;
        }
    }
}
