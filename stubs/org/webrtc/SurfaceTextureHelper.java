// Stand-in for WebRTC (not served): the capture texture helper, as a named handler thread; no GL texture.
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;
    private boolean isQuitting;
    private boolean hasPendingTexture;
    private boolean isTextureInUse;

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public void dispose() {
        handler.post(() -> f(this));
    }

    /** Frame-available step. */
    static void a(SurfaceTextureHelper helper) {
        helper.hasPendingTexture = true;
    }

    /** Stop-listening step. */
    static void b(SurfaceTextureHelper helper) {
        helper.hasPendingTexture = false;
    }

    /** Dispose step: quits the thread. */
    static void f(SurfaceTextureHelper helper) {
        helper.isQuitting = true;
        helper.thread.quitSafely();
    }

    /** Return-texture step. */
    static void g(SurfaceTextureHelper helper) {
        helper.isTextureInUse = false;
    }
}
