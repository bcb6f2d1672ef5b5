// Stand-in for WebRTC (not served): RTP send parameters, the encodings (simulcast layers) the media stack takes.
package org.webrtc;

public class RtpParameters {

    public static class Encoding {
        public String rid;
        public boolean active = true;
        public Integer maxBitrateBps;
        public Double scaleResolutionDownBy;

        Encoding(String rid, boolean active, Integer maxBitrateBps, Double scaleResolutionDownBy) {
            this.rid = rid;
            this.active = active;
            this.maxBitrateBps = maxBitrateBps;
            this.scaleResolutionDownBy = scaleResolutionDownBy;
        }
    }
}
