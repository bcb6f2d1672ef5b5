// Stand-in for WebRTC (not served): an audio source; the microphone is a device.
package org.webrtc;

public class AudioSource extends MediaSource {
    public AudioSource() {
    }
}
