// Stand-in for WebRTC (not served): observer of a capturer.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
