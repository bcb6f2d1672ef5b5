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
        // Index 0 to 3 select onJoinRoomAck, onProduceAck, onConsumeAck and onProducerStatsAck.
        // Every other value, such as 4 or -1, falls to onTransportStatsAck. The connection is
        // always passed with the unchanged arguments.
        switch (index) {
            case 0:
                SocketConnection.onJoinRoomAck(connection, args);
                return;
            case 1:
                SocketConnection.onProduceAck(connection, args);
                return;
            case 2:
                SocketConnection.onConsumeAck(connection, args);
                return;
            case 3:
                SocketConnection.onProducerStatsAck(connection, args);
                return;
            default:
                SocketConnection.onTransportStatsAck(connection, args);
                return;
        }
    }
}
