// Stand-in for WebRTC (not served): a transceiver around a receiver.
package org.webrtc;

public class RtpTransceiver {
    private final RtpReceiver receiver;

    public RtpTransceiver(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    public MediaStreamTrack.State state() {
        return MediaStreamTrack.State.LIVE;
    }
}
