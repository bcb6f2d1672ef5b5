package com.galsavik.jmmediasdk.core.network;

import io.socket.client.Ack;

/** Dispatches socket events to the matching static handler. */
public final class SocketEventAdapter implements Ack {
    public final int index;

    public SocketEventAdapter(int index) {
        this.index = index;
    }

    @Override
    public final void call(Object[] args) {
        // Indexes 0 to 10 each select one static handler. Any other value, such as 11 or -1, falls
        // to e. The index is never checked at construction. No connection is held, so handlers
        // receive only the event arguments.
        switch (this.index) {
            case 0:
                SocketConnection.u(args);
                return;
            case 1:
                SocketConnection.p(args);
                return;
            case 2:
                SocketConnection.h(args);
                return;
            case 3:
                SocketConnection.a(args);
                return;
            case 4:
                SocketConnection.j(args);
                return;
            case 5:
                SocketConnection.q(args);
                return;
            case 6:
                SocketConnection.b(args);
                return;
            case 7:
                SocketConnection.s(args);
                return;
            case 8:
                SocketConnection.d(args);
                return;
            case 9:
                SocketConnection.c(args);
                return;
            case 10:
                SocketConnection.t(args);
                return;
            default:
                SocketConnection.e(args);
                return;
        }
    }
}
