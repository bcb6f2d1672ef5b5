// Stand-in for WebRTC (not served): a video source passing captured frames to the tracks made from it.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource extends MediaSource {
    private final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private boolean capturing;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
        }
    };

    public VideoSource(boolean isScreencast) {
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    void addTrack(VideoTrack track) {
        tracks.add(track);
    }

    /** Frame step: hands the frame to the tracks. */
    static void c(VideoSource source, VideoFrame frame) {
        for (VideoTrack track : source.tracks) {
            track.deliver(frame);
        }
    }
}
