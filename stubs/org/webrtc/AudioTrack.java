// Stand-in for WebRTC (not served): an audio track with its playout volume.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private double volume = 1.0;

    public AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }

    public void setVolume(double volume) {
        checkTrackExists();
        this.volume = volume;
    }
}
