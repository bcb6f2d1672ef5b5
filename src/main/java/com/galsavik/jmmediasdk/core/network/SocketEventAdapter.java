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
        // to onRequestAck. The index is never checked at construction. No connection is held, so
        // handlers receive only the event arguments.
        switch (this.index) {
            case 0:
                SocketConnection.onConnectTransportAck(args);
                return;
            case 1:
                SocketConnection.onResumeConsumerAck(args);
                return;
            case 2:
                SocketConnection.onPauseConsumerAck(args);
                return;
            case 3:
                SocketConnection.onResumeProducerAck(args);
                return;
            case 4:
                SocketConnection.onPauseProducerAck(args);
                return;
            case 5:
                SocketConnection.onEndProducerAck(args);
                return;
            case 6:
                SocketConnection.onEndCallAck(args);
                return;
            case 7:
                SocketConnection.onSetPreferredLayersAck(args);
                return;
            case 8:
                SocketConnection.onSetPreferredLayersPriorityAck(args);
                return;
            case 9:
                SocketConnection.onBroadcastMessageAck(args);
                return;
            case 10:
                SocketConnection.onBroadcastMessageToPeerAck(args);
                return;
            default:
                SocketConnection.onRequestAck(args);
                return;
        }
    }
}
