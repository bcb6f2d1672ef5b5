package com.galsavik.jmmediasdk.core.network;

import io.socket.client.Ack;

/** Dispatches socket events to the matching handler of a connection. */
public final class SocketEventRouter implements Ack {
    public final int index;
    public final SocketConnection connection;

    public SocketEventRouter(SocketConnection connection, int index) {
        this.index = index;
        this.connection = connection;
    }

    @Override
    public final void call(Object[] args) {
        // Index 0 to 3 select g, l, i and o. Every other value, such as 4 or -1, falls to m. The
        // connection is always passed with the unchanged arguments.
        switch (index) {
            case 0:
                SocketConnection.g(connection, args);
                return;
            case 1:
                SocketConnection.l(connection, args);
                return;
            case 2:
                SocketConnection.i(connection, args);
                return;
            case 3:
                SocketConnection.o(connection, args);
                return;
            default:
                SocketConnection.m(connection, args);
                return;
        }
    }
}
