// Stand-in for WebRTC (not served): an ICE candidate gathering error.
package org.webrtc;

public final class IceCandidateErrorEvent {
    public final String url;
    public final int errorCode;
    public final String errorText;

    public IceCandidateErrorEvent(String url, int errorCode, String errorText) {
        this.url = url;
        this.errorCode = errorCode;
        this.errorText = errorText;
    }
}
