// Stand-in for the native media stack's peer-connection options (not served): the factory and RTC configuration its transports use.
package com.galsavik.jmcore;

import org.webrtc.PeerConnectionFactory;

public class PeerConnection {

    private PeerConnection() {
    }

    public static class Options {
        private PeerConnectionFactory factory;
        private org.webrtc.PeerConnection.RTCConfiguration rtcConfig;

        public void setFactory(PeerConnectionFactory factory) {
            this.factory = factory;
        }

        public void setRTCConfig(org.webrtc.PeerConnection.RTCConfiguration rtcConfig) {
            this.rtcConfig = rtcConfig;
        }
    }
}
