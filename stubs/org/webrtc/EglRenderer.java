// Stand-in for WebRTC (not served): the renderer's task steps the org.webrtc task runners call; no drawing.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class EglRenderer implements VideoSink {

    @Override
    public void onFrame(VideoFrame frame) {
    }

    public void release() {
    }

    /** Release step run on the render thread. */
    static void b(EglRenderer renderer) {
        renderer.release();
    }

    /** Clears the surface and counts the latch down. */
    static void e(EglRenderer renderer, CountDownLatch latch) {
        latch.countDown();
    }

    /** Surface release step: runs the completion callback. */
    static void a(EglRenderer renderer, Runnable completionCallback) {
        if (completionCallback != null) {
            completionCallback.run();
        }
    }
}
