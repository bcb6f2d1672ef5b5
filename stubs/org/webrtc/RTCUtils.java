// Stand-in for the media stack's WebRTC helper (not served): builds an RtpParameters.Encoding (the fields the media stack sends).
package org.webrtc;

public class RTCUtils {

    private RTCUtils() {
    }

    public static RtpParameters.Encoding genRtpEncodingParameters(String rid, boolean active, double bitratePriority,
            int networkPriority, int maxBitrateBps, int minBitrateBps, int maxFramerate, int numTemporalLayers,
            double scaleResolutionDownBy, Long ssrc, boolean adaptiveAudioPacketTime) {
        return new RtpParameters.Encoding(rid, active, maxBitrateBps, scaleResolutionDownBy);
    }
}
