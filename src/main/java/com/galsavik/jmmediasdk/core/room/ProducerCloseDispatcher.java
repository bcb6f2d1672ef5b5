/*
 * Forwards a producer's transport-close callback to one of three static RoomCore handlers, chosen
 * by the dispatch id fixed at construction: 0 for the share producer, 1 for the camera producer,
 * any other value for the microphone producer.
 */
package com.galsavik.jmmediasdk.core.room;

import com.galsavik.jmcore.Producer;

public final class ProducerCloseDispatcher implements Producer.Listener {

    public final int dispatchId;
    public final RoomCore roomCore;

    public ProducerCloseDispatcher(RoomCore roomCore, int dispatchId) {
        this.dispatchId = dispatchId;
        this.roomCore = roomCore;
    }

    @Override // com.galsavik.jmcore.Producer.Listener
    public final void onTransportClose(Producer producer) {
        RoomCore roomCore = this.roomCore;
        switch (this.dispatchId) {
            case 0:
                RoomCore.onShareProducerTransportClose(roomCore, producer);
                return;
            case 1:
                RoomCore.onCamProducerTransportClose(roomCore, producer);
                return;
            // Every id other than 0 or 1, negatives included, lands here, so an unexpected id is
            // handled as a microphone close.
            default:
                RoomCore.onMicProducerTransportClose(roomCore, producer);
                return;
        }
    }
}
