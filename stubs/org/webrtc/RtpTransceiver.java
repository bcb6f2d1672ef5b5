// Stand-in for WebRTC (not served): a transceiver around a receiver.
package org.webrtc;

public class RtpTransceiver {
}
