// Stand-in for WebRTC (not served): a stream holding audio and video tracks.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<VideoTrack> preservedVideoTracks = new ArrayList<>();
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean addTrack(AudioTrack track) {
        if (track == null || audioTracks.contains(track)) {
            return false;
        }
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        if (track == null || videoTracks.contains(track)) {
            return false;
        }
        return videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        preservedVideoTracks.remove(track);
        return videoTracks.remove(track);
    }

    /**
     * Disposing here leaves the stream usable, while WebRTC's stream throws IllegalStateException
     * on later calls once it has been disposed.
     */
    public void dispose() {
        for (AudioTrack track : new ArrayList<>(audioTracks)) {
            removeTrack(track);
            track.dispose();
        }
        for (VideoTrack track : new ArrayList<>(videoTracks)) {
            removeTrack(track);
            track.dispose();
        }
    }
}
