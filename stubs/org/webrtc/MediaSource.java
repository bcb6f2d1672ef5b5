// Stand-in for WebRTC (not served): a media source.
package org.webrtc;

public class MediaSource {

    public void dispose() {
    }
}
