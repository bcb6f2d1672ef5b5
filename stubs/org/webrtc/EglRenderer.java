// Stand-in for WebRTC (not served): a renderer's frame listeners and task steps the renamed runnables call; no drawing.
package org.webrtc;

import android.graphics.Bitmap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class EglRenderer implements VideoSink {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    final String name;
    private final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private boolean released;

    public EglRenderer(String name) {
        this.name = name;
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }

    public void addFrameListener(FrameListener listener) {
        frameListeners.add(listener);
    }

    public void removeFrameListener(FrameListener listener) {
        frameListeners.remove(listener);
    }

    public void release() {
        released = true;
        frameListeners.clear();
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

    /** Removes a frame listener and counts the latch down. */
    static void c(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.remove(listener);
        latch.countDown();
    }
}
