// Stand-in for the native media stack's RecvTransport (not served): consume() yields a Consumer with a remote track of the kind the server names.
package com.galsavik.jmcore;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

public class RecvTransport extends Transport {

    public interface Listener extends Transport.Listener {
    }

    RecvTransport(Listener listener, String id, String iceParameters, String dtlsParameters,
            PeerConnection.Options options, String appData) {
        super(listener, id, iceParameters, dtlsParameters, options, appData);
    }

    public Consumer consume(Consumer.Listener listener, String id, String producerId, String kind,
            String rtpParameters, String appData) throws MediaStackException {
        checkClosed();
        if (id == null || producerId == null || kind == null) {
            throw new MediaStackException("missing consumer parameters");
        }
        MediaStreamTrack track;
        if ("audio".equals(kind)) {
            track = new AudioTrack(id);
        } else if ("video".equals(kind)) {
            track = new VideoTrack(id);
        } else {
            throw new MediaStackException("invalid kind: " + kind);
        }
        connectIfNeeded();
        Consumer consumer = new Consumer(listener, id, track);
        own(consumer::transportClosed);
        return consumer;
    }
}
