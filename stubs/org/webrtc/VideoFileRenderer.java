// Stand-in for WebRTC (not served): the file renderer steps the org.webrtc task runners call; writes no file.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer implements VideoSink {
    private int framesRendered;
    private boolean released;

    @Override
    public void onFrame(VideoFrame frame) {
        frame.retain();
        b(this, frame);
    }

    /** Close step. */
    static void a(VideoFileRenderer renderer) {
        renderer.released = true;
    }

    /** Render step for one frame. */
    static void b(VideoFileRenderer renderer, VideoFrame frame) {
        if (!renderer.released) {
            renderer.framesRendered++;
        }
        frame.release();
    }

    /** Release step: counts the latch down. */
    static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        renderer.released = true;
        latch.countDown();
    }
}
