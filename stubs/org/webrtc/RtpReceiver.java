// Stand-in for WebRTC (not served): the receiver of a remote track.
package org.webrtc;

public class RtpReceiver {
}
