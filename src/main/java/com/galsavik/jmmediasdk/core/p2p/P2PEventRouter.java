/*
 * Routes a socket event by index. Index 0 casts client to P2PClient and every other index casts it
 * to P2PWebrtcClient. Each call creates a fresh inner SocketListener and passes it the stored
 * event name and the unchanged arguments.
 */
package com.galsavik.jmmediasdk.core.p2p;

import io.socket.emitter.Emitter;

/** Dispatches socket events to the socket listener of a P2P client. */
public final class P2PEventRouter implements Emitter.Listener {
    public final int index;
    public final String name;
    public final Object client;

    public P2PEventRouter(Object client, String name, int index) {
        this.index = index;
        this.name = name;
        this.client = client;
    }

    @Override
    public final void call(Object[] args) {
        switch (index) {
            case 0:
                ((P2PClient) client).new SocketListener().handleEvent(name, args);
                return;
            default:
                ((P2PWebrtcClient) client).new SocketListener().handleEvent(name, args);
                return;
        }
    }
}
