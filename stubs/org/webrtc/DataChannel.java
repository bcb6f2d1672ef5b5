// Stand-in for WebRTC (not served): a data channel (the type the observer names; no data channels are opened).
package org.webrtc;

public class DataChannel {
}
